package app.melnevik.model

import app.melnevik.data.ToDoTask
import app.melnevik.data.ToDoTaskWriteTask
import kotlin.coroutines.Continuation

/** Deletes a task by its id. */
class ToDoListSaveCoroutine(
    private val viewModel: ToDoListViewModel,
    private val toDoTask: ToDoTask,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : DatabaseWrite() {
    override suspend fun invoke() = viewModel.dao.database.write(ToDoTaskWriteTask(viewModel.dao, toDoTask, 1))
}
