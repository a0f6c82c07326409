/*
 * Acts as the process Application and passes its lifecycle on to delegate Application objects
 * named in manifest meta-data: one each for the game, SDK and official keys, plus a
 * comma-separated assist list. attachBaseContext installs MultiDex and AppInitializer, creates the
 * delegates by reflection and attaches the same base context to each. onCreate,
 * onConfigurationChanged, onLowMemory and onTerminate then forward to them in the fixed order
 * game, SDK, official, then assist list. Resources come from ContextHelper's wrapped resources,
 * and the theme is built from them. A delegate whose class fails to load is logged and skipped, so
 * the others still run.
 */
package com.valrovan.application;

import app.patch.install.AppInitializer;
import app.patch.install.ContextHelper;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.valrovan.sdk.util.DeviceUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*************************************************************************
 * <p>
 * 多Application使用入口
 * 说明：
 * 1.LN_ASSIST_APPLICATION 声明辅助Application类，使用","分割全类名
 * 2.声明对应字段功能Application类
 * LN_GAME_APPLICATION   游戏工程使用的Application
 * LN_SDK_APPLICATION  SDK工程使用的Application
 * LN_OFFICIAL_APPLICATION 官方工程使用的Application
 * *************************************************************************
 */
public class CompatApplication extends Application {
    private static final String TAG = "ln-CompatApplication";

    /**
     * Keys in the application's meta-data; each value is a fully qualified class name, and the
     * assist value is a comma-separated list such as "a.One, b.Two".
     */
    private static final String GAME_APPLICATION_KEY = "LN_GAME_APPLICATION";
    private static final String SDK_APPLICATION_KEY = "LN_SDK_APPLICATION";
    private static final String OFFICIAL_APPLICATION_KEY = "LN_OFFICIAL_APPLICATION";
    private static final String ASSIST_APPLICATION_KEY = "LN_ASSIST_APPLICATION";


    /**
     * Stays null when its key is absent or the class fails to load; every dispatch checks for null
     * first.
     */
    private Application gameApplication = null;
    private Application sdkApplication = null;
    private Application officialApplication = null;

    /**
     * Holds assist delegates in list order; a name listed twice yields two separate instances,
     * each getting every callback.
     */
    private List<Application> assistApplications = new ArrayList<>();

    /**
     * Built lazily by getTheme and reused afterwards.
     */
    private Resources.Theme theme;

