package com.valrovan.sdk.vo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The order fields a platform pays with, read from the server's order; a missing key is "".
 */
public class ValroVanPayParams {
    public final String orderId;
    public final String orderName;
    public final String notifyUrl;
    public final String ratio;
    public final String unit;
    public final String gold;
    public final String ext;
    public final String cpOrderId;
    public final String cpGoodName;
    public final String cpAmount;

    public ValroVanPayParams(JsonObject json) {
        orderId = get(json, "order_id");
        orderName = get(json, "order_name");
        notifyUrl = get(json, "notify_url");
        ratio = get(json, "ratio");
        unit = get(json, "unit");
        gold = get(json, "gold");
        ext = get(json, "ext");
        cpOrderId = get(json, "cp_orderId");
        cpGoodName = get(json, "cp_goodName");
        cpAmount = get(json, "cp_amount");
    }

    /**
     * A null JSON value, an object or an array all give "", the same as a missing key; a number or
     * boolean gives its text. The json itself must not be null.
     */
    private static String get(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }
}
