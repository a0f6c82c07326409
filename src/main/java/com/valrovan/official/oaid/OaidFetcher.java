/*
 * Gets a device OAID through the MSA identifier SDK and reports it once through an OaidCallback,
 * caching successful values. fetchOaid first checks the "oaid" store under key "ln_oaid" and, on a
 * hit, reports the cached value without asking the SDK. Otherwise it starts the SDK helper with
 * this object as listener. OnSupport reports the identifier and stores it when supported. Every
 * outcome goes through notifyResult, whose done flag lets only the first report through per fetch.
 */
package com.valrovan.official.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.valrovan.official.util.KeyValueStore;

public class OaidFetcher implements IIdentifierListener {
    private static final String TAG = "a";
    private OaidCallback callback;
    private KeyValueStore store;
    private String oaidKey;

    /**
     * Cleared at the start of each fetchOaid and set by the first notifyResult. Later SDK
     * callbacks or delayed failures are then only logged.
     */
    private boolean done;

    public interface OaidCallback {
        void onResult(boolean isSupport, String oaid, String msg);
    }

    public OaidFetcher(OaidCallback callback) {
        this.callback = callback;
    }

    /**
     * Passes the SDK helper's status code through unchanged, but turns any exception into 1008612
     * so that fetchOaid always receives a code.
     */
    private int initSdkHelper(Context context) {
        try {
            return MdidSdkHelper.InitSdk(context, true, this);
        } catch (Exception e) {
            return 1008612;
        }
    }

    private int initMdidSdk(Context context) {
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(context, this);
    }

    @Override
    public void OnSupport(boolean isSupported, IdSupplier supplier) {
        // A null supplier is reported as unsupported with an empty OAID and message.
        if (supplier == null) {
            notifyResult(false, "", "");
            return;
        }

        String oaid = supplier.getOAID();
        String vaid = supplier.getVAID();
        String aaid = supplier.getAAID();
        String msg =
                "support: " + (isSupported ? "true" : "false") + "\n" +
                "OAID: " + oaid + "\n" +
                "VAID: " + vaid + "\n" +
                "AAID: " + aaid + "\n";

        notifyResult(isSupported, oaid, msg);

        // The OAID is saved only when supported, and after the callback has run. The next
        // fetchOaid and NetMsgHandler's init request read it from the same store and key.
        if (isSupported) {
            store.putString(oaidKey, oaid);
        }
    }

    public void fetchOaid(Context context) {
        done = false;
        store = new KeyValueStore(context, "oaid");
        oaidKey = "ln_oaid";

        // a cached OAID is reported directly without asking the SDK again
        if (store.getPreferences().contains(oaidKey)) {
            notifyResult(true, store.getString(oaidKey, ""), "");
            return;
        }

        // When the helper returns 1008614, the unsupported report is posted one second later on
        // the main thread. An OnSupport that arrives within that second reports first, and the
        // delayed report is then dropped by the done flag. Any other code reports failure at once.
        if (initSdkHelper(context) == 1008614) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyResult(false, "", "");
                }
            }, 1000);
        } else {
            notifyResult(false, "", "");
        }
    }

    /**
     * The message is logged on every call, even when the result is dropped because a report has
     * already been delivered.
     */
    private void notifyResult(boolean isSupport, String oaid, String msg) {
        Log.d(TAG, msg);
        if (done) {
            return;
        }
        done = true;

        if (callback != null) {
            callback.onResult(isSupport, oaid, msg);
        }
    }
}
