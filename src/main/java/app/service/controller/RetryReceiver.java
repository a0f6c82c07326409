/*
 * One-shot receiver: on a broadcast it asks its RetryTransferHelper to bind again, then
 * unregisters the helper's receiver from the application context it was registered on.
 */
package app.service.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RetryReceiver extends BroadcastReceiver {

    private RetryTransferHelper owner;
    private Activity activity;
    RetryReceiver(RetryTransferHelper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.doBind();
        // owner.receiver is this object once startRetryTransfer has registered it, so delivery
        // stops after the first broadcast.
        activity.getApplicationContext().unregisterReceiver(owner.receiver);
    }
}
