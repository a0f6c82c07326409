/*
 * Builds a separate Resources that reads from a patch resource file, using hidden AssetManager
 * methods through reflection. A fresh AssetManager gets the patch path, loads its string blocks,
 * and is then wrapped in a Resources that takes copies of the app's display metrics and
 * configuration; these steps must run in that order. Any reflective failure propagates to the
 * caller.
 */
package com.valrovan.fix;

import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Builds a Resources instance backed by the patch's assets.
 */
public class ResourceInstaller {

    private static final String TAG = "ln-ResourceInstall";

    /**
     * Create a new Resources from the given patch res file.
     *
     * @param context       application
     * @param patchResPath  patch res file path
     */
    public static Resources install(Application context, String patchResPath) throws Throwable {

        // Starts from an empty AssetManager rather than the app's own, so only the patch path is
        // added to it.
        AssetManager assets = newAssetManagerInstance(context.getAssets());

        // The code treats a returned 0 as failure to add the path.
        if ((int) getAddAssetPathMethod().invoke(assets, patchResPath) == 0) {
            throw new IllegalStateException("Could not create new AssetManager");
        }

        // String blocks are loaded before the Resources is built over this AssetManager.
        getEnsureStringBlocksMethod().invoke(assets);

        Resources originRes = context.getBaseContext().getResources();

        // Copy metrics so the new Resources does not share the original instance
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(originRes.getDisplayMetrics());

        // The Configuration copy constructor keeps later changes from reaching the original.
        Resources remakeRes = new Resources(assets, metrics, new Configuration(originRes.getConfiguration()));

        Log.i(TAG, String.format("Origin Res: %s(%s)", originRes, originRes.getAssets()));
        Log.i(TAG, String.format("Remake Res: %s(%s)", remakeRes, assets));

        return remakeRes;
    }

    private static AssetManager newAssetManagerInstance(AssetManager old) throws Throwable {
        // Uses the same subclass as the existing AssetManager when it is this one, found by name,
        // otherwise the plain class.
        if (old.getClass().getName().equals("android.content.res.BaiduAssetManager")) {
            return (AssetManager) Class.forName("android.content.res.BaiduAssetManager").getConstructor().newInstance();
        }
        return AssetManager.class.getConstructor().newInstance();
    }

    private static Method getAddAssetPathMethod() throws Throwable {
        // The method is looked up again on every call and made accessible because it is not public
        // API.
        Method addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
        addAssetPath.setAccessible(true);
        return addAssetPath;
    }

    private static Method getEnsureStringBlocksMethod() throws Throwable {
        Method ensureStringBlocks = AssetManager.class.getDeclaredMethod("ensureStringBlocks");
        ensureStringBlocks.setAccessible(true);
        return ensureStringBlocks;
    }

}
