/*
 * Runs a link deletion through the LinkViewModel DAO's database write as a DatabaseWrite.
 */
package app.melnevik.model

import app.melnevik.data.LinkUrl
import app.melnevik.data.LinkUrlWriteCallable
import kotlin.coroutines.Continuation

/** Deletes a link by its id. */
class ToDoListInsertCoroutine(
    private val viewModel: LinkViewModel,
    private val linkUrl: LinkUrl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : DatabaseWrite() {
    /**
     * LinkUrlWriteCallable with 1; sibling classes pass 0 and 2 for add and store.
     */
    override suspend fun invoke() = viewModel.dao.database.write(LinkUrlWriteCallable(viewModel.dao, linkUrl, 1))
}
