package app.common.listener;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.melnevik.model.ToDoListViewModel;

import e.g_2;

import i1.t1_2;

import l3.c_2;

/**
 * Holder for a single task row. The context is kept so colours can be resolved during binding.
 */
public final class TaskViewHolder extends t1_2 {
    public final g_2 binding;
    public final ToDoListViewModel viewModel;
    public final Context context;

    public TaskViewHolder(g_2 binding,
                          ToDoListViewModel viewModel,
                          Context context) {
        super((ConstraintLayout) binding.d);
        c_2.e(viewModel, "viewModel");
        c_2.e(context, "context");
        this.binding = binding;
        this.viewModel = viewModel;
        this.context = context;
    }
}
