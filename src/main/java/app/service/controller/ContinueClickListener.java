package app.service.controller;

import android.content.DialogInterface;

final class ContinueClickListener implements DialogInterface.OnClickListener {

    private LoginFlow owner;

    ContinueClickListener(LoginFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getDownloadPath is called twice, so both calls must yield the same path for
        // startDownload and setUpdatePath.
        owner.startDownload(owner.getDownloadPath());
        LoginFlow.setUpdatePath(owner, owner.getDownloadPath());
        LoginFlow.onPromptClosed(owner, true);
    }
}
