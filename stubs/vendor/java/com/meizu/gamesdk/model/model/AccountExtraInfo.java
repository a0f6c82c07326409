// Stand-in for the game-centre vendor's client API type of the same name (not served on any registry): only the members this project calls.
package com.meizu.gamesdk.model.model;

/** The game's credentials with the game centre, as given to GameSdk.init. */
public class AccountExtraInfo {
    private final String appId;
    private final String appKey;

    public AccountExtraInfo(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
