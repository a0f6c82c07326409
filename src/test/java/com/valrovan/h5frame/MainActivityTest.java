package com.valrovan.h5frame;

import static com.valrovan.sdk.FusionTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.valrovan.h5frame.logic.SdkApiAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ShellTestSupport env;
    /** The H5 address the SDK's init supplies (the stand-in's h5_url). */
    private String gamePage;

    @Before
    public void setUp() throws Exception {
        env = ShellTestSupport.start();
        gamePage = env.sdk.official.server.baseUrl() + "/h5/valrovan.html";
    }

    @After
    public void tearDown() {
        env.stop();
    }

    private int initRequests() {
        int n = 0;
        for (BackendServer.Request r : env.sdk.official.server.requests) {
            if (r.path.equals("/sdk/app/initialize")) {
                n++;
            }
        }
        return n;
    }

    /** The game screen shows the WebView, initialises the SDK behind a progress dialog, then loads the page. */
    @Test
    public void theGameInitialisesTheSdkThenLoadsThePage() {
        MainActivity game = ShellTestSupport.launchGame().get();
        assertNotNull(ShellTestSupport.webView(game));
        // shown while the SDK initialises (its answer may already be in)
        final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();

        await(() -> !progress.isShowing());
        // Exactly one init request when it succeeds the first time.
        assertEquals(1, initRequests());
        assertEquals(gamePage, ShellTestSupport.lastLoaded(game));
    }

    /** A failed init is retried three times, then the error dialog offers a retry that starts again. */
    @Test
    public void aFailedInitIsRetriedThenTheErrorDialogRetries() {
        // With a wrong sign key, every init request fails.
        env.sdk.backend.signKey = "not the app's key";
        MainActivity game = ShellTestSupport.launchGame().get();
        final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();

        // A ProgressDialog is itself an AlertDialog, so the wait also rules it out to catch the
        // error dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        // 4 is the first attempt plus three retries.
        assertEquals(4, initRequests());
        assertFalse(progress.isShowing());
        // Nothing is loaded while init has failed.
        assertEquals(null, ShellTestSupport.lastLoaded(game));

        // The retry's init then succeeds.
        env.sdk.backend.signKey = null;
        // The negative button is the one that retries.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> ShellTestSupport.lastLoaded(game) != null);
        assertFalse(progress.isShowing());
        // 5 is the four failed requests plus one: the button starts a single new attempt.
        assertEquals(5, initRequests());
        assertEquals(gamePage, ShellTestSupport.lastLoaded(game));
    }

    /** A link to the game's own site opens in the game's view; one to another site opens in the browser. */
    @Test
    public void anOutsideLinkOpensInTheBrowser() {
        MainActivity game = ShellTestSupport.launchGame().get();
        final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        android.webkit.WebView inner = ShellTestSupport.inner(game);
        WebViewClient client = shadowOf(inner).getWebViewClient();

        // True, yet the view stays on gamePage; the outside link goes out as an ACTION_VIEW
        // intent.
        assertTrue(client.shouldOverrideUrlLoading(inner, "https://www.example.org/news"));
        assertEquals(gamePage, ShellTestSupport.lastLoaded(game));
        Intent browser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/news", browser.getDataString());

        String notice = env.sdk.official.server.baseUrl() + "/h5/notice.html";
        assertTrue(client.shouldOverrideUrlLoading(inner, notice));
        assertEquals(notice, ShellTestSupport.lastLoaded(game));
    }

    /** A game screen made again (rotation) drives the SDK through an adapter of its own, not the destroyed screen's. */
    @Test
    public void aRecreatedGameGetsItsOwnAdapter() {
        ActivityController<MainActivity> controller = ShellTestSupport.launchGame();
        final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        // The adapter is looked up by the activity it serves.
        SdkApiAdapter first = SdkApiAdapter.getInstance(controller.get());

        // The new MainActivity initialises again behind a dialog of its own.
        controller.recreate();
        final ProgressDialog again = (ProgressDialog) ShadowDialog.getLatestDialog();
        await(() -> !again.isShowing());
        assertNotSame(first, SdkApiAdapter.getInstance(controller.get()));
    }
}
