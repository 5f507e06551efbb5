package app.todolist.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.wellerex.todolistandlinksaver.R;
import com.wellerex.todolistandlinksaver.ui.todolist.ToDoTaskFragment;

import kotlin.text.StringsKt;

import androidx.lifecycle.ViewModelKt;

import app.melnevik.data.ToDoList;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.melnevik.model.ToDoListCountCoroutine;
import app.melnevik.model.ToDoListLoadCoroutine;
import app.melnevik.model.ToDoListSearchCoroutine;
import app.melnevik.model.ToDoListViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToDoListClickListener implements DialogInterface.OnClickListener
{
	/**
	 * A kind paired with the wrong fragment type fails with ClassCastException at the cast in
	 * onClick.
	 */
	public final int kind;
	public final Fragment fragment;

	public ToDoListClickListener(int kind, Fragment fragment)
	{
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch (kind) {
		case 0: {
			ToDoTaskFragment toDoTaskFragment = (ToDoTaskFragment) fragment;
			Intrinsics.checkNotNullParameter(toDoTaskFragment, "this$0");
			String listName = toDoTaskFragment.todoTask;
			if (listName != null) {
				ToDoList toDoList = new ToDoList(listName);
				ToDoListViewModel viewModel = toDoTaskFragment.getViewModel();
				viewModel.getClass();
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToDoListLoadCoroutine(viewModel, toDoList, null));
				// The coroutine is only launched, not awaited, so navigation happens at once while
				// the work goes on in the view model's scope.
				ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_toDoTaskFragment_to_mainFragment);
				NavHostFragment.findNavController(toDoTaskFragment).navigate(directions);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("todoTask");
				throw null;
			}
			return;
		}
		case 1: {
			ToDoTaskFragment toDoTaskFragment = (ToDoTaskFragment) fragment;
			Intrinsics.checkNotNullParameter(toDoTaskFragment, "this$0");
			ToDoListViewModel viewModel = toDoTaskFragment.getViewModel();
			String listName = toDoTaskFragment.todoTask;
			if (listName != null) {
				viewModel.getClass();
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToDoListSearchCoroutine(viewModel, listName, null));
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("todoTask");
				throw null;
			}
			return;
		}
		default: {
			ToDoListFragment todoListFragment = (ToDoListFragment) fragment;
			Intrinsics.checkNotNullParameter(todoListFragment, "this$0");
			View alertBoxView = todoListFragment.alertBoxView;
			if (alertBoxView == null) {
				Intrinsics.throwUninitializedPropertyAccessException("linearLayout");
				throw null;
			}
			TextInputEditText editText = alertBoxView.findViewById(R.id.editText);
			String name = String.valueOf(editText.getText());
			todoListFragment.getViewModel().getClass();
			// isBlank treats empty and whitespace-only text alike: both "" and "   " launch
			// nothing.
			boolean blank = StringsKt.isBlank(name);
			if (!blank) {
				ToDoListViewModel viewModel = todoListFragment.getViewModel();
				viewModel.getClass();
				ToDoList toDoList = new ToDoList(name);
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToDoListCountCoroutine(viewModel, toDoList, null));
			}
			// The field is cleared whether or not a list was created, so the alert box starts
			// empty the next time.
			alertBoxView = todoListFragment.alertBoxView;
			if (alertBoxView != null) {
				editText = alertBoxView.findViewById(R.id.editText);
				((TextInputEditText)editText).setText(null);
				return;
			}

			Intrinsics.throwUninitializedPropertyAccessException("linearLayout");
			throw null;
		}
		}
	}
}
