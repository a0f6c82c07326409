/*
 * Shows a splash image from the app's assets and then starts the activity class named in this
 * activity's "mainActivity" meta-data. Each onStart reads the application's "is_request_window"
 * meta-data and checks permissions. When both the target SDK and the device are M or later, it
 * asks the PermissionHelper singleton for missing runtime permissions, and only its onFinished
 * callback moves on to the splash or to an overlay dialog. The splash schedules the launch two
 * seconds later, and a splash that cannot be loaded launches at once. PermissionHelper is
 * initialised in onCreate, released in onDestroy and fed the forwarded permission results in
 * between.
 */
package com.valrovan.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.Toast;

import com.valrovan.sdk.util.PermissionHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {

    /**
     * Meta-data key on this activity's manifest entry; its string value is the fully qualified
     * class name that launchGame starts.
     */
    private static final String META_KEY = "mainActivity";
    private ImageView splashImage;

    /**
     * Holds "1" when the overlay permission must be requested, and "0" when the meta-data lookup
     * fails; set anew on every onStart.
     */
    private String requestWindowFlag;
    /**
     * Fallback used when the package lookup in checkPermissions fails, so the runtime permission
     * path is still taken on M and later devices.
     */
    private int targetSdkVersion = Build.VERSION_CODES.M;

    /**
     * Decodes the asset, then leaves a 2000 ms delay before launching; a missing or unreadable
     * asset throws into the catch, which skips the delay and launches straight away.
     */
    private void showSplash() {
        try {
            InputStream file = getAssets().open("splash.png");
            Bitmap bitmap = BitmapFactory.decodeStream(file);
            splashImage.setImageBitmap(bitmap);
            file.close();
            scheduleLaunch(2000);
        } catch (Exception ex) {
            ex.printStackTrace();
            launchGame();
        }
    }

    /**
     * Reads this activity's own meta-data to find the target class; a missing bundle, missing key
     * or unknown class throws into the catch and shows a toast. Either way the splash finishes, so
     * the user never stays on it.
     */
    public void launchGame() {
        try {
            PackageManager packageManager = getPackageManager();
            ActivityInfo activityInfo = packageManager.getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            String mainClazz = activityInfo.metaData.getString(META_KEY);
            Intent startIntent = new Intent();
            startIntent.setClass(this, Class.forName(mainClazz));
            // Skips starting the game when the splash is already finishing, for example after the
            // user backed out during the delay.
            if (!isFinishing()) {
                startActivity(startIntent);
            }
        } catch (Exception ex) {
            Toast.makeText(this, "No entry for game", Toast.LENGTH_SHORT).show();
        }
        finishSafely();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout and view are found by name in the host package at runtime, so resources with
        // exactly these names must exist there.
        setContentView(getResources().getIdentifier("ln_splash_activity", "layout", getPackageName()));
        splashImage = findViewById(getResources().getIdentifier("ln_splash_img", "id", getPackageName()));

        // Must run before onStart, because checkPermissions uses the helper.
        PermissionHelper.getInstance().init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PermissionHelper.getInstance().release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go only to the helper, whose callback then decides between the overlay dialog
        // and the splash.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // getInt yields 0 when the key is absent, so the string is "0" unless the value is 1.
            // For example, a meta-data value of 1 gives "1" and requestWindow true. A missing
            // meta-data bundle throws and falls back to "0".
            requestWindowFlag = appInfo.metaData.getInt("is_request_window") + "";
            if (requestWindowFlag.isEmpty()) {
                requestWindowFlag = "0";
            }
        } catch (Exception e) {
            requestWindowFlag = "0";
            e.printStackTrace();
        }
        // Runs on every onStart, so coming back to this activity repeats the permission check.
        checkPermissions(this, "1".equals(requestWindowFlag));
    }

    private void checkPermissions(final Activity activity, final boolean requestWindow) {
        try {
            // Reads the app's real target SDK; if the lookup fails, the M default stays and the
            // runtime path is taken.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            this.targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both sides must be at least M (API 23). For example, target 22 on an API 28 device goes
        // straight to showSplash.
        if (targetSdkVersion >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.getInstance().requestMissingPermissions(activity, new PermissionHelper.PermissionCallback() {
                @Override
                public void onFinished() {
                    // Overlay permission is requested separately when the app asks for it
                    if (requestWindow && !Settings.canDrawOverlays(activity)) {
                        // In this branch the splash is not shown and no launch is scheduled from
                        // here.
                        PermissionHelper.getInstance().buildOverlayDialog(activity).show();
                    } else {
                        showSplash();
                    }
                }

                @Override
                public void onDenied(ArrayList<String> permissions) {

                }

                @Override
                public void onPermanentlyDenied(ArrayList<String> permissions) {

                }
            });
        } else {
            showSplash();
        }
    }

    /**
     * The delay runs on a daemon Timer thread, which hands the launch to the UI thread (the toast
     * of launchGame needs its Looper) and then ends; launchGame already finishes, so the second
     * finishSafely is guarded by isFinishing.
     */
    public void scheduleLaunch(long delay) {
        final Timer timer = new Timer(true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        launchGame();
                        finishSafely();
                    }
                });
                timer.cancel();
            }
        };
        timer.schedule(task, delay);
    }

    /**
     * Both launchGame and the scheduled runnable call this, so the guard keeps finish from being
     * repeated.
     */
    public void finishSafely() {
        if (!isFinishing()) {
            finish();
        }
    }
}
