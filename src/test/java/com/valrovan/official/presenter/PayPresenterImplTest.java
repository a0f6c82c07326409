package com.valrovan.official.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.account.AccountManager;
import com.valrovan.official.activity.PyWebViewActivity;
import com.valrovan.official.contract.PayContract;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.vo.PayChannel;
import com.valrovan.official.vo.PayResult;
import com.valrovan.official.vo.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.backend.OfficialBackend;

@RunWith(RobolectricTestRunner.class)
public class PayPresenterImplTest {

    private OfficialTestSupport env;
    private final String[] started = new String[8];

    /** Records what the cashier would be told to start. */
    private final PayContract.View view = new PayContract.View() {
        public void showPayChannels(long amount, List<PayChannel.ChannelInfo> channels) { }
        public void onPayChannelLoaded(PayChannel payChannel) { }
        public void showPayNotice(String notice) { }
        public void startUnionPay(String tn, String serverMode, long amount, String orderNo) { }
        public void startWebPay(String url, String hackJs, long amount, String orderNo) {
            started[0] = url;
            started[1] = hackJs;
        }
        public void startAlipay(String orderId, String partner, String sellerId, String privateKey, String notifyUrl, String payNoticeUrl, long amount, String orderNo) {
            started[0] = orderId;
            started[1] = partner;
            started[2] = sellerId;
        }
        public void showProgressDialog() { }
        public void hideProgressDialog() { }
        public void quit() { }
        public void showError(String msg) { throw new AssertionError(msg); }
    };

    @Before
    public void setUp() throws Exception {
        env = OfficialTestSupport.start();
        env.init();
        env.backend.addAccount("payer01", "secret01");
        UserBean user = new UserBean();
        user.setAccount("payer01");
        user.setPassword("secret01");
        final UserBean[] loggedIn = new UserBean[1];
        AccountManager.getInstance(env.game).login(env.game, user, new Emitter<UserBean>() {
            public void onNext(UserBean data) { loggedIn[0] = data; }
            public void onError(SdkException e) { throw new AssertionError(e.getMessage()); }
            public void onComplete() { }
        });
        OfficialTestSupport.await(() -> loggedIn[0] != null);
    }

    @After
    public void tearDown() {
        env.stop();
    }

    @Test
    public void alipayOrderSendsTheRoleIdAsRoleIdAndDecryptsTheMerchantFields() {
        // positions as PyActivity passes them: order, goods, amount, channel, server, role id, role name, level, extension
        new PayPresenterImpl(env.game, view).createAlipayOrder("cp-1", "Gem", 600, PayChannel.PAY_TYPE_ALIPAY, "s1", "r-9", "Mage", "30", "ext");

        OfficialTestSupport.await(() -> started[0] != null);
        OfficialBackend.Order order = env.backend.order(started[0]);
        assertEquals("r-9", order.fields.get("roleid"));
        assertEquals("Mage", order.fields.get("rolename"));
        assertEquals("600", order.fields.get("amount"));
        assertEquals("2088000000000001", started[1].trim());
        assertEquals("pay@valrovan.test", started[2].trim());
    }

    @Test
    public void anUnpaidWebOrderIsNotReportedAsPaid() throws Exception {
        final String[] outcome = new String[1];
        CallbackHelper.setOnChargeListener(new CallbackHelper.OnChargeListener() {
            public void onSuccess(PayResult result) { outcome[0] = "paid"; }
            public void onFailure(int code, String msg) { outcome[0] = "failed " + code; }
        });
        new PayPresenterImpl(env.game, view).createWebOrder("cp-2", "Gem", 600, "web", "s1", "r-9", "Mage", "30", "ext");
        OfficialTestSupport.await(() -> started[0] != null);
        String orderId = started[0].substring(started[0].indexOf("order_id=") + 9);

        PyWebViewActivity.start(env.game, started[0], started[1], 600, "web");
        Intent intent = Shadows.shadowOf(env.game).getNextStartedActivity();
        PyWebViewActivity page = Robolectric.buildActivity(PyWebViewActivity.class, intent).setup().get();
        // what the injected script does: ask the back end and report the state to valrovanJS
        String status;
        try (InputStream in = new URL(env.server.baseUrl() + "/pay/status?order_id=" + orderId).openStream()) {
            status = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        page.payStatus(status.contains("\"status\":0") ? 0 : 1);
        page.onBackPressed();

        assertEquals("failed -102", outcome[0]);
        assertFalse(env.backend.order(orderId).paid);
    }
}
