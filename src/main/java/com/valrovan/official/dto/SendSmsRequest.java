package com.valrovan.official.dto;

/**
 * Body of /V4/sms/send; type 2 = register, 3 = reset, 4 = bind.
 */
public class SendSmsRequest extends BaseRequest {

    private String mobile;
    /**
     * One of the codes in the class comment, sent as a string such as "2".
     */
    private String type;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }
}
