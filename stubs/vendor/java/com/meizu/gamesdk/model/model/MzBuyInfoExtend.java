// Stand-in for the game-centre vendor's client API type of the same name (not served on any registry): only the members this project calls.
package com.meizu.gamesdk.model.model;

import android.os.Bundle;

/** An order with the game's credentials added, as sent to the game-centre service. */
public class MzBuyInfoExtend {
    private final MzBuyInfo buyInfo;
    private final String appId;
    private final String appKey;

    public MzBuyInfoExtend(MzBuyInfo buyInfo, String appId, String appKey) {
        this.buyInfo = buyInfo;
        this.appId = appId;
        this.appKey = appKey;
    }

    public Bundle toBundle() {
        Bundle bundle = buyInfo.toBundle();
        bundle.putString("appid", appId);
        bundle.putString("appkey", appKey);
        return bundle;
    }
}
