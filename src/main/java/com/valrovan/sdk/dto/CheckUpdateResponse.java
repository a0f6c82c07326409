package com.valrovan.sdk.dto;

/**
 * The answer to the plain update check. data is null when the answer has none.
 */
public class CheckUpdateResponse extends BaseResponse {
    public Data data;

    public static class Data {
        private String is_update;
        private String title;
        private String remark;
        private String url;

        public String getIs_update() {
            return is_update;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getUrl() {
            return url;
        }
    }
}
