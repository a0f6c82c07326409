// Stand-in for the game-centre vendor's client API type of the same name (not served on any registry): only the members this project calls.
package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAuthInfo;

public interface MzAuthInfoListener {
    void onSuccess(int code, MzAuthInfo authInfo);

    void onFailed(int code, String errorMsg);
}
