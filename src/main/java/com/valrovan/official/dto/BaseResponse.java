package com.valrovan.official.dto;

/**
 * The common part of every answer: ret 0 with a message is success. The payload field "data" is
 * declared by each subclass.
 */
public class BaseResponse {

    /**
     * 0 is success; subclasses declare their own data field alongside ret and msg.
     */
    public int ret;
    public String msg;
}
