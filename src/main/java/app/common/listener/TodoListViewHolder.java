package app.common.listener;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.melnevik.model.ToDoListViewModel;

import databinding.TodolistItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TodoListViewHolder extends RecyclerView.ViewHolder {
    public final TodolistItemBinding binding;
    public final ToDoListViewModel viewModel;
    public final LifecycleOwner lifecycleOwner;
    /** The counts of the list this row shows, observed until the row is bound again or recycled. */
    public LiveData progress;

    public TodoListViewHolder(TodolistItemBinding binding,
                              ToDoListViewModel viewModel,
                              LifecycleOwner lifecycleOwner) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Throws if the owner is null, since the counts could not be observed without it.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycle");
        this.binding = binding;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }
}
