/*
 * Bridge object called by page JavaScript: it parses the JSON string into a CallNativeRequest with
 * Gson and hands it to the shared dispatcher.
 */
package com.valrovan.h5frame.reactive;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.valrovan.h5frame.dto.CallNativeRequest;

/**
 * @ClassName: WebViewJavaScriptFunctionImpl
 * @Description: H5页面调用原生方法。
 */

public class WebViewJavaScriptFunctionImpl implements IWebViewJavaScriptFunction {

    @Override
    @JavascriptInterface
    public void onNativeMethods(String jsonRequest) {
        Gson gson = new Gson();
        CallNativeRequest request = gson.fromJson(jsonRequest, CallNativeRequest.class);
        RxUtil.get().post(request);
    }
}
