package app.game.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of the game-centre service's account service (action
 * "com.meizu.account.auth.service"). Each request carries a Bundle and the callback that answers it.
 * Written the same way as TalvoViaResponse.
 */
public interface AccountAidl extends IInterface {
    /**
     * Lives in the service's process and answers calls made through AccountAidlProxy. Both sides
     * must keep the same descriptor, transaction codes and parcel layout, or calls are rejected or
     * misread.
     */
    abstract class AccountAidlStub extends Binder implements AccountAidl {
        private static final String DESCRIPTOR = "app.game.aidl.AccountAidl";
        /**
         * Codes start at 1 (Binder.FIRST_CALL_TRANSACTION), and peers built against these values
         * depend on them. Renumbering one breaks every caller that still uses the old number.
         */
        static final int TRANSACTION_login = 1;
        static final int TRANSACTION_pay = 2;
        static final int TRANSACTION_logout = 3;

        public AccountAidlStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a same-process binder its local object, any other a proxy.
         */
        public static AccountAidl asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A local object under this descriptor that is not an AccountAidl also gets a proxy,
            // so the cast below never fails.
            return localInterface == null || !(localInterface instanceof AccountAidl) ?
                    new AccountAidlProxy(binder) : ((AccountAidl)localInterface);
        }

        @Override  // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case TRANSACTION_login:
                case TRANSACTION_pay:
                case TRANSACTION_logout: {
                    // Throws SecurityException when the caller's interface token is not this
                    // descriptor, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // All three requests share one layout: a flagged Bundle, then the callback
                    // binder, read in the order the proxy writes them.
                    Bundle bundle = AccountCallback.LoginCallbackStub.readBundle(data);
                    // A null binder yields a null callback, which is handed to the method as is.
                    AccountCallback callback = AccountCallback.LoginCallbackStub.asInterface(data.readStrongBinder());
                    if(code == TRANSACTION_login) {
                        this.login(bundle, callback);
                    }
                    else if(code == TRANSACTION_pay) {
                        this.pay(bundle, callback);
                    }
                    else {
                        this.logout(bundle, callback);
                    }
                    // Reached only when the method returned normally. It is what the proxy's
                    // readException checks.
                    reply.writeNoException();
                    return true;
                }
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

        static final class AccountAidlProxy implements AccountAidl {
            private IBinder remote;

            AccountAidlProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override  // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Shared by login, pay and logout. The writes (token, Bundle, callback) must keep
             * onTransact's read order. Flag 0 makes a blocking call, and readException rethrows an
             * exception the service reported.
             */
            private void call(int code, Bundle bundle, AccountCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    AccountCallback.LoginCallbackStub.writeBundle(data, bundle);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(code, data, reply, 0);
                    reply.readException();
                }
                finally {
                    // Both parcels return to the pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // app.game.aidl.AccountAidl
            public final void login(Bundle bundle, AccountCallback callback) throws RemoteException {
                call(TRANSACTION_login, bundle, callback);
            }

            @Override  // app.game.aidl.AccountAidl
            public final void pay(Bundle bundle, AccountCallback callback) throws RemoteException {
                call(TRANSACTION_pay, bundle, callback);
            }

            @Override  // app.game.aidl.AccountAidl
            public final void logout(Bundle bundle, AccountCallback callback) throws RemoteException {
                call(TRANSACTION_logout, bundle, callback);
            }
        }
    }

    void login(Bundle bundle, AccountCallback callback) throws RemoteException;

    void pay(Bundle bundle, AccountCallback callback) throws RemoteException;

    void logout(Bundle bundle, AccountCallback callback) throws RemoteException;
}
