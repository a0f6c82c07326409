package com.valrovan.official.dto;

/**
 * Body of /V4/user/certification.
 */
public class CertificationRequest extends BaseRequest {

    /**
     * Field names are the form keys, so each must match the server's name exactly.
     */
    private String realname;
    private String mobile;
    private String idcard;
    private String type;

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setType(String type) {
        this.type = type;
    }
}
