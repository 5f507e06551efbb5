package app.todolist.click;

import android.view.KeyEvent;
import android.widget.TextView;

import databinding.FragmentToDoTaskBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.wellerex.todolistandlinksaver.ui.todolist.ToDoTaskFragment;

import app.melnevik.data.ToDoTask;

import androidx.lifecycle.ViewModelKt;

import app.melnevik.model.ToDoListDeleteAllCoroutine;
import app.melnevik.model.ToDoListViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * On Done, the task input either updates this task (while isEditingTask) or saves a new one. Both
 * paths then hide the input.
 */
public final class TaskEditorActionListener implements TextView.OnEditorActionListener {

	public final ToDoTaskFragment fragment;
	public final ToDoTask task;

	public TaskEditorActionListener(ToDoTaskFragment fragRef, ToDoTask toDoTask) {

		fragment = fragRef;
		task = toDoTask;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

		int kind = ToDoTaskFragment.NO_FLAG;
		ToDoTaskFragment fragment1 = fragment;
		Intrinsics.checkNotNullParameter(fragment1, "this$0");
		ToDoTask todoTask = task;
		Intrinsics.checkNotNullParameter(todoTask, "$task");
		// 6 is EditorInfo.IME_ACTION_DONE. Any other action returns false and gets the default
		// handling.
		if ((actionId == 6)) {
			FragmentToDoTaskBinding binding;
			TextInputEditText inputEditText;
			String text;
			if (fragment1.isEditingTask) {
				ToDoListViewModel viewModel = fragment1.getViewModel();
				binding = fragment1.binding;
				Intrinsics.checkNotNull(binding);
				inputEditText = binding.inputSubTask;
				text = String.valueOf(inputEditText.getText());
				viewModel.getClass();
				ToDoTask tempTask = ToDoTask.copy(todoTask, text, false, 13);
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToDoListDeleteAllCoroutine(viewModel, tempTask, null));
				// Cleared so the next Done creates a new task instead of updating this one again.
				fragment1.isEditingTask = false;
			} else {
				fragment1.saveTask();
			}
			fragment1.hideSubTaskInput();
			return true;
		}
		return false;
	}
}
