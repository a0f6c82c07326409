package com.valrovan.official.dto;

/**
 * Body of /V4/user/forget.
 */
public class ForgotPasswordRequest extends BaseRequest {

    private String mobile;
    /**
     * Field names are the form keys; a null one is left out of body and sign.
     */
    private String code;
    private String upass;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUpass(String upass) {
        this.upass = upass;
    }
}
