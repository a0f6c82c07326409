package com.valrovan.sdk.open;

import static com.valrovan.official.activity.Screens.awaitStarted;
import static com.valrovan.official.activity.Screens.idNumber;
import static com.valrovan.official.activity.Screens.open;
import static com.valrovan.official.activity.Screens.openNext;
import static com.valrovan.official.activity.Screens.shownFloatView;
import static com.valrovan.official.activity.Screens.string;
import static com.valrovan.official.activity.Screens.tap;
import static com.valrovan.official.activity.Screens.text;
import static com.valrovan.official.activity.Screens.type;
import static com.valrovan.official.activity.Screens.view;
import static com.valrovan.sdk.FusionTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valrovan.activity.CompatUpdateDialogActivity;
import com.valrovan.activity.DiffUpdateDialogActivity;
import com.valrovan.activity.FloatWebViewActivity;
import com.valrovan.activity.FusionNoticeDialogActivity;
import com.valrovan.activity.RequestPermissionActivity;
import com.valrovan.activity.UpdateDialogActivity;
import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.activity.CertActivity;
import com.valrovan.official.activity.IndexActivity;
import com.valrovan.official.activity.LoginActivity;
import com.valrovan.official.activity.PyActivity;
import com.valrovan.official.activity.PyWebViewActivity;
import com.valrovan.official.vo.PayChannel;
import com.valrovan.push.ValroVanPush;
import com.valrovan.sdk.FusionTestSupport;
import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.core.AppCompatUpdateManager;
import com.valrovan.sdk.core.UpdateManager;
import com.valrovan.sdk.vo.GameRoleBean;

import app.patch.install.ContextHelper;

import io.sigpipe.jbsdiff.Diff;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;
import stubs.backend.FusionBackend;
import stubs.backend.OfficialBackend;

