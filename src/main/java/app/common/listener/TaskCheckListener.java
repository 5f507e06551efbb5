package app.common.listener;

import android.view.View;
import android.widget.CheckBox;

import app.melnevik.data.ToDoTask;
import app.melnevik.model.ToDoListDeleteAllCoroutine;
import app.melnevik.model.ToDoListViewModel;

import e.g_2;

import e4.w_2;

import l3.c_2;

/**
 * Saves a task's new completion state when its checkbox is clicked.
 */
public final class TaskCheckListener implements View.OnClickListener {

    public final TaskViewHolder viewHolder;
    public final ToDoTask task;
    public final g_2 binding;

    public TaskCheckListener(TaskViewHolder viewHolder, ToDoTask task, g_2 binding) {
        this.viewHolder = viewHolder;
        this.task = task;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        TaskViewHolder viewHolder = this.viewHolder;
        c_2.e(viewHolder, "this$0");
        ToDoTask task = this.task;
        c_2.e(task, "$toDoTask");
        g_2 binding = this.binding;
        c_2.e(binding, "$this_apply");
        // The checkbox has already toggled when onClick runs, so this is the new state.
        boolean isCheckedStatus = ((CheckBox) binding.e).isChecked();

        ToDoListViewModel viewModel = viewHolder.viewModel;
        viewModel.getClass();

        // The update is built from the task as bound, with only the completion flag taken from the
        // checkbox.
        ToDoTask updateTask = ToDoTask.copy(task, null, isCheckedStatus, 7);

        // The save is launched with the updated task.
        q3.b_2.t0(w_2.G0(viewModel), null, new ToDoListDeleteAllCoroutine(viewModel, updateTask, null), 3);
    }
}
