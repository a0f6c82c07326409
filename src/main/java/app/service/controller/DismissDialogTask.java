/*
 * Runnable that dismisses the dialog of the given DownloadTask when run, so the call can be posted
 * and run later.
 */
package app.service.controller;

final class DismissDialogTask  implements Runnable {

    private LoginFlow.DownloadTask owner;

    DismissDialogTask(LoginFlow.DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog.dismiss();
    }
}
