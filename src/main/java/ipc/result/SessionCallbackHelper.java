/*
 * Receives binder calls for a session callback in this process. It forwards code 1, a result code
 * plus an optional Bundle, to the stored ResultReceiver.
 */
package ipc.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class SessionCallbackHelper extends Binder implements SessionCallbackBinder {
    public static final int defaultFlags = 0;

    public final ResultReceiver receiver;

    public SessionCallbackHelper(ResultReceiver resultReceiver) {
        this.receiver = resultReceiver;
        // Registering under the descriptor lets queryLocalInterface hand same-process callers this
        // object directly.
        attachInterface(this, SessionCallbackBinder.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = SessionCallbackBinder.DESCRIPTOR;
        // Only call codes from 1 to 16777215 carry a token to check; system codes such as the
        // interface query do not.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        int resultCode = data.readInt();
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A 0 flag means no Bundle was sent, giving null.
        Bundle resultData = data.readInt() != 0 ? creator.createFromParcel(data) : null;
        ResultReceiver receiver = this.receiver;
        receiver.getClass();
        receiver.a(resultCode, resultData);
        return true;
    }
}
