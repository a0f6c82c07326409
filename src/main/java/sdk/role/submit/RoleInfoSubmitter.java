/*
 * Posts a game role's parameters asynchronously to a fixed endpoint whose path ends in the role's
 * uid, then hands the role to GameRoleHelper on either outcome.
 */
package sdk.role.submit;

import app.service.controller.GameRoleHelper;
import sdk.auth.net.AuthCallback;
import sdk.auth.net.HttpRequest;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.meizu.gamesdk.model.model.GameRoleInfo;

import java.util.Map;

public class RoleInfoSubmitter {
    private static final String TAG = "a";
    private static String userInfoUrl = "https://api.gamecenter.example/game/submit/userinfo/";

    public static void submit(final Context context, Bundle roleBundle) {
        Map<String, String> roleParams;
        // Without a bundle, the parameters come from GameRoleHelper using the context; with one,
        // they are read from the bundle.
        if (roleBundle == null) {
            roleParams = GameRoleHelper.buildRoleParams(context);
        } else {
            roleParams = GameRoleInfo.getParamsMap(roleBundle);
        }
        // An empty map sends nothing and calls no GameRoleHelper fallback.
        if (roleParams.size() > 0) {
            // Copied to a final local so the anonymous callback can read it; on failure it decides
            // between submitWithBundle and submitDefault, while success always uses submitDefault.
            final Bundle bundle = roleBundle;
            String uid = roleParams.get("uid");
            String url = userInfoUrl + uid;
            new HttpRequest().postAsync(url, roleParams, new AuthCallback() {
                @Override
                public final void onResponse(String response) {
                    Log.i(TAG, "submit role info success by jar");
                    GameRoleHelper.submitDefault(context);
                }

                @Override
                public final void onFailed(int code, String error) {
                    Log.i(TAG, "submit role info fail by jar code: " + code + " msg: " + error);
                    if (bundle != null) {
                        GameRoleHelper.submitWithBundle(context, bundle);
                    } else {
                        GameRoleHelper.submitDefault(context);
                    }
                }

            });
        }
    }
}
