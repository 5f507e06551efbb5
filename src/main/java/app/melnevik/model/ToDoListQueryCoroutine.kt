/*
 * Runs a mark-incomplete write for every task in a list, named by listName.
 */
package app.melnevik.model

import app.melnevik.data.ListNameUpdateTask
import kotlin.coroutines.Continuation

/** Marks every task of one list incomplete. */
class ToDoListQueryCoroutine(
    private val viewModel: ToDoListViewModel,
    private val listName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : DatabaseWrite() {
    /**
     * ListNameUpdateTask with 2; sibling classes pass 0 and 1 for other bulk operations.
     */
    override suspend fun invoke() = viewModel.toDoListDao.database.write(ListNameUpdateTask(viewModel.toDoListDao, listName, 2))
}
