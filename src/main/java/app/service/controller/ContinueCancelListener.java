package app.service.controller;

import android.content.DialogInterface;

final class ContinueCancelListener   implements DialogInterface.OnCancelListener{

    private LoginFlow owner;

    ContinueCancelListener(LoginFlow owner) {
        this.owner = owner;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling does the same as ContinueClickListener: the download starts and onPromptClosed
        // gets true.
        owner.startDownload(owner.getDownloadPath());
        LoginFlow.setUpdatePath(owner, owner.getDownloadPath());
        LoginFlow.onPromptClosed(owner, true);
    }
}
