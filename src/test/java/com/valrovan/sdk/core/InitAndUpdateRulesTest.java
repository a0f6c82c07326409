package com.valrovan.sdk.core;

import static com.valrovan.official.activity.Screens.string;
import static com.valrovan.sdk.FusionTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrovan.sdk.FusionTestSupport;
import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.open.ValroVanSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.backend.BackendServer;
import stubs.backend.FusionBackend;

/** The rules init and the update rest on: the signed envelope, the channel config, the md5 check. */
@RunWith(RobolectricTestRunner.class)
public class InitAndUpdateRulesTest {

    private FusionTestSupport env;
    private ValroVanSdk sdk;
    /**
     * Listeners add from SDK threads while the test thread polls, hence a copy-on-write list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        env = FusionTestSupport.start();
        sdk = ValroVanSdk.getInstance(env.game);
    }

    @After
    public void tearDown() {
        env.stop();
    }

    /**
     * Each outcome is recorded as text: "ok" or "fail <code> <message>".
     */
    private CallbackHandler.OnInitListener listener() {
        return new CallbackHandler.OnInitListener() {
            @Override
            public void onFailure(int statusCode, String message) {
                events.add("fail " + statusCode + " " + message);
            }

            @Override
            public void onSuccess() {
                events.add("ok");
            }
        };
    }

    /**
     * This takes the first event off the list. It returns this call's outcome only while no
     * earlier event is left unread.
     */
    private String init() {
        sdk.valroVanInit(env.game, null, listener());
        await(() -> !events.isEmpty());
        return events.remove(0);
    }

    /**
     * Counts requests to one path in the shared server log.
     */
    private int requests(String path) {
        int n = 0;
        for (BackendServer.Request r : env.official.server.requests) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void anAnswerSignedWithAnotherKeyFailsAndARetryFromTheListenerRunsAgain() {
        // The back-end signs with a different key, so the SDK must reject the envelope.
        env.backend.signKey = "not-the-app-key";
        sdk.valroVanInit(env.game, null, new CallbackHandler.OnInitListener() {
            @Override
            public void onFailure(int statusCode, String message) {
                events.add("fail " + statusCode + " " + message);
                // The signing key is restored before retrying from inside onFailure, so the nested
                // init gets a valid answer. The test expects exactly one failure, then one
                // success.
                env.backend.signKey = null;
                sdk.valroVanInit(env.game, null, listener());
            }

            @Override
            public void onSuccess() {
                events.add("ok");
            }
        });
        await(() -> events.size() == 2);
        // A bad signature fails with code 1. Only the prefix is checked, not the message.
        assertTrue(events.get(0), events.get(0).startsWith("fail 1 "));
        assertEquals("ok", events.get(1));
        assertTrue(SdkState.isInitialized());
    }

    @Test
    public void aMissingChannelKeyFailsInitWithoutAskingTheServer() {
        // With an empty app key, init must fail with -109 before any request is made, so the count
        // below stays 0.
        SdkState.fusionAppKey = "";
        assertEquals("fail -109 " + string("lnfusion_init_no_appsecret"), init());
        assertEquals(0, requests("/sdk/app/initialize"));
        assertFalse(SdkState.isInitialized());
    }

    @Test
    public void aServerErrorOrAnUnsignedPageFailsInit() {
        // A route that throws makes the server answer 500. The message is the status-error string
        // followed by that code.
        env.official.server.route("/sdk/app/initialize", r -> {
            throw new IllegalStateException("down");
        });
        assertEquals("fail -103 " + string("lnsdk_http_status_error") + "500", init());
        // A 200 answer whose body is not JSON fails as -101.
        env.official.server.route("/sdk/app/initialize", r -> "<html>busy</html>");
        assertEquals("fail -101 " + string("lnsdk_http_json_error"), init());
        assertFalse(SdkState.isInitialized());
    }

    @Test
    public void aDownloadWhoseMd5DiffersIsDroppedAndReported() throws Exception {
        // The served bytes differ from the ones the md5 was taken over, so verification must fail.
        byte[] served = "a package cut short".getBytes("UTF-8");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("is_force", "0");
        answer.put("update_type", "3");
        answer.put("md5", FusionBackend.md5("the package the server meant".getBytes("UTF-8")));
        answer.put("url", env.backend.serveFile("full.apk", served));
        answer.put("length", served.length);
        answer.put("is_confirm", "0");
        env.backend.setInitFlag("is_update", 1);
        env.backend.compatUpdate = answer;
        // Init itself still succeeds; the update runs afterwards and fails on its own.
        assertEquals("ok", init());
        await(() -> AppCompatUpdateManager.getInstance().getState() == AppCompatUpdateManager.ERROR_VERIFY);
        File dir = new File(android.os.Environment.getExternalStorageDirectory(), "sdkvendor/update");
        // The download is kept as "<md5>.source". After the mismatch it must not be left on disk.
        assertFalse(new File(dir, answer.get("md5") + ".source").exists());
    }
}
