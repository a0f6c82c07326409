/*
 * Prepares and selects the patch files kept in the app's patch directory and builds background
 * tasks that maintain it. tryLoadBase turns the bundled lnpatch.dex into an apk with a single
 * classes.dex entry and copies the bundled lnpatch.info beside it as a version marker.
 * checkBaseChanged compares that bundled info with the stored marker and records the result in the
 * shared static flag sBaseChanged. findValidPatch reads that flag, so it reflects the current base
 * only after checkBaseChanged has run, and it picks a downloaded patch or falls back to the base
 * apk. The returned Runnables copy a downloaded patch into the directory, clear non-base files and
 * prune old patches.
 */
package com.valrovan.fix;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.patch.install.AppInitializer;
import app.patch.install.ContextHelper;
import app.patch.install.ReflectUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PatchManager {

    /**
     * Patch Dir, ie Patch Update Store Dir
     */
    protected static final String DIR_DEX = "lnpatch";

    /**
     * Valid Patch number to keep on disk
     */
    protected static final int PATCH_LIMIT = 3;

    /**
     * Every stored file name starts with this prefix; clear and clean spare names starting with it
     * plus "base", which covers both base files.
     */
    protected static final String PATCH_PREFIX = "lnpatch-";

    /**
     * Default Patch bundled as the "/lnpatch.dex" and "/lnpatch.info" resources
     */
    protected static final String BASE_VERSION = PATCH_PREFIX + "base.version";
    /**
     * Holds the bundled dex as its only entry, named classes.dex.
     */
    protected static final String BASE_PATCH = PATCH_PREFIX + "base.apk";

    private final static String TAG = "ln-PatchManager";

    /**
     * True if the bundled base info differs from the stored base version
     */
    protected static boolean sBaseChanged;

    /**
     * Check/Load default Patch File., then return whether base apk is useful
     *
     * @param application caller app
     * @param force       true - resets default patch anyway
     * @return false - base apk is useless
     */
    protected static boolean tryLoadBase(Application application, boolean force) {
        File base = new File(ContextHelper.getPatchDir(application), BASE_PATCH);
        File baseVer = new File(ContextHelper.getPatchDir(application), BASE_VERSION);
        // Rebuild when either file of the pair is missing or when forced; deleting both first
        // keeps them from mixing an old apk with a new version file.
        if (!base.exists() || !baseVer.exists() || force) {

            base.delete();
            baseVer.delete();

            Log.i(TAG, "Reloading base patch");

            try {
                // A failure here is ignored because the FileOutputStream below creates the file
                // when it is absent.
                base.createNewFile();
            } catch (IOException e) {
                // Ignore
            }

            byte[] buffer = new byte[1024];
            InputStream in = null;
            ZipOutputStream out = null;
            try {
                in = AppInitializer.class.getResourceAsStream("/lnpatch.dex");
                if (in == null) {
                    throw new IOException("Cannot get stream from lnpatch.dex");
                }
                // Wrap the bundled dex into an apk as classes.dex
                out = new ZipOutputStream(new FileOutputStream(base));
                // Copies the resource in 1024-byte chunks until read returns -1 at end of stream.
                out.putNextEntry(new ZipEntry("classes.dex"));
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                out.closeEntry();
            } catch (Exception e) {
                e.printStackTrace();
                Log.w(TAG, "Base patch miss");
                // Removing both files on failure keeps a half-written apk from passing the
                // existence check on the next call.
                base.delete();
                baseVer.delete();
                return false;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        // Ignore
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        // Ignore
                    }
                }
            }

            try {
                baseVer.createNewFile();
            } catch (IOException e) {
                // Ignore
            }

            byte[] bufferInfo = new byte[1024];
            FileOutputStream outInfo = null;
            InputStream inInfo = null;
            try {
                inInfo = AppInitializer.class.getResourceAsStream("/lnpatch.info");
                if (inInfo == null) {
                    throw new IOException("Cannot get stream from lnpatch.info");
                }
                outInfo = new FileOutputStream(baseVer);
                int len;
                while ((len = inInfo.read(bufferInfo)) > 0) {
                    outInfo.write(bufferInfo, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.w(TAG, "Base version miss");
                // A version failure also deletes the apk just built, so the pair is written
                // all-or-nothing.
                base.delete();
                baseVer.delete();
                return false;
            } finally {
                if (inInfo != null) {
                    try {
                        inInfo.close();
                    } catch (IOException e) {
                        // Ignore
                    }
                }
                if (outInfo != null) {
                    try {
                        outInfo.close();
                    } catch (IOException e) {
                        // Ignore
                    }
                }
            }
        }

        // When nothing was rebuilt this only checks that both files exist; their contents are not
        // validated.
        boolean ok = base.exists() && baseVer.exists();
        if (ok) {
            Log.i(TAG, "Base patch loaded: " + ReflectUtils.readFile(baseVer));
        } else {
            Log.w(TAG, "Base patch miss: " + base.getName());
        }

        return ok;
    }

    /**
     * Check if the base from LnPatch differs the one stored in Context, or base is useless
     *
     * @param context caller app
     * @return true - base changed
     */
    protected static boolean checkBaseChanged(Application context) {
        boolean ret;
        InputStream in = null;
        BufferedReader reader = null;
        StringBuffer buffer = new StringBuffer();
        // A missing resource yields a null stream, which makes the InputStreamReader constructor
        // throw NullPointerException; the catch then treats the base as changed.
        try {
            in = AppInitializer.class.getResourceAsStream("/lnpatch.info");
            reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line).append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "Base patch has changed");
            sBaseChanged = true;
            return true;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }

        // Lines are rejoined with "\n" and then trimmed, so a trailing newline difference does not
        // count as a change: bundled "1.2" equals stored "1.2\n".
        String baseInfo = buffer.toString().trim();

        File baseVer = new File(ContextHelper.getPatchDir(context), BASE_VERSION);
        // With no stored marker this is null, equals returns false, and the base counts as
        // changed.
        String baseInContext = baseVer.exists() ? ReflectUtils.readFile(baseVer).trim() : null;
        ret = !baseInfo.equals(baseInContext);

        // The flag is set on both branches, so it always holds the outcome of the latest check.
        if (ret) {
            sBaseChanged = true;
            Log.i(TAG, "Base patch has changed");
        } else {
            sBaseChanged = false;
        }
        return ret;
    }

    /**
     * Get Valid Dex /Res Files based onto Base File {@link #BASE_PATCH}
     * Prefers Higher Order  if more than One Patch is Found,
     * and if None, Base Dex File will be Returned
     *
     * @return null if the base patch is missing
     */
    protected static File[] findValidPatch(Context context, File patchDir, String baseName) {
        File patchFile = null;
        // While the base has changed, every downloaded patch is ignored and the base apk is used.
        if (!sBaseChanged) {
            for (File file : patchDir.listFiles()) {
                // Matches names of the form "lnpatch-<baseName>-<anything>.apk".
                if (file.getName().endsWith(".apk")
                        && file.getName().startsWith(PATCH_PREFIX + baseName + "-")) {
                    if (patchFile == null) {
                        patchFile = file;
                    } else {
                        // Bigger version first
                        if ((file.getName().compareTo(patchFile.getName()) > 0)) {
                            patchFile = file;
                        }
                    }
                    Log.i(TAG, "Patch found: " + file.getName());
                }
            }
        }

        File dexFile;
        File resFile;
        // With no patch, code comes from the base apk and resources come from the installed app's
        // own apk path.
        if (patchFile == null) {
            // Use base
            dexFile = new File(patchDir, BASE_PATCH);
            if (!dexFile.exists()) {
                return null;
            }
            resFile = new File(ReflectUtils.getApkPath(context));
        } else {
            // A downloaded patch apk supplies both code and resources.
            dexFile = resFile = patchFile;
        }

        Log.i(TAG, String.format("Patch accepted: [Dex=%s, Res=%s]", dexFile, resFile));
        // The array order is fixed: index 0 is the dex source, index 1 the resource source.
        return new File[]{dexFile, resFile};
    }

    /**
     * Shift DL-ed patch from cache to patch room
     */
    protected static Runnable load(final Context context, final File apk) {
        return new Runnable() {

            @Override
            public void run() {
                // The target name comes from the lnpatch.info entry inside the downloaded apk; an
                // apk without it is rejected.
                String version = ReflectUtils.readZipEntry(apk, "lnpatch.info");
                if (version == null) {
                    Log.w(TAG, "Patch is bad!");
                    return;
                }
                version = version.trim();

                File patchDir = ContextHelper.getPatchDir(context);
                // For example, version "app-3" gives "lnpatch-app-3.apk", which findValidPatch
                // finds for base name "app".
                File versionApk = new File(patchDir, PATCH_PREFIX + version + ".apk");
                // The version text comes from the downloaded file, so a value with separators or
                // ".." could resolve outside patchDir; such names are refused.
                if (!isWithinDir(patchDir, versionApk)) {
                    Log.w(TAG, "Patch is bad!");
                    return;
                }
                ReflectUtils.copyFile(apk, versionApk);
                // The downloaded source is removed after copying, so it is moved rather than
                // duplicated.
                apk.delete();
            }

        };
    }

    private static boolean isWithinDir(File dir, File file) {
        try {
            // The trailing separator stops a sibling such as "lnpatch2/x" from passing a prefix
            // match against "lnpatch"; canonical paths resolve ".." first, and an IOException
            // counts as outside.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Clear extra File to release space
     */
    protected static Runnable clear(final Context context) {
        return new Runnable() {

            @Override
            public void run() {
                for (File file : ContextHelper.getPatchDir(context).listFiles()) {
                    // Deletes every plain file except the two base files, including .dex files;
                    // directories are left alone.
                    if (file.isFile() && !file.getName().startsWith(PATCH_PREFIX + "base")) {
                        file.delete();
                        Log.i(TAG, "Clearing: " + file.getName());
                    }
                }
            }

        };
    }

    /**
     * Clean up the oldest patches that beyond limit
     */
    protected static Runnable clean(final Context context) {
        return new Runnable() {

            @Override
            public void run() {
                List<String> patches = new ArrayList<String>();
                for (File file : ContextHelper.getPatchDir(context).listFiles()) {
                    if (file.isFile() && !file.getName().startsWith(PATCH_PREFIX + "base") &&
                            file.getName().endsWith(".apk")) {
                        // Stores names without ".apk" so the matching .dex can be derived below.
                        patches.add(file.getName().replace(".apk", ""));
                    }
                }

                // Ascending string order puts the lowest-named, treated as oldest, patches first.
                Collections.sort(patches);

                // Deletes all but the last PATCH_LIMIT names: with 5 patches, indices 0 and 1 go
                // and 3 remain; with 3 or fewer the loop does not run.
                for (int i = 0; i < patches.size() - PATCH_LIMIT; i++) {
                    new File(ContextHelper.getPatchDir(context), patches.get(i) + ".apk").delete();
                    // The companion .dex is removed together with the apk.
                    new File(ContextHelper.getPatchDir(context), patches.get(i) + ".dex").delete();
                    Log.i(TAG, "Cleaning: " + patches.get(i));
                }
            }

        };
    }

}
