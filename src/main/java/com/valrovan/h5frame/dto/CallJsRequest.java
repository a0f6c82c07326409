package com.valrovan.h5frame.dto;

/**
 * The answer to the page: serialised by Gson into valrovanH5Sdk.callback({funcName, status, params}).
 */
public class CallJsRequest {

    /**
     * Gson writes these field names as they stand, so renaming one changes the JSON the page
     * receives.
     */
    private String funcName;

    private int status;

    private String[] params;

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setParams(String[] params) {
        this.params = params;
    }
}
