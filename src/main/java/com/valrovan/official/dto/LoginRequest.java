package com.valrovan.official.dto;

/**
 * Body of /v4/user/login.
 */
public class LoginRequest extends BaseRequest {

    private String uname;
    /**
     * Sent and signed only when set.
     */
    private String upass;

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUpass(String upass) {
        this.upass = upass;
    }
}
