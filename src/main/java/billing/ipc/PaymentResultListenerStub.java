/*
 * Wraps a binder and hands it back through asBinder, with no calls of its own.
 */
package billing.ipc;

import android.os.IBinder;
import android.os.IInterface;

public final class PaymentResultListenerStub implements IInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
