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
        // When access$4300() is false, the download starts on the click thread. Otherwise a new
        // thread first runs access$4800 with url.
        if (! LoginFlow.access$4300()) {
            LoginFlow.access$4500(owner, true);
            // The path is read once, so startDownload and access$4400 get the same value.
            final String localDest = owner.getDownloadPath();
            owner.startDownload(localDest);
            LoginFlow.access$4400(owner, localDest);
        } else
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LoginFlow.access$4800(owner, url);
                    String localDest = owner.getDownloadPath();
                    owner.startDownload(localDest);
                    LoginFlow.access$4400(owner, localDest);
                }
            }).start();
    }
}
