/*
 * Runs at most one countdown for the whole app, ticking every second over DEFAULT_DURATION and
 * passing each tick and the finish to a single listener. The timer field and remainingMillis
 * together mark the state: the manager is idle only when there is no timer and no tick has been
 * recorded. Starting while a countdown runs cancels it first. cancel also swaps the listener for a
 * no-op one, so setListener must be called after start if the listener is to survive a restart.
 */
package com.valrovan.official.account;

import android.os.CountDownTimer;

public class CountdownManager {
    public static final long DEFAULT_DURATION = 60000;

    private static CountdownManager instance;

    private CountDownTimer timer = null;
    /**
     * Long.MIN_VALUE marks that no tick has arrived yet; getRemainingMillis returns it while idle
     * and between start and the first tick.
     */
    private long remainingMillis = Long.MIN_VALUE;
    /**
     * A no-op listener instead of null, so the timer callbacks need no null checks.
     */
    private CountdownListener listener = createEmptyListener();

    private static CountdownListener createEmptyListener() {
        return new CountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

            }
        };
    }

    public static synchronized CountdownManager getInstance() {
        if (null == instance) {
            instance = new CountdownManager();
        }

        return instance;
    }

    public boolean isIdle() {
        return null == timer && remainingMillis == Long.MIN_VALUE;
    }

    public void cancel() {
        timer.cancel();
        timer = null;
        remainingMillis = Long.MIN_VALUE;
        listener = createEmptyListener();
    }

    public void start() {
        startTimer(DEFAULT_DURATION, 1000);
    }

    public void setListener(CountdownListener listener) {
        this.listener = (null != listener) ? listener : createEmptyListener();
    }

    private void startTimer(long duration, long step) {
        if (!isIdle()) {
            cancel();
        }

        timer = new CountDownTimer(duration, step) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
                // The listener may have started a new countdown or cancelled this one already.
                if (timer == this) {
                    CountdownManager.this.cancel();
                }
            }
        };

        timer.start();
    }

    public long getRemainingMillis() {
        return remainingMillis;
    }

    public interface CountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
