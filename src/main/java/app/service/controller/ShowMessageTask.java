package app.service.controller;

/**
 * Like PathErrorTask, except that the caller chooses the message passed to access$4900.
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
        LoginFlow.access$4900(owner.loginFlow, message);
    }
}
