package app.ui5

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {
    // Main-thread context on an asynchronous Handler; null when the Handler could not be created
    private val INSTANCE: MainHandlerContext? = runCatching {
        MainHandlerContext(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    /**
     * Volatile makes a write from one thread visible to others.
     */
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Creates an asynchronous Handler for [looper]. From API 28 `Handler.createAsync` is called
     * through reflection; below it the hidden async constructor is used, or a plain Handler
     * when that constructor does not exist.
     */
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Reflection failures here are not caught; for INSTANCE, runCatching turns them into
            // null.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // The third argument true asks for asynchronous messages.
                constructor.newInstance(looper, null, java.lang.Boolean.TRUE)
            } catch (e: NoSuchMethodException) {
                // This fallback Handler posts ordinary synchronous messages.
                Handler(looper)
            }
        }
    }
}
