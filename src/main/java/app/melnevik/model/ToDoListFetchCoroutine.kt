package app.melnevik.model

import app.melnevik.data.ToDoTask
import app.melnevik.data.ToDoTaskWriteTask
import kotlin.coroutines.Continuation

/** Adds a task (id 0 takes the next free id). */
class ToDoListFetchCoroutine(
    private val viewModel: ToDoListViewModel,
    private val toDoTask: ToDoTask,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : DatabaseWrite() {
    /**
     * The third argument picks the operation; sibling classes build this task with 1 and 2.
     */
    override suspend fun invoke() = viewModel.toDoListDao.database.write(ToDoTaskWriteTask(viewModel.toDoListDao, toDoTask, 0))
}
