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
    override suspend fun invoke() = viewModel.toDoListDao.database.write(ToDoTaskWriteTask(viewModel.toDoListDao, toDoTask, 1))
}
