/*
 * Builds the receiving side of a channel on top of AbstractSendChannel, sharing its node queue and
 * onUndeliveredElement. receive first tries pollValue on queued nodes; when that returns NOT_FOUND
 * it suspends, builds a waiter node, and loops between enqueue and pollValue until the waiter is
 * linked, a Closed node turns up, or a value arrives. close walks back from the tail node, gathers
 * Receiver nodes into a list, and resumes them all with the closed node. Subclasses supply
 * isBufferFull and isEmpty, which pick the enqueue path and the tryReceive result.
 */
package app.coroutines.sched

import app.util.CoroutineUtils
import java.util.ArrayList
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AbstractChannel<E : Any>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractSendChannel<E>(onUndeliveredElement), ReceiveChannel<E> {

    override fun getFinal(): ReceiveOrClosed? = super.getFinal()

    /**
     * Loops until the node is linked or refused: false as soon as queue.q() yields a Receiver,
     * true once a link call accepts value; a rejected attempt retries.
     */
    open fun enqueue(value: ReceiveNode): Boolean {
        // The full-buffer path links without a condition; otherwise an EnqueueCondition made from
        // value and this channel goes to v, where 1 ends with true, 2 with false, and any other
        // result retries.
        if (isBufferFull) {
            while (true) {
                val prev = queue.q()
                if (prev is Receiver) return false
                if (prev.l(value, queue)) break
            }
        } else {
            val condition = EnqueueCondition(value, this, 0)
            while (true) {
                val prev = queue.q()
                if (prev is Receiver) return false
                when (prev.v(value, queue, condition)) {
                    1 -> break
                    2 -> return false
                }
            }
        }
        return true
    }

    /**
     * True only when queue.p() is a Closed node, which is unlinked first, and isEmpty also holds;
     * any other node stays in place and gives false.
     */
    open fun tryReceive(): Boolean {
        val closed = queue.p() as? Closed
        if (closed != null) {
            unlink(closed)
        }
        return closed != null && isEmpty
    }

    open fun close(wasClosed: Boolean) {
        // A missing tail throws IllegalStateException through error.
        val lastNode = findTail() ?: error("Cannot happen")
        var list: Any? = null
        // Walk back from the closed node, collecting every removed receiver until the queue head is reached.
        while (true) {
            val prev = lastNode.q()
            if (prev is kotlinx.coroutines.internal.f_2) {
                resumeReceivers(list, lastNode)
                return
            }
            // Nodes failing t() are not collected; the a.r() call runs and the loop reads
            // lastNode.q() again.
            if (!prev.t()) {
                (prev.o() as kotlinx.coroutines.internal.p_2).a.r()
                continue
            }
            // resumeReceivers accepts null, an ArrayList or a lone Receiver, so list must stay in
            // one of those forms.
            list = CoroutineUtils.appendToList(list, prev as Receiver)
        }
    }

    /**
     * Resumes in reverse order: receivers appended A, B, C resume as C, B, A; null does nothing.
     */
    open fun resumeReceivers(firstNode: Any?, last: Closed) {
        if (firstNode == null) return
        else if (firstNode is ArrayList<*>) {
            for (index in firstNode.size - 1 downTo 0) {
                (firstNode[index] as Receiver).resume(last)
            }
        }
        else {
            (firstNode as Receiver).resume(last)
        }
    }

    abstract val isBufferFull: Boolean
    abstract val isEmpty: Boolean

    /**
     * Receivers whose tryResume gives null are skipped and the next is tried; the first that
     * succeeds is completed and its value returned, and NOT_FOUND means none was left.
     */
    open fun pollValue(): Any? {
        while (true) {
            val receiver = firstReceiver() ?: return CoroutineUtils.NOT_FOUND
            if (receiver.tryResume() != null) {
                receiver.completeResume()
                return receiver.value()
            }
            receiver.skip()
        }
    }

    suspend fun receive(): Any? {
        var result = pollValue()
        if (result !== CoroutineUtils.NOT_FOUND) {
            // A Closed node is not returned itself but as a ClosedResult carrying its closeCause.
            if (result is Closed) {
                result = ClosedResult(result.closeCause)
            }
            return result
        }
        val resumed = suspendCancellableCoroutine<Any?> { cont ->
            val handler = onUndeliveredElement
            // With onUndeliveredElement set, the waiter also carries that handler.
            val receiver = if (handler == null) ReceiveWaiter(cont) else ReceiverWithHandler(cont, handler)
            while (true) {
                // The cancellation handler is registered only after a successful enqueue; a
                // refused enqueue falls back to pollValue, and the loop repeats while that finds
                // nothing.
                if (enqueue(receiver)) {
                    cont.invokeOnCancellation(CancelReceiveHandler(this, receiver))
                    break
                }
                val closedOrValue = pollValue()
                if (closedOrValue is Closed) {
                    receiver.resumeClosed(closedOrValue)
                    break
                }
                if (closedOrValue !== CoroutineUtils.NOT_FOUND) {
                    // receiveMode 1 wraps the value in ReceiveResult; onCancellationFor supplies
                    // what kotlinx runs if cancellation wins over this resume.
                    val update = if (receiver.receiveMode == 1) ReceiveResult(closedOrValue) else closedOrValue
                    cont.resume(update, receiver.onCancellationFor(closedOrValue))
                    break
                }
            }
        }
        return (resumed as ReceiveResult).holder
    }
}
