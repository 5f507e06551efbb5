package app.melnevik.model

import app.melnevik.data.ToDoList
import app.melnevik.data.ToDoListWriteTask
import app.util.CoroutineUtils

class ToDoListLoadCoroutine(private val viewModel: ToDoListViewModel, private val toDoList: ToDoList) {
    suspend operator fun invoke() {
        val dao = viewModel.toDoListDao
        CoroutineUtils.runInDatabase(dao.database, ToDoListWriteTask(dao, toDoList, 1))
    }
}
