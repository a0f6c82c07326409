package sdk.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;

import com.meizu.gamesdk.platform.AccountSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.gamecenter.GameCenterHost;

/**
 * The float bar, drawn by the game-centre service app's float-bar service, through each call of
 * FloatViewFacade.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatViewFacadeTest {

    @After
    public void tearDown() {
        // The account stays in AccountSession.getInstance() after the test; clearing it keeps this
        // login out of the next test.
        AccountSession.getInstance().setAccountInfo(null);
    }

    @Test
    public void eachCallReachesTheFloatBarService() {
        final GameCenterHost host = GameCenterHost.install(4008005);
        host.registerGame("3001", "game-key");
        host.signIn("player1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String game = activity.getPackageName();
        GameSdk.init(activity.getApplication(), "3001", "game-key");
        final boolean[] loggedIn = {false};
        GameSdk.login(activity, (code, account, msg) -> loggedIn[0] = code == 0);
        // Login answers asynchronously; the bar calls below start only once it has reported code
        // 0.
        host.runUntil(() -> loggedIn[0]);

        FloatViewFacade bar = new FloatViewFacade(activity, FloatViewFacade.BOTTOM_RIGHT);
        bar.show();
        // The bar's state lives in the host and changes asynchronously, so each call is followed
        // by runUntil; floatBar is null until show reaches the service.
        host.runUntil(() -> host.floatBar(game) != null && host.floatBar(game).visible);
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, host.floatBar(game).gravity);

        bar.update();
        host.runUntil(() -> "player1".equals(host.floatBar(game).accountName));
        bar.pause();
        host.runUntil(() -> host.floatBar(game).paused);
        bar.resume();
        host.runUntil(() -> !host.floatBar(game).paused);
        bar.hide();
        host.runUntil(() -> !host.floatBar(game).visible);
        // Hiding leaves the bar unreleased; destroy releases it.
        assertFalse(host.floatBar(game).released);
        bar.destroy();
        host.runUntil(() -> host.floatBar(game).released);
        assertTrue(!host.floatBar(game).visible);
    }
}
