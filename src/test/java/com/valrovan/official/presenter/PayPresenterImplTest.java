package com.valrovan.official.presenter;

import static org.junit.Assert.assertEquals;


import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.account.AccountManager;
import com.valrovan.official.contract.PayContract;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.vo.PayChannel;
import com.valrovan.official.vo.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.backend.OfficialBackend;

@RunWith(RobolectricTestRunner.class)
public class PayPresenterImplTest {

    private OfficialTestSupport env;
    /**
     * Slots the view callbacks fill in. Index 0 is the order id or url, 1 the partner or hack
     * script, and 2 the seller id. Tests wait on slot 0 becoming non-null.
     */
    private final String[] started = new String[8];

    /** Records what the cashier would be told to start. */
    private final PayContract.View view = new PayContract.View() {
        public void showPayChannels(long amount, List<PayChannel.ChannelInfo> channels) { }
        public void onPayChannelLoaded(PayChannel payChannel) { }
        public void showPayNotice(String notice) { }
        public void startUnionPay(String tn, String serverMode, long amount, String payIdentify) { }
        public void startWebPay(String url, String hackJs, long amount, String payIdentify) {
            started[0] = url;
            started[1] = hackJs;
        }
        public void startAlipay(String orderId, String partner, String sellerId, String privateKey, String notifyUrl, String payNoticeUrl, long amount, String payIdentify) {
            started[0] = orderId;
            started[1] = partner;
            started[2] = sellerId;
        }
        public void showProgressDialog() { }
        public void hideProgressDialog() { }
        public void quit() { }
        // Any error the presenter reports becomes an AssertionError, so it is not silently
        // ignored.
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
        // A one-element array lets the anonymous Emitter hand back the user, since a captured
        // local must be effectively final.
        final UserBean[] loggedIn = new UserBean[1];
        AccountManager.getInstance(env.game).login(env.game, user, new Emitter<UserBean>() {
            public void onNext(UserBean data) { loggedIn[0] = data; }
            public void onError(SdkException e) { throw new AssertionError(e.getMessage()); }
            public void onComplete() { }
        });
        // The order test needs a logged-in payer, so setup blocks until login emits a user.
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

        // Slot 0 is the order id startAlipay received. Once it is set, the order exists at the
        // back-end and the merchant fields have reached the view.
        OfficialTestSupport.await(() -> started[0] != null);
        // The order is looked up by the id the view got, so the fields checked are the ones the
        // presenter actually sent.
        OfficialBackend.Order order = env.backend.order(started[0]);
        assertEquals("r-9", order.fields.get("roleid"));
        assertEquals("Mage", order.fields.get("rolename"));
        assertEquals("600", order.fields.get("amount"));
        // Slots 1 and 2 hold the partner and seller id as the view received them. They must equal
        // the values the back-end serves, not the raw encrypted strings.
        assertEquals("2088000000000001", started[1]);
        assertEquals("pay@valrovan.test", started[2]);
    }
}
