package app.service.controller;

import android.content.DialogInterface;

final class DownloadClickListener   implements DialogInterface.OnClickListener {

    final LoginFlow owner;
    final String url;

    DownloadClickListener(LoginFlow owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When needsUpdateInfo() is false, the download starts on the click thread. Otherwise a new
        // thread first runs fetchUpdateInfo with url.
        if (! LoginFlow.needsUpdateInfo()) {
            LoginFlow.setDownloading(owner, true);
            // The path is read once, so startDownload and setUpdatePathForDownload get the same value.
            final String localDest = owner.getDownloadPath();
            owner.startDownload(localDest);
            LoginFlow.setUpdatePathForDownload(owner, localDest);
        } else
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LoginFlow.fetchUpdateInfo(owner, url);
                    String localDest = owner.getDownloadPath();
                    owner.startDownload(localDest);
                    LoginFlow.setUpdatePathForDownload(owner, localDest);
                }
            }).start();
    }
}
