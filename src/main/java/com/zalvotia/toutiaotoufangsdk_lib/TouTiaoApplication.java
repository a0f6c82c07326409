/*
 * Starts the AppLog SDK when the app process is created, using the log_id and log_channel
 * meta-data from the manifest. Any failure, such as missing meta-data, is caught and logged so
 * that startup continues.
 */
package com.zalvotia.toutiaotoufangsdk_lib;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

public class TouTiaoApplication extends Application {
    private final static String TAG = "TouTiao";

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ApplicationInfo mApplicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A missing log_id reads as 0, and a missing log_channel becomes the string "null";
            // both are still passed on to the SDK.
            String strAppId = String.valueOf(mApplicationInfo.metaData.getInt("log_id"));
            String strChannel = String.valueOf(mApplicationInfo.metaData.getString("log_channel"));
            InitConfig config = new InitConfig(strAppId, strChannel);
            config.setUriConfig(0);
            config.setEnablePlay(true);
            AppLog.setEnableLog(true);
            AppLog.init(this, config);
            Log.d(TAG, "头条SDK初始化成功");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "头条SDK初始化失败");
        }
    }

}
