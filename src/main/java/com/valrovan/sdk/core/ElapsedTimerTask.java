/*
 * Runs one repeating countdown timer at a time in the background and reports to an
 * UploadProgressListener. The static start, pause, resume and stop methods act on the single task
 * held in current, sharing the volatile paused and cancelled flags with doInBackground. Each
 * unpaused second counts toward a round; a finished round publishes its count through
 * onProgressUpdate, and a cancelled task hands its partial count to onPostExecute.
 */
package com.valrovan.sdk.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

/**
 * @description: 计时器
 */

public class ElapsedTimerTask extends AsyncTask<Long, Long, Long> {

    private static ElapsedTimerTask current;

    private UploadOnlineManager.UploadProgressListener callback;

    private long totalSeconds;

    private volatile boolean paused = false;

    private volatile boolean cancelled = false;

    private Activity activity;

    @SuppressLint("NewApi")
    public static void start(Activity activity, long totalSeconds, UploadOnlineManager.UploadProgressListener callback) {
        // A second start while a task is running is ignored; the listener first receives 1
        // synchronously, before the background work begins.
        if (current == null) {
            current = new ElapsedTimerTask();
            current.paused = false;
            current.cancelled = false;
            current.callback = callback;
            current.activity = activity;
            try {
                if (callback != null) {
                    callback.onProgress(1);
                }

                ElapsedTimerTask.current
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, totalSeconds);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    public static void pause() {
        if (current != null) {
            current.paused = true;
        }
    }

    public static void resume() {
        if (current != null) {
            current.paused = false;

        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

    }

    @Override
    protected void onProgressUpdate(Long... values) {
        if (callback != null) {
            callback.onProgress(values[0]);
        }
    }

    public static void stop() {
        if (current != null) {
            current.cancelled = true;
        }
        // Clearing current lets a later start create a fresh task; the old one exits at its next
        // unpaused tick, within about a second.
        current = null;
    }

    @Override
    protected Long doInBackground(Long... params) {
        totalSeconds = params[0];
        while (true) {
            // each round counts down from the full duration again
            long countDown = totalSeconds;
            long elapsed = 0;
            while (countDown > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Paused ticks neither count nor check cancellation. With totalSeconds 300, each
                // round publishes 300 after 300 unpaused seconds; zero or less skips the inner
                // loop, so 0 is published each round.
                if (!paused) {
                    if (cancelled) {
                        return elapsed;
                    }
                    ++elapsed;
                    --countDown;
                }
            }
            publishProgress(elapsed);
        }
    }

    @Override
    protected void onPostExecute(Long result) {
        if (callback != null) {
            callback.onProgress(result);
        }
    }

    @Override
    protected void onPreExecute() {

    }
}
