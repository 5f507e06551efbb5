package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.common.listener.FaqViewHolder
import app.common.listener.NoOpDialogListener
import app.melnevik.click.CategoryListFragment
import app.main.nav.MainToAddUrlDirections
import app.todolist.click.ToDoListClickListener
import app.todolist.click.ToDoListFragment
import androidx.navigation.fragment.findNavController

// Shared click listener; `type` selects the action performed on `target`.
class ClickDispatcher(
    val type: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * The cast for each branch must match the target passed with that type, or it throws
     * ClassCastException. Any type outside 3–4 falls to the else branch.
     */
    override fun onClick(v: android.view.View?) {
        when (type) {
            3 -> { // Open help page
                val holder = target as FaqViewHolder
                // If no app can handle the VIEW intent, startActivity throws. The error is only
                // logged, and the click does nothing visible.
                try {
                    holder.context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://help.example/2023/04/how-to-use-todo-list-and-link-saver.html")
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> { // Navigate to add screen
                val frag = target as CategoryListFragment
                val action = MainToAddUrlDirections(0)
                frag.findNavController().navigate(action)
            }
            else -> { // Create a new list dialog
                val frag = target as ToDoListFragment
                // A view may have only one parent, so it is detached from any earlier dialog
                // before being reused as this dialog's content.
                val parent = frag.alertBoxView.parent
                if (parent != null) {
                    (parent as android.view.ViewGroup).removeView(frag.alertBoxView)
                }
                val dialogBuilder = MaterialAlertDialogBuilder(frag.requireContext())
                dialogBuilder.setTitle("Create a New List")
                dialogBuilder.setView(frag.alertBoxView)
                dialogBuilder.setNegativeButton("Cancel", NoOpDialogListener(2))
                dialogBuilder.setPositiveButton("Add", ToDoListClickListener(2, frag))
                dialogBuilder.create().show()
            }
        }
    }
}
