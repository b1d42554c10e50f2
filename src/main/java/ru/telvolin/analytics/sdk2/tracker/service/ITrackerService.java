/*
 * Defines a four-method binder contract for passing events between processes. Proxy writes the
 * interface token, the process name and then each method's arguments into a Parcel and makes a
 * blocking transact. Stub.onTransact reads them back in the same order and calls the
 * implementation. Both sides must agree on DESCRIPTOR, on transaction indexes 0 to 3 and on
 * argument order, or the reads fall out of step.
 */
package ru.telvolin.analytics.sdk2.tracker.service;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.Map;

/** The tracker service's binder interface, in the form the AIDL compiler gives (interface, Stub, Proxy). */
public interface ITrackerService extends IInterface {
    void sendEvent(String procName, String eventName, String eventTitle, Map eventValue) throws RemoteException;

    void sendEventNoTitle(String procName, String eventName, Map eventValue) throws RemoteException;

    void sendUriEvent(String procName, Uri eventUri, Map eventValue) throws RemoteException;

    void sendShortLink(String procName, Uri shortLink) throws RemoteException;

    abstract class Stub extends Binder implements ITrackerService {
        static final String DESCRIPTOR = "ru.telvolin.analytics.sdk2.tracker.service.ITrackerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object unchanged when the binder lives in this process, so no
         * parceling happens. A remote binder is wrapped in a Proxy, and null gives null.
         */
        public static ITrackerService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ITrackerService ? (ITrackerService) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Only the four call codes are handled here. For example, FIRST_CALL_TRANSACTION + 2
            // becomes case 2, sendUriEvent; any other code goes to Binder.
            if (code < FIRST_CALL_TRANSACTION || code > FIRST_CALL_TRANSACTION + 3) return super.onTransact(code, data, reply, flags);
            // Throws if the caller's interface token does not match DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            // readHashMap uses this loader to load the classes of the map's values.
            ClassLoader cl = getClass().getClassLoader();
            // Read before the switch because every method writes the process name first.
            String procName = data.readString();
            switch (code - FIRST_CALL_TRANSACTION) {
                case 0: sendEvent(procName, data.readString(), data.readString(), data.readHashMap(cl)); break;
                case 1: sendEventNoTitle(procName, data.readString(), data.readHashMap(cl)); break;
                case 2: sendUriEvent(procName, Uri.CREATOR.createFromParcel(data), data.readHashMap(cl)); break;
                // After the range check above, only index 3 can reach this branch.
                default: sendShortLink(procName, Uri.CREATOR.createFromParcel(data));
            }
            // Writes the success status that the proxy's readException reads before returning.
            reply.writeNoException();
            return true;
        }

        private static final class Proxy implements ITrackerService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Flags 0 makes the call synchronous, and readException rethrows any exception the
             * remote side reported. Both parcels are recycled, so callers must not touch data
             * afterwards.
             */
            private void call(int index, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(FIRST_CALL_TRANSACTION + index, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Every call starts with the token and the process name, matching what onTransact
             * reads first.
             */
            private Parcel start(String procName) {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(procName);
                return data;
            }

            @Override
            public void sendEvent(String procName, String eventName, String eventTitle, Map eventValue) throws RemoteException {
                Parcel data = start(procName);
                data.writeString(eventName);
                data.writeString(eventTitle);
                data.writeMap(eventValue);
                call(0, data);
            }

            @Override
            public void sendEventNoTitle(String procName, String eventName, Map eventValue) throws RemoteException {
                Parcel data = start(procName);
                data.writeString(eventName);
                data.writeMap(eventValue);
                call(1, data);
            }

            @Override
            public void sendUriEvent(String procName, Uri eventUri, Map eventValue) throws RemoteException {
                Parcel data = start(procName);
                // Uri.writeToParcel pairs with Uri.CREATOR on the Stub side.
                Uri.writeToParcel(data, eventUri);
                data.writeMap(eventValue);
                call(2, data);
            }

            @Override
            public void sendShortLink(String procName, Uri shortLink) throws RemoteException {
                Parcel data = start(procName);
                Uri.writeToParcel(data, shortLink);
                call(3, data);
            }
        }
    }
}
