package sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread or on a background thread. GameSdk calls runOnMain, LogoutController
 * post and HttpRequest postToMain: the three names do the same thing.
 */
public final class MainExecutor {
    /**
     * Threads are made as needed and idle ones reused; the pool is never shut down.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private MainExecutor() {
    }

    public static void runOnMain(Runnable r) {
        // Always posted, never run inline, even on the main thread; each call makes a new Handler.
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void post(Runnable r) {
        runOnMain(r);
    }

    public static void postToMain(Runnable r) {
        runOnMain(r);
    }

    public static void execute(Runnable r) {
        BACKGROUND.execute(r);
    }
}
