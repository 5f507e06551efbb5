/*
 * Builds a form for adding or editing a saved link: onCreateView inflates the layout and wraps its
 * views in an AddUrlBinding, and onViewCreated fills the category spinner from the view model and
 * chooses the mode. A shared text starting with http in the activity's intent prefills the url and
 * keeps add mode. Otherwise a positive urlId from the navigation arguments loads that link into
 * the fields and rewires the button to update it. linkCategory follows the spinner through
 * onItemSelected and onNothingSelected. validateInputs reads it together with the url and title
 * fields to mark errors and decide whether saving may go on.
 */
package com.wellerex.todolistandlinksaver.ui.melnevik

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.wellerex.todolistandlinksaver.R
import databinding.AddUrlBinding
import app.melnevik.click.AddUrlClickListener
import app.melnevik.click.AddUrlFragmentArgs
import app.common.listener.ViewClickHandler
import app.melnevik.model.LinkViewModel

class AddUrlFragment : Fragment(), AdapterView.OnItemSelectedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, yet read with !! elsewhere, so it may only
     * be used while the view exists.
     */
    @JvmField var binding: AddUrlBinding? = null
    private val navArgs: AddUrlFragmentArgs by navArgs()
    /**
     * Inflated from the add-category layout on each onCreateView, apart from the fragment's own
     * view.
     */
    var categoryView: View? = null
    private var categoryAdapter: ArrayAdapter<out Any?>? = null
    /**
     * Backs the spinner adapter directly; the placeholder prompt sits at index 0 and everything
     * after it is rebuilt by the categories observer.
     */
    @JvmField val categoryNames = ArrayList<Any?>()
    /**
     * Falls back to Default whenever the spinner shows the placeholder or nothing is selected.
     */
    @JvmField var linkCategory = "Default"
    val viewModel: LinkViewModel by activityViewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        categoryView = layoutInflater.inflate(R.layout.add_category_layout, container, false)
        val view = inflater.inflate(R.layout.fragment_add_url, container, false)
        // A missing view fails the same way a generated view binding does
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup either returns its view or throws, so the binding is built only when all
        // eight child views exist; a root that is not a ScrollView fails the cast.
        val binding = run {
            val addCategory = view.findViewById<ImageView>(R.id.add_category) ?: missingView(R.id.add_category)
            val urlInput = view.findViewById<TextInputEditText>(R.id.add_url) ?: missingView(R.id.add_url)
            val noteInput = view.findViewById<TextInputEditText>(R.id.add_url_note) ?: missingView(R.id.add_url_note)
            val titleInput = view.findViewById<TextInputEditText>(R.id.add_url_title) ?: missingView(R.id.add_url_title)
            val categorySpinner = view.findViewById<Spinner>(R.id.category_spinner) ?: missingView(R.id.category_spinner)
            val saveButton = view.findViewById<Button>(R.id.save_url_button) ?: missingView(R.id.save_url_button)
            val urlLayout = view.findViewById<TextInputLayout>(R.id.url_layout) ?: missingView(R.id.url_layout)
            val titleLayout = view.findViewById<TextInputLayout>(R.id.url_title_layout) ?: missingView(R.id.url_title_layout)
            AddUrlBinding(view as ScrollView, addCategory, urlInput, noteInput, titleInput, categorySpinner, saveButton, urlLayout, titleLayout)
        }
        this.binding = binding

        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The window token comes from the activity's currently focused view, which may be null.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = requireActivity().currentFocus
        val token = (view?.windowToken)
        imm.hideSoftInputFromWindow(token, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryNames.add("Select a category or create")
        // The adapter shares the categoryNames list, so later edits to it appear after
        // notifyDataSetChanged.
        categoryAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, categoryNames)
        binding!!.category.adapter = categoryAdapter
        viewModel.categories.observe(
            viewLifecycleOwner, {
                // Keeps the placeholder and replaces the rest. With categories Work and Home, the
                // list becomes placeholder, Work, Home, Default.
                categoryNames.subList(1, categoryNames.size).clear()
                (0..it.size.minus(1)).forEach { i ->
                    categoryNames.add(it[i].category)
                }
                categoryNames.add("Default")
                categoryAdapter!!.notifyDataSetChanged()
            }
        )
        binding!!.category!!.onItemSelectedListener = this
        var urlId: Int
        val sharedText = requireActivity().intent.getStringExtra(Intent.EXTRA_TEXT)
        // A shared link wins over navigation: urlId is forced to 0, so the form stays in add mode
        // even if an id was passed.
        if (sharedText != null && sharedText.startsWith("http")) {
            urlId = 0
            binding?.url?.setText(sharedText)
        } else {
            urlId = navArgs.urlId

        }
        // Only ids above 0 load an existing link; 0 matches NO_ID.
        if (urlId > 0) {
            viewModel.dao.getUrl(urlId).asLiveData().observe(
                viewLifecycleOwner, {
                    binding?.apply {
                        // Picks the spinner row by the loaded category's position in
                        // categoryNames.
                        category.setSelection(categoryNames.indexOf(it?.category))
                        title?.setText(it?.title)
                        url?.setText(it?.url)
                        note?.setText(it?.note)
                        button.setText(R.string.save)
                        // The loaded link carries urlId, so the update keeps the id of the link.
                        button.setOnClickListener(ViewClickHandler(this@AddUrlFragment, 6, it))
                    }
                    // Sets linkCategory from the loaded link so validateInputs sees it; a null
                    // link yields the text null.
                    linkCategory = it?.category.toString()
                }
            )
        } else {
            binding!!.button.setOnClickListener(AddUrlClickListener(this, 0))
        }
        // Shows the add-category layout in a dialog
        binding!!.addCategory.setOnClickListener(AddUrlClickListener(this, 1))

    }

    fun validateInputs(): Boolean {
        var url = binding!!.url.text.toString()
        val title = binding!!.title.text.toString()

        if (!url.startsWith("http")) {
            binding!!.urlLayout.showFieldError("Invalid Url", true)
            url = ""
        } else {
            binding!!.urlLayout.showFieldError("", false)
        }
        if (title.isBlank()) {
            binding!!.urlTitleLayout.showFieldError("Title can't be empty", true)
        } else {
            binding!!.urlTitleLayout.showFieldError("", false)
        }

        return linkCategory.isNotBlank() && url.isNotBlank() && title.isNotBlank()
    }

    companion object {
        const val NO_ID = 0

        /**
         * With isActive false, message is ignored and only the error slot is turned off.
         */
        fun TextInputLayout.showFieldError(message: String, isActive: Boolean) {
            if (isActive) {
                this.isErrorEnabled = true
                this.error = message
            } else {
                this.isErrorEnabled = false
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The placeholder is mapped to Default so the prompt text is never used as a category.
        linkCategory = parent!!.getItemAtPosition(position).toString()
        if (linkCategory == "Select a category or create") {
            linkCategory = "Default"
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        linkCategory = "Default"
    }

}
