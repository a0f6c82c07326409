package app.service.controller;

final class PathErrorTask   implements Runnable {

    private LoginFlow.DownloadTask owner;

    PathErrorTask(LoginFlow.DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reports a fixed message through showToast on the owner's loginFlow.
        LoginFlow.showToast(owner.loginFlow, "下载路径创建失败");
    }
}
