package com.valrovan.official.dto;

/**
 * Body of /V4/user/isbind.
 */
public class QueryIsBindMobileRequest extends BaseRequest {

    /**
     * The account whose mobile binding is asked about.
     */
    private String account;

    public void setAccount(String account) {
        this.account = account;
    }
}
