/*
 * Sends a one-way logout to the account service over a bound connection, outside the
 * BaseController flow. logout reads the UI visibility when given an Activity context. LogoutTask
 * then fetches the service in the background, adds the package name and an SDK version, and calls
 * logout with no callback. It unbinds afterwards, and its failures are only logged.
 */
package app.service.controller;

import app.game.aidl.AccountAidl;
import sdk.util.MainExecutor;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public final class LogoutController {
    Context context;
    /**
     * Created once in the constructor; each LogoutTask unbinds it in onPostExecute.
     */
    ServiceConnector<AccountAidl> serviceConnector;

    final class LogoutBinderMapper implements ServiceConnector.BinderMapper {
        @Override  // app.service.controller.ServiceConnector$BinderMapper
        public final Object asInterface(IBinder binder) {
            return AccountAidl.AccountAidlStub.asInterface(binder);
        }
    }

    final class LogoutTask extends AsyncTask<Void, Void, Void> {
        final LogoutController controller;
        private Bundle params;

        LogoutTask(LogoutController controller, Bundle params) {
            this.controller = controller;
            this.params = params;
        }

        private Void sendLogout() {
            // A null service means no binding is available; like a RemoteException, it is only
            // logged on the main thread.
            AccountAidl remoteService = controller.serviceConnector.getService();
            if(remoteService != null) {
                try {
                    String pkgName = controller.context.getApplicationContext().getPackageName();
                    this.params.putString("packageName", pkgName);
                    // key_sdk_version is fixed at 1.
                    this.params.putInt("key_sdk_version", 1);
                    // With a null callback, the caller gets no result back.
                    remoteService.logout(this.params, null);
                }
                catch(RemoteException e) {
                    Log.w("LogoutController", e);
                    MainExecutor.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            Log.e("LogoutController", "service exception");
                        }
                    });
                }
            }
            else {
                MainExecutor.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        Log.e("LogoutController", "service exception");
                    }
                });
            }
            return null;
        }

        @Override // android.os.AsyncTask
        protected final Void doInBackground(Void... params) {
            return sendLogout();
        }

        @Override  // android.os.AsyncTask
        protected final void onPostExecute(Void result) {
            // Runs on the main thread after sendLogout returns, on every path.
            controller.serviceConnector.unbind();
        }
    }

    public LogoutController(Context context) {
        this.context = context;
        LogoutBinderMapper mapper = new LogoutBinderMapper();
        // Uses the same service action and package strings as BaseController, with the application
        // context's package name.
        this.serviceConnector = new ServiceConnector<>(this.context, mapper, "com.meizu.account.auth.service", "com.meizu.gamecenter.service", this.context.getApplicationContext().getPackageName());
    }

    public final void logout() {
        Bundle params = new Bundle();
        // Only an Activity has a window to read system UI visibility from; other contexts send the
        // bundle without it.
        if(context instanceof Activity) {
            params.putInt("systemUiVisibility", ((Activity)context).getWindow().getDecorView().getSystemUiVisibility());
        }
        // Each call starts a new task over the shared connector.
        new LogoutTask(this, params).execute(new Void[0]);
    }
}
