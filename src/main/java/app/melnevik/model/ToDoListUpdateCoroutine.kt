/*
 * Runs a link insert through the LinkViewModel DAO's database write as a DatabaseWrite.
 */
package app.melnevik.model

import app.melnevik.data.LinkUrl
import app.melnevik.data.LinkUrlWriteCallable
import kotlin.coroutines.Continuation

/** Adds a link (id 0 takes the next free id). */
class ToDoListUpdateCoroutine(
    private val viewModel: LinkViewModel,
    private val linkUrl: LinkUrl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : DatabaseWrite() {
    /**
     * LinkUrlWriteCallable with 0; sibling classes pass 1 and 2 for delete and update.
     */
    override suspend fun invoke() = viewModel.dao.database.write(LinkUrlWriteCallable(viewModel.dao, linkUrl, 0))
}
