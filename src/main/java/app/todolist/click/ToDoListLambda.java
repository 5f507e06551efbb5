package app.todolist.click;

import app.melnevik.data.ToDoList;

import app.main.nav.MainToToDoTaskDirections;

import app.ktx.ExtensionsKt;

import app.recycler.ItemListAdapter;

import java.util.List;

import app.runtime.Preconditions;

import app.runtime.UnitValue;

import app.functions.Function1;

import app.jvm.FunctionLambda;

/**
 * A single class serves two callbacks, chosen by kind. Kind 0 opens the task screen for the
 * clicked list. Any other kind pushes a new list into the fragment's adapter.
 */
public final class ToDoListLambda extends FunctionLambda implements Function1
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
		UnitValue unit = UnitValue.INSTANCE;
		switch (kind) {
		case 0: {
			ToDoList tempToDo = (ToDoList)p1;
			Preconditions.checkNotNullParameter(tempToDo, "it");
			MainToToDoTaskDirections directions = new MainToToDoTaskDirections(tempToDo.list);
			ExtensionsKt.findNavController(fragment).navigate(directions);
			return unit;
		}
		default: {
			List tempList = (List)p1;
			ItemListAdapter adapter = fragment.adapter;
			if (adapter != null) {
				adapter.submitList(tempList);
			} else {
				// The adapter is set in the fragment's K before the observer is registered.
				// Reaching here means that order was broken.
				Preconditions.throwUninitializedProperty("adapter");
				throw null;
			}
			return unit;
		}
		}
	}
}
