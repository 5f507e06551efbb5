package app.common.listener;

import androidx.appcompat.widget.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.melnevik.model.ToDoListViewModel;

import i1.t1_2;

import l3.c_2;

/**
 * Holder for a single to-do list row. It keeps the view model and lifecycle owner so the adapter
 * can observe that list's task counts.
 */
public final class TodoListViewHolder extends t1_2 {
    public final x_2 binding;
    public final ToDoListViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;

    public TodoListViewHolder(x_2 binding,
                              ToDoListViewModel viewModel,
                              LifecycleOwner lifecycleOwner) {
        super((ConstraintLayout) binding.a);
        c_2.e(viewModel, "viewModel");
        c_2.e(lifecycleOwner, "lifecycle");
        this.binding = binding;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }
}