/** ValroVanSdk's jobs as a game calls them, on the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ValroVanSdkTest {

    private FusionTestSupport env;
    private ValroVanSdk sdk;
    /**
     * Listeners add from SDK threads while the test thread waits, hence a copy-on-write list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        env = FusionTestSupport.start();
        sdk = ValroVanSdk.getInstance(env.game);
        // Every test starts after the game's onCreate. onStart is left to the test that checks the
        // activation.
        sdk.onCreate(env.game);
        // A successful login becomes "login <account> <unionUid> <token>". Tests split it on
        // spaces and take index 2 as the union uid.
        CallbackHandler.setOnUserListener(new CallbackHandler.OnUserListener() {
            @Override
            public void onLoginFailure(int errorCode, String errorMessage) {
                events.add("login fail " + errorCode + " " + errorMessage);
            }

            @Override
            public void onLoginSuccess(String account, String unionUid, String token) {
                events.add("login " + account + " " + unionUid + " " + token);
            }

            @Override
            public void onLogout() {
                events.add("logout");
            }
        });
    }

    @After
    public void tearDown() {
        env.stop();
    }

    private String awaitEvent() {
        return OfficialTestSupport.awaitEvent(events);
    }

    /**
     * Request paths in the order the server received them.
     */
    private List<String> paths() {
        List<String> paths = new java.util.ArrayList<>();
        for (stubs.backend.BackendServer.Request r : env.official.server.requests) {
            paths.add(r.path);
        }
        return paths;
    }

    /**
     * Returns the next event, so it assumes no earlier event is still unread.
     */
    private String init() {
        sdk.valroVanInit(env.game, null, new CallbackHandler.OnInitListener() {
            @Override
            public void onFailure(int statusCode, String message) {
                events.add("init fail " + statusCode + " " + message);
            }

            @Override
            public void onSuccess() {
                events.add("init ok");
            }
        });
        return awaitEvent();
    }

    @Test
    public void initGetsTheSignedSwitchesAndInitsTheOfficialSdk() {
        assertEquals("init ok", init());
        assertTrue(paths().contains("/sdk/app/initialize"));
        assertTrue(paths().contains("/v4/app/initialize"));
        assertEquals(env.official.server.baseUrl() + "/h5/valrovan.html", sdk.valroVanInvokeMethod(env.game, "getH5Url", ""));
        assertTrue(SdkState.isInitialized());
    }

    /** Guest login on the official index screen; returns the fusion user the server made. */
    private FusionBackend.User login() {
        sdk.valroVanLogin(env.game);
        IndexActivity index = openNext(IndexActivity.class);
        tap(index, "ln4_index_guest_btn");
        String event = awaitEvent();
        // Index 2 is the union uid. An account or uid containing a space would shift it.
        String[] parts = event.split(" ");
        FusionBackend.User user = env.backend.user(parts[2]);
        assertNotNull(event, user);
        // The whole event is compared, so the token passed to the game must be the one the fusion
        // server issued.
        assertEquals("login " + user.account + " " + user.unionUid + " " + user.loginToken, event);
        return user;
    }

    /**
     * Returns the latest request to the path, or null if there was none.
     */
    private BackendServer.Request last(String path) {
        BackendServer.Request found = null;
        for (BackendServer.Request r : env.official.server.requests) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    @Test
    public void loginShowsTheNoticeThenTheOfficialScreensAndLogsInAtTheFusionServer() {
        // The notice holds markup; the dialog must show it as plain text, tags removed.
        env.backend.setInitFlag("login_notice", "<b>Server maintenance</b> at 3:00");
        assertEquals("init ok", init());
        sdk.valroVanLogin(env.game);
        FusionNoticeDialogActivity notice = openNext(FusionNoticeDialogActivity.class);
        assertEquals("Server maintenance at 3:00", text(notice, "lnfusion_notice_content_txt"));
        tap(notice, "lnfusion_notice_ok_btn");
        // The notice finishes before the official index screen opens.
        assertTrue(notice.isFinishing());
        IndexActivity index = openNext(IndexActivity.class);
        tap(index, "ln4_index_guest_btn");
        String event = awaitEvent();
        FusionBackend.User user = env.backend.user(event.split(" ")[2]);
        assertEquals("login " + user.account + " " + user.unionUid + " " + user.loginToken, event);
        assertEquals(user.unionUid, SdkState.accountUuid);
        // The fusion user must be linked to the uid the official server gave the same account.
        assertEquals(env.official.backend.account(user.account).uid, user.officialUid);
    }

    @Test
    public void logoutReachesTheGameAndForgetsThePlayer() {
        init();
        login();
        sdk.valroVanLogout(env.game);
        assertEquals("logout", awaitEvent());
        assertNull(SdkState.accountUuid);
    }

    @Test
    public void exitAsksBeforeEndingTheGameWhenTheChannelRuns() {
        // channel login and pay: the exit goes through the channel's (official) SDK
        env.backend.setInitFlag("open_login", 1);
        env.backend.setInitFlag("open_pay", 1);
        init();
        final List<String> exits = new CopyOnWriteArrayList<>();
        sdk.valroVanExit(env.game, new CallbackHandler.OnExitListener() {
            public void onChannelExit() {
                exits.add("channel");
            }

            public void onGameExit() {
                exits.add("game");
            }
        });
        // The exit dialog is shown asynchronously, so the test waits for it.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button cancels the exit: neither the channel nor the game callback may
        // fire.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> !dialog.isShowing());
        assertTrue(exits.isEmpty());
    }

    @Test
    public void enteringTheServerReportsTheRoleAndBlocksAPlayerPastTheLimit() {
        // The online limit is one second, so the block dialog appears well within the wait.
        env.backend.setInitFlag("is_anti_addiction", 1);
        // the channel (the official SDK) logs in and pays, so it also hears the role
        env.backend.setInitFlag("open_login", 1);
        env.backend.setInitFlag("open_pay", 1);
        env.backend.onlineLimitSeconds = 1;
        init();
        // a player whose real name the official server knows (adult), so its login asks nothing
        env.official.backend.addAccount("player01", "secret01").certStatus = 2;
        sdk.valroVanLogin(env.game);
        tap(openNext(IndexActivity.class), "ln4_index_account_btn");
        LoginActivity form = openNext(LoginActivity.class);
        type(form, "ln4_login_accout_edt", "player01");
        type(form, "ln4_login_psw_edt", "secret01");
        tap(form, "ln4_login_submit_btn");
        FusionBackend.User user = env.backend.user(awaitEvent().split(" ")[2]);
        assertEquals("player01", user.account);
        GameRoleBean role = new GameRoleBean();
        role.setType("3");
        role.setServer_id("s1");
        role.setRoleid("r1");
        role.setRolename("Hero");
        role.setLevel("10");
        sdk.setRoleData(env.game, role);
        // Both servers must hear the role, and the fusion server must also get an online report
        // carrying the union uid.
        await(() -> env.backend.roleReports.size() == 1 && !env.backend.onlineReports.isEmpty()
                && env.official.backend.roleReports.size() == 1);
        assertEquals("r1", env.backend.roleReports.get(0).get("roleid"));
        assertEquals("r1", env.official.backend.roleReports.get(0).get("roleid"));
        assertEquals(user.unionUid, env.backend.onlineReports.get(0).get("union_uid"));
        // The limit dialog's message is compared verbatim.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog shown = Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("今日游戏时间已用完", shown.getMessage().toString());
    }

    @Test
    public void bindPhoneOpensThePageTheServerRedirectsTo() {
        init();
        FusionBackend.User user = login();
        sdk.valroVanBindPhone(env.game);
        FloatWebViewActivity page = openNext(FloatWebViewActivity.class);
        WebView web = view(page, "ln_fusion_floatmenu_webView");
        // The bind page carries the union uid as the only query parameter.
        assertEquals(env.official.server.baseUrl() + "/uc/user/bind?union_uid=" + user.unionUid,
                Shadows.shadowOf(web).getLastLoadedUrl());
        tap(page, "ln_fusion_floatmenu_close");
        assertTrue(page.isFinishing());
        // When the url already has a query, the union uid is appended with "&" rather than "?".
        sdk.valrovanOpenWeb(env.game, "http://news.invalid/a?b=1");
        Intent next = awaitStarted(FloatWebViewActivity.class);
        assertEquals("http://news.invalid/a?b=1&union_uid=" + user.unionUid, next.getStringExtra("extra_url"));
    }

    @Test
    public void aScannedQrCodeIsConfirmedForThePlayer() {
        init();
        FusionBackend.User user = login();
        String code = env.backend.newQrCode();
        sdk.scan(env.game, "pc-login");
        // Scanning first goes through RequestPermissionActivity.
        Intent scan = awaitStarted(RequestPermissionActivity.class);
        assertEquals(RequestPermissionActivity.class.getName(), scan.getComponent().getClassName());
        // what the scan screen answers once the scanner has read the code
        sdk.onActivityResult(10086, Activity.RESULT_OK, new Intent().putExtra("scan_result", code));
        await(() -> ShadowToast.showedToast("扫码登录成功"));
        assertEquals(user.unionUid, env.backend.qrCodeConfirmedBy(code));
        // The extra given to scan is passed to checkQrcode unchanged.
        assertEquals("pc-login", last("/pc/user/checkQrcode").get("extra"));
    }

    @Test
    public void invokeMethodAnswersTheNamesItKnows() {
        init();
        final List<String> compat = new CopyOnWriteArrayList<>();
        // Every invokeMethod call is also passed to the compat listener as JSON. The first one
        // recorded is getChannelLabel.
        CallbackHandler.setCompatListener(json -> {
            compat.add(json);
            return null;
        });
        assertEquals("valrovan", sdk.valroVanInvokeMethod(env.game, "getChannelLabel", ""));
        assertEquals(Boolean.TRUE, sdk.valroVanInvokeMethod(env.game, "isVertify", ""));
        assertTrue(((String) sdk.valroVanInvokeMethod(env.game, "getVertifyKey", "")).startsWith("vk-"));
        assertEquals(Boolean.FALSE, sdk.valroVanInvokeMethod(env.game, "isNotchScreen", ""));
        assertEquals("2.1.0", sdk.valroVanInvokeMethod(env.game, "getAdId", ""));
        assertEquals("0", sdk.valroVanInvokeMethod(env.game, "hasUserCenter", ""));
        // The spec uuid must equal the push id.
        String uuid = (String) sdk.valroVanInvokeMethod(env.game, "getDeviceUUIDSpec", "");
        assertEquals(uuid, ValroVanPush.getPushId(env.game));
        // getDeviceUUID is checked through its last compat message, which must carry the same
        // uuid.
        sdk.valroVanInvokeMethod(env.game, "getDeviceUUID", "");
        assertTrue(compat.get(compat.size() - 1).contains(uuid));
        assertTrue(compat.get(0).contains("\"methodName\":\"getChannelLabel\""));
        // The date range spans today, so the notification must schedule an alarm.
        sdk.valroVanInvokeMethod(env.game, "setNotification",
                "{\"title\":\"Gift\",\"content\":\"Come back\",\"startTime\":\"2000-01-01\",\"endTime\":\"2999-01-01\",\"pushTime\":\"20:00\"}");
        android.app.AlarmManager am = (android.app.AlarmManager) env.game.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(Shadows.shadowOf(am).getNextScheduledAlarm());
    }

    /**
     * Each charge outcome as text: "fail <code>" or "paid <amount> <identify>".
     */
    private final List<String> results = new CopyOnWriteArrayList<>();

    private void charge() {
        // Arguments are the order id, goods, an amount of 600, server, role, level, a flag, and an
        // extension.
        sdk.valroVanCharge(env.game, "cp-1", "Gems", 600, "s1", "Hero", "10", true, "x=1", new CallbackHandler.OnChargeListener() {
            public void onFailure(int statusCode, String message) {
                results.add("fail " + statusCode);
            }

            public void onSuccess(com.valrovan.sdk.vo.PayResult result) {
                results.add("paid " + result.getAmount() + " " + result.getPayIdentify());
            }
        });
    }

    /** The cashier the order opened, once it shows its channels. */
    private PyActivity cashier(FusionBackend.Order order) {
        // The cashier intent must carry the fusion order id and the amount of 600.
        Intent intent = awaitStarted(PyActivity.class);
        assertEquals(order.orderId, intent.getStringExtra(PyActivity.KEY_ORDER_ID));
        assertEquals(600, intent.getLongExtra(PyActivity.KEY_AMOUNT, 0));
        PyActivity py = open(intent);
        View shown = view(py, "ln4_py_bg_layout");
        // The background layout turning visible is the sign that the channels have loaded.
        await(() -> shown.getVisibility() == View.VISIBLE);
        return py;
    }

    @Test
    public void chargePlacesTheOrderAtTheFusionServerAndIsPaidThroughTheOfficialCashier() {
        env.backend.setInitFlag("pay_notice", "Double gems today");
        init();
        FusionBackend.User user = login();
        charge();
        // the pay notice comes first; the order is placed once the player closes it
        FusionNoticeDialogActivity notice = openNext(FusionNoticeDialogActivity.class);
        assertEquals("Double gems today", text(notice, "lnfusion_notice_content_txt"));
        // No order may exist while the notice is still open.
        assertTrue(env.backend.orders().isEmpty());
        tap(notice, "lnfusion_notice_ok_btn");
        await(() -> !env.backend.orders().isEmpty());
        FusionBackend.Order order = env.backend.orders().get(0);
        assertEquals(user.unionUid, order.unionUid);
        assertEquals("cp-1", order.fields.get("cp_order_id"));
        assertEquals("600", order.fields.get("amount"));
        assertEquals("Gems", order.fields.get("goods_name"));
        PyActivity py = cashier(order);
        ViewGroup channels = view(py, "ln4_py_scroll_layout");
        for (int i = 0; i < channels.getChildCount(); i++) {
            // The tag of each channel row must be a ChannelInfo; the row whose identify is "web"
            // is clicked.
            if ("web".equals(((PayChannel.ChannelInfo) channels.getChildAt(i).getTag()).getIdentify())) {
                channels.getChildAt(i).performClick();
            }
        }
        PyWebViewActivity page = openNext(PyWebViewActivity.class);
        // The object registered as "valrovanJS" is the page activity itself, so it is cast to
        // PyWebViewActivity.
        PyWebViewActivity bridge = (PyWebViewActivity) Shadows.shadowOf(
                (WebView) view(page, "ln4_webview_webview")).getJavascriptInterface("valrovanJS");
        // payStatus alone reports nothing to the game.
        bridge.payStatus(1);
        assertTrue(results.isEmpty());
        // only this test marks the order paid; the page then reports it
        OfficialBackend.Order paid = env.official.backend.orders().get(0);
        assertEquals(order.orderId, paid.fields.get("cp_order_id"));
        env.official.backend.markPaid(paid.orderId);
        // Once the official order is paid, payCallback(0) makes the game hear success with amount
        // 600 and identify "web".
        bridge.payCallback(0);
        await(() -> !results.isEmpty());
        assertEquals("paid 600 web", results.get(0));
    }

    @Test
    public void aPlayerWithoutARealNamePaysOnlyAfterTheRealNameCheck() {
        env.backend.setInitFlag("is_anti_addiction", 1);
        init();
        // the login asks for the real name too; the player puts it off and is logged in
        sdk.valroVanLogin(env.game);
        tap(openNext(IndexActivity.class), "ln4_index_guest_btn");
        // Backing out of the real-name screen still completes the login.
        tap(openNext(CertActivity.class), "lnfusion_cert_back_ibtn");
        assertTrue(awaitEvent().startsWith("login "));
        charge();
        CertActivity cert = openNext(CertActivity.class);
        // The charge is held at the real-name screen; no order exists until it is submitted.
        assertTrue(env.backend.orders().isEmpty());
        type(cert, "lnfusion_cert_name_edt", "张三");
        // The id number is built from a 1990 birth date, so the player counts as an adult.
        type(cert, "lnfusion_cert_num_edt", idNumber("19900101"));
        tap(cert, "lnfusion_cert_submit_btn");
        await(() -> !env.backend.orders().isEmpty());
        cashier(env.backend.orders().get(0));
        assertTrue(results.isEmpty());
    }

    @Test
    public void pauseAndResumeReachTheOfficialSdkThatShowsAndHidesItsFloatIcon() {
        init();
        login();
        sdk.onResume(env.game);
        // The float icon shows on resume and is gone after pause.
        assertNotNull(shownFloatView());
        sdk.onPause(env.game);
        assertNull(shownFloatView());
    }

    @Test
    public void onStartPingsTheActivationAndAFailedCallIsReportedByTheNextStartsInit() throws Exception {
        // a device names its network (Robolectric's default one has no name)
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // This is the name the error report sends as "network", checked as "WIFI" below.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Shadows.shadowOf((ConnectivityManager) env.game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        sdk.onStart(env.game);
        await(() -> env.backend.activations.size() == 1);
        // The activation carries the push id as its uuid.
        assertEquals(ValroVanPush.getPushId(env.game), env.backend.activations.get(0).get("uuid"));
        assertEquals("init ok", init());
        // a role report answered with a page that is not the envelope: the error is kept ...
        env.official.server.route("/sdk/role/collect", r -> "<html>busy</html>");
        GameRoleBean role = new GameRoleBean();
        role.setType("1");
        role.setRoleid("r1");
        sdk.setRoleData(env.game, role);
        // Failed calls are kept in "fusion_error_log", one entry each, until reported.
        SharedPreferences kept = env.game.getSharedPreferences("fusion_error_log", 0);
        await(() -> kept.getAll().size() == 1);
        // The error is not sent at the time it happens.
        assertTrue(env.backend.bugReports.isEmpty());
        // ... and sent by the init of the game's next start, then dropped
        env.stop();
        // The shared preferences outlive the restart, so the new init finds the kept error, sends
        // it and clears it.
        env = FusionTestSupport.start();
        sdk = ValroVanSdk.getInstance(env.game);
        assertEquals("init ok", init());
        await(() -> env.backend.bugReports.size() == 1 && kept.getAll().isEmpty());
        assertEquals("WIFI", env.backend.bugReports.get(0).get("network"));
        // The report content holds the path and the body that came back.
        assertTrue(env.backend.bugReports.get(0).get("content").contains("/sdk/role/collect, <html>busy</html>"));
    }

    /**
     * md5 and length describe the served file. full_url reuses the same url, and full_md5 is what
     * a rebuilt package must match.
     */
    private Map<String, Object> updateAnswer(String type, String force, String confirm, byte[] file, String fullMd5) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String url = env.backend.serveFile("update-" + type, file);
        answer.put("is_force", force);
        answer.put("update_type", type);
        answer.put("md5", FusionBackend.md5(file));
        answer.put("url", url);
        answer.put("length", file.length);
        answer.put("title", "New version");
        answer.put("remark", "Fixes");
        answer.put("full_url", url);
        answer.put("full_md5", fullMd5);
        answer.put("is_confirm", confirm);
        return answer;
    }

    /**
     * Downloads go under sdkvendor/update on external storage, named after their md5.
     */
    private static File updateFile(String name) {
        return new File(android.os.Environment.getExternalStorageDirectory(), "sdkvendor/update/" + name);
    }

    private static void awaitState(int state) {
        await(() -> AppCompatUpdateManager.getInstance().getState() == state);
    }

    @Test
    public void aForcedUpdateIsConfirmedDownloadedCheckedAndOfferedForInstall() throws Exception {
        byte[] apk = "the new package".getBytes("UTF-8");
        env.backend.setInitFlag("is_update", 1);
        // Type 3, forced, with a confirm dialog.
        env.backend.compatUpdate = updateAnswer("3", "1", "1", apk, "");
        init();
        CompatUpdateDialogActivity confirm = openNext(CompatUpdateDialogActivity.class);
        assertEquals("New version", text(confirm, "lnfusion_update_title_txt"));
        // For a forced update, the refuse button reads as exit.
        assertEquals(string("lnfusion_update_exit"), text(confirm, "lnfusion_update_no_btn"));
        tap(confirm, "lnfusion_update_yes_btn");
        CompatUpdateDialogActivity progress = openNext(CompatUpdateDialogActivity.class);
        // A progress dialog runs until the download completes, then an install dialog replaces it.
        awaitState(AppCompatUpdateManager.STATE_COMPLETE);
        CompatUpdateDialogActivity install = openNext(CompatUpdateDialogActivity.class);
        assertTrue(progress.isFinishing());
        tap(install, "lnfusion_update_yes_btn");
        Intent view = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File installed = new File(view.getData().getPath());
        // The package is stored as "<md5>.apk" and its bytes must match the served file.
        assertEquals(FusionBackend.md5(apk) + ".apk", installed.getName());
        assertEquals(FusionBackend.md5(apk), FusionBackend.md5(Files.readAllBytes(installed.toPath())));
        // login waits for the forced update
        sdk.valroVanLogin(env.game);
        openNext(CompatUpdateDialogActivity.class);
    }

    @Test
    public void aPatchUpdateRebuildsTheNewPackageFromTheInstalledOne() throws Exception {
        byte[] oldApk = "installed package, version one, with its code".getBytes("UTF-8");
        byte[] newApk = "installed package, version two, with its new code".getBytes("UTF-8");
        File base = new File(env.game.getFilesDir(), "base.apk");
        try (FileOutputStream out = new FileOutputStream(base)) {
            out.write(oldApk);
        }
        // sourceDir points at these bytes, so the patch is applied to the known old package.
        env.game.getApplicationInfo().sourceDir = base.getAbsolutePath();
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        Diff.diff(oldApk, newApk, patch);
        env.backend.setInitFlag("is_update", 1);
        // Type 2: the served file is a bsdiff patch, and full_md5 is the md5 of the package it
        // must rebuild.
        env.backend.compatUpdate = updateAnswer("2", "0", "1", patch.toByteArray(), FusionBackend.md5(newApk));
        init();
        awaitState(AppCompatUpdateManager.STATE_COMPLETE);
        // The rebuilt package is named after the patch's md5, not the new package's.
        File rebuilt = updateFile(FusionBackend.md5(patch.toByteArray()) + ".apk");
        assertEquals(FusionBackend.md5(newApk), FusionBackend.md5(Files.readAllBytes(rebuilt.toPath())));
        // The patch file is deleted once the rebuild is done.
        assertFalse(updateFile(FusionBackend.md5(patch.toByteArray()) + ".patch").exists());
    }

    @Test
    public void aHotPatchIsInstalledForTheNextStart() throws Exception {
        byte[] zip = serveHotPatch("base-7\n");
        init();
        awaitState(AppCompatUpdateManager.STATE_COMPLETE);
        // The version entry's trailing newline does not appear in the installed file name.
        File installed = new File(ContextHelper.getPatchDir(env.game), "lnpatch-base-7.apk");
        assertTrue(installed.exists());
        assertEquals(FusionBackend.md5(zip), FusionBackend.md5(Files.readAllBytes(installed.toPath())));
        // The "enabled" flag in the "lnpatch" preferences must be turned on for the patch to load.
        assertTrue(env.game.getSharedPreferences("lnpatch", 0).getBoolean("enabled", false));
    }

    @Test
    public void aHotPatchWithoutItsVersionEntryIsRefused() throws Exception {
        serveHotPatch(null);
        init();
        await(() -> ShadowLog.getLogsForTag("ln-PatchManager").stream().anyMatch(l -> l.msg.equals("Patch is bad!")));
        // A refused patch leaves no apk in the patch dir.
        assertEquals(0, ContextHelper.getPatchDir(env.game).list((dir, name) -> name.endsWith(".apk")).length);
    }

    /** Has the init answer offer a hot patch: a zip with a dex and, unless null, the version entry lnpatch.info. */
    private byte[] serveHotPatch(String versionEntry) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            if (versionEntry != null) {
                out.putNextEntry(new ZipEntry("lnpatch.info"));
                out.write(versionEntry.getBytes("UTF-8"));
                out.closeEntry();
            }
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        env.backend.setInitFlag("is_update", 1);
        // Type 1 serves the zip as a hot patch, with no full package to match.
        env.backend.compatUpdate = updateAnswer("1", "0", "1", zip.toByteArray(), "");
        return zip.toByteArray();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the lambda keeps it in next.
     */
    private static Intent awaitView() {
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        return next[0];
    }

    @Test
    public void theDeprecatedUpdateCheckShowsAForcedUpdateThatOpensTheDownloadPage() {
        Map<String, Object> answer = new LinkedHashMap<>();
        // An is_update of "2" must come out as a forced update.
        answer.put("is_update", "2");
        answer.put("title", "Version 2");
        answer.put("remark", "<b>Faster</b> start");
        answer.put("url", "http://downloads.invalid/game.apk");
        env.backend.update = answer;
        env.backend.setInitFlag("is_update", 1);
        init();
        final List<Integer> states = new CopyOnWriteArrayList<>();
        UpdateManager.getInstance().setListener(states::add);
        UpdateManager.getInstance().checkUpdate(env.game);
        UpdateDialogActivity dialog = openNext(UpdateDialogActivity.class);
        assertEquals(List.of(UpdateManager.STATE_FORCE_UPDATE), states);
        assertEquals("Version 2", text(dialog, "lnfusion_notice_title_txt"));
        assertEquals("Faster start", text(dialog, "lnfusion_notice_content_txt"));
        tap(dialog, "lnfusion_notice_ok_btn");
        assertEquals("http://downloads.invalid/game.apk", awaitView().getDataString());
        // A forced dialog ignores back and stays open.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        // the answer is kept: the next check tells the state without asking again
        UpdateManager.getInstance().checkUpdate(env.game);
        assertEquals(List.of(UpdateManager.STATE_FORCE_UPDATE, UpdateManager.STATE_FORCE_UPDATE), states);
        // Only one request reaches /sdk/check/update across both checks.
        assertEquals(1, Collections.frequency(paths(), "/sdk/check/update"));
    }

    /**
     * The diff check loads the native patch library (the stand-in), asks /sdk/check/diff and opens
     * the dialog: download, bspatch against the installed package, md5 check, install.
     */
    @Test
    public void theDiffCheckOffersAnUpdatePatchedFromTheInstalledPackage() throws Exception {
        byte[] oldApk = "installed package, version one, with its code".getBytes("UTF-8");
        byte[] newApk = "installed package, version two, with its new code".getBytes("UTF-8");
        File base = new File(env.game.getFilesDir(), "base.apk");
        Files.write(base.toPath(), oldApk);
        env.game.getApplicationInfo().sourceDir = base.getAbsolutePath();
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        Diff.diff(oldApk, newApk, patch);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("is_update", "1");
        // md5 is the installed package's, and md5_new is the md5 the patched result must match.
        answer.put("md5", FusionBackend.md5(oldApk));
        answer.put("md5_new", FusionBackend.md5(newApk));
        answer.put("url", env.backend.serveFile("game.patch", patch.toByteArray()));
        answer.put("remark", "Smaller download");
        env.backend.diffUpdate = answer;
        env.backend.setInitFlag("is_diff_update", 1);
        init();
        final List<Integer> states = new CopyOnWriteArrayList<>();
        UpdateManager.getInstance().setListener(states::add);
        UpdateManager.getInstance().checkUpdate(env.game);
        DiffUpdateDialogActivity dialog = openNext(DiffUpdateDialogActivity.class);
        // The diff answer is reported as optional, not forced.
        assertEquals(List.of(UpdateManager.STATE_OPTIONAL_UPDATE), states);
        assertEquals(string("lnfusion_update_title"), text(dialog, "ln_fusion_diffupdate_title_txt"));
        assertEquals("Smaller download", text(dialog, "ln_fusion_diffupdate_content_txt"));
        tap(dialog, "ln_fusion_diffupdate_ok_btn");
        File rebuilt = new File(awaitView().getData().getPath());
        assertEquals(FusionBackend.md5(newApk), FusionBackend.md5(Files.readAllBytes(rebuilt.toPath())));
    }
}
