package app.todolist.click;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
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

public final class TaskEditorActionListener implements TextView.OnEditorActionListener {

	public final ToDoTaskFragment fragment;
	public final ToDoTask task;

	public TaskEditorActionListener(ToDoTaskFragment fragment, ToDoTask task) {

		this.fragment = fragment;
		this.task = task;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkNotNullParameter(task, "$task");
		// Any action other than Done returns false and gets the default handling.
		if ((actionId == EditorInfo.IME_ACTION_DONE)) {
			FragmentToDoTaskBinding binding;
			TextInputEditText inputEditText;
			String text;
			if (fragment.isEditingTask) {
				ToDoListViewModel viewModel = fragment.getViewModel();
				binding = fragment.binding;
				Intrinsics.checkNotNull(binding);
				inputEditText = binding.inputSubTask;
				text = String.valueOf(inputEditText.getText());
				viewModel.getClass();
				ToDoTask updatedTask = ToDoTask.copy(task, text, false, 13);
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToDoListDeleteAllCoroutine(viewModel, updatedTask, null));
				// Clearing the flag sends the next Done on this input to saveTask instead of
				// editing the same task again.
				fragment.isEditingTask = false;
			} else {
				fragment.saveTask();
			}
			fragment.hideSubTaskInput();
			// Returning true tells the TextView the action was consumed, so no default IME
			// handling follows.
			return true;
		}
		return false;
	}
}
