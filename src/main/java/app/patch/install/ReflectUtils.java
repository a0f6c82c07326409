package app.patch.install;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File helpers of the patch loader.
 */
public class ReflectUtils {

    /**
     * The file as UTF-8 text, "" when it cannot be read.
     */
    public static String readFile(File file) {
        // A missing file also gives "", since FileNotFoundException is an IOException; the stack
        // trace is printed.
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return new String(readAll(in), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * One entry of a zip as UTF-8 text, null when the zip or the entry is missing.
     */
    public static String readZipEntry(File zip, String entry) {
        ZipFile zipFile = null;
        try {
            // A missing or unreadable zip throws IOException here, which gives null.
            zipFile = new ZipFile(zip);
            ZipEntry e = zipFile.getEntry(entry);
            if (e == null) {
                return null;
            }
            InputStream in = zipFile.getInputStream(e);
            try {
                return new String(readAll(in), "UTF-8");
            } finally {
                // The entry stream is closed before the zip, which closes in the outer finally.
                close(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Reports nothing to the caller: an error is only printed, and the target may be partly
     * written.
     */
    public static void copyFile(File from, File to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(in);
            close(out);
        }
    }

    public static String getApkPath(Context context) {
        // The installed APK, never a patch; ContextHelper.getApkPath prefers the patch.
        return context.getApplicationInfo().sourceDir;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Exceptions on close are dropped.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
