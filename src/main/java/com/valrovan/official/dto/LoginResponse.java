package com.valrovan.official.dto;

/**
 * Answer of the login paths (/v4/user/login, guest, autologin); passwd is Base64.
 */
public class LoginResponse extends BaseResponse {

    public Data data;

    public static class Data {
        private String account;
        private String token;
        private String uid;
        /**
         * Base64 text; it must be decoded before use.
         */
        private String passwd;
        /**
         * is_bind and is_guest arrive as Strings, unlike the int certification flags below.
         */
        private String is_bind;
        private String is_guest;
        private int is_force_cert;
        private int force_cert_status;
        private String cert_msg;
        private long current_time;
        private long expire_time;

        public String getAccount() {
            return account;
        }

        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }

        public String getPasswd() {
            return passwd;
        }

        public String getIs_bind() {
            return is_bind;
        }

        public String getIs_guest() {
            return is_guest;
        }

        public int getIs_force_cert() {
            return is_force_cert;
        }

        public int getForce_cert_status() {
            return force_cert_status;
        }

        public String getCert_msg() {
            return cert_msg;
        }

        public long getCurrent_time() {
            return current_time;
        }

        public long getExpire_time() {
            return expire_time;
        }
    }
}
