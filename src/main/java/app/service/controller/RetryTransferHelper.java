package app.service.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Opens the retry activity in the game center service package and waits for its broadcast before
 * binding. Subclasses supply doBind.
 */
public abstract class RetryTransferHelper {

    /**
     * Set here and read by RetryReceiver so the receiver can unregister itself.
     */
    BroadcastReceiver receiver ;

    final private String tag = RetryTransferHelper.class.getSimpleName();

    protected boolean needsRegister = true;

    /**
     * Runs at most once per instance, because needsRegister is cleared even when the installed
     * version is below 4002000; then it binds again at once.
     */
    protected final void startRetryTransfer(final Activity activity) {
        if (!needsRegister) {
            return;
        }
        int code = GameRoleHelper.getVersionCode("com.meizu.gamecenter.service", activity);
        if (code >= 4002000) {
            IntentFilter filter = new IntentFilter("com.meizu.gamecenter.service.run");
            receiver = new RetryReceiver(this, activity);
            // Registered before the activity starts, so its broadcast can't arrive unheard. The
            // application context keeps it registered after this activity.
            activity.getApplicationContext().registerReceiver(receiver, filter);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ComponentName componentName = new ComponentName("com.meizu.gamecenter.service",
                                "com.meizu.account.login.RetryTransferActivity");
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(componentName);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Log.w(tag, e);
                    }
                }
            });
        } else {
            // Too old for the retry activity: bind once more, so that a second failure is reported.
            doBind();
        }
        needsRegister = false;
    }

    protected  abstract void doBind();

}
