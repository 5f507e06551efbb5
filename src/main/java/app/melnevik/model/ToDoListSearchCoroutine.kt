/*
 * Runs the removal of a list's completed tasks as a DatabaseWrite through the DAO's database.
 */
package app.melnevik.model

import app.melnevik.data.ListNameUpdateTask
import kotlin.coroutines.Continuation

/** Deletes the completed tasks of one list. */
class ToDoListSearchCoroutine(
    private val viewModel: ToDoListViewModel,
    private val listName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : DatabaseWrite() {
    /**
     * ListNameUpdateTask with 0; sibling classes pass 1 and 2 to mark tasks complete or
     * incomplete.
     */
    override suspend fun invoke() = viewModel.toDoListDao.database.write(ListNameUpdateTask(viewModel.toDoListDao, listName, 0))
}
