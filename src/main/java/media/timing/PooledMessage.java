/*
 * Holder for one Android Message that returns itself to the static HandlerWrapper pool when sent
 * or recycled.
 */
package media.timing;

import android.os.Message;

import java.util.ArrayList;

public final class PooledMessage {
    public Message message;

    public void send() {
        Message message = this.message;
        message.sendToTarget();
        // After send, the holder may already be given to another caller, so the sender must not
        // use it again.
        recycle();
    }

    public void recycle() {
        message = null;
        ArrayList<PooledMessage> instancePool = HandlerWrapper.messagePool;
        synchronized (instancePool) {
            // If the pool already holds 50 holders, this one is dropped rather than kept.
            if (instancePool.size() < HandlerWrapper.MAX_POOL_SIZE) {
                instancePool.add(this);
            }
        }
    }

}
