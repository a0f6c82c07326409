/*
 * Declares the JavaScript bridge interfaces that a WebView can expose to page scripts under one
 * shared object name, grouped by certification, payment, window control and upload. Only methods
 * marked @JavascriptInterface can be called from JavaScript. WebView invokes them on its own
 * background thread rather than the UI thread.
 */
package com.valrovan.official.common;

import android.webkit.JavascriptInterface;

import com.valrovan.official.util.plugin.BridgeMethod;

@BridgeMethod
public class WebViewJS {

    /**
     * This is the name pages use to reach the bridge when an implementation is registered with
     * addJavascriptInterface under it, for example window.valrovanJS.close().
     */
    public static final String JS_OBJECT = "valrovanJS";

    public interface CertJs {

        @JavascriptInterface
        void setCertType(int type);
    }

    public interface PayJs {

        @JavascriptInterface
        void payCallback(int state);

        @JavascriptInterface
        void payStatus(int result);

        @JavascriptInterface
        void openUrl(String url);
    }

    public interface WindowJs {

        @JavascriptInterface
        void close();

        @JavascriptInterface
        void clearHistory();

        @JavascriptInterface
        void showToast(String text);

        @JavascriptInterface
        void setTitle(String title);

        @JavascriptInterface
        void logout();

        @JavascriptInterface
        void exit();

    }

    public interface UploadJs {

        @JavascriptInterface
        void upload(String name, String data);
    }

}
