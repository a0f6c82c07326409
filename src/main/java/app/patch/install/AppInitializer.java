package app.patch.install;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;

import dalvik.system.DexClassLoader;

/**
 * The hot-fix loader: at start it refreshes the base patch bundled with the app, and when patches
 * are enabled it puts the newest patch's code before the app's and uses its Resources. A patch
 * downloaded by the update is installed with installPatch.
 */
public class AppInitializer {

    private static final String LOG_TAG = "ln-AppInitializer";
    private static final String PREFS = "lnpatch";
    private static final String KEY_ENABLED = "enabled";

    /**
     * Stores the Application first, so ContextHelper.isDebug works even when loading fails later.
     */
    public static void init(Application application) {
        ContextHelper.application = application;
        try {
            // The bundled base patch is refreshed on every start. When it changed, the downloaded
            // patch files are cleared as well.
            boolean changed = PatchManager.hasBasePatchChanged(application);
            PatchManager.installBasePatch(application, changed);
            if (changed) {
                PatchManager.clearPatchFiles(application).run();
            }
            // Patches load only after setPatchEnabled(true) was stored; the default is off.
            if (!application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, false)) {
                return;
            }
            File patchDir = ContextHelper.getPatchDir(application);
            File baseVersion = new File(patchDir, PatchManager.BASE_VERSION_NAME);
            // A missing base-version file gives an empty id.
            String pid = baseVersion.exists() ? ReflectUtils.readFile(baseVersion).trim() : "";
            File[] files = PatchManager.resolvePatchFiles(application, patchDir, pid);
            // Null means there is no patch to load, and the installed package stays in use.
            if (files == null) {
                return;
            }
            // files[0] carries the code and files[1] the package whose resources are used. When
            // files[1] is the installed APK, the installed resources stay.
            loadDex(application, files[0]);
            if (!files[1].getAbsolutePath().equals(ReflectUtils.getApkPath(application))) {
                ContextHelper.patchResources = ResourceInstall.createResources(application, files[1].getAbsolutePath());
                ContextHelper.patchApk = files[1];
            }
        } catch (Throwable e) {
            // a patch that cannot be loaded leaves the installed package as it is
            Log.w(LOG_TAG, "Patch not loaded: " + e);
        }
    }

    /**
     * Puts the patch's dex elements in front of the app class loader's.
     */
    private static void loadDex(Application application, File dex) throws Exception {
        ClassLoader appLoader = application.getClassLoader();
        // Optimized dex goes to the app-private "lnpatch_opt" folder, with the app loader as
        // parent.
        DexClassLoader patchLoader = new DexClassLoader(dex.getAbsolutePath(),
                application.getDir("lnpatch_opt", Context.MODE_PRIVATE).getAbsolutePath(), null, appLoader);
        Object appPath = field(appLoader, "pathList").get(appLoader);
        Object patchPath = field(patchLoader, "pathList").get(patchLoader);
        Field elements = field(appPath, "dexElements");
        Object old = elements.get(appPath);
        Object add = field(patchPath, "dexElements").get(patchPath);
        int n = Array.getLength(add);
        // Patch elements come first, since dexElements is searched in order and a class present in
        // both resolves to the patch's. For example, 2 patch elements and 3 app ones make an array
        // of 5, with the patch's at 0 and 1. The component type comes from the old array so that
        // set accepts the result.
        Object joined = Array.newInstance(old.getClass().getComponentType(), n + Array.getLength(old));
        System.arraycopy(add, 0, joined, 0, n);
        System.arraycopy(old, 0, joined, n, Array.getLength(old));
        elements.set(appPath, joined);
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        // Walks up the superclasses because the field may be declared there; pathList, for
        // instance, is declared in BaseDexClassLoader.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Puts a downloaded patch into the patch folder (on a worker thread when async) and keeps the
     * newest few. It is loaded at the next start.
     */
    public static void installPatch(final Context context, final File patch, boolean async) {
        // Cleanup runs after the install so it sees the new patch.
        Runnable install = new Runnable() {
            @Override
            public void run() {
                PatchManager.installPatch(context, patch).run();
                PatchManager.cleanOldPatches(context).run();
            }
        };
        if (async) {
            new Thread(install).start();
        } else {
            install.run();
        }
    }

    public static void setPatchEnabled(Context context, boolean enabled) {
        // commit() writes synchronously, so the flag is stored when this returns. It takes effect
        // at the next init.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ENABLED, enabled).commit();
    }
}
