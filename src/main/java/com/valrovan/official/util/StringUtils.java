package com.valrovan.official.util;

import java.util.Random;

public class StringUtils {

    private static final String RANDOM_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Names written as char codes are not decoded: this gives null, so the reflective UnionPay and
     * Alipay calls end in their own "not supported" branch.
     */
    public static String fromCharCodes(int[] codes) {
        return null;
    }

    /**
     * Letters and digits only, one byte each.
     */
    public static String randomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        // A length of 0 gives "". A negative length makes the StringBuilder constructor throw.
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }
}
