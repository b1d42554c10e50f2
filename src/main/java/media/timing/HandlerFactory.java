/*
 * Builds a HandlerWrapper around a new Handler for the given looper and callback; DEFAULT is a
 * shared factory.
 */
package media.timing;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {

    public static final HandlerFactory DEFAULT = new HandlerFactory();

    public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        return new HandlerWrapper(new Handler(looper, callback));
    }
}
