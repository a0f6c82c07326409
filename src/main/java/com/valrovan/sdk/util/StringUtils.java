package com.valrovan.sdk.util;

public class StringUtils {

    /**
     * True for null and for a text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        // A text of spaces is not empty.
        return text == null || text.length() == 0;
    }
}
