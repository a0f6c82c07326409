/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as uppercase hexadecimal.
 */
package com.valrovan.official.oknet;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    /**
     * 获取字符串hash码
     */
    public static String toMD5(String str) {
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            try {
                digest.update(str.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            byte[] b = digest.digest();
            for (int i = 0; i < b.length; i++) {
                // Java bytes are signed, so negative values are shifted into 0..255. A leading
                // zero is added below 16, so every byte gives two digits: -1 gives "FF" and 10
                // gives "0A", for 32 characters in total. If MD5 is unavailable, the result is an
                // empty string.
                int num = b[i];
                if (num < 0) {
                    num += 256;
                }
                if (num < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(num));
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return sb.toString().toUpperCase();
    }
}
