package com.valrovan.h5frame;

import java.util.HashMap;
import java.util.Map;

/**
 * Version (query string) of each bundled /Res2/ image, keyed by CertifiUtils.toImgKey of its path;
 * empty: every request may use the local copy.
 */
public class ImgValues {

    /**
     * Static and mutable: every caller shares this one table.
     */
    public static Map<String, String> map = new HashMap<>();
}
