package com.valrovan.sdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * Asks for the dangerous permissions the manifest declares and the app does not hold yet, and
 * reports the outcome to a PermissionCallback.
 */
public class PermissionHelper {

    /**
     * Results with another request code are ignored.
     */
    private static final int REQUEST_CODE = 10010;

    public interface PermissionCallback {
        void onFinished();

        void onDenied(ArrayList<String> permissions);

        void onPermanentlyDenied(ArrayList<String> permissions);
    }

    private static PermissionHelper instance;

    private Activity activity;
    private PermissionCallback callback;
    /**
     * True means onFinished comes only after every missing permission is granted.
     */
    private boolean requireAll = true;

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public void init(Activity activity) {
        // Nothing is asked here. It only stores the activity and requires all permissions.
        configure(activity, false, true);
    }

    /**
     * requestNow asks at once for what is missing; without requireAll a denial still ends in
     * onFinished, after onDenied or onPermanentlyDenied.
     */
    public void configure(Activity activity, boolean requestNow, boolean requireAll) {
        this.activity = activity;
        this.requireAll = requireAll;
        if (requestNow) {
            requestMissingPermissions(activity, null);
        }
    }

    /**
     * Once activity is null, later results are ignored, and onFinished can no longer reach the old
     * callback.
     */
    public void release() {
        activity = null;
        callback = null;
    }

    public void requestMissingPermissions(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
        ArrayList<String> missing = new ArrayList<String>();
        // Before Android 6 permissions are granted at install, so nothing is missing and
        // onFinished follows at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PackageManager pm = activity.getPackageManager();
                PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
                if (info.requestedPermissions != null) {
                    for (String p : info.requestedPermissions) {
                        // Only dangerous permissions need a runtime request. Normal ones come with
                        // the install.
                        if (isDangerous(pm, p) && activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                            missing.add(p);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // The list then stays empty, which counts as nothing missing.
                e.printStackTrace();
            }
        }
        if (missing.isEmpty()) {
            finished();
        } else {
            // The result reaches the activity's onRequestPermissionsResult, and the activity has
            // to pass it on to this helper.
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    private static boolean isDangerous(PackageManager pm, String permission) {
        try {
            PermissionInfo pi = pm.getPermissionInfo(permission, 0);
            // PROTECTION_MASK_BASE strips the flag bits, so a dangerous permission carrying extra
            // flags still compares equal.
            return (pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            // A permission the system does not know is never requested.
            return false;
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || activity == null) {
            return;
        }
        ArrayList<String> denied = new ArrayList<String>();
        ArrayList<String> permanentlyDenied = new ArrayList<String>();
        // Both arrays bound the loop. An interrupted request delivers empty arrays, denies nothing
        // and so finishes.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // After a denial, having no rationale to show means the user chose not to be asked
                // again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    permanentlyDenied.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
        }
        PermissionCallback cb = callback;
        if (cb != null) {
            if (!denied.isEmpty()) {
                cb.onDenied(denied);
            }
            if (!permanentlyDenied.isEmpty()) {
                cb.onPermanentlyDenied(permanentlyDenied);
            }
        }
        // With requireAll and any denial, onFinished is not called for this request, and the
        // callback stays set.
        if ((denied.isEmpty() && permanentlyDenied.isEmpty()) || !requireAll) {
            finished();
        }
    }

    private void finished() {
        // The callback is cleared before the call, so a request started from onFinished keeps its
        // own callback.
        PermissionCallback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onFinished();
        }
    }

    /**
     * Sends the player to the system page that allows drawing over other apps, or ends the screen.
     */
    public Dialog buildOverlayDialog(final Activity activity) {
        // The dialog cannot be cancelled, so the player has to choose one of the two buttons.
        return new AlertDialog.Builder(activity)
                .setMessage("请允许应用显示在其他应用的上层，以便正常使用游戏功能")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Exit finishes only this activity.
                        activity.finish();
                    }
                })
                .create();
    }
}
