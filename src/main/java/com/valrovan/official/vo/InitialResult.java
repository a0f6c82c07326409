package com.valrovan.official.vo;

import com.valrovan.official.dto.InitializeResponse;

/**
 * The switches and texts of the init answer (/v4/app/initialize), read through
 * SdkState.initialResult.
 */
public class InitialResult {

    /**
     * Filled only from the init answer. It stays null when that answer has no data.
     */
    public String access_token;

    public boolean is_login;
    public String login_notice;
    public boolean is_pay;
    public String pay_notice;
    public int login_sec;
    public int bind_sec;

    public boolean is_autologin;
    public boolean isGuest;
    public boolean isAntiAddiction;
    public String protocalUrl;
    public boolean is_barrage;

    public boolean is_float;
    public int pos;
    public boolean is_user;
    public String user_url;
    public boolean is_customer;
    public String customer_url;
    public boolean is_bbs;
    public String bbs_url;

    public boolean is_log;
    public boolean is_all_log;

    public boolean isShowGuestBind;
    public boolean isShowAccountBind;

    public String qq;
    public String txt_qq;
    public String weixin;
    public String txt_weixin;
    public String phone;
    public String txt_phone;

    /**
     * The default theme. It is kept when the answer has no skin or an empty one.
     */
    public String skin = "ln4_theme_common";

    public boolean isValroVan;
    public boolean isHideAllValroVan;
    public boolean isUCenterRed;
    public boolean isGiftRed;
    public boolean isBbsRed;
    public boolean isMsgRed;
    public boolean isFloatPointRed;

    public static InitialResult parse(InitializeResponse response) {
        InitialResult result = new InitialResult();
        InitializeResponse.Data d = response.data;
        // With no data, every switch stays false, every number 0 and every text null, while the
        // default skin remains.
        if (d == null) {
            return result;
        }
        result.access_token = d.access_token;
        // The answer sends its flags as ints, and any non-zero value means true.
        result.is_login = d.is_login != 0;
        result.login_notice = d.login_notice;
        result.is_pay = d.is_pay != 0;
        result.pay_notice = d.pay_notice;
        result.login_sec = d.login_sec;
        result.bind_sec = d.bind_sec;
        result.is_autologin = d.is_autologin != 0;
        result.isGuest = d.guest != 0;
        result.isAntiAddiction = d.anti_addiction != 0;
        // The answer key is protocol_url, and the field keeps the name protocalUrl.
        result.protocalUrl = d.protocol_url;
        result.is_barrage = d.is_barrage != 0;
        result.is_float = d.is_float != 0;
        result.pos = d.pos;
        result.is_user = d.is_user != 0;
        result.user_url = d.user_url;
        result.is_customer = d.is_customer != 0;
        result.customer_url = d.customer_url;
        result.is_bbs = d.is_bbs != 0;
        result.bbs_url = d.bbs_url;
        result.is_log = d.is_log != 0;
        result.is_all_log = d.is_all_log != 0;
        // guest_bind and account_bind fill the two isShow flags.
        result.isShowGuestBind = d.guest_bind != 0;
        result.isShowAccountBind = d.account_bind != 0;
        result.qq = d.qq;
        result.txt_qq = d.txt_qq;
        result.weixin = d.weixin;
        result.txt_weixin = d.txt_weixin;
        result.phone = d.phone;
        result.txt_phone = d.txt_phone;
        if (d.skin != null && d.skin.length() > 0) {
            result.skin = d.skin;
        }
        result.isValroVan = d.is_valrovan != 0;
        result.isHideAllValroVan = d.hide_all_valrovan != 0;
        result.isUCenterRed = d.ucenter_red != 0;
        result.isGiftRed = d.gift_red != 0;
        result.isBbsRed = d.bbs_red != 0;
        result.isMsgRed = d.msg_red != 0;
        result.isFloatPointRed = d.float_red != 0;
        return result;
    }
}
