/*
 * Carries one call request as plain fields: the name of the function to run, its arguments as
 * strings and the name of the function to call back, each with a getter and setter.
 */
package com.valrovan.h5frame.dto;

public class CallNativeRequest {

    private String funcName;

    private String[] params;

    private String callbackFunc;

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String[] getParams() {
        return params;
    }

    public void setParams(String[] params) {
        this.params = params;
    }

    public String getCallbackFunc() {
        return callbackFunc;
    }

    public void setCallbackFunc(String callbackFunc) {
        this.callbackFunc = callbackFunc;
    }
}
