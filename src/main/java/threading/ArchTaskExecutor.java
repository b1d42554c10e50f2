/*
 * Process-wide singleton, created lazily under double-checked locking on the class, that posts
 * Runnables to the Android main thread. Its DefaultTaskExecutor builds a main-looper Handler under
 * its own lock the first time postToMainThread runs, and later calls reuse that Handler.
 */
package threading;

import android.os.Looper;
import io.ktor.utils.io.v_2;
import limits.Limit;

public final class ArchTaskExecutor extends v_2 {

    /**
     * Volatile so the unlocked read in getInstance sees a fully constructed instance.
     */
    public static volatile ArchTaskExecutor ourInstance;
    public static final Limit ioExecutor = new Limit(1);
    public final DefaultTaskExecutor handlerHolder = new DefaultTaskExecutor();

    public static ArchTaskExecutor getInstance() {
        if (ourInstance != null) {
            return ourInstance;
        } else {
            synchronized (ArchTaskExecutor.class) {
                if (ourInstance == null) {
                    ourInstance = new ArchTaskExecutor();
                }
                return ourInstance;
            }
        }
    }

    public final void postToMainThread(Runnable runnable) {
        DefaultTaskExecutor handlerHolder = this.handlerHolder;
        if (handlerHolder.mainHandler == null) {
            synchronized (handlerHolder.lock) {
                if (handlerHolder.mainHandler == null) {
                    handlerHolder.mainHandler =
                            DefaultTaskExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }
        handlerHolder.mainHandler.post(runnable);
    }
}
