package com.valrovan.official.dto;

/**
 * Body of /v4/user/bind/mobile; info is the mobile.
 */
public class BindMobileNoRequest extends BaseRequest {

    private String code;
    private String token;
    /**
     * Carries the mobile number; the form key stays info because the field name is the key.
     */
    private String info;

    public void setCode(String code) {
        this.code = code;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
