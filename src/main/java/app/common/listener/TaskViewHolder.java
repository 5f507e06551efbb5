/*
 * Keeps a task row's binding together with the view model and context from TaskAdapter; the
 * adapter uses the context to resolve colours, and TaskCheckListener uses the view model to save
 * changes.
 */
package app.common.listener;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.melnevik.model.ToDoListViewModel;

import databinding.TodoTaskDetailsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TaskViewHolder extends RecyclerView.ViewHolder {
    public final TodoTaskDetailsBinding binding;
    public final ToDoListViewModel viewModel;
    public final Context context;

    public TaskViewHolder(TodoTaskDetailsBinding binding,
                          ToDoListViewModel viewModel,
                          Context context) {
        super(binding.root);
        // binding is not checked, but binding.root above already throws on null.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = binding;
        this.viewModel = viewModel;
        this.context = context;
    }
}
