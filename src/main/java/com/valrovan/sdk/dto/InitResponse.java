package com.valrovan.sdk.dto;

/**
 * The init answer: the switches InitResult reads. Flags are 0/1.
 */
public class InitResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public String access_token;
        public int open_login;
        public int open_pay;
        public String login_notice;
        public String pay_notice;
        /**
         * is_vertify and vertify_key must keep this spelling, because Gson matches field names to
         * JSON keys.
         */
        public int is_vertify;
        public String vertify_key;
        public String h5_url;
        public long alive;
        public int is_anti_addiction;
        public int is_update;
        public int is_diff_update;
        public int is_all_log;
    }
}
