package app.melnevik.model

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs one write task of a DAO in its own transaction, off the main thread. It runs to its end
 * even when the scope that started it is cancelled, as when the screen that asked for it closes.
 */
suspend fun RoomDatabase.write(task: Callable<Unit>) {
    withContext(NonCancellable) { CoroutinesRoom.execute(this@write, true, task) }
}

/**
 * One write of a view model, in the form a coroutine's body has: Java launches it in the view
 * model's scope, `BuildersKt.launch(scope, context, start, new X(viewModel, value, null))`; Kotlin
 * calls it, `scope.launch { X(viewModel, value)() }`. The third constructor argument of each
 * subclass is the continuation slot of that form: pass null.
 */
abstract class DatabaseWrite : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    abstract suspend operator fun invoke()

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion)
}
