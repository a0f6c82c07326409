package com.valrovan.official.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.vo.UserBean;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    private OfficialTestSupport env;

    @Before
    public void setUp() throws Exception {
        env = OfficialTestSupport.start();
        env.init();
    }

    @After
    public void tearDown() {
        env.stop();
    }

    @Test
    public void amountsInYuanKeepEveryCent() {
        OrderManager orders = OrderManager.getInstance();
        assertEquals("29", orders.parseAmount("0.29").second);
        assertEquals("113", orders.parseAmount("1.13").second);
        // A third decimal place, as in "0.001", is refused: the first part is FALSE.
        assertEquals(Boolean.FALSE, orders.parseAmount("0.001").first);
    }

    @Test
    public void aLoginCompletesAfterItsAnswer() {
        env.backend.addAccount("player01", "secret01");
        UserBean user = new UserBean();
        user.setAccount("player01");
        user.setPassword("secret01");
        final List<String> heard = new CopyOnWriteArrayList<>();
        AccountManager.getInstance(env.game).login(env.game, user, new Emitter<UserBean>() {
            public void onNext(UserBean data) { heard.add("next " + data.getAccount()); }
            public void onError(SdkException e) { heard.add("error " + e.getMessage()); }
            public void onComplete() { heard.add("complete"); }
        });

        // This waits for two callbacks, then checks their order: onNext, then onComplete, and no
        // onError.
        OfficialTestSupport.await(() -> heard.size() == 2);
        assertEquals(Arrays.asList("next player01", "complete"), heard);
    }

    @Test
    public void aCountdownCanBeRestartedOrCancelledWhenItFinishes() {
        final CountdownManager countdown = CountdownManager.getInstance();
        countdown.start();
        // The listener is set after start(). Each 61 s of looper time is expected to reach
        // onFinish once.
        countdown.setListener(onFinish(countdown::start));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Restarting from inside onFinish leaves the countdown running.
        assertFalse(countdown.isIdle());

        countdown.setListener(onFinish(countdown::cancel));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Cancelling from inside onFinish leaves it idle.
        assertTrue(countdown.isIdle());
    }

    private static CountdownManager.CountdownListener onFinish(final Runnable action) {
        return new CountdownManager.CountdownListener() {
            public void onTick(long millisUntilFinished) { }
            public void onFinish() { action.run(); }
        };
    }
}
