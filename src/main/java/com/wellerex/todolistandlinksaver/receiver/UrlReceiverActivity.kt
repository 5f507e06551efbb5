/*
 * Sets up the screen that receives URLs: it inflates its layout, titles the action bar and looks
 * up the navigation host fragment.
 */
package com.wellerex.todolistandlinksaver.receiver

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.wellerex.todolistandlinksaver.R

class UrlReceiverActivity : AppCompatActivity () {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_url_receiver)
        val actionBar = supportActionBar
        // The action bar is null when the theme provides none, so the title is only set through a
        // safe call.
        actionBar?.title = "  Add Url to Link Saver "

        val fragmentManager = supportFragmentManager
        // This cast throws if the view with this id holds no NavHostFragment.
        val navHostFragment  = fragmentManager.findFragmentById(R.id.nav_host_fragment_url) as NavHostFragment
        val navController = navHostFragment.navController


    }


}
