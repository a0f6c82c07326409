package app.service.controller;

import android.content.DialogInterface;

final class ContinueCancelListener   implements DialogInterface.OnCancelListener{

    private LoginFlow owner;

    ContinueCancelListener(LoginFlow owner) {
        this.owner = owner;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling does the same as ContinueClickListener: the download starts and access$3800
        // gets true.
        owner.startDownload(owner.getDownloadPath());
        LoginFlow.access$5000(owner, owner.getDownloadPath());
        LoginFlow.access$3800(owner, true);
    }
}
