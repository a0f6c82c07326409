/*
 * Sets up a web view in which the page and native code talk to each other in both directions. The
 * constructor installs a client that keeps same-host links in this view, sends links to other
 * hosts to an external activity, and serves some requests locally. It also enables JavaScript,
 * exposes the bridge as valrovanJS and consumes long presses. Native code replies through post,
 * which serializes a CallJsRequest to JSON and passes it to valrovanH5Sdk.callback in the page.
 */
package com.valrovan.h5frame.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.valrovan.h5frame.CertifiUtils;
import com.valrovan.h5frame.WebViewUtils;
import com.valrovan.h5frame.dto.CallJsRequest;
import com.valrovan.h5frame.reactive.WebViewJavaScriptFunctionImpl;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * @ClassName: X5WebView
 * @Description: 自定义的扩展类。
 */

public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri target = Uri.parse(url);
                // only the game's own site stays in this view, where valrovanJS is reachable; others go to the browser
                if (!TextUtils.equals(target.getHost(), Uri.parse(String.valueOf(view.getUrl())).getHost())) {
                    // Returning true in both branches means the view never loads a URL by itself;
                    // a missing handler app is only logged.
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                view.loadUrl(url);
                return true;

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // Requests that the CertifiUtils check rejects get the default handling.
                if (!CertifiUtils.isHave(context, uri)) {
                    return super.shouldInterceptRequest(view, request);
                }

                String path = uri.getPath();

                // Only the path is passed, so scheme, host and query play no part in choosing the
                // local response; a null result falls back to the default loader.
                WebResourceResponse response = WebViewUtils.getInstance().shouldInterceptRequest(context, path);
                if (response != null) {
                    return response;
                }

                return super.shouldInterceptRequest(view, request);
            }
        };
        this.setWebViewClient(client);
        // chromeClient is a field initializer, and those run before this constructor body, so it
        // is already set here.
        this.setWebChromeClient(chromeClient);
        this.initWebViewSettings();
        this.getView().setClickable(true);
        // Pages call it as valrovanJS.onNativeMethods(json), which works because
        // initWebViewSettings has just enabled JavaScript.
        addJavascriptInterface(new WebViewJavaScriptFunctionImpl(), "valrovanJS");

        // Returning true consumes every long press, so no default long-press action runs.
        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    };

    /**
     * Both handlers use the default behaviour; alerts are also logged with the page URL and the
     * message.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.d("pipa", "arg1:" + url + ", arg2:" + message);
            return super.onJsAlert(view, url, message, result);
        }
    };

    /**
     * Wraps the function name, the status and the string values into a CallJsRequest.
     */
    public void post(String funcName, int status, String... params) {
        CallJsRequest request = new CallJsRequest();
        request.setStatus(status);
        request.setFuncName(funcName);
        request.setParams(params);

        post(request);
    }

    public void post(CallJsRequest request) {
        Gson gson = new Gson();
        Log.d("pipa", "gson:" + gson.toJson(request));
        // The JSON object is a valid JavaScript literal, so the page runs valrovanH5Sdk.callback
        // with it as the one argument; funcName travels inside the object and is not the function
        // being called.
        this.loadUrl(String.format("javascript:%s(%s);", "valrovanH5Sdk.callback", gson.toJson(request)));
    }
}
