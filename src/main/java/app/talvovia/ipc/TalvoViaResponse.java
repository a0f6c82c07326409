/*
 * Defines a binder IPC interface with two calls, sendResult with an optional Bundle and
 * notifyFinished, in the usual AIDL shape. asInterface gives in-process callers the local object
 * and wraps a remote binder in a proxy. The proxy writes the descriptor token, the transaction
 * code and the arguments into a Parcel. The stub's onTransact reads them back and calls the
 * implementation. Both sides must agree on the descriptor, on codes 1 and 2, and on the int flag
 * written before the bundle.
 */
package app.talvovia.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TalvoViaResponse extends IInterface {
    abstract class TalvoViaResponseStub extends Binder implements TalvoViaResponse {
        /**
         * The proxy also writes this string as its interface token.
         */
        private static final String DESCRIPTOR = "com.meizu.talvovia.IMzTalvoViaResponse";
        /**
         * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, and the proxy sends the
         * same values.
         */
        static final int TRANSACTION_sendResult = 1;
        static final int TRANSACTION_finish = 2;

        public TalvoViaResponseStub() {
            // Attaching the descriptor lets queryLocalInterface find this object from within the
            // same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static TalvoViaResponse asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }
            // A same-process binder returns the stub itself, so calls skip parceling; any other
            // binder gets a proxy.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return localInterface == null || !(localInterface instanceof TalvoViaResponse) ?
                    new TalvoViaResponseProxy(binder) : ((TalvoViaResponse)localInterface);
        }

        @Override  // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if(code == TRANSACTION_sendResult) {
                // enforceInterface checks the caller's interface token against DESCRIPTOR before
                // any argument is read.
                data.enforceInterface(DESCRIPTOR);
                // A leading 0 means a null bundle and any other value means a bundle follows,
                // matching the 1 or 0 the proxy writes.
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                this.sendResult(bundle);
                reply.writeNoException();
                return true;
            }
            if(code == TRANSACTION_finish) {
                data.enforceInterface(DESCRIPTOR);
                this.notifyFinished();
                reply.writeNoException();
                return true;
            }
            // Binder interface descriptor query
            if(code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Other codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override  // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        static final class TalvoViaResponseProxy implements TalvoViaResponse {
            private IBinder remote;

            TalvoViaResponseProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override  // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override  // app.talvovia.ipc.TalvoViaResponse
            public final void notifyFinished() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(TalvoViaResponseStub.TRANSACTION_finish, data, reply, 0);
                    // readException rethrows any exception the remote side wrote into the reply.
                    reply.readException();
                }
                finally {
                    // Parcels from obtain are recycled in finally, so they return to the pool even
                    // when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // app.talvovia.ipc.TalvoViaResponse
            public final void sendResult(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if(bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    this.remote.transact(TalvoViaResponseStub.TRANSACTION_sendResult, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * The bundle may be null; it travels behind a presence flag.
     */
    void sendResult(Bundle bundle) throws RemoteException;

    void notifyFinished() throws RemoteException;
}
