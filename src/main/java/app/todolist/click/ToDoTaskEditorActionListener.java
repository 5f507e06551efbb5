/*
 * Done-key handler for the sub-task input that is not bound to a task: it saves only when
 * isEditingTask is false, and it always hides the input and consumes the action.
 */
package app.todolist.click;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.wellerex.todolistandlinksaver.ui.todolist.ToDoTaskFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ToDoTaskEditorActionListener implements TextView.OnEditorActionListener {

    public final ToDoTaskFragment fragment;

    public ToDoTaskEditorActionListener(ToDoTaskFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// Actions other than Done return false and get the default handling.
		if ((actionId == EditorInfo.IME_ACTION_DONE)) {
			// This handler leaves isEditingTask unchanged, so an editing state is still set after
			// this Done.
			if (!fragment.isEditingTask) {
				fragment.saveTask();
			}
			fragment.hideSubTaskInput();
			return true;
		}
		return false;
	}
}
