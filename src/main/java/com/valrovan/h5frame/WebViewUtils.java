/*
 * Serves web requests from the app's bundled assets: a URL is turned into an asset path, and if
 * that file opens it is returned with a guessed content type and open CORS headers. Null tells the
 * caller to load the request normally.
 */
package com.valrovan.h5frame;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class WebViewUtils {
    private String encoding = "utf-8";
    private String mimeType = "application/x-javascript";


    /**
     * Returns a new object each call, so synchronized on shouldInterceptRequest only serializes
     * calls made on the same instance.
     */
    public static WebViewUtils getInstance() {
        return new WebViewUtils();
    }

    public synchronized WebResourceResponse shouldInterceptRequest(final Context context, String url) {
        String dir = "";
        if (!url.startsWith("http") && !url.startsWith("https")) {
            // relative path: strip the leading slash
            dir = url.substring(1);
        } else {
            if (url.indexOf(".com") == -1) {
                return null;
            }
            try {
                dir = url.substring(url.indexOf(".com") + 5);
            } catch (Exception e) {
                return null;
            }
        }
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        if (!isWithinAssets(dir)) {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Access-Control-Allow-Origin", "*");
        headers.put("Access-Control-Allow-Headers", "Content-Type");
        try {
            if (url.equals("/h5/assets/game_bg/8.jpg") || url.equals("http://game-portal.example/h5/assets/game_bg/8.jpg")) {
                dir = "game_bg/8.jpg";
            }
            String type = URLConnection.guessContentTypeFromName(dir);
            return new WebResourceResponse(type != null ? type : mimeType, encoding, 200, "ok", headers, context.getAssets().open(dir));
        } catch (IOException e) {
            Log.i("TZ", dir);
        }
        return null;
    }

    /**
     * Rejects any path with a .. segment, splitting on both slash kinds, so a/../b and a\..\b both
     * fail.
     */
    private static boolean isWithinAssets(String path) {
        for (String segment : path.split("[/\\\\]")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }
}
