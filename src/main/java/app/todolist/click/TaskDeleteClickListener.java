package app.todolist.click;

import android.view.View;

import androidx.appcompat.widget.s4;

import com.google.android.material.textfield.TextInputEditText;
import com.wellerex.todolistandlinksaver.ui.todolist.ToDoTaskFragment;

import app.common.dialog.CategoryDialogBuilder;
import app.common.listener.DialogClickHandler;
import app.common.listener.NoOpDialogListener;

import app.alert.AlertParams;

import app.ktx.ExtensionsKt;

import app.melnevik.data.ToDoTask;

import app.melnevik.model.ToDoListDeleteAllCoroutine;
import app.melnevik.model.ToDoListViewModel;

import app.runtime.Preconditions;

import app.util.CoroutineUtilsKt;

/**
 * Kind 0 writes the field's text into this task. Any other kind asks for confirmation before
 * deleting it.
 */
public final class TaskDeleteClickListener implements View.OnClickListener
{
	public final int kind;
	public final ToDoTaskFragment fragment;
	public final ToDoTask task;

	public TaskDeleteClickListener(ToDoTaskFragment f, ToDoTask t, int index)
	{
		kind = index;
		fragment = f;
		task = t;
	}

	@Override
	public final void onClick(View view)
	{
		int index = kind;
		ToDoTask todoTask = task;
		ToDoTaskFragment fragment1 = fragment;
		switch (index) {
		case 0: {
			int kind1 = ToDoTaskFragment.NO_FLAG;
			Preconditions.checkNotNullParameter(fragment1, "this$0");
			Preconditions.checkNotNullParameter(todoTask, "$task");
			ToDoListViewModel viewModel = fragment1.getViewModel();
			s4 binding = fragment1.binding;
			Preconditions.checkNotNull(binding);
			TextInputEditText inputEditText = (TextInputEditText) binding.f;
			String text = String.valueOf(inputEditText.getText());
			viewModel.getClass();
			ToDoTask tempTask = ToDoTask.copy(todoTask, text, false, 13);
			CoroutineUtilsKt.launch(ExtensionsKt.viewModelScope(viewModel), null, new ToDoListDeleteAllCoroutine(viewModel, tempTask, null), 3);
			// The input hides right after the launch, without waiting for the coroutine.
			fragment1.hideSubTaskInput();
			return;
		}
		default: {
			int kind1 = ToDoTaskFragment.NO_FLAG;
			Preconditions.checkNotNullParameter(fragment1, "this$0");
			Preconditions.checkNotNullParameter(todoTask, "$task");
			CategoryDialogBuilder dialogBuilder = new CategoryDialogBuilder(fragment1.O());
			dialogBuilder.setTitle("Attention");
			s4 binding = fragment1.binding;
			Preconditions.checkNotNull(binding);
			TextInputEditText inputEditText = (TextInputEditText) binding.f;
			// The message quotes the field's text, not the stored task.
			String text = "Are you sure you want to delete \n" + String.valueOf(inputEditText.getText()) + " Task";
			AlertParams tempToDo = (AlertParams) dialogBuilder.params;
			tempToDo.message = text;
			dialogBuilder.apply();
			dialogBuilder.setNegativeButton(new NoOpDialogListener(5));
			// Deletion runs only from the positive button, through DialogClickHandler with this
			// task.
			DialogClickHandler clickListener = new DialogClickHandler(fragment1, 2, todoTask);
			dialogBuilder.setPositiveButton("Delete", clickListener);
			dialogBuilder.create().show();
			// Hidden as soon as the dialog shows, before the user answers.
			fragment1.hideSubTaskInput();
			return;
		}
		}
	}
}
