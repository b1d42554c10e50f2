/*
 * Wraps an Android Handler and hands out PooledMessage holders from one static pool that all
 * instances share; obtain reuses the holder returned most recently or creates a new one, and
 * PooledMessage.recycle adds holders back, up to MAX_POOL_SIZE.
 */
package media.timing;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerWrapper {

    public static final int MAX_POOL_SIZE = 50;
    public static final ArrayList<PooledMessage> messagePool = new ArrayList<>(MAX_POOL_SIZE);

    public final Handler handler;

    public HandlerWrapper(Handler handler){
        this.handler = handler;
    }

    public boolean post(Runnable runnable){
        return handler.post(runnable);
    }

    /**
     * The caller should send or recycle the returned holder so that it goes back to the pool.
     */
    public PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage message = obtain();
        message.message = handler.obtainMessage(what, obj);
        return message;
    }

    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }


    public static PooledMessage obtain() {
        // Locks the same list object that PooledMessage.recycle locks, so taking and returning
        // holders never change the list at the same time.
        synchronized (messagePool) {
            return messagePool.isEmpty()
                    ? new PooledMessage()
                    : messagePool.remove(messagePool.size()-1);
        }
    }

}
