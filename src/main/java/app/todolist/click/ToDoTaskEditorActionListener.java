package app.todolist.click;

import android.view.KeyEvent;
import android.widget.TextView;

import com.wellerex.todolistandlinksaver.ui.todolist.ToDoTaskFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ToDoTaskEditorActionListener implements TextView.OnEditorActionListener {

    public final ToDoTaskFragment fragment;

    public ToDoTaskEditorActionListener(ToDoTaskFragment fragment1) {

		fragment = fragment1;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

		int kind = ToDoTaskFragment.NO_FLAG;
		ToDoTaskFragment fragment1 = fragment;
		Intrinsics.checkNotNullParameter(fragment1, "this$0");
		// 6 is EditorInfo.IME_ACTION_DONE. Other actions return false and get the default
		// handling.
		if ((actionId == 6)) {
			// While an existing task is being edited, Done only hides the input and saves nothing.
			if (!fragment1.isEditingTask) {
				fragment1.saveTask();
			}
			fragment1.hideSubTaskInput();
			return true;
		}
		return false;
	}
}
