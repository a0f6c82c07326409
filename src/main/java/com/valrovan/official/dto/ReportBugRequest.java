package com.valrovan.official.dto;

/**
 * Body of /V4/report/bug.
 */
public class ReportBugRequest extends BaseRequest {

    /**
     * Every field is a string, the time included. Nothing in this class formats or checks the
     * values.
     */
    private String accident_time;
    private String device;
    private String content;
    private String network;
    private String sdkver;

    public void setAccident_time(String accident_time) {
        this.accident_time = accident_time;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setSdkver(String sdkver) {
        this.sdkver = sdkver;
    }
}
