package com.valrovan.sdk;

import android.app.Activity;

import com.valrovan.official.OfficialTestSupport;
import com.valrovan.sdk.common.SdkEnv;
import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.core.AppCompatUpdateManager;
import com.valrovan.sdk.core.AssistManager;
import com.valrovan.sdk.core.ElapsedTimerTask;
import com.valrovan.sdk.core.UpdateManager;
import com.valrovan.sdk.facade.CallbackDispatcher;
import com.valrovan.sdk.open.ValroVanSdk;
import com.valrovan.sdk.util.PermissionHelper;
import com.valrovan.sdk.uuid.PrefsUuidStore;
import com.valrovan.sdk.uuid.SqliteUuidStore;


import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.backend.FusionBackend;

/**
 * The fusion SDK on the back-end stand-in, as a game starts it: the official and fusion paths on
 * one local server, the region key ln_host of assets/channel.properties given a host list on
 * 127.0.0.1 before the SDK is created. The SDK's singletons outlive a test under Robolectric, so
 * the ones holding the last test's activity, user or answers are cleared here.
 */
public final class FusionTestSupport {

    public final OfficialTestSupport official;
    public final FusionBackend backend;
    public final Activity game;

    private FusionTestSupport() throws Exception {
        official = OfficialTestSupport.start();
        game = official.game;
        // The fusion back-end shares the official server, so both SDKs' requests land in one
        // request log that tests search by path.
        backend = FusionBackend.install(official.server, official.backend);
        // The app is registered under the appid and appkey from channel.properties, so answers are
        // signed with the key the SDK checks against.
        backend.addApp(official.channel.getProperty("ln_fusion_appid"), official.channel.getProperty("ln_fusion_appkey"));
        // the host lists of both SDKs already point here: OfficialTestSupport ran registerHosts(ln_host)
        reset();
    }

    public static FusionTestSupport start() throws Exception {
        return new FusionTestSupport();
    }

    public void stop() {
        // The timer task is stopped here and again in reset, so a task left running cannot carry
        // into the next test.
        ElapsedTimerTask.stop();
        official.stop();
    }

    private static void reset() throws Exception {
        // Fields are cleared by name through reflection. Renaming one in the SDK makes setup throw
        // NoSuchFieldException.
        setStatic(ValroVanSdk.class, "sInstance", null);
        setStatic(AppCompatUpdateManager.class, "instance", null);
        setStatic(UpdateManager.class, "instance", null);
        setStatic(AssistManager.class, "instance", null);
        setStatic(PermissionHelper.class, "instance", null);
        setStatic(PrefsUuidStore.class, "instance", null);
        setStatic(SqliteUuidStore.class, "instance", null);
        ElapsedTimerTask.stop();
        CallbackDispatcher.setUserListener(null);
        CallbackDispatcher.setCompatListener(null);
        // These are plain static fields, so the last test's context, login and update answers
        // would survive unless cleared.
        SdkEnv.context = null;
        SdkState.initResult = null;
        SdkState.accountUuid = null;
        SdkState.loginToken = null;
        SdkState.checkCompatUpdateResult = null;
        SdkState.checkUpdateResult = null;
        SdkState.checkDiffUpdateResult = null;
        SdkState.channelName = null;
        SdkState.lastCheckTime = 0;
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        // getDeclaredField sees only fields declared on that exact class, not inherited ones.
        Field f = c.getDeclaredField(name);
        // setAccessible lets private fields be written. A null target works only because every
        // field set here is static.
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The SDK as the game creates it, with its onCreate and onStart. */
    public ValroVanSdk sdk() {
        // After reset cleared sInstance, the first call builds a fresh SDK bound to this test's
        // activity.
        return ValroVanSdk.getInstance(game);
    }

    public static void await(BooleanSupplier condition) {
        OfficialTestSupport.await(condition);
    }
}
