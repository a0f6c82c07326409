/*
 * Base for listeners that send results to the page through the WebView's post; setupWebview must
 * run before either postCallback, and the short form uses the callback name set earlier.
 */
package com.valrovan.h5frame.logic;

import com.valrovan.h5frame.view.X5WebView;

public class CallJsHandler {

    private X5WebView mWebView;

    private String mCallbackFuncName;

    public void setupWebview(X5WebView webView) {
        mWebView = webView;
    }

    public void setCallbackFuncName(String callbackFuncName) {
        mCallbackFuncName = callbackFuncName;
    }

    public void postCallback(int code, String... result) {
        mWebView.post(mCallbackFuncName, code, result);
    }

    public void postCallback(String funcName, int code, String... result) {
        mWebView.post(funcName, code, result);
    }

}
