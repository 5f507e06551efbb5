package app.todolist.click;

import android.view.View;

import databinding.FragmentToDoTaskBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.wellerex.todolistandlinksaver.ui.todolist.ToDoTaskFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.common.listener.DialogClickHandler;
import app.common.listener.NoOpDialogListener;

import androidx.lifecycle.ViewModelKt;

import app.melnevik.data.ToDoTask;

import app.melnevik.model.ToDoListDeleteAllCoroutine;
import app.melnevik.model.ToDoListViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TaskDeleteClickListener implements View.OnClickListener
{
	/**
	 * 0 selects the copy-and-launch path; every other value selects the dialog path.
	 */
	public final int kind;
	public final ToDoTaskFragment fragment;
	public final ToDoTask task;

	public TaskDeleteClickListener(ToDoTaskFragment fragment, ToDoTask task, int kind)
	{
		this.kind = kind;
		this.fragment = fragment;
		this.task = task;
	}

	@Override
	public final void onClick(View view)
	{
		switch (kind) {
		case 0: {
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(task, "$task");
			ToDoListViewModel viewModel = fragment.getViewModel();
			FragmentToDoTaskBinding binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			TextInputEditText inputEditText = binding.inputSubTask;
			// String.valueOf turns a null Editable into the text "null" rather than failing.
			String text = String.valueOf(inputEditText.getText());
			viewModel.getClass();
			ToDoTask updatedTask = ToDoTask.copy(task, text, false, 13);
			BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToDoListDeleteAllCoroutine(viewModel, updatedTask, null));
			fragment.hideSubTaskInput();
			return;
		}
		default: {
			Intrinsics.checkNotNullParameter(fragment, "this$0");
			Intrinsics.checkNotNullParameter(task, "$task");
			MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext());
			dialogBuilder.setTitle("Attention");
			FragmentToDoTaskBinding binding = fragment.binding;
			Intrinsics.checkNotNull(binding);
			TextInputEditText inputEditText = binding.inputSubTask;
			// For the input "Milk" the message reads "Are you sure you want to delete \nMilk
			// Task", with the name on its own line.
			String text = "Are you sure you want to delete \n" + String.valueOf(inputEditText.getText()) + " Task";
			dialogBuilder.setMessage(text);
			dialogBuilder.setNegativeButton("Cancel", new NoOpDialogListener(5));
			DialogClickHandler clickListener = new DialogClickHandler(fragment, 2, task);
			dialogBuilder.setPositiveButton("Delete", clickListener);
			dialogBuilder.create().show();
			// show() returns without waiting for a choice, so the input is hidden while the dialog
			// is still open.
			fragment.hideSubTaskInput();
			return;
		}
		}
	}
}
