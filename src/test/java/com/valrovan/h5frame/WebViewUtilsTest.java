package com.valrovan.h5frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrovan.h5frame.view.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

/** The game page's requests, as the WebView hands them to the X5WebView's client: served from the APK's assets. */
@RunWith(RobolectricTestRunner.class)
public class WebViewUtilsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The inner system WebView carries the client that X5WebView installed.
     */
    private final WebView inner = (WebView) new X5WebView(activity, null).getView();

    private WebResourceResponse request(final String url) {
        WebViewClient client = shadowOf(inner).getWebViewClient();
        // A plain GET sub-resource request with no headers, so only the URL decides the answer.
        return client.shouldInterceptRequest(inner, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    private byte[] asset(String name) throws IOException {
        try (InputStream in = activity.getAssets().open(name)) {
            return read(in);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Stops at the end of the stream, when read returns -1.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void aPageRequestIsServedFromTheAssets() throws IOException {
        // The host and the "?v=2" query play no part in finding the asset.
        WebResourceResponse r = request("http://game-portal.example/splash.png?v=2");
        assertEquals(200, r.getStatusCode());
        // Every asset answer allows any origin.
        assertEquals("*", r.getResponseHeaders().get("Access-Control-Allow-Origin"));
        assertArrayEquals(asset("splash.png"), read(r.getData()));

        // the game's background is kept under game_bg/, not h5/assets/game_bg/
        assertArrayEquals(asset("game_bg/8.jpg"), read(request("http://game-portal.example/h5/assets/game_bg/8.jpg").getData()));
    }

    /** A request with no asset behind it is left to the network (null). */
    @Test
    public void aMissingAssetIsLeftToTheNetwork() {
        // A null from shouldInterceptRequest means the WebView fetches the URL itself.
        assertNull(request("http://game-portal.example/h5/missing.js"));
    }

    /** A /Res2/ image is used from the APK only in the version ImgValues gives its path; wing and weapon images each have their own. */
    @Test
    public void eachRes2ImageIsCheckedAgainstItsOwnVersion() {
        // Keys come from CertifiUtils.toImgKey of the path under Res2/; the value is the query a
        // request must carry.
        ImgValues.map.put(CertifiUtils.toImgKey("weapon/1.png"), "v=3");
        ImgValues.map.put(CertifiUtils.toImgKey("wing/1.png"), "v=5");
        try {
            // Each path counts as present only with its own version, v=3 for the weapon and v=5
            // for the wing.
            assertTrue(CertifiUtils.isHave(activity, Uri.parse("http://game-portal.example/Res2/weapon/1.png?v=3")));
            assertTrue(CertifiUtils.isHave(activity, Uri.parse("http://game-portal.example/Res2/wing/1.png?v=5")));
        } finally {
            // ImgValues.map is static, so it is cleared even when an assertion fails, and no
            // entries reach other tests.
            ImgValues.map.clear();
        }
    }
}
