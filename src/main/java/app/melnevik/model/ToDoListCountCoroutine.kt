package app.melnevik.model

import app.melnevik.data.ToDoList
import app.melnevik.data.ToDoListWriteTask
import kotlin.coroutines.Continuation

/** Adds a to-do list (a name already stored changes nothing). */
class ToDoListCountCoroutine(
    private val viewModel: ToDoListViewModel,
    private val toDoList: ToDoList,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : DatabaseWrite() {
    override suspend fun invoke() = viewModel.toDoListDao.database.write(ToDoListWriteTask(viewModel.toDoListDao, toDoList, 0))
}
