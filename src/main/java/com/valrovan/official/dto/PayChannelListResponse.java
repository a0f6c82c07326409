package com.valrovan.official.dto;

import java.util.List;

/**
 * Answer of /V4/order/payment: the cashier's tips and its channels.
 */
public class PayChannelListResponse extends BaseResponse {

    /**
     * Null when the answer carries no data. PayChannel.parse then gives an empty channel list and
     * null tips.
     */
    public Data data;

    public static class Data {
        private String tips;
        private List<Channel> list;

        public String getTips() {
            return tips;
        }

        public List<Channel> getList() {
            return list;
        }
    }

    public static class Channel {
        private String name;
        private String identify;
        private String client_identify;
        /**
         * Read as a flag: PayChannel.parse treats any non-zero value as an SDK channel.
         */
        private int is_sdk;

        public String getName() {
            return name;
        }

        public String getIdentify() {
            return identify;
        }

        public String getClient_identify() {
            return client_identify;
        }

        public int getIs_sdk() {
            return is_sdk;
        }
    }
}
