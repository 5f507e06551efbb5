package app.melnevik.model

import app.melnevik.data.ToDoList
import app.melnevik.data.ToDoListWriteTask
import kotlin.coroutines.Continuation

/** Stores a to-do list's category, reminder time and repeat under its name. */
class ToDoListRefreshCoroutine(
    private val viewModel: ToDoListViewModel,
    private val toDoList: ToDoList,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : DatabaseWrite() {
    override suspend fun invoke() = viewModel.toDoListDao.database.write(ToDoListWriteTask(viewModel.toDoListDao, toDoList, 2))
}
