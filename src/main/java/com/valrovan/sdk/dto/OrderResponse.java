package com.valrovan.sdk.dto;

import com.google.gson.JsonObject;

/**
 * The order the server placed: check_pay, order_id, gold, ext and whatever the channel needs.
 */
public class OrderResponse extends BaseResponse {
    /**
     * Kept as raw JSON because the keys differ by channel.
     */
    private JsonObject data;

    public JsonObject getData() {
        return data;
    }
}
