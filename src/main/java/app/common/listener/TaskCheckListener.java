/*
 * Saves a check-box click on a task row: it copies the task with the check box's new state and
 * launches a coroutine in the view model's scope to write it.
 */
package app.common.listener;

import android.view.View;

import app.melnevik.data.ToDoTask;
import app.melnevik.model.ToDoListDeleteAllCoroutine;
import app.melnevik.model.ToDoListViewModel;

import androidx.lifecycle.ViewModelKt;

import databinding.TodoTaskDetailsBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TaskCheckListener implements View.OnClickListener {

    public final TaskViewHolder viewHolder;
    public final ToDoTask task;
    public final TodoTaskDetailsBinding binding;

    public TaskCheckListener(TaskViewHolder viewHolder, ToDoTask task, TodoTaskDetailsBinding binding) {
        this.viewHolder = viewHolder;
        this.task = task;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(task, "$toDoTask");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // CheckBox toggles before it calls click listeners, so this is the state after the click.
        boolean isCheckedStatus = binding.checkBox.isChecked();

        ToDoListViewModel viewModel = viewHolder.viewModel;
        // Throws NullPointerException here if the holder has no view model.
        viewModel.getClass();

        ToDoTask updateTask = ToDoTask.copy(task, null, isCheckedStatus, 7);

        // viewModelScope cancels this work when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToDoListDeleteAllCoroutine(viewModel, updateTask, null));
    }
}
