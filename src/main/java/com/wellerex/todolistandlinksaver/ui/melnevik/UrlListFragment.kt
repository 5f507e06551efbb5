/*
 * Shows the links of one category in a RecyclerView and lets the user filter them by text or
 * export them as CSV. onCreateView registers the fragment as the activity's menu provider and
 * builds the binding. onViewCreated then creates the LinkUrlAdapter and starts showing the
 * category's links. Each query change or submit swaps the observed LiveData through show, which
 * detaches the previous source first. The export item opens a folder picker, and its result
 * callback writes whatever the adapter currently lists.
 */
package com.wellerex.todolistandlinksaver.ui.melnevik

import app.common.listener.LinkUrlAdapter
import app.melnevik.click.UrlListCallback
import app.melnevik.data.LinkUrl
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellerex.todolistandlinksaver.R
import melnevik.UrlListFragmentArgs
import databinding.ConstraintLayoutBinding
import app.melnevik.model.LinkViewModel

/**
 * Lists the links of the category passed in its arguments, with a search box that filters inside
 * that category.
 */
class UrlListFragment : Fragment(), MenuProvider,
    SearchView.OnQueryTextListener {

    lateinit var adapter: LinkUrlAdapter
    private val navArgs: UrlListFragmentArgs by navArgs()
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is valid only while the view exists.
     */
    private var binding: ConstraintLayoutBinding? = null
    private val viewModel: LinkViewModel by activityViewModels()
    /** The links shown now: the category's, or the latest search's. */
    private var shown: LiveData<List<LinkUrl>>? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences
    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment is created. The picked folder receives a new CSV file with the shown links.
     */
    private val exportLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { treeUri ->
        if (treeUri != null) {
            val resolver = requireContext().contentResolver
            // createDocument needs a parent document URI, so the picked tree is turned into the
            // URI of its root folder.
            val folder = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
            // The file name is the category plus .csv, for example Work.csv.
            val file = DocumentsContract.createDocument(resolver, folder, "text/csv", navArgs.category + ".csv")
            resolver.openOutputStream(file!!)!!.bufferedWriter().use { out ->
                out.write("Category,Title,URL,Note\n")
                // Items that are not LinkUrl are skipped. Each field is wrapped in double quotes
                // with inner quotes doubled, so a title say "hi" is written as "say ""hi""".
                adapter.currentList.filterIsInstance<LinkUrl>().forEach { link ->
                    out.write(listOf(link.category, link.title, link.url, link.note)
                        .joinToString(",") { "\"" + it.replace("\"", "\"\"") + "\"" } + "\n")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Tied to viewLifecycleOwner, so the menu is removed again when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
        val root = inflater.inflate(R.layout.fragment_url_list, container, false)
        val recyclerView = root.findViewById<RecyclerView>(R.id.url_recyclerview)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.url_recyclerview)
            )
        binding = ConstraintLayoutBinding(root as ConstraintLayout, recyclerView)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferences = requireContext().getSharedPreferences(
            "com.example.todolistandlinksaver.setting",
            Context.MODE_PRIVATE
        )
        // A tap on a card opens its link (UrlListCallback kind 2).
        adapter = LinkUrlAdapter(UrlListCallback(this, 2), requireActivity(), findNavController(), viewModel, viewLifecycleOwner).apply {
            // Starts with an empty list until the first LiveData emission arrives.
            submitList(null)
        }
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        // If reading the category argument throws IndexOutOfBoundsException, the fragment goes
        // back instead of showing a list.
        try {
            val category = navArgs.category
            show(viewModel.getUrlsByCategory(category))
        } catch (e: IndexOutOfBoundsException) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            e.printStackTrace()

        }
    }


    /** Fills the list from links, the category's or a search's; only the latest may fill it. */
    private fun show(links: LiveData<List<LinkUrl>>) {
        // Dropping observers of the old source before observing the new one stops an older query
        // from overwriting newer results.
        shown?.removeObservers(viewLifecycleOwner)
        shown = links
        links.observe(viewLifecycleOwner, { urls -> adapter.submitList(urls) })
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchItem = menu.findItem(R.id.app_bar_search)
        val searchView = searchItem.actionView as SearchView
        searchView.id = View.NO_ID
        searchView.isSubmitButtonEnabled = true
        // Keeps the search field expanded instead of showing only an icon.
        searchView.setIconifiedByDefault(false)
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = "Type here to search"

    }

    override fun onPrepareMenu(menu: Menu) {}

    /**
     * Only the export item is handled; returning false leaves other items to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.export_csv -> {
                // Passed to the folder picker as its starting location.
                val uri = MediaStore.Files.getContentUri("external")
                exportLauncher.launch(uri)
                return true
            }
            else -> return false
        }
    }

    override fun onMenuClosed(menu: Menu) {}

    /**
     * Wraps the text in % on both sides, so abc becomes %abc%, and searches only inside this
     * fragment's category.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let {
            val query = "%$it%"
            show(viewModel.search(navArgs.category, query))
        }

        return true
    }

    /**
     * Runs the same category-limited search as typing, so submitting repeats the latest query.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let {
            val pattern = "%$it%"
            show(viewModel.search(navArgs.category, pattern))
        }
        return true
    }

    companion object {
        const val NO_ID = 0

    }
}
