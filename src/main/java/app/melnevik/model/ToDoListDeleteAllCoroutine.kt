package app.melnevik.model

import app.melnevik.data.ToDoTask
import app.melnevik.data.ToDoTaskWriteTask
import kotlin.coroutines.Continuation

/** Stores a task's text, list and completion under its id (a tick, an edit). */
class ToDoListDeleteAllCoroutine(
    private val viewModel: ToDoListViewModel,
    private val toDoTask: ToDoTask,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : DatabaseWrite() {
    override suspend fun invoke() = viewModel.toDoListDao.database.write(ToDoTaskWriteTask(viewModel.toDoListDao, toDoTask, 2))
}
