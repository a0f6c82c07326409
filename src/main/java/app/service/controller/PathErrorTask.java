package app.service.controller;

final class PathErrorTask   implements Runnable {

    private LoginFlow.DownloadTask owner;

    PathErrorTask(LoginFlow.DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reports a fixed message through access$4900 on the owner's loginFlow.
        LoginFlow.access$4900(owner.loginFlow, "下载路径创建失败");
    }
}
