package app.todolist.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.wellerex.todolistandlinksaver.R;
import com.wellerex.todolistandlinksaver.ui.todolist.ToDoTaskFragment;

import app.text.StringUtils;

import app.ktx.ExtensionsKt;

import app.melnevik.data.ToDoList;

import app.navigation.ActionNavDirections;

import app.melnevik.model.ToDoListCountCoroutine;
import app.melnevik.model.ToDoListLoadCoroutine;
import app.melnevik.model.ToDoListSearchCoroutine;
import app.melnevik.model.ToDoListViewModel;

import app.runtime.Preconditions;

import app.util.CoroutineUtilsKt;

public final class ToDoListClickListener implements DialogInterface.OnClickListener
{
	public final int kind;
	public final Fragment fragment;

	public ToDoListClickListener(int index, Fragment f)
	{
		kind = index;
		fragment = f;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		int index = kind;
		Fragment fragment1 = fragment;
		switch (index) {
		case 0: {
			ToDoTaskFragment toDoTaskFragment = (ToDoTaskFragment) fragment1;
			int kind1 = ToDoTaskFragment.NO_FLAG;
			Preconditions.checkNotNullParameter(toDoTaskFragment, "this$0");
			String listName = toDoTaskFragment.listName;
			if (listName != null) {
				ToDoList todoTask = new ToDoList(listName);
				ToDoListViewModel viewModel = toDoTaskFragment.getViewModel();
				viewModel.getClass();
				CoroutineUtilsKt.launch(ExtensionsKt.viewModelScope(viewModel), null, new ToDoListLoadCoroutine(viewModel, todoTask, null), 3);
				// Navigation happens right after the launch. It does not wait for the coroutine to
				// finish.
				ActionNavDirections directions = new ActionNavDirections(R.id.action_toDoTaskFragment_to_mainFragment);
				ExtensionsKt.findNavController(toDoTaskFragment).navigate(directions);
			} else {
				Preconditions.throwUninitializedProperty("todoTask");
				throw null;
			}
			return;
		}
		case 1: {
			ToDoTaskFragment toDoTaskFragment = (ToDoTaskFragment) fragment1;
			int kind1 = ToDoTaskFragment.NO_FLAG;
			Preconditions.checkNotNullParameter(toDoTaskFragment, "this$0");
			ToDoListViewModel viewModel = toDoTaskFragment.getViewModel();
			String listName = toDoTaskFragment.listName;
			if (listName != null) {
				viewModel.getClass();
				CoroutineUtilsKt.launch(ExtensionsKt.viewModelScope(viewModel), null, new ToDoListSearchCoroutine(viewModel, listName, null), 3);
			} else {
				// Same rule as kind 0: an unset listName throws here.
				Preconditions.throwUninitializedProperty("todoTask");
				throw null;
			}
			return;
		}
		default: {
			ToDoListFragment todoListFragment = (ToDoListFragment) fragment1;
			int kind1 = ToDoListFragment.initialState;
			Preconditions.checkNotNullParameter(todoListFragment, "this$0");
			View alertBoxView = todoListFragment.alertBoxView;
			if (alertBoxView == null) {
				Preconditions.throwUninitializedProperty("linearLayout");
				throw null;
			}
			TextInputEditText editText = alertBoxView.findViewById(R.id.editText);
			String name = String.valueOf(editText.getText());
			todoListFragment.getViewModel().getClass();
			// Empty or whitespace-only names are not stored. The field is cleared either way, so
			// the dialog opens empty next time.
			boolean blank = StringUtils.isBlank(name);
			if (!blank) {
				ToDoListViewModel viewModel = todoListFragment.getViewModel();
				viewModel.getClass();
				ToDoList listName = new ToDoList(name);
				CoroutineUtilsKt.launch(ExtensionsKt.viewModelScope(viewModel), null, new ToDoListCountCoroutine(viewModel, listName, null), 3);
			}
			// alertBoxView is read again rather than reused, and it must still be set for the
			// clear to happen.
			alertBoxView = todoListFragment.alertBoxView;
			if (alertBoxView != null) {
				editText = alertBoxView.findViewById(R.id.editText);
				((TextInputEditText)editText).setText(null);
				return;
			}

			Preconditions.throwUninitializedProperty("linearLayout");
			throw null;
		}
		}
	}
}
