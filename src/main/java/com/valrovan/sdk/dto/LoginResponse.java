package com.valrovan.sdk.dto;

public class LoginResponse extends BaseResponse {
    public Data data;

    /**
     * Gson fills a field only when its name matches the key, so a renamed field stays null.
     */
    public static class Data {
        private String account;
        private String union_uid;
        private String login_token;

        public String getAccount() {
            return account;
        }

        public String getUnion_uid() {
            return union_uid;
        }

        public String getLogin_token() {
            return login_token;
        }
    }
}
