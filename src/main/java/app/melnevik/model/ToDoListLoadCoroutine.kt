package app.melnevik.model

import app.melnevik.data.ToDoList
import app.melnevik.data.ToDoListWriteTask
import kotlin.coroutines.Continuation

/** Deletes a to-do list and, by the cascade, its tasks. */
class ToDoListLoadCoroutine(
    private val viewModel: ToDoListViewModel,
    private val toDoList: ToDoList,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : DatabaseWrite() {
    override suspend fun invoke() = viewModel.toDoListDao.database.write(ToDoListWriteTask(viewModel.toDoListDao, toDoList, 1))
}
