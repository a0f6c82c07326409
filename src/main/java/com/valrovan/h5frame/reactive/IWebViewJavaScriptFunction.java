/*
 * Declares the entry point page JavaScript uses to send JSON requests to native code.
 */
package com.valrovan.h5frame.reactive;

/**
 * @ClassName: IWebViewJavaScriptFunction
 * @Description: H5页面调用原生的方法声明。
 */

public interface IWebViewJavaScriptFunction {
    public void onNativeMethods(String jsonRequest);
}
