package app.service.controller;

/**
 * Fixed-message counterpart of ShowMessageTask, also reported through access$4900.
 */
final class NoNetworkTask   implements Runnable {

    private LoginFlow.DownloadTask owner;

    NoNetworkTask(LoginFlow.DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LoginFlow.access$4900(owner.loginFlow, "当前无可用网络");
    }
}
