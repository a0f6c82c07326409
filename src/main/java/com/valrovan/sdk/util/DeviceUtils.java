package com.valrovan.sdk.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.valrovan.official.oaid.OaidFetcher;
import com.valrovan.sdk.uuid.PrefsUuidStore;
import com.valrovan.sdk.uuid.SqliteUuidStore;
import com.valrovan.sdk.uuid.UuidStore;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

/**
 * Device, package and network facts, the device UUID, and the app-level actions (home, install,
 * restart, daily notifications) the SDK needs.
 */
public class DeviceUtils {

    private static final String TAG = "DeviceUtils";
    /**
     * One day in milliseconds, 86,400,000. It is the alarm interval, and it extends a notification
     * period's end by a day.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    public static void exitToHome(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // startActivity from a context that is not an activity throws without NEW_TASK, and
        // callers may pass the application context.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(home);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getApkPath(Context context) {
        // Null here is read by getSourceMd5 as no package, which gives "".
        return context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getManufacturer(Context context) {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /**
     * Any failure, for instance a missing network-state permission, counts as no network.
     */
    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The ConnectivityManager type of the active network (1 wifi, 0 mobile), -1 without one.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that is known but not connected also gives -1.
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    /**
     * "WIFI", "MOBILE" ... or "NONE".
     */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /**
     * The md5 of the installed package, sent at init: quick (false) answers the value stored for
     * this package file, or "" before one is known; full (true) computes and stores it.
     */
    public static String getSourceMd5(Context context, boolean full) {
        String path = getApkPath(context);
        if (path == null) {
            return "";
        }
        File apk = new File(path);
        SharedPreferences prefs = context.getSharedPreferences("lnfusion_source", Context.MODE_PRIVATE);
        // The key changes whenever the package file's size or modification time does. A 1024-byte
        // file modified at 5000 ms gives "1024_5000", so a new install finds no stored md5.
        String key = apk.length() + "_" + apk.lastModified();
        String md5 = prefs.getString(key, "");
        // Hashing the whole file is slow, so only a full call does it, and only once per package
        // file.
        if (full && md5.isEmpty() && apk.isFile()) {
            try {
                md5 = DigestUtils.fileMd5(apk);
                // clear() drops the value of any earlier package file, so the file keeps one
                // entry. commit blocks until the value is written.
                prefs.edit().clear().putString(key, md5).commit();
            } catch (Exception e) {
                // On failure md5 stays "", and the next full call tries again.
                e.printStackTrace();
            }
        }
        return md5;
    }

    /**
     * A UUID that stays with the device: the app's preferences, then the shared database on
     * external storage (which outlives a reinstall), else a new one; it is written back to both.
     */
    public static synchronized String getFallbackUuid(Context context) {
        // The method is synchronized so two concurrent first calls cannot each create and store a
        // different UUID.
        UuidStore prefs = PrefsUuidStore.getInstance(context);
        UuidStore db = null;
        String dbUuid = "";
        // If getInstance throws, db stays null and nothing is written to it. If only the read
        // fails, dbUuid stays "" and the value is written back later.
        try {
            db = SqliteUuidStore.getInstance(context);
            dbUuid = db.getUuid();
        } catch (Exception e) {
            Logger.info.log(TAG, "uuid database: " + e);
        }
        String uuid = prefs.getUuid();
        // The preferences win. The database value only fills an empty preference.
        if (StringUtils.isEmpty(uuid)) {
            uuid = StringUtils.isEmpty(dbUuid) ? UUID.randomUUID().toString() : dbUuid;
            prefs.saveUuid(uuid);
        }
        // The database is written only when it differs, so a matching value costs no write.
        if (db != null && !uuid.equals(dbUuid)) {
            try {
                db.saveUuid(uuid);
            } catch (Exception e) {
                Logger.info.log(TAG, "uuid database: " + e);
            }
        }
        return uuid;
    }

    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static boolean isEmulator(Context context) {
        // String.valueOf turns a null Build field into "null", so none of the checks below can
        // throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || model.contains("google_sdk")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE)
                || String.valueOf(Build.PRODUCT).contains("sdk");
    }

    /**
     * Local time in milliseconds, 0 when the date does not match the pattern.
     */
    public static long parseDateToMillis(String date, String pattern) {
        try {
            // Locale.US keeps month and day names in English whatever the device language. The
            // time zone is the device's.
            return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * "HH:mm" or "HH:mm:ss" as milliseconds after midnight, -1 when it does not parse.
     */
    public static long parseTimeOfDayMillis(String time) {
        try {
            String[] parts = time.trim().split(":");
            // "08:30" gives 8 × 3,600,000 + 30 × 60,000 = 30,600,000, and "08:30:15" adds 15,000.
            // A null text or a missing minute part throws and gives -1.
            long millis = Long.parseLong(parts[0]) * 3600000L + Long.parseLong(parts[1]) * 60000L;
            if (parts.length > 2) {
                millis += Long.parseLong(parts[2]) * 1000L;
            }
            return millis;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Starts the launcher screen again in a new task and ends this process.
     */
    public static void restartApp(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // CLEAR_TASK drops the old activities, so only the launcher screen is left.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launch);
        }
        // The process is killed even without a launch intent.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void fetchOaid(Context context, OaidFetcher.OaidCallback callback) {
        new OaidFetcher(callback).fetchOaid(context);
    }

    /**
     * One notification a day at timeOfDay, from the day of start to the day of end.
     */
    public static void scheduleDailyNotifications(Activity activity, String title, String content, long start, long end, long timeOfDay) {
        // A negative timeOfDay, which is what parseTimeOfDayMillis gives on failure, schedules
        // nothing. So does an end before start.
        if (timeOfDay < 0 || end < start) {
            Logger.debug.log(TAG, "notification not scheduled: bad time");
            return;
        }
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        // Counting starts from today when start is already past. Midnight of that day in the
        // device's zone plus timeOfDay is the first firing.
        day.setTimeInMillis(Math.max(start, now));
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long first = day.getTimeInMillis() + timeOfDay;
        // Example: at 10:00 with timeOfDay 32,400,000 (9:00), today's firing is past, so the first
        // one moves to 9:00 tomorrow.
        if (first < now) {
            first += DAY;
        }
        // Firings up to one day after end are allowed. With end at midnight of its day, that day's
        // firing still happens.
        if (first >= end + DAY) {
            Logger.debug.log(TAG, "notification not scheduled: period over");
            return;
        }
        Intent intent = new Intent(activity, NotificationReceiver.class);
        intent.putExtra(NotificationReceiver.EXTRA_TITLE, title);
        intent.putExtra(NotificationReceiver.EXTRA_CONTENT, content);
        // The receiver gets the same extended limit and cancels the alarm once it is reached.
        intent.putExtra(NotificationReceiver.EXTRA_END, end + DAY);
        // Request code 0 and the same receiver mean a new schedule replaces the previous alarm and
        // its extras. NotificationReceiver builds a matching PendingIntent to cancel it.
        PendingIntent pi = PendingIntent.getBroadcast(activity, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // setRepeating is inexact on current Android, so firings may drift from timeOfDay.
        am.setRepeating(AlarmManager.RTC_WAKEUP, first, DAY, pi);
    }
}
