package com.valrovan.official.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * Device facts sent with the requests. Values that need a permission the host lacks come back
 * empty.
 */
public class DeviceUtil {

    private static int screenWidth;
    private static int screenHeight;

    /**
     * Any failure, for example a missing phone permission, gives "" rather than null.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMac(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // A null manager or connection info ends in the catch and gives "".
            String mac = wm.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSerial(Context context) {
        try {
            return Build.SERIAL == null ? "" : Build.SERIAL;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getDeviceModel(Context context) {
        // For example, maker "M" and model "X1" give "M X1".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getSystemName(Context context) {
        return "Android";
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /**
     * A random id made once and kept in the app's preferences.
     */
    public static String getUuid(Context context) {
        // A preferences file of its own. The id lasts until the app's data is cleared, and after
        // that a new one is made.
        KeyValueStore store = new KeyValueStore(context, "deviceId");
        String uuid = store.getString("ln4_uuid_key", "");
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            store.putString("ln4_uuid_key", uuid);
        }
        return uuid;
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The package name: it goes into the User-Agent header, which takes ASCII only.
     */
    public static String getAppName(Context context) {
        return context.getPackageName();
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 0 = no network, 1 = wifi, 2 = mobile, 3 = other.
     */
    public static String getNetworkType(Context context) {
        // No active network and one that is not yet connected both count as "0".
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return "0";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "1";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "2";
        }
        return "3";
    }

    public static String getNetType(Context context) {
        // The code from getNetworkType indexes this array, so "2" gives "MOBILE". Both must keep
        // the same order.
        return new String[]{"NONE", "WIFI", "MOBILE", "OTHER"}[Integer.parseInt(getNetworkType(context))];
    }

    public static void refreshScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        // Zero means the size has not been measured yet. After that the cached value is kept, even
        // across rotation, until refreshScreenSize runs again.
        if (screenWidth == 0) {
            refreshScreenSize(context);
        }
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        if (screenHeight == 0) {
            refreshScreenSize(context);
        }
        return screenHeight;
    }

    /**
     * The account database lives on external storage, so it needs it mounted.
     */
    public static boolean isDatabaseSupported() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // A null bitmap gives null. Otherwise the bitmap is filtered and scaled to exactly width
        // by height, without keeping its aspect ratio.
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
