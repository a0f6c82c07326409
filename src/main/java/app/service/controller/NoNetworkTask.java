package app.service.controller;

/**
 * Fixed-message counterpart of ShowMessageTask, also reported through showToast.
 */
final class NoNetworkTask   implements Runnable {

    private LoginFlow.DownloadTask owner;

    NoNetworkTask(LoginFlow.DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LoginFlow.showToast(owner.loginFlow, "当前无可用网络");
    }
}
