package com.valrovan.official.dto;

/**
 * Body of /V4/user/register_email.
 */
public class EmailRegRequest extends BaseRequest {

    private String email;
    /**
     * Sent and signed only when set.
     */
    private String upass;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUpass(String upass) {
        this.upass = upass;
    }
}
