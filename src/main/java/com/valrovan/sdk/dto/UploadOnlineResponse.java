package com.valrovan.sdk.dto;

public class UploadOnlineResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public long current_time;
        public long online_time;
        public long limit_time;
        public long expire_time;
        /**
         * An int flag, not a boolean, because it must match the number in the answer.
         */
        public int is_allow_online;
        public int type;
        public String cert_msg;
    }
}
