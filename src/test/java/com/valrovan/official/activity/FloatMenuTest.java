package com.valrovan.official.activity;

import static com.valrovan.official.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.open.Api;
import com.valrovan.official.view.MyFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.Base64;

/** The float menu a logged-in player gets: the icon, its menus, a menu page and the avatar upload. */
@RunWith(RobolectricTestRunner.class)
public class FloatMenuTest extends Screens {

    @Test
    public void theFloatMenuOpensItsPagesAndUploadsAnAvatar() {
        env.init();
        Api.getInstance().valroVanLogin(env.game);
        tap(openNext(IndexActivity.class), "ln4_index_guest_btn");
        OfficialTestSupport.await(() -> SdkState.loggedIn);

        // the game is in front: the icon shows, with the init answer's three menus
        Api.getInstance().onResume(env.game);
        // onResume just above shows the icon only once a player is logged in.
        MyFloatView floatView = shownFloatView();
        assertNotNull(floatView);
        ViewGroup menus = (ViewGroup) floatView.getChildAt(1);
        assertEquals(3, menus.getChildCount());
        assertEquals(View.GONE, menus.getVisibility());
        floatView.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, menus.getVisibility());

        ((ViewGroup) menus.getChildAt(0)).getChildAt(0).performClick();
        // Tapping a menu collapses the list before the page opens.
        assertEquals(View.GONE, menus.getVisibility());
        FloatMenuWebViewActivity page = openNext(FloatMenuWebViewActivity.class);
        ShadowWebView web = Shadows.shadowOf((WebView) view(page, "ln4_webview_webview"));
        assertEquals(SdkState.initialResult.user_url, web.getLastLoadedUrl());

        // the page asks for a photo: the camera's picture comes back to it as a base64 JPEG
        FloatMenuWebViewActivity bridge = (FloatMenuWebViewActivity) web.getJavascriptInterface("valrovanJS");
        // The second argument names the script function that receives the picture.
        bridge.upload("camera", "onImage");
        idle();
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(page).getNextStartedActivityForResult();
        // Started-for-result entries with a negative request code are skipped; the camera's
        // request has a non-negative one.
        while (camera != null && camera.requestCode < 0) {
            camera = Shadows.shadowOf(page).getNextStartedActivityForResult();
        }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888));
        Shadows.shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        String call = web.getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:onImage('") && call.endsWith("')"));
        // This strips the "javascript:onImage('" prefix and the trailing "')". A line break would
        // end the single-quoted script string, so the data must be one line.
        String data = call.substring("javascript:onImage('".length(), call.length() - 2);
        assertFalse(data.isEmpty());
        assertFalse(data.contains("\n"));
        assertTrue(Base64.getDecoder().decode(data).length > 0);

        // the page's script clears the history while still on its first page
        bridge.clearHistory();
        idle();
        // Clearing history on the first page must not close the page.
        assertFalse(page.isFinishing());

        // a link followed from the first page: back returns to the first page, then closes it
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading((WebView) view(page, "ln4_webview_webview"),
                SdkState.initialResult.user_url + "/detail"));
        // The link above was handled by the client, so the first back returns to the first page
        // and the second finishes the activity.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // the game goes to the background: the icon goes away
        Api.getInstance().onPause(env.game);
        assertEquals(null, shownFloatView());
    }

    /** The menu page's valrovanJS.exit() (which runs its logout()) logs the player out of the game. */
    @Test
    public void thePagesExitLogsThePlayerOut() throws Exception {
        env.init();
        Api.getInstance().valroVanLogin(env.game);
        tap(openNext(IndexActivity.class), "ln4_index_guest_btn");
        // The login event is awaited before onResume, which shows the icon only to a logged-in
        // player.
        assertTrue(OfficialTestSupport.awaitEvent(events).startsWith("login "));
        Api.getInstance().onResume(env.game);
        MyFloatView floatView = shownFloatView();
        floatView.getChildAt(0).performClick();
        ((ViewGroup) ((ViewGroup) floatView.getChildAt(1)).getChildAt(0)).getChildAt(0).performClick();
        FloatMenuWebViewActivity page = openNext(FloatMenuWebViewActivity.class);
        final FloatMenuWebViewActivity bridge = (FloatMenuWebViewActivity) Shadows.shadowOf(
                (WebView) view(page, "ln4_webview_webview")).getJavascriptInterface("valrovanJS");

        // the page calls from the WebView's JavaBridge thread
        Thread call = new Thread(bridge::exit, "JavaBridge");
        call.start();
        // join only waits for exit() to return. The logout it causes reaches the game later,
        // through the main looper, hence the await.
        call.join();
        OfficialTestSupport.await(() -> events.contains("logout"));
        assertTrue(page.isFinishing());
        // After this logout the user bean is null, not the empty bean reset() leaves.
        assertEquals(null, SdkState.userBean);
        assertEquals(null, shownFloatView());
    }
}
