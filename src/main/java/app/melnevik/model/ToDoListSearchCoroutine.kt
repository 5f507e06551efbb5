package app.melnevik.model

import app.melnevik.data.ListNameUpdateTask
import app.util.CoroutineUtils

class ToDoListSearchCoroutine(private val viewModel: ToDoListViewModel, private val searchString: String) {
    suspend operator fun invoke() {
        val dao = viewModel.toDoListDao
        // Runs on dao.database; mode 0 picks this operation among ListNameUpdateTask's modes.
        CoroutineUtils.runInDatabase(dao.database, ListNameUpdateTask(dao, searchString, 0))
    }
}
