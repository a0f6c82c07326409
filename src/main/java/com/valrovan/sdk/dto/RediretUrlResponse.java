package com.valrovan.sdk.dto;

/**
 * data is null without a data object, and then there is no url to read.
 */
public class RediretUrlResponse extends BaseResponse {
    public Data data;

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
