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
        // startDownload and access$5000.
        owner.startDownload(owner.getDownloadPath());
        LoginFlow.access$5000(owner, owner.getDownloadPath());
        LoginFlow.access$3800(owner, true);
    }
}
