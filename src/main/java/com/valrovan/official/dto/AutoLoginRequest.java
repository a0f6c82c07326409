package com.valrovan.official.dto;

/**
 * Body of /v4/user/autologin.
 */
public class AutoLoginRequest extends BaseRequest {

    /**
     * Sent as the form field token; a null token is left out of both body and sign.
     */
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
