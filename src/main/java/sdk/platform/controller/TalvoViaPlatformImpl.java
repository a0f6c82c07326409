package sdk.platform.controller;

import app.talvovia.ipc.TalvoViaResponse;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.platform.AccountSession;

import java.util.ArrayList;
import java.util.List;

/**
 * One activity's float bar, drawn by the game-centre service app's float-bar service (action
 * "com.meizu.gamecenter.talvovia.service"). Each request is a Message whose what names it and whose
 * data carries the game's package and, under "response", the TalvoViaResponse binder the service
 * answers through. Requests made before the service is bound wait for it.
 */
public final class TalvoViaPlatformImpl {
    public static final int MSG_SHOW = 1;
    public static final int MSG_ACCOUNT = 2;
    public static final int MSG_RESUME = 3;
    public static final int MSG_PAUSE = 4;
    public static final int MSG_HIDE = 5;
    public static final int MSG_RELEASE = 6;

    private static final String ACTION = "com.meizu.gamecenter.talvovia.service";
    private static final String SERVICE_PACKAGE = "com.meizu.gamecenter.service";

    private final Activity activity;
    private final int gravity;
    /**
     * Requests made while service is null, kept in the order they were made until the service
     * connects.
     */
    private final List<Message> pending = new ArrayList<Message>();
    private Messenger service;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // With a null binder, service stays null and the requests keep waiting.
            if (binder == null) {
                return;
            }
            service = new Messenger(binder);
            // Sent in the order they were made, then dropped.
            for (Message msg : pending) {
                send(msg);
            }
            pending.clear();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // bound stays true, so bind() will not bind again; later requests wait for the system
            // to reconnect.
            service = null;
        }
    };

    /**
     * The service's answers: a Bundle with an "intent" opens that screen of the service app, and
     * notifyFinished means the service closed the bar.
     */
    private final TalvoViaResponse.TalvoViaResponseStub response = new TalvoViaResponse.TalvoViaResponseStub() {
        @Override
        public void sendResult(Bundle bundle) {
            // Without a bundle or without an "intent", the answer does nothing.
            final Intent intent = bundle == null ? null : (Intent) bundle.getParcelable("intent");
            if (intent != null) {
                // The answer arrives off the UI thread, so the start is posted to it. A failed
                // start is logged, not thrown.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            Log.w("TalvoViaPlatform", e);
                        }
                    }
                });
            }
        }

        @Override
        public void notifyFinished() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    unbind();
                }
            });
        }
    };

    public TalvoViaPlatformImpl(Activity activity, int gravity) {
        this.activity = activity;
        this.gravity = gravity;
    }

    /** Shows the bar at the gravity given at construction. */
    public void sendGravity() {
        Message msg = request(MSG_SHOW);
        msg.getData().putInt("talvovia_gravity", gravity);
        msg.getData().putBoolean("request_show_talvovia", true);
        send(msg);
    }

    /** Gives the bar the signed-in player (no account keys when nobody is signed in). */
    public void sendAccountInfo() {
        Message msg = request(MSG_ACCOUNT);
        MzAccountInfo account = AccountSession.getInstance().getAccountInfo();
        if (account != null) {
            msg.getData().putString("accountName", account.getName());
            msg.getData().putString("accountUid", account.getUid());
        }
        send(msg);
    }

    /** The game is in front again. */
    public void resume() {
        send(request(MSG_RESUME));
    }

    /** The game went to the background. */
    public void pause() {
        send(request(MSG_PAUSE));
    }

    public void hideBar() {
        Message msg = request(MSG_HIDE);
        msg.getData().putBoolean("request_show_talvovia", false);
        send(msg);
    }

    /** Removes the bar and lets the service go. */
    public void release() {
        send(request(MSG_RELEASE));
        unbind();
    }

    private Message request(int what) {
        // There is no target handler, and each request gets a Bundle of its own.
        Message msg = Message.obtain(null, what);
        Bundle data = new Bundle();
        data.putString("packageName", activity.getPackageName());
        // Every request carries the same response binder, so the service's answers to any of them
        // come back here.
        data.putBinder("response", response);
        msg.setData(data);
        return msg;
    }

    private void send(Message msg) {
        if (service == null) {
            // If release comes before any connection, the waiting requests are dropped instead of
            // binding only to release.
            if (msg.what == MSG_RELEASE) {
                pending.clear();
                return;
            }
            pending.add(msg);
            // Only the first waiting request binds; the ones after it just queue.
            bind();
            return;
        }
        try {
            service.send(msg);
        } catch (RemoteException e) {
            Log.w("TalvoViaPlatform", e);
        }
    }

    private void bind() {
        // bound means a bind was asked for, not that the service is connected.
        if (bound) {
            return;
        }
        Intent intent = new Intent(ACTION);
        // The intent names the service app's package, since Android refuses to bind a service from
        // an implicit intent.
        intent.setPackage(SERVICE_PACKAGE);
        // Bound on the application context; unbindService has to use that same context.
        bound = activity.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            Log.w("TalvoViaPlatform", "float bar service not found");
            // The waiting requests are dropped; the next send tries to bind again.
            pending.clear();
        }
    }

    private void unbind() {
        if (bound) {
            bound = false;
            // Cleared here because onServiceDisconnected is not called for an unbind we asked for.
            service = null;
            activity.getApplicationContext().unbindService(connection);
        }
    }
}
