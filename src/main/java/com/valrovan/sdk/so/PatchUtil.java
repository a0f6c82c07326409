package com.valrovan.sdk.so;

import io.sigpipe.jbsdiff.Patch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Applies a bsdiff patch: the installed package plus the patch make the new package.
 */
public class PatchUtil {

    /**
     * @return 0 when newApk was written, -1 when a file is missing or the patch does not apply
     */
    public static int createPatch(String oldApk, String newApk, String patchFile) {
        // Null paths give -1 without touching any file.
        if (oldApk == null || newApk == null || patchFile == null) {
            return -1;
        }
        try {
            byte[] old = read(new File(oldApk));
            byte[] patch = read(new File(patchFile));
            // newApk is created or truncated before patching, so a failed patch can leave a
            // partial file behind.
            OutputStream out = new FileOutputStream(newApk);
            try {
                Patch.patch(old, patch, out);
            } finally {
                out.close();
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private static byte[] read(File file) throws IOException {
        // Reads the whole file into memory. The int cast limits this to files under 2 GB.
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int off = 0;
            int n;
            // Stops early at end of stream; any unread tail of the array stays zero.
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
        } finally {
            in.close();
        }
        return data;
    }
}
