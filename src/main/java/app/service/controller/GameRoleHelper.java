package app.service.controller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.meizu.gamesdk.model.model.GameRoleInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Package versions for the version gates, and the hand-off of the game's role to the game-centre
 * service app after the role was sent to the vendor's server.
 */
public final class GameRoleHelper {
    /** The service the hand-off goes to (SdkConstants.GAMECENTER_SERVICE_ACTION). */
    static final String SERVICE_ACTION = "com.meizu.gamecenter.service";
    /**
     * Action and package both name the service app, so the intent reaches only that package.
     */
    static final String SERVICE_PACKAGE = "com.meizu.gamecenter.service";

    /** The role last handed to the service app; it is what is sent again when no role is given. */
    private static Bundle lastRole;

    private GameRoleHelper() {
    }

    /**
     * The installed version code of a package, or -1 when it is not installed.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(String pkg, Context context) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 is below any real version code, so version gates fail for a missing package.
            return -1;
        }
    }

    /**
     * The installed version name of a package, or null when it is not installed.
     */
    public static String getVersionName(String pkg, Context context) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The form of the role last handed over; empty when there was none.
     */
    public static Map<String, String> buildRoleParams(Context context) {
        // Built from the copy kept by the last submitWithBundle, and empty until then.
        return lastRole == null ? new HashMap<String, String>() : GameRoleInfo.getParamsMap(lastRole);
    }

    /**
     * Tells the service app that the game's role was submitted.
     */
    public static void submitDefault(Context context) {
        // Sends only the game's package name, not a role.
        context.startService(handOff(context));
    }

    /**
     * Hands the role itself to the service app, which submits it in the game's place.
     */
    public static void submitWithBundle(Context context, Bundle roleBundle) {
        // Copied so later changes to the caller's Bundle do not alter the stored role.
        lastRole = new Bundle(roleBundle);
        // The caller's Bundle, not the copy, goes into the intent.
        context.startService(handOff(context).putExtra("key_bundle_submit_role_info", roleBundle));
    }

    private static Intent handOff(Context context) {
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage(SERVICE_PACKAGE);
        // Tells the service app which game the hand-off comes from.
        intent.putExtra("packageName", context.getPackageName());
        return intent;
    }
}
