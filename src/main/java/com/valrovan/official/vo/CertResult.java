package com.valrovan.official.vo;

/**
 * The real-name state of the logged-in account (force_cert_status 0 = not certified), and the
 * callback that waits for CertActivity to close.
 */
public class CertResult {

    public interface CertCallback {
        void onClose(boolean isLoginSucc, boolean isJunior, boolean isContinueLogin, String msg);
    }

    /**
     * Static, so only one callback is held at a time. Each setCertCallback replaces the previous
     * one.
     */
    private static CertCallback certCallback;

    private boolean force;
    private int force_cert_status;

    public static CertResult parseResult(int isForceCert, int forceCertStatus) {
        CertResult result = new CertResult();
        // Any non-zero isForceCert counts as forced.
        result.force = isForceCert != 0;
        result.force_cert_status = forceCertStatus;
        return result;
    }

    public static void setCertCallback(CertCallback callback) {
        certCallback = callback;
    }

    public static void certClose(boolean isLoginSucc, boolean isJunior, boolean isContinueLogin, String msg) {
        // With no callback set, the close is dropped without notice.
        if (certCallback != null) {
            certCallback.onClose(isLoginSucc, isJunior, isContinueLogin, msg);
        }
    }

    public boolean isForce() {
        return force;
    }

    public int getForce_cert_status() {
        return force_cert_status;
    }

    public void setForce_cert_status(int force_cert_status) {
        this.force_cert_status = force_cert_status;
    }
}
