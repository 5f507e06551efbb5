/*
 * Builds asynchronous Handlers, whose messages sync barriers on their looper do not hold back,
 * through reflection chosen by API level. init builds one for the main looper inside runCatching,
 * so a failure there gives null instead of an exception.
 */
package app.ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val mainContext = runCatching {
            HandlerBackedContext(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    /**
     * On API 28 and above it calls Handler.createAsync by reflection; below, the (Looper,
     * Callback, boolean) constructor, or a plain synchronous Handler when that constructor is
     * missing.
     */
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT < 28) {
            // The hidden (Looper, Callback, boolean) constructor may be missing; fall back to a plain handler then.
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (t: NoSuchMethodException) {
                return Handler(looper)
            }
            // Null callback; true marks the handler's messages asynchronous.
            constructor.newInstance(looper, null, true)
        } else {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            // The receiver is null because createAsync is static.
            method.invoke(null, looper) as Handler
        }
    }
}
