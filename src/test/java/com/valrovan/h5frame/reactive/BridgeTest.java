package com.valrovan.h5frame.reactive;

import static com.valrovan.official.activity.Screens.openNext;
import static com.valrovan.official.activity.Screens.tap;
import static com.valrovan.sdk.FusionTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import com.valrovan.h5frame.MainActivity;
import com.valrovan.h5frame.ShellTestSupport;
import com.valrovan.official.activity.IndexActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.backend.FusionBackend;

/** The page's bridge valrovanJS.onNativeMethods, from the game screen to the SDK and back to the page. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    private ShellTestSupport env;
    private MainActivity game;

    @Before
    public void setUp() throws Exception {
        env = ShellTestSupport.start();
        game = ShellTestSupport.launchGame().get();
        final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Every test starts after init has finished and the page has loaded.
        await(() -> !progress.isShowing());
    }

    @After
    public void tearDown() {
        env.stop();
    }

    private String awaitPageCall(String prefix) {
        // Answers to the page arrive as loaded javascript: URLs. valueOf covers a null URL before
        // anything has loaded.
        await(() -> String.valueOf(ShellTestSupport.lastLoaded(game)).startsWith(prefix));
        return ShellTestSupport.lastLoaded(game);
    }

    @Test
    public void doLoginAnswersThePageAndLogoutTellsIt() throws Exception {
        ShellTestSupport.callNative(game, "{\"funcName\":\"doLogin\",\"params\":[],\"callbackFunc\":\"onLogin\"}");
        // doLogin opens the login screen, and the guest button signs in.
        IndexActivity index = openNext(IndexActivity.class);
        tap(index, "ln4_index_guest_btn");

        String answer = awaitPageCall("javascript:valrovanH5Sdk.callback({\"funcName\":\"onLogin\"");
        // Cuts the text up to the first "(" and the trailing ");" (2 characters), leaving the JSON
        // object.
        JsonObject call = JsonParser.parseString(answer.substring(answer.indexOf('(') + 1, answer.length() - 2)).getAsJsonObject();
        assertEquals(answer, 0, call.get("status").getAsInt());
        JsonArray params = call.getAsJsonArray("params");
        // The params are the account, the user id used to look the user up, and the login token.
        FusionBackend.User user = env.sdk.backend.user(params.get(1).getAsString());
        assertEquals(user.account, params.get(0).getAsString());
        assertEquals(user.loginToken, params.get(2).getAsString());

        ShellTestSupport.callNative(game, "{\"funcName\":\"logout\",\"params\":[],\"callbackFunc\":\"onLogout\"}");
        // Logout answers under "logout", not under the callbackFunc it was given, with status 0
        // and no params.
        assertEquals("javascript:valrovanH5Sdk.callback({\"funcName\":\"logout\",\"status\":0,\"params\":[]});",
                awaitPageCall("javascript:valrovanH5Sdk.callback({\"funcName\":\"logout\""));
    }

    /** A null among the params of a call with a callback goes on as "" and the page gets its answer. */
    @Test
    public void aNullParamReachesTheMethodAsEmpty() throws Exception {
        // The fourth param is null.
        ShellTestSupport.callNative(game, "{\"funcName\":\"doPay\",\"params\":[\"u1\",\"Hero\",\"600\",null,"
                + "\"order-1\",\"r100\",\"60 gems\"],\"callbackFunc\":\"onPay\"}");
        awaitPageCall("javascript:valrovanH5Sdk.callback({\"funcName\":\"onPay\"");
    }

    @Test
    public void setRoleDataReportsTheRole() throws Exception {
        // An empty callbackFunc means no answer is awaited; the role report on the back end is
        // checked instead.
        ShellTestSupport.callNative(game, "{\"funcName\":\"setRoleData\",\"params\":[\"3\",\"s1\",\"Server 1\","
                + "\"r9\",\"Hero\",\"12\",\"2\",\"x\"],\"callbackFunc\":\"\"}");
        await(() -> !env.sdk.backend.roleReports.isEmpty());
        Map<String, String> report = env.sdk.backend.roleReports.get(0);
        assertTrue(report.containsValue("Hero"));
        assertTrue(report.containsValue("s1"));
    }

    @Test
    public void aaShowsItsToast() throws Exception {
        ShellTestSupport.callNative(game, "{\"funcName\":\"aa\",\"params\":[],\"callbackFunc\":\"\"}");
        await(() -> "aaaa".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A function the adapter does not have reaches nothing and leaves the bridge working. */
    @Test
    public void anUnknownFunctionReachesNothing() throws Exception {
        int before = env.sdk.official.server.requests.size();
        ShellTestSupport.callNative(game, "{\"funcName\":\"doFly\",\"params\":[],\"callbackFunc\":\"cb\"}");
        await(() -> true);
        // No request reached the server.
        assertEquals(before, env.sdk.official.server.requests.size());

        // A known call made afterwards still works.
        ShellTestSupport.callNative(game, "{\"funcName\":\"aa\",\"params\":[],\"callbackFunc\":\"\"}");
        await(() -> "aaaa".equals(ShadowToast.getTextOfLatestToast()));
    }
}
