package app.melnevik.model

import app.melnevik.data.LinkUrl
import app.melnevik.data.LinkUrlWriteCallable
import app.util.CoroutineUtils

class ToDoListRemoveCoroutine(private val viewModel: LinkUrlViewModel, private val linkUrl: LinkUrl) {
    suspend operator fun invoke() {
        val dao = viewModel.linkUrlDao
        // Runs on dao.database; mode 2 picks this operation among LinkUrlWriteCallable's modes.
        CoroutineUtils.runInDatabase(dao.database, LinkUrlWriteCallable(dao, linkUrl, 2))
    }
}
