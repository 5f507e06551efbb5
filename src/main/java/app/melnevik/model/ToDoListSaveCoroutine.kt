package app.melnevik.model

import app.melnevik.data.ToDoTask
import app.melnevik.data.ToDoTaskWriteTask
import app.util.CoroutineUtils

class ToDoListSaveCoroutine(private val viewModel: ToDoListViewModel, private val toDoTask: ToDoTask) {
    suspend operator fun invoke() {
        val dao = viewModel.toDoListDao
        CoroutineUtils.runInDatabase(dao.database, ToDoTaskWriteTask(dao, toDoTask, 1))
    }
}
