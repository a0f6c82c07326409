package com.valrovan.sdk.dto;

/**
 * The inner answer of every fusion call: {"ret":0,"msg":"...","data":...}; ret 0 is success.
 */
public class BaseResponse {
    /**
     * Starts at -1, so an answer without ret never counts as success.
     */
    public int ret = -1;
    public String msg;
}
