package app.service.controller;

/**
 * Like PathErrorTask, except that the caller chooses the message passed to showToast.
 */
final class ShowMessageTask   implements Runnable {

    private LoginFlow.DownloadTask owner;
    private String message;

    ShowMessageTask(LoginFlow.DownloadTask owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        LoginFlow.showToast(owner.loginFlow, message);
    }
}
