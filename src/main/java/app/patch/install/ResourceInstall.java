/*
 * Builds a separate Resources backed by a fresh AssetManager that loads a given apk path. It uses
 * reflection to reach AssetManager's non-public addAssetPath and ensureStringBlocks. The new
 * Resources copies the display metrics and configuration of the application's base context, so it
 * resolves values for the same screen and settings.
 */
package app.patch.install;

import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import java.lang.reflect.Method;

public class ResourceInstall {

    private static final String LOG_TAG = "ln-ResourceInstall";

    public static Resources createResources(Application application, String apkPath) throws Throwable {
        AssetManager assetManager = createAssetManager(application.getAssets());
        // addAssetPath returns a cookie, and zero means the path was not added. The method then
        // throws instead of returning resources with no content.
        int cookie = (Integer) getAddAssetPathMethod().invoke(assetManager,
                apkPath);
        if (cookie == 0)
            throw new IllegalStateException("Could not create new AssetManager");
        getEnsureStringBlocksMethod().invoke(assetManager);
        Resources currentResources = application.getBaseContext().getResources();
        // Metrics and configuration are copied, not shared, so changes made through the new object
        // leave the current Resources untouched.
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(currentResources.getDisplayMetrics());
        Configuration config = new Configuration(currentResources.getConfiguration());
        Resources addedResource = new Resources(assetManager,
                metrics, config);
        Log.i(LOG_TAG, String.format("Origin Res: %s(%s)", currentResources,
                currentResources.getAssets()));
        Log.i(LOG_TAG, String.format("Remake Res: %s(%s)", addedResource,
                assetManager));
        return addedResource;
    }

    private static Method getEnsureStringBlocksMethod() throws Throwable {
        Method method = AssetManager.class.getDeclaredMethod("ensureStringBlocks");
        method.setAccessible(true);
        return method;
    }

    private static AssetManager createAssetManager(
            AssetManager assetManager) throws Throwable {

        final String baiduClassName = "android.content.res.BaiduAssetManager";
        // The class of the app's current AssetManager is matched by name. If it is that specific
        // subclass, an instance of the same subclass is made; otherwise a stock AssetManager is
        // made. Both paths use the public no-argument constructor.
        if (assetManager.getClass().getName().equals(baiduClassName))
            return (AssetManager) Class.forName(baiduClassName).getConstructor().newInstance();
        else
            return AssetManager.class.getConstructor()
                    .newInstance();
    }

    private static Method getAddAssetPathMethod() throws Throwable {
        Method method = AssetManager.class.getDeclaredMethod("addAssetPath",
                String.class);
        method.setAccessible(true);
        return method;
    }

}
