package com.valrovan.official;

import android.app.Activity;
import android.os.Looper;

import com.valrovan.official.account.AccountManager;
import com.valrovan.official.account.FloatWindowManager;
import com.valrovan.official.appinfo.AppInfo2;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.open.Api;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.vo.AppInfo;
import com.valrovan.official.vo.CertResult;
import com.valrovan.official.vo.InitialResult;
import com.valrovan.official.vo.UserBean;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import stubs.backend.OfficialBackend;

/**
 * Points the official SDK at a fresh back-end stand-in, the way the shell does: the region key
 * ln_host of assets/channel.properties gets a host list on 127.0.0.1 before init. The SDK's
 * singletons outlive a test under Robolectric, so the ones that hold the last test's context or
 * user are cleared here.
 */
public final class OfficialTestSupport {

    public final BackendServer server;
    public final OfficialBackend backend;
    public final Activity game;
    public final Properties channel = new Properties();

    private OfficialTestSupport() throws Exception {
        server = BackendServer.start();
        backend = OfficialBackend.install(server);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        try (InputStream in = game.getAssets().open("channel.properties")) {
            channel.load(in);
        }
        // ln_host is read from the same assets file the SDK reads, so the test and the SDK agree
        // on the host list.
        server.registerHosts(channel.getProperty("ln_host"));
        reset();
    }

    public static OfficialTestSupport start() throws Exception {
        return new OfficialTestSupport();
    }

    /** Stops the server and clears the SDK's state again, so the next test starts clean. */
    public void stop() {
        server.stop();
        // reset() throws checked exceptions, but stop() declares none, so an @After method can
        // call it directly; a failed reset fails the test.
        try {
            reset();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The SDK's singletons and static state outlive a test under Robolectric. Listeners are nulled
     * so an earlier test's listener, recording into its own list, hears nothing of this test.
     */
    private static void reset() throws Exception {
        // These two singletons are cleared by reflection on their static fields, so a rename fails
        // here with NoSuchFieldException.
        setStatic(AccountManager.class, "instance", null);
        setStatic(Api.class, "sInstance", null);
        FloatWindowManager.setInstance(null);
        // STATE_FAILED with empty result beans leaves the SDK as if init never succeeded, so each
        // test must call init() itself.
        SdkState.sdkState = SdkState.STATE_FAILED;
        SdkState.initialResult = new InitialResult();
        SdkState.userBean = new UserBean();
        SdkState.certResult = new CertResult();
        SdkState.loggedIn = false;
        SdkState.appInfo = null;
        CertResult.setCertCallback(null);
        CallbackHelper.setOnUserListener(null);
        CallbackHelper.setOnChargeListener(null);
        CallbackHelper.setOnRegister(null);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on c itself, not inherited ones.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The game's keys as the platform reads them from channel.properties. */
    public AppInfo appInfo() {
        // This maps the channel.properties keys to AppInfo fields; ln_channel becomes the
        // language.
        AppInfo appInfo = new AppInfo();
        appInfo.setAppId(channel.getProperty("ln_appid"));
        appInfo.setAppSeceret(channel.getProperty("ln_appkey"));
        appInfo.setAdVer(channel.getProperty("ln_fusion_ver"));
        appInfo.setHost(channel.getProperty("ln_host"));
        appInfo.setLanguage(channel.getProperty("ln_channel"));
        return appInfo;
    }

    /** Api.valroVanInit as the platform calls it; waits for the answer and fails if it is not a success. */
    public void init() {
        // AppInfo2 gets the package, channel and resources before valroVanInit, as the platform
        // calls them.
        AppInfo2.init(game.getPackageName(), channel.getProperty("ln_channel"), game.getResources(), true, game.getPackageCodePath());
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals. Null means no answer has arrived yet.
        final String[] result = new String[1];
        Api.getInstance().valroVanInit(game, appInfo(), new CallbackHelper.OnInitListener() {
            @Override
            public void onSuccess() {
                result[0] = "ok";
            }

            @Override
            public void onFailure(int code, String msg) {
                result[0] = code + " " + msg;
            }
        });
        // If neither callback runs within await's 20 s, this fails with "timed out".
        await(() -> result[0] != null);
        if (!"ok".equals(result[0])) {
            throw new AssertionError("init failed: " + result[0]);
        }
    }

    /**
     * Sets the game's user listener and returns what it hears: "login <account> <uid> <token>",
     * "logout" and "fail <code> <msg>".
     */
    public static List<String> recordLogins() {
        // Thread-safe, because the listener may run on a worker thread while the test thread reads
        // the list.
        final List<String> events = new CopyOnWriteArrayList<>();
        // This replaces any user listener set before. Only the events after this call are
        // recorded.
        CallbackHelper.setOnUserListener(new CallbackHelper.OnUserListener() {
            @Override
            public void onLoginSuccess(String account, String uid, String token) {
                events.add("login " + account + " " + uid + " " + token);
            }

            @Override
            public void onLogout() {
                events.add("logout");
            }

            @Override
            public void onLoginFailure(int code, String msg) {
                events.add("fail " + code + " " + msg);
            }
        });
        return events;
    }

    /** Waits for the next event the game heard and takes it off the list. */
    public static String awaitEvent(List<String> events) {
        // The list is never empty once this returns, so remove(0) takes the oldest event first.
        await(() -> !events.isEmpty());
        return events.remove(0);
    }

    /** The event recordLogins() records when this account logs in. */
    public static String loginEvent(OfficialBackend.Account account) {
        return "login " + account.name + " " + account.uid + " " + account.token;
    }

    /** Runs the main looper until the condition holds (the requests run on AsyncTask threads). */
    public static void await(BooleanSupplier condition) {
        // The limit is 20 s of wall-clock time, checked before each round.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // This runs the tasks the worker threads posted to the main looper. The sleep gives
            // those threads time to post more.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
