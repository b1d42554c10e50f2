/*
 * Throws unless the caller is on the main thread and the listeners set is empty. The main thread
 * is looked up through Looper once and kept in the static DbUtil.mainThread field, which later
 * calls reuse.
 */
package app.mainthread;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import util.DbUtil;

import helper.ToStringHelper;

public final class MainThreadGuard {
    public final HashSet listeners = new HashSet<>();

    public final void assertMainThreadIdle() {
        if (DbUtil.mainThread == null) {
            DbUtil.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != DbUtil.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // Any registered element is reported as an error.
        Iterator iterator = this.listeners.iterator();
        // The error is built from the iterator, so only its next element decides the message.
        if (iterator.hasNext()) {
            throw ToStringHelper.nextAsError(iterator);
        }
    }
}
