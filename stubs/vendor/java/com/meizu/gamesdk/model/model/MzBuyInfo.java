// Stand-in for the game-centre vendor's client API type of the same name (not served on any registry): only the members this project calls.
package com.meizu.gamesdk.model.model;

import android.os.Bundle;

/** One order as the game describes it in the Bundle it passes to GameSdk.pay. */
public class MzBuyInfo {
    public static final String KEY_ORDER_ID = "cp_order_id";
    public static final String KEY_TOTAL_PRICE = "total_price";

    private final Bundle data;

    public MzBuyInfo(Bundle gamePayInfo) {
        this.data = gamePayInfo == null ? new Bundle() : new Bundle(gamePayInfo);
    }

    public Bundle toBundle() {
        return new Bundle(data);
    }
}
