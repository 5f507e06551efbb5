/*
 * Shows a to-do page and a link page as swipeable tabs, and offers a search mode that hides them
 * and shows one RecyclerView of matches instead. Typing in or submitting the menu's SearchView
 * calls performSearch with the current page index. performSearch picks the view model and adapter
 * for that page and observes the matching rows into the list. isSearching and searchResults carry
 * the search state between calls, and the back callback reads isSearching to either leave search
 * mode or finish the activity. searchView is assigned only in onCreateMenu, which is also where
 * the query listener is registered.
 */
package com.wellerex.todolistandlinksaver.ui

import app.common.listener.LinkUrlAdapter
import app.common.listener.TabPagerAdapter
import app.common.listener.TodoListAdapter
import app.main.nav.MainFragmentCallback
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.wellerex.todolistandlinksaver.R
import viewmodel.LinkUrlViewModelFactory
import app.melnevik.model.LinkViewModel
import app.melnevik.model.ToDoListViewModel
import viewmodel.ToDoViewModelFactory

class MainFragment : Fragment(), MenuProvider, SearchView.OnQueryTextListener {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager2: ViewPager2
    private lateinit var recyclerView: RecyclerView
    lateinit var todoListAdapter: TodoListAdapter
    lateinit var urlListAdapter: LinkUrlAdapter
    /**
     * Both view models are scoped to the hosting activity, so other fragments of that activity get
     * the same instances, and the factories run only on first access.
     */
    val linkUrlViewModel: LinkViewModel by activityViewModels { LinkUrlViewModelFactory(requireActivity().application) }
    private val todoViewModel: ToDoListViewModel by activityViewModels { ToDoViewModelFactory(this, requireActivity().application) }
    lateinit var sharedPreferences: SharedPreferences
    /**
     * True while the result list replaces the tabs and pager; the back callback uses it to decide
     * between leaving search mode and finishing.
     */
    private var isSearching: Boolean = false
    private lateinit var searchView : SearchView
    /**
     * The LiveData the most recent search observes, kept so the next search can detach it.
     */
    private var searchResults: LiveData<*>? = null
    /**
     * Kept so a later home press can unregister the previous toggle from the drawer.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Binding the provider to the view lifecycle removes the menu entries when this fragment's
        // view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)


        val view = inflater.inflate(R.layout.fragment_main, container, false)
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset on every new view, so a recreated view starts with the tabs shown.
        isSearching = false

        recyclerView = view.findViewById<RecyclerView>(R.id.main_recyclerview)!!
        // TabLayout
        tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)!!
        viewPager2 =view.findViewById<ViewPager2>(R.id.viewPager2)!!

        val adapter = TabPagerAdapter(this@MainFragment)
        viewPager2.adapter = adapter
        // Tabs are added by hand; their positions 0 and 1 are the page indexes that performSearch
        // receives through viewPager2.currentItem.
        tabLayout.addTab(tabLayout.newTab().setText( " To Do List " ))
        tabLayout.addTab(tabLayout.newTab().setText( " Link URL Saver" ))
        val tabSelectedListener  = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tap on a tab moves the pager to the page at the same position.
                viewPager2.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // Keeps the selected tab in step with the swiped page
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        }
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        sharedPreferences = requireContext().getSharedPreferences("com.example.todolistandlinksaver.setting", Context.MODE_PRIVATE)

        // Enabled from creation, this callback takes every back press while the view is alive.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isSearching) {
                    tabLayout.visibility = View.VISIBLE
                    viewPager2.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                    isSearching = false
                } else {
                    // Outside search mode, back closes the whole activity.
                    requireActivity().finish()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Both adapters are built once per view, and performSearch switches recyclerView between
        // them.
        todoListAdapter = TodoListAdapter(MainFragmentCallback(this, 0), todoViewModel, viewLifecycleOwner)
        // Vertical scrolling is turned off in this layout manager.
        recyclerView.layoutManager =object : LinearLayoutManager(context){
            override fun canScrollVertically(): Boolean {

                return false
            }
        }

        urlListAdapter = LinkUrlAdapter(MainFragmentCallback(this, 1), requireActivity(), findNavController(), linkUrlViewModel, viewLifecycleOwner)
        recyclerView.layoutManager =object : LinearLayoutManager(context){
            override fun canScrollVertically(): Boolean {

                return false
            }
        }

    }


    companion object{
         const val INITIAL_TAB = 0
    }

    private fun performSearch(query: String?, tabIndex :Int) {
        // For example, the query "cat" becomes "%cat%", a LIKE-style pattern that matches text
        // containing "cat" anywhere.
        val  searchQuery = "%$query%"
        tabLayout.visibility = View.GONE
        viewPager2.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        isSearching = true
        // Only the latest search may fill the result list.
        searchResults?.removeObservers(viewLifecycleOwner)
        // Page 0 searches the to-do list; any other index searches the link list.
        if (tabIndex == 0){
            searchView.queryHint = "Type here to search in Todo List"
            recyclerView.adapter =todoListAdapter
            // The observer refills the adapter each time the matching rows change, and it stops
            // with the view lifecycle or the next search.
            todoViewModel.getSearchResultsLiveData(searchQuery).also { searchResults = it }.observe(viewLifecycleOwner) { list ->
                todoListAdapter.submitList(list)
                todoListAdapter.notifyDataSetChanged()
            }
        }else{
            searchView.queryHint = "Type here to search in Link Saver"
            recyclerView.adapter =urlListAdapter
            linkUrlViewModel.getSearchResultsLiveData(searchQuery).also { searchResults = it }.observe(viewLifecycleOwner) { list ->
                urlListAdapter.submitList(list)
                urlListAdapter.notifyDataSetChanged()
            }
        }
    }
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.search_menu, menu)
        // The export entry from the shared menu resource is hidden on this screen.
        menu.findItem(R.id.export_csv).isVisible = false
        val searchItem = menu.findItem(R.id.app_bar_search)
        searchView = searchItem.actionView as SearchView
        // A view with NO_ID has its state neither saved nor restored with the view hierarchy.
        searchView.id = View.NO_ID
        searchView.isSubmitButtonEnabled = true
        // Keeps the search field expanded instead of collapsing it to an icon.
        searchView.isIconifiedByDefault = false
        searchView.setOnQueryTextListener(this)
        searchView.queryHint ="Type here to search "

    }
    override fun onPrepareMenu(menu: Menu) {


    }


    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home ->{
                val drawerLayout = requireActivity().findViewById<DrawerLayout>(R.id.drawerLayout)!!
                // A new toggle is built on each home press and bound to the activity's drawer.
                val drawerToggle = ActionBarDrawerToggle(requireActivity(), drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
                // Only the latest toggle follows the drawer.
                this.drawerToggle?.let { drawerLayout.removeDrawerListener(it) }
                this.drawerToggle = drawerToggle
                drawerLayout.addDrawerListener(drawerToggle)
                // syncState aligns the toggle's icon with whether the drawer is open, and
                // onOptionsItemSelected then opens or closes the drawer for the home item.
                drawerToggle.syncState()
                drawerToggle.onOptionsItemSelected(menuItem)
                true
            }
            else -> true
        }

    }
    override fun onMenuClosed(menu: Menu) {

    }
    /**
     * Every change to the text starts a new search on the page currently shown.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        performSearch(newText,viewPager2.currentItem )
        return true
    }
    /**
     * Submitting runs the same search as a text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        performSearch(query,viewPager2.currentItem )
        return true
    }

}
