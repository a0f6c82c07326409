package com.valrovan.official.activity;

import static com.valrovan.official.OfficialTestSupport.awaitEvent;
import static com.valrovan.official.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.open.Api;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.vo.GameRoleBean;
import com.valrovan.official.vo.PayChannel;
import com.valrovan.official.vo.PayResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.backend.OfficialBackend;

/** Api.valroVanCharge: the cashier's channel list, web pay and the channels this build cannot pay with. */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest extends Screens {
    /**
     * A concurrent list, because the charge callbacks append while awaitEvent reads.
     */
    private final List<String> charges = new CopyOnWriteArrayList<>();
    private final CallbackHelper.OnChargeListener charge = new CallbackHelper.OnChargeListener() {
        @Override
        public void onSuccess(PayResult result) {
            // The pay identify is recorded too, so the web path can be checked by its "web" mark.
            charges.add("paid " + result.getAmount() + " " + result.getPayIdentify());
        }

        @Override
        public void onFailure(int code, String msg) {
            charges.add("fail " + code + " " + msg);
        }
    };

    private void loginAsGuestWithRole() {
        env.init();
        Api.getInstance().valroVanLogin(env.game);
        IndexActivity index = openNext(IndexActivity.class);
        tap(index, "ln4_index_guest_btn");
        // A charge needs a logged-in user, and the guest login finishes asynchronously.
        OfficialTestSupport.await(() -> SdkState.loggedIn);
        GameRoleBean role = new GameRoleBean();
        role.setRoleid("r1");
        role.setRolename("hero");
        role.setLevel("10");
        role.setServer_id("s1");
        // The role set here is what the order later carries as roleid and rolename.
        Api.getInstance().setRoleData(env.game, role);
    }

    /** Opens the cashier for 29 fen and waits for its channel list. */
    private PyActivity cashier() {
        loginAsGuestWithRole();
        Api.getInstance().valroVanCharge(env.game, "cp-order-1", "60钻石", 29, "s1", "hero", "10", true, "ext-1", charge);
        PyActivity py = openNext(PyActivity.class);
        View root = view(py, "ln4_py_bg_layout");
        // The root layout turns visible only once the channel list has loaded.
        OfficialTestSupport.await(() -> root.getVisibility() == View.VISIBLE);
        assertEquals("60钻石", text(py, "ln4_py_info_goodname_txt"));
        // 29 fen is shown as 0.29 after the currency sign, while the tips line keeps the raw 29
        // fen.
        assertEquals("\uffe50.29", text(py, "ln4_py_info_amount_txt"));
        assertEquals(SdkState.userBean.getAccount(), text(py, "ln4_py_info_account_txt"));
        assertEquals("支付金额 29 分", text(py, "ln4_py_tips_txt"));
        return py;
    }

    private static void choose(PyActivity py, String channelName) {
        ViewGroup channels = view(py, "ln4_py_scroll_layout");
        for (int i = 0; i < channels.getChildCount(); i++) {
            View cell = channels.getChildAt(i);
            // Each cell carries its ChannelInfo as its tag, and matching by name keeps the test
            // independent of channel order; a cell with another tag would throw.
            if (channelName.equals(((PayChannel.ChannelInfo) cell.getTag()).getName())) {
                cell.performClick();
                return;
            }
        }
        // A missing channel fails here instead of leaving the test to time out later.
        throw new AssertionError("no channel " + channelName);
    }

    private PyWebViewActivity webPayPage() {
        PyActivity py = cashier();
        choose(py, "网页支付");
        PyWebViewActivity page = openNext(PyWebViewActivity.class);
        // The cashier finishes as soon as the web page opens.
        assertTrue(py.isFinishing());
        return page;
    }

    @Test
    public void webPayEndsWhenThePageReportsTheOrderPaid() {
        PyWebViewActivity page = webPayPage();
        // The order exists at the back end before the page is loaded, with the charge's fields.
        OfficialBackend.Order order = env.backend.orders().get(0);
        assertEquals("29", order.fields.get("amount"));
        assertEquals("r1", order.fields.get("roleid"));
        assertEquals("hero", order.fields.get("rolename"));
        assertEquals("cp-order-1", order.fields.get("cp_order_id"));

        WebView webView = view(page, "ln4_webview_webview");
        ShadowWebView web = Shadows.shadowOf(webView);
        // The page loads the back end's pay URL for exactly this order id.
        assertEquals(env.server.baseUrl() + "/pay/web?order_id=" + order.orderId, web.getLastLoadedUrl());
        // Robolectric loads no page, so the finished callback is fired by hand; the client answers
        // by injecting a script through a javascript: URL.
        web.getWebViewClient().onPageFinished(webView, web.getLastLoadedUrl());
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(web.getLastLoadedUrl().contains(env.server.baseUrl() + "/pay/hack.js"));

        // the page's script: waiting while unpaid, then the callback once the order is paid
        PyWebViewActivity bridge = (PyWebViewActivity) web.getJavascriptInterface("valrovanJS");
        // A status report alone must not end the charge.
        bridge.payStatus(1);
        assertTrue(charges.isEmpty());
        // The order is held paid at the back end before the page calls back.
        env.backend.markPaid(order.orderId);
        bridge.payCallback(0);
        assertEquals("paid 29 web", awaitEvent(charges));
        assertTrue(page.isFinishing());
    }

    @Test
    public void leavingThePayPageUnpaidCancels() {
        PyWebViewActivity page = webPayPage();
        // The bridge registered under "valrovanJS" is the activity itself.
        PyWebViewActivity bridge = (PyWebViewActivity) Shadows.shadowOf((WebView) view(page, "ln4_webview_webview"))
                .getJavascriptInterface("valrovanJS");
        bridge.payStatus(1);
        // Backing out after status 1 still cancels with -102, and the order stays unpaid.
        page.onBackPressed();
        assertEquals("fail -102 " + string("ln4_py_cancel"), awaitEvent(charges));
        assertTrue(!env.backend.orders().get(0).paid);
    }

    @Test
    public void unionPayAndAlipayEndInTheirNotSupportedBranch() {
        PyActivity py = cashier();
        choose(py, "银联");
        // -106 marks a channel this build cannot pay with, yet an order with paytype upacp and the
        // role is still created first.
        assertEquals("fail -106 " + string("ln4_py_up_not_support"), awaitEvent(charges));
        OfficialBackend.Order order = env.backend.orders().get(0);
        assertEquals("upacp", order.fields.get("paytype"));
        assertEquals("r1", order.fields.get("roleid"));
        assertEquals("hero", order.fields.get("rolename"));

        // The cashier stays usable after that failure, and the second channel creates a second
        // order.
        choose(py, "支付宝");
        assertEquals("fail -106 " + string("ln4_py_ap_not_support"), awaitEvent(charges));
        assertEquals(2, env.backend.orders().size());
    }

    @Test
    public void closingTheCashierCancels() {
        PyActivity py = cashier();
        // The close button cancels with -102, the same code as leaving the web page.
        tap(py, "ln4_py_close_btn");
        assertEquals("fail -102 " + string("ln4_py_cancel"), awaitEvent(charges));
        assertTrue(py.isFinishing());
    }
}
