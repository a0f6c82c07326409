package com.valrovan.official.dto;

/**
 * Answer of /V4/order/sdkpay for Alipay; partner, seller_email and private_key are AesUtil text.
 */
public class APOrderResponse extends BaseResponse {

    /**
     * Payload of the answer; its fields are reached only through the getters.
     */
    public Data data;

    public static class Data {
        private String order_id;
        private String partner;
        private String seller_email;
        /**
         * AesUtil text, like partner and seller_email; it must be decrypted before use.
         */
        private String private_key;
        private String notify_url;
        private String callback_url;

        public String getOrder_id() {
            return order_id;
        }

        public String getPartner() {
            return partner;
        }

        public String getSeller_email() {
            return seller_email;
        }

        public String getPrivate_key() {
            return private_key;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public String getCallback_url() {
            return callback_url;
        }
    }
}
