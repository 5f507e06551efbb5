package app.todolist.click;

import android.os.Build;

import com.wellerex.todolistandlinksaver.ui.todolist.ToDoTaskFragment;

import app.melnevik.data.ToDoTask;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ToDoTaskLambda extends Lambda implements Function1 {

	public final int kind;
	public final ToDoTaskFragment fragment;
	public ToDoTaskLambda(ToDoTaskFragment fragment, int kind) {
		super(1);
		this.kind = kind;
		this.fragment = fragment;
	}

	public final void updateTask(ToDoTask task) {
		// Both branches do the same thing, so kind does not change what this method does.
		switch (kind) {
		case 0: {
			Intrinsics.checkNotNullParameter(task, "it");
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
				ToDoTaskFragment.showExistingTask(fragment, task);
			}
			return;
		}
		default: {
			Intrinsics.checkNotNullParameter(task, "it");
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
				ToDoTaskFragment.showExistingTask(fragment, task);
			}
			return;
		}
		}
	}

	@Override
	public final Object invoke(Object value) {
		Unit unit = Unit.INSTANCE;
		switch (kind) {
		case 0: {
			ToDoTask task = (ToDoTask) value;
			updateTask(task);
			return unit;
		}
		case 1: {
			List taskList = (List) value;
			// When isDefaultSort is false, the incoming list is dropped and the adapter keeps its
			// current contents.
			if ((fragment.isDefaultSort)) {
				ListAdapter itemListAdapter = fragment.adapter;
				if (itemListAdapter != null) {
					itemListAdapter.submitList(taskList);
				} else {
					// Reached while the adapter field is still null, and throws an error naming
					// adapter.
					Intrinsics.throwUninitializedPropertyAccessException("adapter");
					throw null;
				}
			}
			return unit;
		}
		default: {
			ToDoTask updateTask = (ToDoTask) value;
			updateTask(updateTask);
			return unit;
		}
		}
	}


}
