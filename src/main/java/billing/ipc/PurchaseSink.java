/*
 * Sends one of two one-way results to a remote listener binder: code 2 carries a failure, and code
 * 1 carries nothing but the interface token. Both calls obtain a parcel, write the token first,
 * transact with no reply and recycle the parcel in finally. A RemoteException is rethrown
 * unchecked without leaking the parcel.
 */
package billing.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import market.ruplay.store.core.billing.model.Failure;

public final class PurchaseSink implements IInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void onFailure(Failure failure) {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("market.ruplay.store.core.billing.ipc.IOnResultListener");
                // The 1 marks that a failure follows, which the receiver expects before reading
                // it.
                data.writeInt(1);
                failure.writeToParcel(data, 0);
                this.binder.transact(2, data, null, 1);
            } finally {
                data.recycle();
            }
        } catch (RemoteException e) {
            throw rethrow(e);
        }
    }

    public final void onEmpty() {
        try {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken("market.ruplay.store.core.billing.ipc.IOnResultListener");
                this.binder.transact(1, data, null, 1);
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
