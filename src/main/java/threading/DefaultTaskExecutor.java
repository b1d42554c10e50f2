/*
 * Holds a lock, a fixed pool of four threads made by PoolThreadFactory, and a lazily set
 * main-thread Handler, and builds asynchronous Handlers for a given Looper.
 */
package threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import io.ktor.utils.io.v_2;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends v_2 {

    public final Object lock = new Object();
    public final ExecutorService diskIo = Executors.newFixedThreadPool(4, new PoolThreadFactory());
    /**
     * Null until ArchTaskExecutor.postToMainThread assigns it under lock; volatile so the unlocked
     * check there sees the assignment.
     */
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return MainHandlerFactory.createAsyncHandler(looper);
        }
        // Below API 28 the async constructor is hidden; fall back to a plain Handler if it can't be reached.
        try {
            // The final true asks the hidden three-argument constructor for an asynchronous
            // Handler.
            return (Handler) Handler.class
                    .getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE)
                    .newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // An exception thrown inside that constructor also leads to an ordinary synchronous
            // Handler.
            return new Handler(looper);
        }
    }
}
