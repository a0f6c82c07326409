/*
 * Maintains patch files in the app's patch directory. It rebuilds a base patch archive from the
 * bundled lnpatch.dex and lnpatch.info resources, copies incoming patch archives in under
 * versioned names, prunes older ones, and chooses which dex and resource archive to load.
 * hasBasePatchChanged compares the bundled version text with the stored base version file and
 * stores the result in basePatchChanged. resolvePatchFiles reads that flag, so hasBasePatchChanged
 * must run first for the flag to be current. Cleanup and install steps are returned as Runnables
 * for the caller to schedule.
 */
package app.patch.install;

import android.app.Application;
import android.content.Context;
import android.util.Log;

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

    private static final String LOG_TAG = "ln-PatchManager";

    /**
     * Written only by hasBasePatchChanged. While it is true, resolvePatchFiles skips versioned
     * patches and falls back to the base patch.
     */
    protected static boolean basePatchChanged;

    /**
     * 根据版本文件是否存在，判断基础补丁是否需要更新<br/>
     * 
     * @param force
     *            是否强制加载
     * @return 基础补丁是否存在
     */
    protected static boolean installBasePatch(Application application,
            boolean force) {

        File baseApk = new File(ContextHelper.getPatchDir(application),
                BASE_APK_NAME);
        File baseVersion = new File(ContextHelper.getPatchDir(application),
                BASE_VERSION_NAME);

        // Rebuilds when either file is missing or force is set. Both files are deleted first, so a
        // later failure cannot leave an old pair that passes the existence check.
        if (!(baseApk.exists() && baseVersion.exists()) || force) {

            baseApk.delete();
            baseVersion.delete();

            Log.i(LOG_TAG, "Reloading base patch");

            try {
                baseApk.createNewFile();
            } catch (IOException ignored) {
            }

            byte[] data = new byte[1024];
            int count;
            InputStream is = null;
            ZipOutputStream out = null;
            try {
                is = AppInitializer.class.getResourceAsStream("/lnpatch.dex");
                if (is == null)
                    throw new IOException("Cannot get stream from lnpatch.dex");
                // The raw dex is wrapped as the single classes.dex entry of a zip, so the base
                // file is an archive rather than a bare dex.
                out = new ZipOutputStream(new FileOutputStream(baseApk));
                out.putNextEntry(new ZipEntry("classes.dex"));
                while ((count = is.read(data)) > 0) {
                    out.write(data, 0, count);
                }
                out.closeEntry();
            } catch (Exception e) {
                e.printStackTrace();
                Log.w(LOG_TAG, "Base patch miss");
                // Deleting both files on failure keeps the pair consistent, so the caller sees
                // false and a later call retries the rebuild.
                baseApk.delete();
                baseVersion.delete();
                return false;
            } finally {
                if (is != null)
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                if (out != null)
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
            }

            try {
                // The version file is written only after the archive succeeded. Its text is what
                // hasBasePatchChanged later compares with the bundled lnpatch.info.
                baseVersion.createNewFile();
            } catch (IOException ignored) {
            }

            is = null;
            FileOutputStream ofs = null;
            try {
                is = AppInitializer.class.getResourceAsStream("/lnpatch.info");
                if (is == null)
                    throw new IOException("Cannot get stream from lnpatch.info");
                ofs = new FileOutputStream(baseVersion);
                while ((count = is.read(data)) > 0) {
                    ofs.write(data, 0, count);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.w(LOG_TAG, "Base version miss");
                baseApk.delete();
                baseVersion.delete();
                return false;
            } finally {
                if (is != null)
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                if (ofs != null)
                    try {
                        ofs.close();
                    } catch (IOException ignored) {
                    }
            }
        }

        // Reached both after a rebuild and when an existing pair was kept. It returns true only
        // when both files exist.
        if (baseApk.exists() && baseVersion.exists())
            Log.i(LOG_TAG,
                    "Base patch loaded: "
                            + ReflectUtils.readFile(baseVersion));
        else {
            Log.w(LOG_TAG, "Base patch miss: " + baseApk.getName());
            return false;
        }
        return true;
    }

    /**
     * 清除非基础的所有补丁文件
     */
    protected static Runnable clearPatchFiles(final Context context) {
        return new Runnable() {
            @Override
            public void run() {
                // Deletes every plain file whose name does not start with lnpatch-base, so
                // base.apk and base.version survive. Directories are left in place.
                File[] listFiles = ContextHelper.getPatchDir(context)
                        .listFiles();
                for (File f : listFiles) {
                    if (f.isFile() && !f.getName().startsWith(PATCH_NAME + "-base")) {
                        f.delete();
                        Log.i(LOG_TAG, "Clearing: " + f.getName());
                    }
                }
            }
        };
    }

    /**
     * 清除旧版本的补丁file，保留最新的几个补丁file
     */
    protected static Runnable cleanOldPatches(final Context context) {
        return new Runnable() {
            @Override
            public void run() {
                List<String> patches = new ArrayList<String>();
                for (File f : ContextHelper.getPatchDir(context).listFiles()) {
                    // Only versioned .apk files are collected. Their names are stripped of the
                    // extension so the matching .dex can be deleted from the same stem.
                    if (f.isFile() && !f.getName().startsWith(PATCH_NAME + "-base")
                            && f.getName().endsWith(".apk")) {
                        patches.add(f.getName().replace(".apk", ""));
                    }
                }
                // Names sort as strings, and the smallest are deleted. For example, with five
                // patches and KEEP_COUNT 3, indices 0 and 1 go. With three or fewer patches the
                // loop bound is zero or negative, and nothing is removed.
                Collections.sort(patches);
                for (int i = 0; i < patches.size() - KEEP_COUNT; i++) {
                    new File(ContextHelper.getPatchDir(context), patches.get(i) + ".apk").delete();
                    new File(ContextHelper.getPatchDir(context), patches.get(i) + ".dex").delete();
                    Log.i(LOG_TAG, "Cleaning: " + patches.get(i));
                }
            }
        };
    }

    /**
     * 安装patch，将patch放置至指定位置
     */
    protected static Runnable installPatch(final Context context,
            final File patchFile) {
        return new Runnable() {
            @Override
            public void run() {
                // The archive must carry an lnpatch.info entry, and its trimmed text becomes the
                // version part of the name. For example, text 7-b gives lnpatch-7-b.apk, which
                // resolvePatchFiles later matches for pid 7.
                String version = ReflectUtils.readZipEntry(patchFile,
                        "lnpatch.info");
                if (version == null) {
                    Log.w(LOG_TAG, "Patch is bad!");
                    return;
                }
                File patchDir = ContextHelper.getPatchDir(context);
                File target = new File(patchDir, PATCH_PREFIX + version.trim() + ".apk");
                // The version text comes from inside the archive, so the built path is checked to
                // sit directly in patchDir. Text that would place the file anywhere else is
                // rejected.
                if (!isDirectChild(patchDir, target)) {
                    Log.w(LOG_TAG, "Patch is bad!");
                    return;
                }
                ReflectUtils.copyFile(patchFile, target);
                // The incoming file is removed only after the copy call returns.
                patchFile.delete();
            }
        };
    }

    /**
     * Canonical forms resolve dot segments and symbolic links before the parents are compared. An
     * IOException counts as not a direct child.
     */
    private static boolean isDirectChild(File dir, File file) {
        try {
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(dir.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 在patch目录中寻找可用的补丁文件<br>
     * 
     * @return >.dex, >.apk
     */
    protected static File[] resolvePatchFiles(final Context context,
            File patchDir, final String pid) {

        File patchDex = null;
        File patchApk = null;

        // After a base change, versioned patches are ignored entirely, so the newly rebuilt base
        // is used.
        if (!basePatchChanged)
            for (File f : patchDir.listFiles()) {
                if (f.getName().endsWith(".apk")
                        && f.getName().startsWith(PATCH_PREFIX + pid + "-")) {
                    // Keeps the name that sorts last among lnpatch-<pid>-*.apk. For example,
                    // lnpatch-7-b.apk wins over lnpatch-7-a.apk.
                    if (patchDex == null
                            || f.getName().compareTo(patchDex.getName()) > 0)
                        patchDex = f;
                    Log.i(LOG_TAG, "Patch found: " + f.getName());
                }
            }

        // With no versioned patch, the base archive supplies the dex and resources come from the
        // installed app's own apk. If the base is absent too, null is returned. A chosen versioned
        // patch serves as both dex and resources.
        if (patchDex == null) {
            patchDex = new File(patchDir, PatchManager.BASE_APK_NAME);
            if (patchDex.exists())
                patchApk = new File(ReflectUtils.getApkPath(context));
            else
                return null;
        } else
            patchApk = patchDex;

        Log.i(LOG_TAG, String.format("Patch accepted: [Dex=%s, Res=%s]",
                patchDex, patchApk));

        // Element 0 is the dex source and element 1 the resource archive.
        return new File[] { patchDex, patchApk };
    }

    /**
     * 计算当前基础补丁与apk赋予的是否一致
     */
    protected static boolean hasBasePatchChanged(Application application) {

        InputStream is = null;
        BufferedReader br = null;
        StringBuffer sb = new StringBuffer();
        try {
            is = AppInitializer.class.getResourceAsStream("/lnpatch.info");
            // If the bundled resource is missing, the null stream makes the reader constructor
            // throw. The catch below then reports the base as changed.
            br = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(LOG_TAG, "Base patch has changed");
            basePatchChanged = true;
            return true;
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            if (br != null)
                try {
                    br.close();
                } catch (IOException ignored) {
                }
        }
        // Both texts are trimmed, so a trailing newline alone is not a change. A missing stored
        // file gives null, which never equals the bundled text, so the result is changed.
        String apkVersion = sb.toString().trim();
        File baseVersion = new File(ContextHelper.getPatchDir(application),
                PatchManager.BASE_VERSION_NAME);
        String baseVersionString = baseVersion.exists() ? ReflectUtils
                .readFile(baseVersion).trim()
                : null;
        if (apkVersion.equals(baseVersionString)) {
            basePatchChanged = false;
            return false;
        } else {
            basePatchChanged = true;
            Log.i(LOG_TAG, "Base patch has changed");
            return true;
        }
    }

    protected static final String PATCH_NAME = "lnpatch";

    protected static final String PATCH_PREFIX = PATCH_NAME + "-";

    /**
     * Number of highest-sorting versioned patches that cleanOldPatches keeps.
     */
    protected static final int KEEP_COUNT = 3;

    protected static final String BASE_APK_NAME = PATCH_PREFIX + "base.apk";

    protected static final String BASE_VERSION_NAME = PATCH_PREFIX + "base.version";

}
