package com.valrovan.official.util;

import android.util.Base64;

public class Base64Util {

    /**
     * DEFAULT ignores line breaks, so wrapped and unwrapped input both decode.
     */
    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }

    /**
     * No line breaks: the result goes into a JavaScript string literal.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
