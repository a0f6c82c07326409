package com.valrovan.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 in lower-case hex: of a text (the response signature) and of a file (the update packages).
 */
public class DigestUtils {

    public static String digest(String text) {
        return hex(md5().digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String fileMd5(File file) throws IOException {
        MessageDigest md = md5();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            // read gives -1 at the end of the file. It can give 0 only for an empty buffer, and
            // this one never is.
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
        } finally {
            // finally closes the stream when a read fails too, and the IOException still reaches
            // the caller.
            in.close();
        }
        return hex(md.digest());
    }

    /**
     * False when the file cannot be read or md5 is empty.
     */
    public static boolean checkMd5(File file, String md5) {
        if (md5 == null || md5.length() == 0 || file == null || !file.isFile()) {
            return false;
        }
        try {
            // Case is ignored, so an upper-case expected value still matches the lower-case hex.
            return md5.equalsIgnoreCase(fileMd5(file));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Two digits per byte, zero-padded: 0x0a gives "0a". An MD5 is always 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
