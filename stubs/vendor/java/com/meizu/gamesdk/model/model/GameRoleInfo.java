// Stand-in for the game-centre vendor's client API type of the same name (not served on any registry): only the members this project calls.
package com.meizu.gamesdk.model.model;

import android.os.Bundle;

import com.meizu.gamesdk.platform.AccountSession;

import java.util.HashMap;
import java.util.Map;

/** The role a game reports (Bundle keys roleId, roleName, ...), as the form sent to the vendor's server. */
public class GameRoleInfo {

    /** Every non-null value of the bundle as text, plus "uid" of the signed-in player when the bundle has none. */
    public static Map<String, String> getParamsMap(Bundle roleBundle) {
        Map<String, String> params = new HashMap<String, String>();
        for (String key : roleBundle.keySet()) {
            Object value = roleBundle.get(key);
            if (value != null) {
                params.put(key, String.valueOf(value));
            }
        }
        MzAccountInfo account = AccountSession.getInstance().getAccountInfo();
        if (!params.containsKey("uid") && account != null) {
            params.put("uid", account.getUid());
        }
        return params;
    }
}
