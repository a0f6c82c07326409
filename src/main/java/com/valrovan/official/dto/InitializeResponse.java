package com.valrovan.official.dto;

/**
 * Answer of /v4/app/initialize; switches are 1 (on) or 0 (off). InitialResult.parse reads it.
 */
public class InitializeResponse extends BaseResponse {

    public Data data;

    /**
     * Public fields, unlike the other answers; switches such as is_login and is_pay are 1 for on
     * and 0 for off.
     */
    public static class Data {
        public String access_token;
        public int is_login;
        public String login_notice;
        public int is_pay;
        public String pay_notice;
        public int login_sec;
        public int bind_sec;
        public int is_autologin;
        public int guest;
        public int anti_addiction;
        public String protocol_url;
        public int is_barrage;
        public int is_float;
        public int pos;
        public int is_user;
        public String user_url;
        public int is_customer;
        public String customer_url;
        public int is_bbs;
        public String bbs_url;
        public int is_log;
        public int is_all_log;
        public int guest_bind;
        public int account_bind;
        public String qq;
        public String txt_qq;
        public String weixin;
        public String txt_weixin;
        public String phone;
        public String txt_phone;
        public String skin;
        public int is_valrovan;
        public int hide_all_valrovan;
        public int ucenter_red;
        public int gift_red;
        public int bbs_red;
        public int msg_red;
        public int float_red;
    }
}