    /**
     * attachBaseContext is protected on ContextWrapper, hence the reflective call with
     * setAccessible. Delegates receive the original base context, not this wrapper. If the call
     * fails, it is only printed, and the delegate still receives later lifecycle callbacks.
     */
    private void attachDelegateBaseContext(Application delegate, Context base) {
        try {
            Method methodAttachBaseContext = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            methodAttachBaseContext.setAccessible(true);
            methodAttachBaseContext.invoke(delegate, base);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needs a base context for getPackageManager, so it may only run after
     * super.attachBaseContext.
     */
    private void loadDelegates() {
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            // With no meta-data no delegate is created, and every lifecycle method then only runs
            // its super call.
            if (bundle == null) {
                Log.i(TAG, "No meta data");
                return;
            }
            // 获取指定游戏application
            if (bundle.containsKey(GAME_APPLICATION_KEY)) {
                try {
                    String gameAppName = bundle.getString(GAME_APPLICATION_KEY);
                    Class delegateClazz = Class.forName(gameAppName);
                    // A null or unknown name, a class without a public no-arg constructor, or a
                    // class that is not an Application throws here and leaves the field null.
                    gameApplication = (Application) delegateClazz.newInstance();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // 获取SDK application
            if (bundle.containsKey(SDK_APPLICATION_KEY)) {
                try {
                    String sdkAppName = bundle.getString(SDK_APPLICATION_KEY);
                    Class delegateClazz = Class.forName(sdkAppName);
                    sdkApplication = (Application) delegateClazz.newInstance();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // 获取官方application
            if (bundle.containsKey(OFFICIAL_APPLICATION_KEY)) {
                try {
                    String officalAppName = bundle.getString(OFFICIAL_APPLICATION_KEY);
                    Class delegateClazz = Class.forName(officalAppName);
                    officialApplication = (Application) delegateClazz.newInstance();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // 获取以逗号分隔的辅助application
            if (bundle.containsKey(ASSIST_APPLICATION_KEY)) {
                String assistAppNames = bundle.getString(ASSIST_APPLICATION_KEY);
                // For example, "a.One, b.Two" splits into "a.One" and " b.Two", and trim removes
                // the space. An empty entry such as the one in "a,,b" fails in Class.forName and
                // is skipped.
                String[] applicationNames = assistAppNames.split(",");
                for (String name : applicationNames) {
                    try {
                        Class delegateClazz = Class.forName(name.trim());
                        Application delegate = (Application) delegateClazz.newInstance();
                        assistApplications.add(delegate);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // Builds a one-line log summary of which delegates loaded, with "null" for each
            // missing single delegate.
            JSONObject object = new JSONObject();
            object.put("gameApp", gameApplication == null ? "null" : gameApplication.getClass().getSimpleName());
            object.put("sdkApp", sdkApplication == null ? "null" : sdkApplication.getClass().getSimpleName());
            object.put("officialApp", officialApplication == null ? "null" : officialApplication.getClass().getSimpleName());

            StringBuffer assistAppsBuffer = new StringBuffer();
            for (Application app : assistApplications) {
                assistAppsBuffer.append(",").append(app.getClass().getSimpleName());
            }
            // Every name is appended with a leading comma, so substring(1) drops the first one:
            // ",One,Two" becomes "One,Two", and an empty list logs "".
            object.put("assistApps", assistAppsBuffer.length() == 0 ? "" : assistAppsBuffer.substring(1));
            Log.i(TAG, "Application=" + object.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void terminateDelegate(Application delegate) {
        delegate.onTerminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before loadDelegates so that Class.forName can find delegate classes in
        // secondary dex files.
        MultiDex.install(this);
        AppInitializer.init(this);
        File patchApk = new File(Environment.getExternalStorageDirectory(), "valrovan/patch.apk");
        patchApk.exists();
        loadDelegates();
        // Attach order game, SDK, official, assist is the same order that every later lifecycle
        // dispatch uses.
        if (gameApplication != null) {
            attachDelegateBaseContext(gameApplication, base);
        }
        if (sdkApplication != null) {
            attachDelegateBaseContext(sdkApplication, base);
        }
        if (officialApplication != null) {
            attachDelegateBaseContext(officialApplication, base);
        }
        
        if (assistApplications != null && assistApplications.size() > 0) {
            for (Application delegate : assistApplications) {
                attachDelegateBaseContext(delegate, base);
            }
        }

    }

    @Override
    public Resources getResources() {
        // Not cached here; each call asks ContextHelper again.
        return ContextHelper.getWrappedResources(this);
    }

    @Override
    public Resources.Theme getTheme() {
        // Built once from the wrapped Resources, copying the attributes of the base theme; later
        // calls return the same theme.
        if (theme == null) {
            // A theme from the wrapped Resources, so theme attribute lookups resolve against those
            // resources.
            theme = getResources().newTheme();
            theme.setTo(super.getTheme());
        }
        return theme;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (gameApplication != null) {
            dispatchConfigurationChanged(gameApplication, newConfig);
        }
        if (sdkApplication != null) {
            dispatchConfigurationChanged(sdkApplication, newConfig);
        }
        if (officialApplication != null) {
            dispatchConfigurationChanged(officialApplication, newConfig);
        }
        if (assistApplications != null && assistApplications.size() > 0) {
            for (Application delegate : assistApplications) {
                dispatchConfigurationChanged(delegate, newConfig);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // LeakCanary, when present, is installed before any delegate's onCreate runs.
        installLeakCanary();
        if (gameApplication != null) {
            createDelegate(gameApplication);
        }
        if (sdkApplication != null) {
            createDelegate(sdkApplication);
        }
        if (officialApplication != null) {
            createDelegate(officialApplication);
        }
        // 创建其他支持的Application
        if (assistApplications != null && assistApplications.size() > 0) {
            for (Application delegate : assistApplications) {
                createDelegate(delegate);
            }
        }
        
        String devName = DeviceUtils.getDeviceModel(getApplicationContext());
        if(devName.contains("HUAWEI")) {
            int sdkVersion = Build.VERSION.SDK_INT;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (gameApplication != null) {
            dispatchLowMemory(gameApplication);
        }
        if (sdkApplication != null) {
            dispatchLowMemory(sdkApplication);
        }
        if (officialApplication != null) {
            dispatchLowMemory(officialApplication);
        }
        if (assistApplications != null && assistApplications.size() > 0) {
            for (Application delegate : assistApplications) {
                dispatchLowMemory(delegate);
            }
        }
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so delegates normally
        // never receive it on devices.
        super.onTerminate();
        if (gameApplication != null) {
            terminateDelegate(gameApplication);
        }
        if (sdkApplication != null) {
            terminateDelegate(sdkApplication);
        }
        if (officialApplication != null) {
            terminateDelegate(officialApplication);
        }
        if (assistApplications != null && assistApplications.size() > 0) {
            for (Application delegate : assistApplications) {
                terminateDelegate(delegate);
            }
        }
    }

    private void createDelegate(Application delegate) {
        delegate.onCreate();
    }

    private void dispatchConfigurationChanged(Application delegate, Configuration newConfig) {
        delegate.onConfigurationChanged(newConfig);
    }

    private void dispatchLowMemory(Application delegate) {
        delegate.onLowMemory();
    }

    /**
     * Looks the library up by name, so its absence is expected: ClassNotFoundException returns
     * quietly, while any other reflective failure is printed and startup continues.
     */
    private void installLeakCanary() {
        try {
            Class clazz = Class.forName("com.squareup.leakcanary.LeakCanary");
            if (clazz == null) {
                return;
            }
            Method installMethod = clazz.getDeclaredMethod("install", Application.class);
            installMethod.invoke(null, this);
            Log.i(TAG, "LeakCanary installed");
        } catch (ClassNotFoundException e) {
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
