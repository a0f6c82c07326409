/*
 * Decides whether a request URI may proceed: only PNG or JPG paths under /Res2/ are checked, by
 * turning the path into a short key with toImgKey and comparing the URI's query string with the
 * value ImgValues.map holds for that key. A null URI or empty path fails, and a null or empty map
 * lets everything pass.
 */
package com.valrovan.h5frame;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public class CertifiUtils {

    public static boolean isHave(Context context, Uri uri) {
        if(uri == null)
            return false;
        String path = uri.getPath();

        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (ImgValues.map == null) {
            return true;
        }
        if (ImgValues.map.size() == 0) {
            return true;
        }
        if (!path.startsWith("/Res2/")) {
            return true;
        }

        if (!(path.endsWith(".png") || path.endsWith(".jpg"))) {
            return true;
        }

        path = path.replace("/Res2/", "");

        // Example: /Res2/role/action/1.png gives role/action/1.png here, then toImgKey makes
        // roleaction1.png, role1.png and finally the key a1.png.
        final String res = toImgKey(path);
        String[] result = uri.toString().split("\\?");
        // A URI with no query, or with more than one question mark, does not split into exactly
        // two parts and passes.
        if (result.length != 2) {
            return true;
        }
        String img = result[1];
        if (img.equals(ImgValues.map.get(res))) {
            return true;
        }
        return false;
    }

    public static String toImgKey(String res) {
        return res.replaceAll("/", "")
                .replaceAll("action", "")
                .replaceAll("role", "a")
                .replaceAll("pet", "b")
                .replaceAll("fairy", "c")
                .replaceAll("horse", "d")
                .replaceAll("npc", "e")
                .replaceAll("weapon", "g")
                .replaceAll("wing", "h")
                .replaceAll("ui_", "u")
                .replaceAll("texture", "")
                .replaceAll("skill_effect", "f");
    }

}
