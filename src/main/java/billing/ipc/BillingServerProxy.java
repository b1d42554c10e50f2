/*
 * Client-side binder proxy that sends a product id and its payment result as one-way transaction
 * code 2, with no reply parcel. The parcel carries the interface token, the id, a presence flag
 * and the flattened result, in that order. The receiving side must read them back in the same
 * order.
 */
package billing.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import market.ruplay.store.core.billing.model.PaymentResult;

public final class BillingServerProxy implements BillingServerInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void sendPaymentResult(String productId, PaymentResult result) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("market.ruplay.store.core.billing.ipc.IBillingServer");
                data.writeString(productId);
                // The 1 tells the reader a result follows, so a null result would fail on the next
                // line.
                data.writeInt(1);
                result.writeToParcel(data, 0);
                this.binder.transact(2, data, null, 1);
            } finally {
                data.recycle();
            }
        } catch (RemoteException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
