package com.valrovan.activity;

import static com.valrovan.sdk.FusionTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.valrovan.h5frame.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The manifest's launcher: the permission flow, assets/splash.png, then the game activity its meta-data names;
 * and the base screens of the app shell.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // The activity is started from the launcher intent, after checking that it names
        // SplashActivity, so the test follows the manifest.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void theSplashAsksForPermissionsShowsItsImageThenStartsTheGame() {
        // what the device knows of the manifest's dangerous permissions
        for (String name : new String[] {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"}) {
            PermissionInfo info = new PermissionInfo();
            info.name = name;
            info.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
            shadowOf(app.getPackageManager()).addPermissionInfo(info);
        }
        SplashActivity splash = launch();
        assertFalse(splash.isFinishing());
        // The splash must have asked for at least one permission.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertTrue(asked.length > 0);
        shadowOf(app).grantPermissions(asked);
        // Every entry is 0, which is PERMISSION_GRANTED, so this answers that all were granted.
        int[] granted = new int[asked.length];
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, granted);

        ImageView image = splash.findViewById(splash.getResources().getIdentifier("ln_splash_img", "id", app.getPackageName()));
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        // The splash finishes only after its image has been shown, so the test waits for that.
        await(() -> splash.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutTheGameEntryTheSplashSaysSoAndCloses() throws Exception {
        ActivityInfo info = app.getPackageManager().getActivityInfo(
                new android.content.ComponentName(app, SplashActivity.class), PackageManager.GET_META_DATA);
        // Without "mainActivity" in the meta-data the splash has no game activity to start;
        // addOrUpdateActivity makes it read the changed info.
        info.metaData.remove("mainActivity");
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);

        SplashActivity splash = launch();
        // the splash's own timer launches, as on a device
        await(() -> splash.isFinishing());
        assertEquals("No entry for game", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aWebPageGoesBackFromAFollowedLinkToTheFirstPage() {
        // the views onCreate would bind (its layout, lnfusion_webview, is a placeholder here)
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class).get();
        WebView web = page.webView = new WebView(app);
        page.backButton = new ImageButton(app);
        page.setBackVisible(true);
        web.loadUrl("http://127.0.0.1/first");
        // the link loads once, by the page itself
        assertTrue(page.new UrlHistoryClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/second"));
        assertEquals("http://127.0.0.1/second", web.getUrl());
        // back to the first page, then out
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        // After the first page there is nothing left to go back to, so the second back finishes
        // the screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aScreenshotIsWrittenAndItsFileClosed() throws Exception {
        View view = new View(app);
        // An 8 by 8 layout gives the view a size to draw.
        view.layout(0, 0, 8, 8);
        File file = new File(app.getCacheDir(), "shot.png");
        BaseActivity.systemScreenshot(file, view);
        assertTrue(file.length() > 0);
        // No open descriptor of this process may point at the file, which shows systemScreenshot
        // closed its stream.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(file.getCanonicalPath(), fd.getCanonicalPath());
        }
    }
}
