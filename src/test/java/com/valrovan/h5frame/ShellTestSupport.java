package com.valrovan.h5frame;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.valrovan.h5frame.logic.SdkApiAdapter;
import com.valrovan.h5frame.reactive.RxUtil;
import com.valrovan.h5frame.reactive.WebViewJavaScriptFunctionImpl;
import com.valrovan.h5frame.view.X5WebView;
import com.valrovan.sdk.FusionTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * The H5 shell on the back-end stand-in: the SDK pointed at it (FusionTestSupport), the shell's own
 * singletons cleared, and the game activity as the splash starts it.
 */
public final class ShellTestSupport {

    public final FusionTestSupport sdk;

    private ShellTestSupport() throws Exception {
        sdk = FusionTestSupport.start();
        // Every static field of SdkApiAdapter or RxUtil whose type is the class itself is nulled,
        // so no instance carries over from one test to the next in the same JVM.
        for (Class<?> c : new Class<?>[] {SdkApiAdapter.class, RxUtil.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    public static ShellTestSupport start() throws Exception {
        return new ShellTestSupport();
    }

    public void stop() {
        sdk.stop();
    }

    public static ActivityController<MainActivity> launchGame() {
        // The game activity is built directly, taken through setup as far as resumed.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static X5WebView webView(MainActivity game) {
        // The X5WebView is the first child of the content view.
        return (X5WebView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The system WebView inside the X5 one (TBS falls back to it here); it records what is loaded. */
    public static android.webkit.WebView inner(MainActivity game) {
        return (android.webkit.WebView) webView(game).getView();
    }

    public static String lastLoaded(MainActivity game) {
        return shadowOf(inner(game)).getLastLoadedUrl();
    }

    /** What the page does: valrovanJS.onNativeMethods(json), on the WebView's bridge thread. */
    public static void callNative(MainActivity game, String json) throws InterruptedException {
        final WebViewJavaScriptFunctionImpl bridge =
                (WebViewJavaScriptFunctionImpl) shadowOf(inner(game)).getJavascriptInterface("valrovanJS");
        final Throwable[] error = new Throwable[1];
        // The call runs on a thread of its own named "JavaBridge", not on the main thread, as the
        // page's calls do. join waits only for the call to return, not for work it posts.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bridge.onNativeMethods(json);
                } catch (Throwable e) {
                    // An error on that thread would otherwise be lost and the test would pass, so
                    // it is thrown again on the test thread.
                    error[0] = e;
                }
            }
        }, "JavaBridge");
        t.start();
        t.join();
        if (error[0] != null) {
            throw new AssertionError("the bridge call threw", error[0]);
        }
    }
}
