package com.valrovan.official.activity;

import static com.valrovan.official.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.common.ValrovanConfig;
import com.valrovan.official.open.Api;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.vo.PayResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The init answer's notices before login and pay, and the paths when either is closed. */
@RunWith(RobolectricTestRunner.class)
public class NoticeScreensTest extends Screens {

    /**
     * Login callbacks also land in events, so a successful notice path must leave it empty and a
     * closed path leaves exactly one failure to read.
     */
    private final CallbackHelper.OnChargeListener charge = new CallbackHelper.OnChargeListener() {
        @Override
        public void onSuccess(PayResult result) {
            events.add("paid " + result.getAmount());
        }

        @Override
        public void onFailure(int code, String msg) {
            events.add("pay failed " + code + " " + msg);
        }
    };

    private void charge() {
        // The amount is in fen, as the cashier tests show (29 is shown as 0.29).
        Api.getInstance().valroVanCharge(env.game, "cp-order-1", "60钻石", 600, "s1", "hero", "10", true, "ext-1", charge);
    }

    private NoticeDialogActivity notice(String title, String content) {
        NoticeDialogActivity notice = openNext(NoticeDialogActivity.class);
        assertEquals(title, text(notice, "ln_notice_title_txt"));
        assertEquals(content, text(notice, "ln_notice_content_txt"));
        // The notice shows its content as plain text, with the web content view hidden.
        assertEquals(View.GONE, view(notice, "ln_notice_content_web").getVisibility());
        return notice;
    }

    @Test
    public void noticesAreShownBeforeTheLoginScreenAndTheCashier() {
        env.backend.setInitFlag("login_notice", "今晚22点停服维护");
        env.backend.setInitFlag("pay_notice", "充值双倍");
        env.init();
        Api.getInstance().valroVanLogin(env.game);
        tap(notice(ValrovanConfig.StringRes.bulletin, "今晚22点停服维护"), "ln_notice_ibtn_close");
        awaitStarted(IndexActivity.class);

        charge();
        tap(notice(ValrovanConfig.StringRes.bulletin, "充值双倍"), "ln_notice_ibtn_close");
        awaitStarted(PyActivity.class);
        // Closing either notice only leads on to the next screen, so no login or pay callback has
        // fired yet.
        assertTrue(events.isEmpty());
    }

    @Test
    public void closedLoginAndPayAnswerWithTheirNotice() {
        // A flag of 0 closes login or pay, while the notice text is still delivered with it.
        env.backend.setInitFlag("is_login", 0);
        env.backend.setInitFlag("login_notice", "登录暂停");
        env.backend.setInitFlag("is_pay", 0);
        env.backend.setInitFlag("pay_notice", "充值暂停");
        env.init();
        Api.getInstance().valroVanLogin(env.game);
        tap(notice(ValrovanConfig.StringRes.loginDisableTitle, "登录暂停"), "ln_notice_ibtn_close");
        // The failure callback arrives after the close and may come later, so wait for it.
        OfficialTestSupport.await(() -> !events.isEmpty());
        assertEquals("fail -102 " + ValrovanConfig.StringRes.loginDisableMessage, events.remove(0));

        charge();
        // Pressing back on the notice ends the charge the same way as its close button, with -102.
        notice(ValrovanConfig.StringRes.payDisableTitle, "充值暂停").onBackPressed();
        OfficialTestSupport.await(() -> !events.isEmpty());
        assertEquals("pay failed -102 " + ValrovanConfig.StringRes.payDisableMessage, events.remove(0));
        // A closed pay path never starts the cashier.
        assertEquals(null, nextStarted());
    }
}
