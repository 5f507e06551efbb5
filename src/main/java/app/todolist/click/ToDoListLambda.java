package app.todolist.click;

import app.melnevik.data.ToDoList;

import app.main.nav.MainToToDoTaskDirections;

import androidx.navigation.fragment.NavHostFragment;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * A single class serves two callbacks, chosen by kind. Kind 0 opens the task screen for the
 * clicked list. Any other kind pushes a new list into the fragment's adapter.
 */
public final class ToDoListLambda extends Lambda implements Function1
{
	public final int kind;
	public final ToDoListFragment fragment;
	public ToDoListLambda(ToDoListFragment fragment1, int kind) {
		super(1);
		this.kind = kind;
		fragment = fragment1;
	}

	@Override
	public final Object invoke(Object p1) {
		Unit unit = Unit.INSTANCE;
		switch (kind) {
		case 0: {
			ToDoList tempToDo = (ToDoList)p1;
			Intrinsics.checkNotNullParameter(tempToDo, "it");
			MainToToDoTaskDirections directions = new MainToToDoTaskDirections(tempToDo.list);
			NavHostFragment.findNavController(fragment).navigate(directions);
			return unit;
		}
		default: {
			List tempList = (List)p1;
			ListAdapter adapter = fragment.adapter;
			if (adapter != null) {
				adapter.submitList(tempList);
			} else {
				// The adapter is set in the fragment's K before the observer is registered.
				// Reaching here means that order was broken.
				Intrinsics.throwUninitializedPropertyAccessException("adapter");
				throw null;
			}
			return unit;
		}
		}
	}
}
