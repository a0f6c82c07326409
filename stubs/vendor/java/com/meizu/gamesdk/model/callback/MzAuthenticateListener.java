// Stand-in for the game-centre vendor's client API type of the same name (not served on any registry): only the members this project calls.
package com.meizu.gamesdk.model.callback;

public interface MzAuthenticateListener {
    /** code 0: verified, 1: being checked, 2: not verified; otherwise the failure code of the query. */
    void onAuthenticateResult(int code, String errorMsg);
}
