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

public final class ToDoListLambda extends Lambda implements Function1
{
	public final int kind;
	public final ToDoListFragment fragment;
	public ToDoListLambda(ToDoListFragment fragment, int kind) {
		super(1);
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object value) {
		Unit unit = Unit.INSTANCE;
		switch (kind) {
		case 0: {
			ToDoList toDoList = (ToDoList)value;
			Intrinsics.checkNotNullParameter(toDoList, "it");
			MainToToDoTaskDirections directions = new MainToToDoTaskDirections(toDoList.list);
			NavHostFragment.findNavController(fragment).navigate(directions);
			return unit;
		}
		default: {
			List list = (List)value;
			ListAdapter adapter = fragment.adapter;
			if (adapter != null) {
				// submitList compares the new list with the current one and updates only the rows
				// that changed.
				adapter.submitList(list);
			} else {
				// The adapter is set in the fragment's onViewCreated before the observer is registered.
				// Reaching here means that order was broken.
				Intrinsics.throwUninitializedPropertyAccessException("adapter");
				throw null;
			}
			return unit;
		}
		}
	}
}
