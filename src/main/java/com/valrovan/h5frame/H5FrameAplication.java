/*
 * Starts loading the X5 web engine when the app process starts, before any activity builds a
 * WebView; the callback only logs whether the X5 core loaded.
 */
package com.valrovan.h5frame;

import android.app.Application;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

public class H5FrameAplication extends Application {

    private static final String TAG = H5FrameAplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        QbSdk.initX5Environment(getApplicationContext(), cb);

    }
}
