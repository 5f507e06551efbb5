/*
 * Hosts the navigation graph and a side drawer, and keeps the browser setting's menu check equal
 * to its stored value.
 */
package com.wellerex.todolistandlinksaver

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Drawer: the FAQ item opens faqFragment; the setting item toggles isOpenBrowser (default true).
        val preferences = getSharedPreferences("com.example.todolistandlinksaver.setting", MODE_PRIVATE)
        val navigationView = findViewById<NavigationView>(R.id.navigationView)!!
        // Read before the listener is set, so every creation shows the stored value, or true when
        // nothing was ever stored.
        navigationView.menu.findItem(R.id.isOpenBrowser).isChecked = preferences.getBoolean("isOpenBrowser", true)
        navigationView.setNavigationItemSelectedListener { item ->
            findViewById<DrawerLayout>(R.id.drawerLayout)!!.closeDrawers()
            if (item.itemId == R.id.faqFragment) findNavController(R.id.nav_host_fragment).navigate(R.id.faqFragment)
            else {
                // Toggles from the item's current check. That stays equal to the stored value
                // because each toggle is written straight back.
                item.isChecked = !item.isChecked
                preferences.edit().putBoolean("isOpenBrowser", item.isChecked).apply()
            }
            false // not "selected": NavigationView would otherwise force the setting item checked
        }
    }

    /**
     * Up first pops the navigation back stack. The activity's own handling runs only when that
     * returns false.
     */
    override fun onSupportNavigateUp() = findNavController(R.id.nav_host_fragment).navigateUp() || super.onSupportNavigateUp()
}
