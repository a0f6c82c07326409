/*
 * Global SDK state kept in public static fields that other classes read and write directly.
 * isInitialized reports whether initResult has been set. registerBatteryReceiver installs a
 * receiver for battery-change broadcasts that keeps batteryLevel and charging current.
 * unregisterBatteryReceiver removes that receiver and only prints any failure.
 */
package com.valrovan.sdk.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.valrovan.sdk.dto.CheckCompatUpdateResponse;
import com.valrovan.sdk.dto.CheckDiffUpdateResponse;
import com.valrovan.sdk.dto.CheckUpdateResponse;
import com.valrovan.sdk.vo.InitResult;

public class SdkState {
    public static String patchTime;
    public static String sourceMd5;

    public static InitResult initResult;
    public static long lastCheckTime;

    public static String fusionAdVersion;
    public static String fusionVersion;
    public static String channelName;

    public static String sdkVersionName;
    public static String language;
    /**
     * SdkConstants.ApiPaths.getConfigList uses this as the key into
     * EndpointConfig.endpointsByLocale, so set it before that call.
     */
    public static String hostRegion;

    public static CheckCompatUpdateResponse checkCompatUpdateResult;

    public static String gameVersion;
    public static String packageTime;

    public static String source;
    public static String channel;
    public static String fusionAppKey;
    public static String fusionAppId;
    public static String officialVersion;
    public static String pushVersion;

    public static boolean sdkInitialized;
    public static boolean charging;

    public static float screenDensity;
    public static float screenWidthDp;
    public static float screenHeightDp;
    public static int batteryLevel;

    public static Activity currentActivity;

	public static String channelVersion;
	public static String accountUuid;
	public static String loginToken;


    // 更新检测结果
    @Deprecated
    public static CheckUpdateResponse checkUpdateResult;
    @Deprecated
    public static CheckDiffUpdateResponse checkDiffUpdateResult;

    /**
     * Holds only the most recently registered receiver. Registering again replaces the reference,
     * so only the latest one can be unregistered through this class.
     */
    private static BatteryReceiver batteryReceiver;

    /**
     * Initialization counts as done once initResult is non-null. The separate sdkInitialized flag
     * is not read here.
     */
    public static boolean isInitialized() {
        return null != initResult;
    }

    public static void unregisterBatteryReceiver(Context context) {
        try {
            context.unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void registerBatteryReceiver(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryReceiver = new BatteryReceiver();
        context.registerReceiver(batteryReceiver, filter);
    }

    // 记录电量百分比和充电状态
    private static class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Converts the raw level to a percentage with integer division, which truncates. For
            // example, level 45 with scale 100 gives 45, level 90 with scale 200 gives 45, and
            // level 1 with scale 3 gives 33.
            int level = intent.getExtras().getInt("level") * 100 / intent.getExtras().getInt("scale");
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            SdkState.batteryLevel = level;
            // Only the charging status sets true. Full, discharging, not-charging or unknown all
            // set charging to false.
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                SdkState.charging = true;
            } else {
                SdkState.charging = false;
            }
        }
    }


}
