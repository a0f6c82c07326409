/*
 * Declares the interfaces whose methods a WebView page can call from script. Every method carries
 * @JavascriptInterface, which the platform requires before page script can see a method. The
 * interfaces are split by concern: payment results, page control, certificate type and file
 * upload.
 */
package com.valrovan.sdk.common;

import android.webkit.JavascriptInterface;

import com.valrovan.sdk.util.plugin.JsPlugin;

@JsPlugin
    public class WebViewJS {
        public final static String JS_OBJECT = "valrovanJS";

        /**
         * Lets the page report payment outcomes as integer status codes.
         */
        public interface PayBridge {
            @JavascriptInterface
            public void payCallback(int status);

            @JavascriptInterface
            public void payStatus(int status);
        }

        public interface PageBridge {
            @JavascriptInterface
            public void setTitle(String title);

            @JavascriptInterface
            public void close();

            @JavascriptInterface
            public void clearHistory();

            @JavascriptInterface
            public void logout();

            @JavascriptInterface
            public void exit();

            @JavascriptInterface
            public void showToast(String msg);
        }

        public interface CertBridge {
            @JavascriptInterface
            public void setCertType(int certType);
        }

        /**
         * Takes the certificate type as a String, unlike CertBridge.setCertType, which takes an
         * int.
         */
        public interface UploadBridge {
            @JavascriptInterface
            public void upload(String certType, String path);
        }

    }
