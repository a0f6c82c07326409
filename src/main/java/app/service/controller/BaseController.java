/*
 * Runs one account-service request for a host activity and reports its outcome through abstract
 * callbacks that subclasses implement. startRequest either launches the service's transfer
 * activity directly, passing a request bundle and a binder callback, or falls back to
 * connectService. connectService binds through a ServiceConnector and runs performRequest on an
 * AsyncTask. For request types 1 and 2, when the service version is 43 or higher, binding waits
 * for a readiness broadcast that follows the launch of the transfer activity. Results, errors and
 * service failures from the binder callbacks and the bind task are posted to the main looper
 * before onResult, onError or onServiceException runs.
 */
package app.service.controller;

import app.game.aidl.AccountAidl;
import app.game.aidl.AccountCallback;
import com.meizu.gamesdk.model.model.AccountExtraInfo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public abstract class BaseController extends RetryTransferHelper {
    protected Activity activity;

    /**
     * Replaced by each connectService call and read by BindTask, which unbinds it in
     * onPostExecute.
     */
    ServiceConnector<AccountAidl> serviceConnector;
    protected AccountExtraInfo sdkConfig;
    /**
     * Set by startRequest and again by connectService; subclasses read it when they build request
     * bundles and results.
     */
    protected int requestType;
    /**
     * Bound to the activity's main looper, so everything passed to postToMain runs on the UI
     * thread.
     */
    private Handler mainHandler;

    /**
     * Holds the receiver registered in connectService; it unregisters itself on the first
     * broadcast it gets.
     */
    BroadcastReceiver serviceReadyReceiver;

    /**
     * Reports code 6 when building the direct transfer intent in startRequest throws.
     */
    class StartFailureTask implements Runnable {
        private BaseController controller;

        StartFailureTask(BaseController controller) {
            this.controller = controller;
        }

        @Override  // java.lang.Runnable
        public final void run() {
            this.controller.onError(6, "start Request exception!");
        }
    }

    /**
     * Turns the raw IBinder of the connection into the AccountAidl interface that ServiceConnector
     * returns from getService.
     */
    final class LoginBinderMapper implements ServiceConnector.BinderMapper {
        @Override  // app.service.controller.ServiceConnector$BinderMapper
        public final Object asInterface(IBinder binder) {
            return AccountAidl.AccountAidlStub.asInterface(binder);
        }
    }

    /**
     * Binder callback placed in the request bundle on the direct-launch path, so the remote
     * activity can answer without an activity result.
     */
    class LoginResponseStub extends AccountCallback.LoginCallbackStub {
        final BaseController controller;

        LoginResponseStub(BaseController controller) {
            this.controller = controller;
        }

        @Override  // app.game.aidl.AccountCallback
        public final void onSuccess(final Bundle bundle) throws RemoteException {
            // Remote binder calls arrive on a binder thread, so the result is posted to the main
            // looper before onResult runs.
            this.controller.postToMain(new Runnable() {
                @Override  // java.lang.Runnable
                public final void run() {
                    controller.onResult(bundle);
                }
            });
        }

        @Override  // app.game.aidl.AccountCallback
        public final void onFailure(final int code, final String message) throws RemoteException {
            this.controller.postToMain(new Runnable() {
                @Override  // java.lang.Runnable
                public final void run() {
                    controller.onError(code, message);
                }
            });
        }

        @Override  // app.game.aidl.AccountCallback
        public final void onStartIntent(Bundle bundle) throws RemoteException {
            // Only a bundle carrying an "intent" parcelable starts anything, and startRemoteIntent
            // filters that intent first.
            if(bundle.containsKey("intent")) {
                this.controller.startRemoteIntent((Intent) bundle.getParcelable("intent"));
            }
        }
    }

    /**
     * Does the blocking service call off the main thread; doBind returns null on every path, so
     * onPostExecute always runs and unbinds.
     */
    final class BindTask extends AsyncTask<Void, Void, Void> {
        final BaseController controller;

        BindTask(BaseController controller) {
            this.controller = controller;
        }

        private Void doBind() {
            // A null service means no binding is available; that case goes to FallbackRunnable
            // instead of performRequest.
            AccountAidl binder = controller.serviceConnector.getService();
            if(binder != null) {
                try {
                    // A RemoteException here means the call itself failed, and it is reported as a
                    // service exception rather than through onError.
                    controller.performRequest(binder, new BindResponseStub(this));
                }
                catch(RemoteException e) {
                    Log.w("BaseController", e);
                    controller.postToMain(new ServiceErrorRunnable(this));
                }
                return null;
            }
            controller.postToMain(new FallbackRunnable(this));
            return null;
        }

        @Override // android.os.AsyncTask
        protected final Void doInBackground(Void... params) {
            return doBind();
        }

        @Override  // android.os.AsyncTask
        protected final void onPostExecute(Void result) {
            // Runs on the main thread once doBind has returned, so each task releases the
            // connection exactly once.
            controller.serviceConnector.unbind();
        }

        /**
         * Handles a missing binder: when the inherited needsRegister flag is set,
         * startRetryTransfer gets another chance; otherwise onServiceException reports the
         * failure.
         */
        class FallbackRunnable implements Runnable {
            private BindTask bindTask;

            FallbackRunnable(BindTask bindTask) {
                this.bindTask = bindTask;
            }

            @Override // java.lang.Runnable
            public final void run() {
                BaseController baseController = this.bindTask.controller;
                if(baseController.needsRegister) {
                    baseController.startRetryTransfer(baseController.activity);
                }
                else {
                    baseController.onServiceException();
                }
            }
        }

        class ServiceErrorRunnable implements Runnable {
            private BindTask bindTask;

            ServiceErrorRunnable(BindTask bindTask) {
                this.bindTask = bindTask;
            }

            @Override  // java.lang.Runnable
            public final void run() {
                this.bindTask.controller.onServiceException();
            }
        }

        /**
         * Forwards the bound-service callbacks to the main looper, as LoginResponseStub does,
         * through named runnables that keep the values.
         */
        class BindResponseStub extends AccountCallback.LoginCallbackStub {
            final BindTask bindTask;

            BindResponseStub(BindTask bindTask) {
                this.bindTask = bindTask;
            }

            @Override // app.game.aidl.AccountCallback
            public final void onSuccess(Bundle bundle) throws RemoteException {
                this.bindTask.controller.postToMain(new BundleDispatch(this, bundle));
            }

            @Override // app.game.aidl.AccountCallback
            public final void onFailure(int code, String message) throws RemoteException {
                this.bindTask.controller.postToMain(new ErrorDispatch(this, code, message));
            }

            @Override // app.game.aidl.AccountCallback
            public final void onStartIntent(Bundle bundle) throws RemoteException {
                if (bundle.containsKey("intent")) {
                    this.bindTask.controller.startRemoteIntent((Intent) bundle.getParcelable("intent"));
                }
            }

            class BundleDispatch implements Runnable {
                private Bundle bundle;
                private BindResponseStub parent;

                BundleDispatch(BindResponseStub parent, Bundle bundle) {
                    this.parent = parent;
                    this.bundle = bundle;
                }

                @Override // java.lang.Runnable
                public final void run() {
                    this.parent.bindTask.controller.onResult(this.bundle);
                }
            }

            class ErrorDispatch implements Runnable {
                private int errorCode;
                private String errorMessage;
                private BindResponseStub parent;

                ErrorDispatch(BindResponseStub parent, int code, String message) {
                    this.parent = parent;
                    this.errorCode = code;
                    this.errorMessage = message;
                }

                @Override // java.lang.Runnable
                public final void run() {
                    this.parent.bindTask.controller.onError(this.errorCode, this.errorMessage);
                }
            }
        }
    }

    /**
     * Registered on the application context by connectService for the service's run action.
     */
    final class ServiceReadyReceiver extends BroadcastReceiver {
        private BaseController controller;

        ServiceReadyReceiver(BaseController controller) {
            this.controller = controller;
        }

        @Override  // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            // Binding starts only once the service broadcasts that it is running. This receiver is
            // then unregistered, so a later broadcast starts no second bind.
            this.controller.startBindTask();
            this.controller.activity.getApplicationContext().unregisterReceiver(this);
        }
    }

    /**
     * The config supplies the app id and key that subclasses copy into their request bundles.
     */
    public BaseController(Activity activity, AccountExtraInfo config) {
        this.activity = activity;
        this.mainHandler = new Handler(this.activity.getMainLooper());
        this.sdkConfig = config;
        if(this.activity == null) {
            throw new IllegalArgumentException("activity cant be null!");
        }
    }

    /**
     * AsyncTask instances run only once, so every bind or retry needs a new task.
     */
    final void startBindTask() {
        new BindTask(this).execute(new Void[0]);
    }

    @Override  // app.service.controller.RetryTransferHelper
    protected final void doBind() {
        Log.i("BaseController", "retry bind service");
        this.startBindTask();
    }

    /**
     * Creates a new connector for the service action and package, passing the host package name,
     * then either waits for the service's readiness broadcast or binds at once.
     */
    private void connectService(int requestType) {
        ServiceConnector.BinderMapper mapper = new LoginBinderMapper();
        serviceConnector = new ServiceConnector<>(activity, mapper, "com.meizu.account.auth.service", "com.meizu.gamecenter.service", activity.getApplication().getPackageName());
        this.requestType = requestType;
        // Example: a version of 43 with requestType 2 takes the broadcast path, while version 42
        // or requestType 3 binds immediately.
        if(GameRoleHelper.getVersionCode("com.meizu.gamecenter.service", activity) >= 43 && (requestType == 1 || requestType == 2)) {
            // The receiver is registered before the launch so that a broadcast arriving right
            // after the transfer activity starts is not missed.
            IntentFilter intentFilter = new IntentFilter("com.meizu.gamecenter.service.run");
            this.serviceReadyReceiver = new ServiceReadyReceiver(this);
            final BroadcastReceiver receiver = this.serviceReadyReceiver;
            this.activity.getApplicationContext().registerReceiver(receiver, intentFilter);
            this.activity.runOnUiThread(new Runnable() {
                @Override  // java.lang.Runnable
                public final void run() {
                    try {
                        ComponentName componentName = new ComponentName("com.meizu.gamecenter.service", "com.meizu.account.login.TransferActivity");
                        Intent intent = new Intent();
                        // FLAG_ACTIVITY_NEW_TASK lets the other package's activity start in its
                        // own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(componentName);
                        activity.startActivity(intent);
                    }
                    catch(Exception e) {
                        // A launch failure is logged, and the receiver is unregistered.
                        Log.w("BaseController", e);
                        activity.getApplicationContext().unregisterReceiver(receiver);
                    }
                }
            });
            // On this path, binding is left to ServiceReadyReceiver.
            return;
        }
        this.startBindTask();
    }

    /**
     * Types 1 to 5 and 7 first try the direct transfer-activity launch; every other type goes
     * straight to connectService.
     */
    public final void startRequest(int requestType) {
        this.requestType = requestType;
        switch(requestType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7: {
                // The direct path needs API level 18 or above, where Bundle.putBinder exists, and
                // a service version of at least 4008005; for example, version 4008004 falls
                // through to connectService.
                if(Build.VERSION.SDK_INT > 17) {
                    int version = GameRoleHelper.getVersionCode("com.meizu.gamecenter.service", activity);
                    if(version >= 4008005) {
                        try {
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName("com.meizu.gamecenter.service", "com.meizu.account.login.TransferActivity"));
                            Bundle bundle = this.createRequestBundle();
                            // A subclass may return null from createRequestBundle, and an empty
                            // bundle keeps the launch going.
                            if(bundle == null) {
                                bundle = new Bundle();
                            }
                            putUiVisibility(bundle);
                            bundle.putBinder("binder_response", new LoginResponseStub(this));
                            intent.putExtras(bundle);
                            // startIntent handles its own launch failure, so the catch below
                            // covers failures while building the intent and bundle.
                            this.startIntent(intent);
                            return;
                        }
                        catch (Exception e) {
                            Log.w("BaseController", e);
                            this.postToMain(new StartFailureTask(this));
                            return;
                        }
                    }
                }
                this.connectService(requestType);
                return;
            }
            default: {
                this.connectService(requestType);
            }
        }
    }

    /**
     * Called on the main thread with the service's error code and message.
     */
    protected abstract void onError(int errorCode, String errorMsg);

    protected abstract void onResult(Bundle bundle);

    /**
     * Called on the main thread when the service cannot be reached, called or launched.
     */
    protected abstract void onServiceException();

    /**
     * Runs on the bind task's worker thread with a live binder; a RemoteException thrown here ends
     * in onServiceException.
     */
    protected abstract void performRequest(AccountAidl binder, AccountCallback callback) throws RemoteException;

    /**
     * Default bundle for the direct launch; subclasses override it to add their transaction
     * fields.
     */
    protected Bundle createRequestBundle() {
        return new Bundle();
    }

    /**
     * A launch failure is logged and reported through onServiceException on the main looper
     * instead of being thrown.
     */
    private void startIntent(Intent intent) {
        try {
            this.activity.startActivity(intent);
        }
        catch(Exception e) {
            Log.w("BaseController", e);
            this.postToMain(new Runnable() {
                @Override  // java.lang.Runnable
                public final void run() {
                    onServiceException();
                }
            });
        }
    }

    private void startRemoteIntent(Intent intent) {
        if(intent != null) {
            // Strips the URI read and write grant flags from the service-supplied intent, so
            // launching it grants no URI access on this app's behalf.
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
            ComponentName target = intent.resolveActivity(this.activity.getPackageManager());
            // An intent that resolves to an activity in this app's own package is logged and
            // dropped instead of started.
            if(target != null && this.activity.getPackageName().equals(target.getPackageName())) {
                Log.w("BaseController", "ignored intent for " + target.flattenToShortString());
                return;
            }
        }
        this.startIntent(intent);
    }

    protected final void putUiVisibility(Bundle params) {
        // Stores the decor view's system UI visibility flags under systemUiVisibility, the same
        // key LogoutController uses.
        params.putInt("systemUiVisibility", activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    private void postToMain(Runnable r) {
        mainHandler.post(r);
    }
}
