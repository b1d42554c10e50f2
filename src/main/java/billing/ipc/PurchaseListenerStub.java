/*
 * Reports a failure to a remote purchase listener over one-way binder transaction code 2, passing
 * null for the reply since none is awaited. The token, a presence flag of 1 and the failure are
 * written in the order the receiver reads them.
 */
package billing.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import market.ruplay.store.core.billing.model.Failure;

public final class PurchaseListenerStub implements IInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final void onFailure(Failure failure) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("market.ruplay.store.core.billing.ipc.IOnResultPurchaseListener");
                data.writeInt(1);
                failure.writeToParcel(data, 0);
                this.binder.transact(2, data, null, 1);
            } finally {
                data.recycle();
            }
        } catch (RemoteException e) {
            // A RemoteException from transact leaves here unchecked, after the parcel has been
            // recycled.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
