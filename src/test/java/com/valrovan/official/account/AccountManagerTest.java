package com.valrovan.official.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.dto.BaseResponse;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.vo.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    private OfficialTestSupport env;
    private AccountManager accounts;

    @Before
    public void setUp() throws Exception {
        env = OfficialTestSupport.start();
        env.init();
        accounts = AccountManager.getInstance(env.game);
    }

    @After
    public void tearDown() {
        env.stop();
    }

    /** Collects one answer: the value, or the error. */
    static class Result<T> implements Emitter<T> {
        volatile T value;
        volatile SdkException error;

        public void onNext(T t) { value = t; }
        public void onError(SdkException e) { error = e; }
        public void onComplete() { }

        Result<T> await() {
            OfficialTestSupport.await(() -> value != null || error != null);
            return this;
        }
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingIsStored() {
        env.backend.addAccount("player02", "secret02");
        UserBean user = new UserBean();
        user.setAccount("player02");
        user.setPassword("wrong-pw");

        Result<UserBean> result = new Result<UserBean>();
        accounts.login(env.game, user, result);

        assertEquals(1002, result.await().error.getErrorCode());
        assertNull(result.value);
        assertEquals(0, accounts.getAccounts().size());
    }

    @Test
    public void mobileRegistrationNeedsTheCodeSentToThatPhone() {
        Result<BaseResponse> sent = new Result<BaseResponse>();
        accounts.sendSmsType2(env.game, "13800000001", sent);
        assertNotNull(sent.await().value);
        String code = env.backend.lastSmsCode("13800000001");
        String wrong = code.equals("000000") ? "111111" : "000000";

        Result<BaseResponse> bad = new Result<BaseResponse>();
        accounts.registerMobile(env.game, "13800000001", wrong, "secret03", bad);
        assertEquals(1010, bad.await().error.getErrorCode());
        assertNull(env.backend.account("13800000001"));

        Result<BaseResponse> good = new Result<BaseResponse>();
        accounts.registerMobile(env.game, "13800000001", code, "secret03", good);
        assertNotNull(good.await().value);
        assertEquals("secret03", env.backend.account("13800000001").password);
    }

    @Test
    public void amountsInYuanKeepEveryCent() {
        OrderManager orders = OrderManager.getInstance();
        assertEquals("29", orders.parseAmount("0.29").second);
        assertEquals("113", orders.parseAmount("1.13").second);
        assertEquals(Boolean.FALSE, orders.parseAmount("0.001").first);
    }
}
