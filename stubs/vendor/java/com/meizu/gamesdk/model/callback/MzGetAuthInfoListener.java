// Stand-in for the game-centre vendor's client API type of the same name (not served on any registry): only the members this project calls.
package com.meizu.gamesdk.model.callback;

public interface MzGetAuthInfoListener {
    void success(int code, int age);

    void fail(int code, String errorMsg);
}
