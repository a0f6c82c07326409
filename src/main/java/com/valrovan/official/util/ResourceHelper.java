package com.valrovan.official.util;

import android.content.Context;
import android.content.res.Resources;

import com.valrovan.official.appinfo.AppInfo2;
import com.valrovan.official.common.SdkState;

/**
 * Looks resources up by name in the host's package, through the Resources that AppInfo2 holds.
 */
public class ResourceHelper {

    private static ResourceHelper instance;

    private Context context;
    private Resources resources;
    private String packageName;

    public static synchronized ResourceHelper getInstance() {
        // One instance per process. Its fields stay empty until SdkState.appContext is set.
        if (instance == null) {
            instance = new ResourceHelper();
        }
        return instance;
    }

    /**
     * Takes the context that ApiAgent.init stored in SdkState.appContext.
     */
    public void init() {
        // Without a context, nothing is set, and each later lookup calls init again.
        if (SdkState.appContext == null) {
            return;
        }
        context = SdkState.appContext;
        resources = AppInfo2.getResources(context);
        packageName = AppInfo2.getPackageName(context);
    }

    private void ensureInit() {
        // resources serves as the marker: until AppInfo2 yields one, every call retries init.
        if (resources == null) {
            init();
        }
    }

    public Context getContext() {
        ensureInit();
        return context;
    }

    public Resources getResources() {
        ensureInit();
        // Falls back to the system resources, so callers never get null.
        return resources != null ? resources : Resources.getSystem();
    }

    public Resources getAResources() {
        return getResources();
    }

    public void updateConfiguration() {
        ensureInit();
        if (resources != null) {
            // Copies the host context's configuration and display metrics onto the looked-up
            // resources, so a changed locale or display reaches them too.
            Resources own = context.getResources();
            resources.updateConfiguration(own.getConfiguration(), own.getDisplayMetrics());
        }
    }

    private int getIdentifier(String name, String type) {
        ensureInit();
        // 0 is what getIdentifier returns when nothing is found, so callers can test for 0 in
        // every case.
        if (name == null || resources == null) {
            return 0;
        }
        return resources.getIdentifier(name, type, packageName);
    }

    public int getId(String name) {
        return getIdentifier(name, "id");
    }

    public int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public int getStringId(String name) {
        return getIdentifier(name, "string");
    }

    public int getDrawableId(String name) {
        return getIdentifier(name, "drawable");
    }

    public int getStyleId(String name) {
        return getIdentifier(name, "style");
    }

    public int getAnimId(String name) {
        return getIdentifier(name, "anim");
    }
}
