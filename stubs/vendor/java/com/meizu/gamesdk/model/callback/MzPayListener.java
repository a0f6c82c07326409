// Stand-in for the game-centre vendor's client API type of the same name (not served on any registry): only the members this project calls.
package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

public interface MzPayListener {
    void onPayResult(int code, Bundle info, String errorMsg);
}
