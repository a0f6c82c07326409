package com.valrovan.official.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.account.AccountManager;
import com.valrovan.official.activity.LoginActivity;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.exception.ErrorCodeException;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.oaid.OaidFetcher;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.util.KeyValueStore;
import com.valrovan.official.vo.GameRoleBean;
import com.valrovan.official.vo.UserBean;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    private OfficialTestSupport env;

    @Before
    public void setUp() throws Exception {
        // A fresh back end for every test, stopped in tearDown.
        env = OfficialTestSupport.start();
    }

    @After
    public void tearDown() {
        env.stop();
    }

    @Test
    public void initGetsTheAccessTokenAndSwitches() {
        env.init();

        assertEquals(SdkState.STATE_READY, SdkState.sdkState);
        assertNotNull(SdkState.initialResult.access_token);
        assertTrue(SdkState.initialResult.is_login);
        // The initialize call is the first request the server sees.
        BackendServer.Request sent = env.server.requests.get(0);
        assertEquals("/v4/app/initialize", sent.path);
        assertEquals(env.channel.getProperty("ln_appid"), sent.get("appid"));
        // The app secret never goes into the init form.
        assertFalse(sent.form.containsKey("appsecret"));
    }

    @Test
    public void roleReportReachesTheBackEnd() {
        env.init();
        GameRoleBean role = new GameRoleBean();
        role.setRoleid("r-7");
        role.setRolename("Knight");
        role.setServer_id("s1");
        role.setLevel("12");

        Api.getInstance().setRoleData(env.game, role);

        // The role report is sent asynchronously, so wait for exactly one.
        OfficialTestSupport.await(() -> env.backend.roleReports.size() == 1);
        assertEquals("r-7", env.backend.roleReports.get(0).get("roleid"));
        assertEquals("Knight", env.backend.roleReports.get(0).get("rolename"));
        assertEquals("s1", env.backend.roleReports.get(0).get("server_id"));
    }

    @Test
    public void logoutTellsTheGameAndTheNextLoginOpensTheLoginScreen() {
        env.init();
        env.backend.addAccount("player01", "secret01");
        final List<String> events = OfficialTestSupport.recordLogins();
        UserBean user = new UserBean();
        user.setAccount("player01");
        user.setPassword("secret01");
        final UserBean[] loggedIn = new UserBean[1];
        // This logs in through AccountManager directly, with no screens, so that logout has a
        // session to end.
        AccountManager.getInstance(env.game).login(env.game, user, emitter(loggedIn));
        OfficialTestSupport.await(() -> loggedIn[0] != null);
        // After a login auto-login is possible, which logout must turn off.
        assertTrue(AccountManager.getInstance(env.game).canAutoLogin(env.game));

        Api.getInstance().valroVanLogout(env.game);

        // This is checked without waiting, so the logout callback must have run before
        // valroVanLogout returns.
        assertEquals("logout", events.get(0));
        // The logout is kept in the "autologin" store.
        assertTrue(new KeyValueStore(env.game, "autologin").getBoolean("is_logout", false));
        assertFalse(AccountManager.getInstance(env.game).canAutoLogin(env.game));
        Api.getInstance().valroVanLogin(env.game);
        // After a logout the next login opens the login screen instead of logging in
        // automatically.
        Intent next = Shadows.shadowOf(env.game).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        final boolean[] exited = new boolean[1];
        Api.getInstance().ValroVanExit(env.game, new CallbackHelper.OnExitListener() {
            public void onGameExit() { exited[0] = true; }
            public void onChannelExit() { }
        });
        // Exit calls onGameExit before ValroVanExit returns.
        assertTrue(exited[0]);
    }

    @Test
    public void anErrorWithACauseIsKeptAndUploadedAfterTheNextInit() {
        env.init();
        // Creating an exception with a cause writes one entry to the error log on its own.
        new ErrorCodeException(-103, "connect failed", new RuntimeException("socket closed"));
        KeyValueStore errorLog = new KeyValueStore(env.game, "error_log");
        assertEquals(1, errorLog.getAll().size());

        // The next init uploads the kept entry as a bug report.
        env.init();

        OfficialTestSupport.await(() -> env.backend.bugReports.size() == 1);
        assertTrue(env.backend.bugReports.get(0).get("content").contains("socket closed"));
        // The entry is removed only after its upload, so wait for the store to empty.
        OfficialTestSupport.await(() -> errorLog.getAll().isEmpty());
    }

    @Test
    public void oaidFetchReportsNoSupportAndInitSendsItEmpty() {
        final Object[] result = new Object[2];
        new OaidFetcher(new OaidFetcher.OaidCallback() {
            public void onResult(boolean isSupport, String oaid, String msg) {
                result[0] = isSupport;
                result[1] = oaid;
            }
        }).fetchOaid(env.game);

        // OAID is reported unsupported with an empty string, not null, before fetchOaid returns.
        assertEquals(Boolean.FALSE, result[0]);
        assertEquals("", result[1]);
        env.init();
        // Init sends that empty OAID as it is.
        assertEquals("", env.server.requests.get(0).get("oaid"));
    }

    static Emitter<UserBean> emitter(final UserBean[] into) {
        return new Emitter<UserBean>() {
            public void onNext(UserBean data) { into[0] = data; }
            // Any login error fails the test at once.
            public void onError(SdkException e) { throw new AssertionError(e.getMessage()); }
            public void onComplete() { }
        };
    }
}
