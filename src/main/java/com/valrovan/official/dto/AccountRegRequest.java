package com.valrovan.official.dto;

/**
 * Body of /V4/user/register_account.
 */
public class AccountRegRequest extends BaseRequest {

    private String uname;
    /**
     * Like every String field, it is sent as a form field and enters the sign when not null.
     */
    private String upass;

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUpass(String upass) {
        this.upass = upass;
    }
}
