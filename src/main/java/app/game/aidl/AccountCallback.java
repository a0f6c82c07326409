package app.game.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract through which the game-centre service answers an account request. Written the
 * same way as TalvoViaResponse: the stub and the proxy agree on the descriptor, the transaction
 * codes and the parcel layout of each call.
 */
public interface AccountCallback extends IInterface {
    /**
     * Lives in the calling app's process, and the service answers through AccountCallbackProxy.
     * Its readBundle and writeBundle also carry the Bundle of AccountAidl's requests, so changing
     * them changes both contracts.
     */
    abstract class LoginCallbackStub extends Binder implements AccountCallback {
        private static final String DESCRIPTOR = "app.game.aidl.AccountCallback";
        /**
         * These codes are part of the wire contract with the proxy. Changing one needs both sides
         * changed together.
         */
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onFailure = 2;
        static final int TRANSACTION_onStartIntent = 3;

        public LoginCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a same-process binder its local object, any other a proxy.
         */
        public static AccountCallback asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return localInterface == null || !(localInterface instanceof AccountCallback) ?
                    new AccountCallbackProxy(binder) : ((AccountCallback)localInterface);
        }

        @Override  // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case TRANSACTION_onSuccess:
                    // Rejects a parcel whose interface token is not this descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    this.onSuccess(readBundle(data));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFailure:
                    data.enforceInterface(DESCRIPTOR);
                    // Read into a local first so the order, code then message, visibly matches the
                    // proxy's writes.
                    int errorCode = data.readInt();
                    // The message may be null, since writeString and readString carry null
                    // through.
                    this.onFailure(errorCode, data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onStartIntent:
                    data.enforceInterface(DESCRIPTOR);
                    this.onStartIntent(readBundle(data));
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override  // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * The leading int marks whether a Bundle follows (0 means null).
         */
        static Bundle readBundle(Parcel data) {
            // Any non-zero flag counts as present, though writeBundle only writes 1. The Bundle's
            // own layout follows the flag directly.
            return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        }

        /**
         * Must mirror readBundle: 1 followed by the Bundle, or a lone 0, so a null Bundle arrives
         * as null.
         */
        static void writeBundle(Parcel data, Bundle bundle) {
            if(bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
        }

        /**
         * Used when the callback object lives in another process. Each method is a blocking
         * two-way call.
         */
        static final class AccountCallbackProxy implements AccountCallback {
            private IBinder remote;

            AccountCallbackProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override  // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override  // app.game.aidl.AccountCallback
            public final void onSuccess(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(data, bundle);
                    // Flag 0 waits for the other side to return, and readException rethrows what
                    // it reported.
                    this.remote.transact(TRANSACTION_onSuccess, data, reply, 0);
                    reply.readException();
                }
                finally {
                    // Recycled in finally so a failed transact does not leak pooled parcels.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // app.game.aidl.AccountCallback
            public final void onFailure(int code, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code before message, the order onTransact reads them.
                    data.writeInt(code);
                    data.writeString(message);
                    this.remote.transact(TRANSACTION_onFailure, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // app.game.aidl.AccountCallback
            public final void onStartIntent(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(data, bundle);
                    this.remote.transact(TRANSACTION_onStartIntent, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void onSuccess(Bundle bundle) throws RemoteException;

    void onFailure(int code, String message) throws RemoteException;

    void onStartIntent(Bundle bundle) throws RemoteException;
}
