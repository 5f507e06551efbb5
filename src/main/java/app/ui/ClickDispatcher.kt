package app.ui

import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import app.common.listener.FaqViewHolder
import app.common.listener.NoOpDialogListener
import app.melnevik.click.CategoryListFragment
import app.main.nav.MainToAddUrlDirections
import app.todolist.click.ToDoListClickListener
import app.todolist.click.ToDoListFragment

// Shared click listener; `type` selects the action performed on `target`.
class ClickDispatcher(
    val type: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * The cast for each branch must match the target passed with that type, or it throws
     * ClassCastException. Any type outside 0–4 falls to the else branch.
     */
    override fun onClick(v: android.view.View?) {
        when (type) {
            0 -> { // Clear text
                val panel = target as z2.d_2
                panel.i?.let { clearBtn ->
                    clearBtn.text?.clear()
                    panel.q()
                }
            }
            1 -> {
                val ctrl = target as z2.k_2
                ctrl.u()
            }
            2 -> { // PasswordToggleButton
                val toggle = target as z2.u_2
                toggle.f?.let { field ->
                    val cursorPosition = field.selectionEnd
                    if (field.transformationMethod is PasswordTransformationMethod) {
                        field.transformationMethod = null
                    } else {
                        field.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorPosition >= 0) {
                        field.setSelection(cursorPosition)
                    }
                    toggle.q()
                }
            }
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
                e4.w_2.c0(frag).n(action)
            }
            else -> { // Create a new list dialog
                val frag = target as ToDoListFragment
                // A view may have only one parent, so it is detached from any earlier dialog
                // before being reused as this dialog's content.
                val parent = frag.linearLayout.parent
                if (parent != null) {
                    (parent as android.view.ViewGroup).removeView(frag.linearLayout)
                }
                val dlgBuilder = i2.b_2(frag.O())
                dlgBuilder.g("Create a New List")
                (dlgBuilder.d as e.l_2).o = frag.linearLayout
                dlgBuilder.d()
                dlgBuilder.e(NoOpDialogListener(2))
                dlgBuilder.f("Add", ToDoListClickListener(2, frag))
                dlgBuilder.a().show()
            }
        }
    }
}
