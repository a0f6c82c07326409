package com.valrovan.sdk.vo;

import com.valrovan.sdk.dto.InitResponse;

/**
 * The switches of a successful init.
 */
public class InitResult {
    private String accessToken;
    private boolean openLogin;
    private boolean openPay;
    private String loginNotice;
    private String payNotice;
    private boolean vertify;
    private String vertifyKey;
    private String h5Url;
    private long alive;
    private boolean antiAddiction;
    private boolean update;
    private boolean diffUpdate;
    private boolean allLog;

    /**
     * A missing data block gives all switches off.
     */
    public static InitResult parse(InitResponse response) {
        InitResult r = new InitResult();
        // A null data block is read as a new Data, so the reads below need no null check.
        InitResponse.Data d = response.data == null ? new InitResponse.Data() : response.data;
        r.accessToken = d.access_token;
        // Only exactly 1 turns a switch on. 0, 2 or any other value means off.
        r.openLogin = d.open_login == 1;
        r.openPay = d.open_pay == 1;
        r.loginNotice = d.login_notice;
        r.payNotice = d.pay_notice;
        r.vertify = d.is_vertify == 1;
        // vertify_key and h5_url become "" when null. access_token and the notices are copied as
        // they are and may be null.
        r.vertifyKey = d.vertify_key == null ? "" : d.vertify_key;
        r.h5Url = d.h5_url == null ? "" : d.h5_url;
        r.alive = d.alive;
        r.antiAddiction = d.is_anti_addiction == 1;
        r.update = d.is_update == 1;
        r.diffUpdate = d.is_diff_update == 1;
        r.allLog = d.is_all_log == 1;
        return r;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isOpenLogin() {
        return openLogin;
    }

    public boolean isOpenPay() {
        return openPay;
    }

    public String getLoginNotice() {
        return loginNotice;
    }

    public String getPayNotice() {
        return payNotice;
    }

    public boolean isVertify() {
        return vertify;
    }

    public String getVertifyKey() {
        return vertifyKey;
    }

    public String getH5Url() {
        return h5Url;
    }

    public long getAlive() {
        return alive;
    }

    public boolean isAntiAddiction() {
        return antiAddiction;
    }

    public boolean isUpdate() {
        return update;
    }

    public boolean isDiffUpdate() {
        return diffUpdate;
    }

    public boolean isAllLog() {
        return allLog;
    }
}
