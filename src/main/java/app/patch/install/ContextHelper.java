package app.patch.install;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;

/**
 * What the app sees of the loaded hot-fix patch: its Resources, assets and code path, or the
 * installed package's while no patch is loaded.
 */
public class ContextHelper {

    /**
     * Set by AppInitializer.init. patchResources and patchApk stay null while no patch is loaded.
     */
    static Application application;
    static Resources patchResources;
    static File patchApk;

    public static File getPatchDir(Context context) {
        // Created on demand; the result of mkdirs is not checked.
        File dir = new File(context.getFilesDir(), PatchManager.PATCH_NAME);
        dir.mkdirs();
        return dir;
    }

    /**
     * Never asks the Application itself for Resources (it comes here for them).
     */
    public static Resources getWrappedResources(Application app) {
        if (patchResources != null) {
            return patchResources;
        }
        // The base context is null before attachBaseContext, so system Resources are returned
        // then.
        Context base = app.getBaseContext();
        return base == null ? Resources.getSystem() : base.getResources();
    }

    /**
     * "" for the installed package, "patch" once a patch is loaded.
     */
    public static String getApkType() {
        return patchResources == null ? "" : "patch";
    }

    /**
     * A context whose assets are the loaded patch's.
     */
    public static Context getAssetContext(Activity activity) {
        // Without a patch the activity itself is returned, with its own assets.
        if (patchResources == null) {
            return activity;
        }
        return new ContextWrapper(activity) {
            @Override
            public AssetManager getAssets() {
                return patchResources.getAssets();
            }
        };
    }

    public static String getApkPath(Context context) {
        // The patch APK once loaded, else the installed package's sourceDir.
        return patchApk != null ? patchApk.getAbsolutePath() : ReflectUtils.getApkPath(context);
    }

    public static String getPackageName(Activity activity) {
        return activity.getPackageName();
    }

    public static String getChannelName() {
        return "";
    }

    public static Resources getResources(Activity activity) {
        return patchResources != null ? patchResources : activity.getResources();
    }

    public static boolean isDebug() {
        // False until init has stored the Application.
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getCodePath(Activity activity) {
        return patchApk != null ? patchApk.getAbsolutePath() : activity.getPackageCodePath();
    }
}
