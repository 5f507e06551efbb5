/*
 * Handles clicks on the add-link screen, choosing what to do from the action code given at
 * construction: 0 saves a link, and any other value opens a dialog for a new category. Saving
 * reads the fragment's validated inputs and category and builds a LinkUrl. It inserts the link
 * through the view model's coroutine scope, clears fields and leaves the screen. The category
 * dialog reuses the fragment's categoryView and passes its text field to DialogClickHandler.
 */
package app.melnevik.click

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputEditText
import com.wellerex.todolistandlinksaver.R
import com.wellerex.todolistandlinksaver.ui.melnevik.AddUrlFragment
import app.melnevik.data.LinkUrl
import app.common.listener.DialogClickHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The fragment's binding and categoryView are dereferenced with !!, so they must be set whenever a
 * click arrives.
 */
class AddUrlClickListener(private val fragment: AddUrlFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.action) {
            0 -> {
                if (this.fragment.validateInputs()) {
                    val viewModel = this.fragment.viewModel
                    // The whole category is lowercased and then only its first character is
                    // title-cased, so "WORK links" becomes "Work links".
                    val category = this.fragment.linkCategory.lowercase(Locale.getDefault()).replaceFirstChar {
                        if (it.isLowerCase())
                            it.titlecase(
                                Locale.getDefault()
                            ) else it.toString()
                    }
                    val title = this.fragment.binding!!.title.text.toString()
                    val url = this.fragment.binding!!.url.text.toString()
                    val remark = this.fragment.binding!!.note.text.toString()
                    val linkUrl = LinkUrl(0, category, title, url, remark)
                    // The insert runs in the view model's scope, so the clearing and navigation
                    // below do not wait for it to finish.
                    viewModel.viewModelScope.launch { viewModel.insert(linkUrl) }
                    // Only the url and title fields are cleared; the note keeps its text.
                    this.fragment.binding!!.url.setText(null)
                    this.fragment.binding!!.title.setText(null)
                    // Shown before leaving, while the fragment still has its context.
                    Toast.makeText(
                        this.fragment.requireContext(),
                        "Link Add Successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                    // The extra comes from the intent that launched the hosting activity, so it is
                    // null when the activity was started without EXTRA_TEXT.
                    val sharedUrl =
                        this.fragment.requireActivity().intent.getStringExtra(Intent.EXTRA_TEXT)
                    // Opened from a share intent: close the activity instead of going back
                    if (sharedUrl != null && sharedUrl.startsWith("http")) {
                        this.fragment.requireActivity().finish()
                    } else {
                        // Otherwise the screen is left the same way the system back action would
                        // leave it.
                        this.fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
            else -> {
                // The dialog layout is reused, so detach it from a previous dialog first
                if (this.fragment.categoryView!!.parent != null) {
                    (this.fragment.categoryView!!.parent as ViewGroup).removeView(this.fragment.categoryView)
                }
                val editText =
                    this.fragment.categoryView!!.findViewById<TextInputEditText>(R.id.editText)
                val builder = MaterialAlertDialogBuilder(this.fragment.requireContext())
                builder.setTitle("Create New Category")
                builder.setView(this.fragment.categoryView)
                builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                // The edit text, the code 1 and the fragment are all handed to DialogClickHandler,
                // which decides what "Create" does with the typed text.
                builder.setPositiveButton("Create", DialogClickHandler(editText, 1, this.fragment))
                builder.create().show()
            }
        }
    }

}
