package com.valrovan.official.activity;

import static com.valrovan.official.OfficialTestSupport.awaitEvent;
import static com.valrovan.official.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.open.Api;
import com.valrovan.official.open.CallbackHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import stubs.backend.OfficialBackend;

/** Registration by account and by mobile (SMS code, 60 s countdown), from the index screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterScreensTest extends Screens {

    @Before
    public void recordRegistrations() {
        // The data's "type" tells the two paths apart: "mobile" or "account".
        CallbackHelper.setOnRegister((account, data) -> events.add("register " + account + " " + data.optString("type")));
    }

    private MobileRegistActivity mobileRegistration() {
        env.init();
        Api.getInstance().valroVanLogin(env.game);
        IndexActivity index = openNext(IndexActivity.class);
        tap(index, "ln4_index_quick_reg_btn");
        return openNext(MobileRegistActivity.class);
    }

    @Test
    public void mobileRegistrationChecksTheSmsCodeAndLogsIn() {
        MobileRegistActivity screen = mobileRegistration();
        String phone = "13800000001";
        type(screen, "ln4_mobile_regist_accout_edt", phone);
        tap(screen, "ln4_mobile_regist_code_btn");
        OfficialTestSupport.await(() -> env.backend.lastSmsCode(phone) != null);
        Button codeButton = view(screen, "ln4_mobile_regist_code_btn");
        // The button shows "  59s  " on the first tick of 60 and stays disabled while the count
        // runs.
        OfficialTestSupport.await(() -> "  59s  ".equals(codeButton.getText().toString()));
        assertFalse(codeButton.isEnabled());

        // the 60 s countdown gives the button back
        Shadows.shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // 30 s after the 59 s tick the label reads 59 - 30 = 29.
        assertEquals("  29s  ", codeButton.getText().toString());
        // 31 s more, 61 s in all, ends the countdown, so the label and the enabled state come
        // back.
        Shadows.shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(string("ln4_mobile_regist_sms"), codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());

        String code = env.backend.lastSmsCode(phone);
        // Only the sixth character is changed, to 1 if it was 0 and to 0 otherwise, so the result
        // always differs; this needs a code of at least six characters.
        String wrong = code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0');
        type(screen, "ln4_mobile_regist_code_edt", wrong);
        type(screen, "ln4_mobile_regist_psw_edt", "secret01");
        tap(screen, "ln4_mobile_regist_submit_btn");
        awaitToast("验证码错误");
        // A wrong code neither registers nor logs in.
        assertTrue(events.isEmpty());

        type(screen, "ln4_mobile_regist_code_edt", code);
        tap(screen, "ln4_mobile_regist_submit_btn");
        // The register event always comes before the login event.
        assertEquals("register " + phone + " mobile", awaitEvent(events));
        String login = awaitEvent(events);
        OfficialBackend.Account account = env.backend.account(phone);
        assertEquals(phone, account.mobile);
        assertEquals("login " + phone + " " + account.uid + " " + account.token, login);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void accountRegistrationNeedsTheProtocolAndLogsIn() {
        env.backend.setInitFlag("is_valrovan", 1);
        MobileRegistActivity mobile = mobileRegistration();
        tap(mobile, "ln4_mobile_regist_account_regist_txt");
        assertTrue(mobile.isFinishing());
        AccountRegistActivity screen = openNext(AccountRegistActivity.class);

        type(screen, "ln4_account_regist_accout_edt", "newplayer1");
        type(screen, "ln4_account_regist_psw_edt", "secret01");
        tap(screen, "ln4_account_regist_submit_btn");
        // Without the protocol box ticked no account is created.
        awaitToast(string("ln4_account_regist_protocol_check"));
        assertNull(env.backend.account("newplayer1"));

        tap(screen, "ln4_account_regist_protocal_chk");
        // A three-letter name is turned away by a toast before any account exists.
        type(screen, "ln4_account_regist_accout_edt", "new");
        tap(screen, "ln4_account_regist_submit_btn");
        awaitToast("账号须为6-20位字母或数字");

        type(screen, "ln4_account_regist_accout_edt", "newplayer1");
        tap(screen, "ln4_account_regist_submit_btn");
        assertEquals("register newplayer1 account", awaitEvent(events));
        String login = awaitEvent(events);
        OfficialBackend.Account account = env.backend.account("newplayer1");
        assertNotNull(account);
        assertEquals("login newplayer1 " + account.uid + " " + account.token, login);
        assertTrue(screen.isFinishing());
    }
}
