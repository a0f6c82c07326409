/*
 * Serves as a base activity. It routes resource lookups to a shared localized resource helper and
 * opens every window fullscreen without a title. It also publishes a main-thread Handler and a
 * fallback SdkEnv context for other code. Subclasses look up layouts, ids, styles, animations and
 * strings by name through the helper, and can save a view to a PNG file. mainHandler is assigned
 * in onCreate, so it is null until the first activity has been created.
 */
package com.valrovan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valrovan.official.util.FileHelper;
import com.valrovan.sdk.common.SdkEnv;
import com.valrovan.sdk.util.LocalizedResourceHelper;
import com.valrovan.sdk.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 兼容: Activity基类
 */
public class BaseActivity extends Activity {

    // 主线程handler
    public static Handler mainHandler;

    /**
     * Reads assets from the activity's own resources rather than the helper's, so asset access
     * bypasses the getResources override below.
     */
    @Override
    public AssetManager getAssets() {
        return super.getResources().getAssets();
    }

    /**
     * Gives subclasses the activity's own resources, which the getResources override otherwise
     * hides.
     */
    public Resources getOriginResources() {
        return super.getResources();
    }

    @Override
    public Resources getResources() {
        return LocalizedResourceHelper.getInstance().getResources();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the helper's locale again after every configuration change.
        LocalizedResourceHelper.getInstance().applyLocale();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is added, so this runs
        // ahead of any subclass's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The handler is replaced on every onCreate and is static, so all activities share the
        // newest one, and each one posts to the main looper.
        mainHandler = new Handler(Looper.getMainLooper());
        // Only an activity created while the shared context is still null fills it in.
        if (SdkEnv.context == null)
            SdkEnv.context = this;
        LocalizedResourceHelper.getInstance().applyLocale();
        // In debug mode every intent extra is logged as a string, with null values as empty text.
        // The early returns for a missing intent or missing extras end onCreate, since nothing
        // follows this block.
        if (Logger.Debug.enabled) {
            Map<String, String> map = new HashMap<String, String>();
            Intent intent = getIntent();
            if (intent == null)
                return;
            Bundle extras = intent.getExtras();
            if (extras == null)
                return;
            for (String key: extras.keySet()) {
                Object value = extras.get(key);
                map.put(key, value == null ? "" : value.toString());
            }
            Logger.Debug.log(getClass().getSimpleName(), "Extras", map);
        }
    }

    /**
     * 获取Context
     */
    public Context getContext() {
        return this;
    }

    /**
     * 获取布局文件id
     */
    protected int layout(String name) {
        return LocalizedResourceHelper.getInstance().getLayoutId(name);
    }

    /**
     * 获取id的int值
     */
    protected int id(String name) {
        return LocalizedResourceHelper.getInstance().getIdId(name);
    }

    /**
     * 获取style的int值
     */
    protected int style(String name) {
        return LocalizedResourceHelper.getInstance().getStyleId(name);
    }

    /**
     * 获取anim的int值
     */
    protected int anim(String name) {
        return LocalizedResourceHelper.getInstance().getAnimId(name);
    }

    /**
     * 获取指定字符串
     */
    protected String string(String name) {
        return getString(LocalizedResourceHelper.getInstance().getStringId(name));
    }

   
    /**
     * 模拟系统截屏
     */
    protected static void systemScreenshot(File file, View view) {
        // The file is created before the drawing cache is read, so it exists even when the view
        // gives no bitmap and nothing is written to it. The PNG is written at quality 100, errors
        // are printed, and the stream is closed in finally. The view's drawing cache stays enabled
        // afterwards.
        FileHelper.createFile(file.getAbsolutePath());
        FileOutputStream stream = null;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        if (bmp != null) {
            try {
                stream = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
