package sdk.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.service.controller.LoginFlow;

import com.meizu.gamesdk.model.callback.MzAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthInfo;
import com.meizu.gamesdk.platform.AccountSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

import stubs.gamecenter.GameCenterHost;
import stubs.gamecenter.VendorServer;

/**
 * The game-centre client SDK as a game calls it, against the game-centre service app and vendor
 * server stand-ins. The SDK is a library: a bare Application stands for the game's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameSdkTest {
    private GameCenterHost host;
    private VendorServer vendor;
    private Activity activity;

    /**
     * Installs the service app at the given version code, registers game 3001 and points the SDK
     * at a new vendor server.
     */
    private void start(int serviceVersion) throws Exception {
        host = GameCenterHost.install(serviceVersion);
        host.registerGame("3001", "game-key");
        vendor = VendorServer.start(host).pointSdkHere();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Null in the test that uses GameCenterHost.absent, which never calls start.
        if (vendor != null) {
            vendor.stop();
        }
        // The account stays in AccountSession.getInstance() after the test; clearing it keeps a
        // login from reaching the next test.
        AccountSession.getInstance().setAccountInfo(null);
    }

    /** The README's example: init, login and pay, as a game writes them. */
    @Test
    public void readmeExampleInitLoginAndPay() throws Exception {
        start(4008005);
        host.signIn("player1");
        final List<String> heard = new ArrayList<String>();

        GameSdk.init(activity.getApplication(), "3001", "game-key");
        GameSdk.login(activity, new MzLoginListener() {
            @Override
            public void onLoginResult(int code, MzAccountInfo account, String msg) {
                heard.add("login " + code + " " + account.getName() + " " + account.getUid());
            }
        });
        // Callbacks come back asynchronously; runUntil lets the host work until the condition
        // holds.
        host.runUntil(() -> heard.size() == 1);

        Bundle order = new Bundle();
        order.putString("cp_order_id", "order-1");
        order.putString("total_price", "6.00");
        GameSdk.pay(activity, order, new MzPayListener() {
            @Override
            public void onPayResult(int code, Bundle info, String msg) {
                heard.add("pay " + code + " " + info.getString("cp_order_id"));
            }
        });
        host.runUntil(() -> heard.size() == 2);

        assertEquals("login 0 player1 10001", heard.get(0));
        // An order the host has not marked paid answers code 2, yet the listener still gets the
        // order bundle back.
        assertEquals("pay 2 order-1", heard.get(1));
        assertTrue(host.hasSession(activity.getPackageName()));
        // The order that reaches the service carries the key given to init as appkey.
        assertEquals("game-key", host.orders().get(0).getString("appkey"));

        // the order is paid only once the test marks it so
        host.markPaid("order-1");
        // Same bundle, so the same cp_order_id that was just marked paid; this time the answer is
        // 0.
        GameSdk.pay(activity, order, (code, info, msg) -> heard.add("pay " + code + " " + info.getString("cp_order_id")));
        host.runUntil(() -> heard.size() == 3);
        assertEquals("pay 0 order-1", heard.get(2));
    }

    private MzAccountInfo login(String player) {
        host.signIn(player);
        final MzAccountInfo[] account = new MzAccountInfo[1];
        GameSdk.init(activity.getApplication(), "3001", "game-key");
        GameSdk.login(activity, (code, info, msg) -> account[0] = info);
        host.runUntil(() -> account[0] != null);
        return account[0];
    }

    /** Below the transfer-activity version login waits for the service's "service.run" broadcast, then binds. */
    @Test
    public void loginFromAnyThreadOnTheMainThreadBindsAfterTheServiceRuns() throws Exception {
        start(4002000);
        host.signIn("player2");
        GameSdk.init(activity.getApplication(), "3001", "game-key");
        final List<String> heard = new ArrayList<String>();

        ThreadSafeGameSdk.loginFromAnyThread(activity, (code, account, msg) -> heard.add(code + " " + account.getName()));
        host.runUntil(() -> heard.size() == 1);

        assertEquals("0 player2", heard.get(0));
        assertEquals("player2", AccountSession.getInstance().getAccountInfo().getName());
        assertTrue(host.hasSession(activity.getPackageName()));
    }

    /** Off the main thread neither login reaches the service: GameSdk posts code 4, ThreadSafeGameSdk answers at once. */
    @Test
    public void loginOffTheMainThreadAnswersCode4() throws Exception {
        start(4008005);
        host.signIn("player1");
        GameSdk.init(activity.getApplication(), "3001", "game-key");
        final List<String> heard = new ArrayList<String>();
        Thread worker = new Thread(() -> {
            GameSdk.login(activity, (code, account, msg) -> heard.add("posted " + code));
            ThreadSafeGameSdk.loginFromAnyThread(activity, (code, account, msg) -> heard.add("at once " + code));
        });
        worker.start();
        worker.join();
        // After join only the synchronous answer is in. GameSdk's code 4 is posted to the main
        // looper and arrives during runUntil below. join also makes the worker's add visible here.
        assertEquals("[at once 4]", heard.toString());

        host.runUntil(() -> heard.size() == 2);
        assertEquals("posted 4", heard.get(1));
        // Neither call opened a session at the service app.
        assertFalse(host.hasSession(activity.getPackageName()));
    }

    /** Logout ends the session at the service app, so the old token no longer reads the real-name record. */
    @Test
    public void logoutEndsTheSessionAtTheServiceApp() throws Exception {
        start(4002000);
        MzAccountInfo account = login("player1");
        host.setRealName("player1", 20, "2004-01-01", "110", 1);
        final List<String> heard = new ArrayList<String>();

        GameSdk.logout(activity, (code, info, msg) -> heard.add(code + " " + info));
        host.runUntil(() -> heard.size() == 1 && !host.hasSession(activity.getPackageName()));
        // Logout answers code 0 with no account info and clears the local account.
        assertEquals("0 null", heard.get(0));
        assertNull(AccountSession.getInstance().getAccountInfo());

        // The account from before logout still holds the old token, which the service now refuses
        // with 401.
        GameSdk.getAuthenticationInfo(activity, "3001", account, new MzAuthInfoListener() {
            @Override
            public void onSuccess(int code, MzAuthInfo info) {
                heard.add("success");
            }

            @Override
            public void onFailed(int code, String msg) {
                heard.add("failed " + code);
            }
        });
        host.runUntil(() -> heard.size() == 2);
        assertEquals("failed 401", heard.get(1));
    }

    @Test
    public void exitForgetsTheAccountAndConfirms() throws Exception {
        start(4008005);
        login("player1");
        final int[] heard = {-1};
        GameSdk.exit(activity, (code, msg) -> heard[0] = code);
        host.runUntil(() -> heard[0] != -1);
        assertEquals(0, heard[0]);
        assertNull(AccountSession.getInstance().getAccountInfo());
    }

    private MzAuthInfoListener recorder(final List<String> heard) {
        return new MzAuthInfoListener() {
            @Override
            public void onSuccess(int code, MzAuthInfo info) {
                heard.add("success " + code + " age " + info.getAge());
            }

            @Override
            public void onFailed(int code, String msg) {
                heard.add("failed " + code);
            }
        };
    }

    /**
     * Both real-name queries over sdk.auth.net: type 1 maps verify_status to 0/1/2, the legacy type 0
     * reports the age, and no account fails with 3 at once.
     */
    @Test
    public void getAuthenticationInfoBothTypes() throws Exception {
        start(4008005);
        MzAccountInfo account = login("player1");
        final List<String> heard = new ArrayList<String>();

        host.setRealName("player1", 17, "2008-05-01", "220", 2);
        GameSdk.getAuthenticationInfo(activity, "3001", account, recorder(heard));
        host.runUntil(() -> heard.size() == 1);
        GameSdk.getAuthenticationInfoLegacy(activity, "3001", account, new MzGetAuthInfoListener() {
            @Override
            public void success(int code, int age) {
                heard.add("legacy " + code + " age " + age);
            }

            @Override
            public void fail(int code, String msg) {
                heard.add("legacy failed " + code);
            }
        });
        host.runUntil(() -> heard.size() == 2);
        // A null account fails with 3 at once, so no runUntil is needed before the assert.
        GameSdk.getAuthenticationInfo(activity, "3001", null, recorder(heard));

        // verify_status 2 comes back as code 1, and the legacy query reports the same age, 17.
        assertEquals("[success 1 age 17, legacy 1 age 17, failed 3]", heard.toString());
    }

    /**
     * authenticate only keeps the listener (before init it does nothing, like the other calls);
     * authenticateId runs the check for the signed-in player.
     */
    @Test
    public void authenticateReportsTheSignedInPlayersStatus() throws Exception {
        start(4008005);
        final List<String> heard = new ArrayList<String>();
        // Clears any delegate left by an earlier test, so this authenticate call really runs
        // before init.
        GameSdk.delegate = null;
        GameSdk.authenticate(activity, (code, msg) -> heard.add("before init " + code));
        GameSdk.init(activity.getApplication(), "3001", "game-key");
        GameSdk.authenticate(activity, (code, msg) -> heard.add(String.valueOf(code)));
        // With no one signed in, the listener kept by authenticate hears 3 at once. The listener
        // given before init never hears anything.
        GameSdk.authenticateId(activity, null);
        assertEquals("[3]", heard.toString());

        login("player1");
        host.setRealName("player1", 30, "1995-02-03", "330", 1);
        // Signed in with verify_status 1, the answer is 0, and it comes asynchronously.
        GameSdk.authenticateId(activity, null);
        host.runUntil(() -> heard.size() == 2);
        assertEquals("[3, 0]", heard.toString());
    }

    /** The role goes to the vendor's server under the player's uid; a bundle without roleId is refused first. */
    @Test
    public void submitRoleInfoReachesTheVendorServer() throws Exception {
        start(4008005);
        MzAccountInfo account = login("player1");
        Bundle role = new Bundle();
        // An empty roleId is refused synchronously with RoleInfoException.
        role.putString("roleId", "");
        role.putString("roleName", "Knight");
        try {
            GameSdk.submitRoleInfo(activity, role);
            throw new AssertionError("empty roleId accepted");
        } catch (sdk.role.error.RoleInfoException expected) {
            assertTrue(expected.getMessage().startsWith("roleId"));
        }

        // The same bundle is reused, now with roleId set.
        role.putString("roleId", "r-42");
        role.putInt("roleLevel", 7);
        GameSdk.submitRoleInfo(activity, role);
        host.runUntil(() -> !host.roles(account.getUid()).isEmpty());

        Bundle sent = host.roles(account.getUid()).get(0);
        assertEquals("r-42", sent.getString("roleId"));
        // roleLevel, put as an int, arrives as the string "7".
        assertEquals("7", sent.getString("roleLevel"));
    }

    /**
     * A service app older than login needs: login fetches its update info, shows the upgrade prompt,
     * and on confirm downloads the package with FileDownloader and hands it to the installer.
     */
    @Test
    public void loginWithAnOldServiceAppPromptsAndDownloadsTheUpgrade() throws Exception {
        // 4001000 is below the version login needs, so login takes the upgrade path.
        start(4001000);
        host.signIn("player1");
        GameSdk.init(activity.getApplication(), "3001", "game-key");
        final List<String> heard = new ArrayList<String>();

        GameSdk.login(activity, (code, account, msg) -> heard.add(code + " " + msg));
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(VendorServer.LATEST_VERSION + " 游戏服务", shadowOf(prompt).getMessage().toString());
        // Confirming starts the download. Login then ends with code 102 instead of an account.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.runUntil(() -> heard.size() == 1);

        assertEquals("102 请安装新版游戏服务后重新登录", heard.get(0));
        File apk = new File(LoginFlow.updatePath);
        // The package is complete when its length equals the size the vendor server serves.
        assertEquals(VendorServer.PACKAGE_SIZE, apk.length());
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer intent opens the downloaded file.
        assertEquals(apk.getPath(), install.getData().getPath());
        // Login never reached the service, so there is no session.
        assertFalse(host.hasSession(activity.getPackageName()));
    }

    /** With no service app the bind fails twice (the retry activity needs a newer app) and pay hears 100. */
    @Test
    public void payWithNoServiceAppReportsAServiceException() throws Exception {
        // No start() here: there is no service app, and vendor stays null.
        host = GameCenterHost.absent();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSdk.init(activity.getApplication(), "3001", "game-key");
        final int[] heard = {-1};
        Bundle order = new Bundle();
        order.putString("cp_order_id", "order-9");
        GameSdk.pay(activity, order, (code, info, msg) -> heard[0] = code);
        host.runUntil(() -> heard[0] != -1);
        // 100 comes after both bind attempts fail.
        assertEquals(100, heard[0]);
    }
}
