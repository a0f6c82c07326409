package com.valrovan.official.activity;

import static com.valrovan.official.OfficialTestSupport.awaitEvent;
import static com.valrovan.official.OfficialTestSupport.loginEvent;
import static com.valrovan.official.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.open.Api;
import com.valrovan.official.util.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import stubs.backend.OfficialBackend;

/** The SMS jobs on an account: resetting the password, and the bind prompt that binds a phone. */
@RunWith(RobolectricTestRunner.class)
public class PhoneScreensTest extends Screens {

    @Test
    public void forgottenPasswordIsResetBySmsAndLogsIn() {
        String phone = "13800000002";
        // the screen logs in with the mobile in place of the account name
        OfficialBackend.Account account = env.backend.addAccount("player02", "oldsecret");
        account.mobile = phone;
        env.init();
        Api.getInstance().valroVanLogin(env.game);
        IndexActivity index = openNext(IndexActivity.class);
        tap(index, "ln4_index_account_btn");
        LoginActivity login = openNext(LoginActivity.class);
        tap(login, "ln4_login_forget_psw_txt");
        Intent forgetIntent = awaitStarted(ForgetPasswordActivity.class);
        ForgetPasswordActivity forget = open(forgetIntent);

        type(forget, "ln4_forget_password_accout_edt", phone);
        tap(forget, "ln4_forget_password_code_btn");
        // The code request is asynchronous, so wait until the back end has issued a code before
        // reading it.
        OfficialTestSupport.await(() -> env.backend.lastSmsCode(phone) != null);
        // The padded "  59s  " is the first countdown tick, proof that the code request was
        // accepted.
        OfficialTestSupport.await(() -> "  59s  ".equals(text(forget, "ln4_forget_password_code_btn")));
        type(forget, "ln4_forget_password_code_edt", env.backend.lastSmsCode(phone));
        type(forget, "ln4_forget_password_psw_edt", "newsecret");
        tap(forget, "ln4_forget_password_submit_btn");

        String event = awaitEvent(events);
        // The reset changes the password held at the back end.
        assertEquals("newsecret", account.password);
        // A successful reset logs in with that account straight away.
        assertEquals(loginEvent(account), event);
        assertTrue(forget.isFinishing());
        // Result code 1 is what tells the login screen to close.
        assertEquals(1, Shadows.shadowOf(forget).getResultCode());
        // Separately built activities get no results from each other here, so the result is handed
        // over by hand.
        Shadows.shadowOf(login).receiveResult(forgetIntent, Shadows.shadowOf(forget).getResultCode(), null);
        assertTrue(login.isFinishing());
        // the countdown is a singleton that outlives the screen: let it end
        Shadows.shadowOf(forget.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void theBindPromptShowsTheGuestAndBindsAPhone() {
        env.backend.setInitFlag("guest_bind", 1);
        env.init();
        Api.getInstance().valroVanLogin(env.game);
        IndexActivity index = openNext(IndexActivity.class);
        tap(index, "ln4_index_guest_btn");
        // The second word of the login event is the account name.
        OfficialBackend.Account guest = env.backend.account(awaitEvent(events).split(" ")[1]);

        BindNoticeActivity notice = openNext(BindNoticeActivity.class);
        assertEquals(guest.name, text(notice, "ln4_bind_notice_account_txt"));
        // The prompt shows the guest's password exactly as the back end holds it.
        assertEquals(guest.password, text(notice, "ln4_bind_notice_password_txt"));
        tap(notice, "ln4_bind_notice_submit_btn");
        // Submitting closes the prompt before it opens the bind screen.
        assertTrue(notice.isFinishing());
        BindActivity bind = openNext(BindActivity.class);

        String phone = "13800000003";
        type(bind, "ln4_bind_phone_edt", phone);
        tap(bind, "ln4_bind_code_btn");
        OfficialTestSupport.await(() -> env.backend.lastSmsCode(phone) != null);
        type(bind, "ln4_bind_code_edt", env.backend.lastSmsCode(phone));
        tap(bind, "ln4_bind_submit_btn");
        awaitToast(string("ln4_bind_success"));
        // The phone is bound to the guest account at the back end.
        assertEquals(phone, guest.mobile);
        // the countdown is a singleton that outlives the screen: let it end
        Shadows.shadowOf(bind.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void theBindPromptClosesItselfWhenItsTimeIsUp() {
        env.backend.setInitFlag("guest_bind", 1);
        env.init();
        Api.getInstance().valroVanLogin(env.game);
        IndexActivity index = openNext(IndexActivity.class);
        tap(index, "ln4_index_guest_btn");
        String guest = awaitEvent(events).split(" ")[1];

        BindNoticeActivity notice = openNext(BindNoticeActivity.class);
        // After 2 s the timer shows 3 or 4, allowing for where the tick falls; after 6 s in total
        // the prompt has closed itself.
        Shadows.shadowOf(notice.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(notice.isFinishing());
        assertTrue(text(notice, "ln4_bind_notice_skip_timer_txt").matches("[34]"));
        Shadows.shadowOf(notice.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(notice.isFinishing());
        // On timeout the prompt is saved as a non-empty PNG named after the guest, and a toast
        // reports it.
        awaitToast(string("ln4_bind_notice_screen_done"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "valrovan/save/" + guest + ".png").length() > 0);
    }

    @Test
    public void theBindDialogShowsTheAccountAndOpensTheBindScreen() {
        env.init();
        // The dialog form of the prompt needs no activity, and its submit both dismisses it and
        // starts the bind screen.
        BindNoticeDialog.show("guest1001", "pw1234", "1001", "token1001");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ResourceHelper res = ResourceHelper.getInstance();
        assertEquals("guest1001", ((TextView) dialog.findViewById(res.getId("ln4_bind_notice_account_txt"))).getText().toString());
        assertEquals("pw1234", ((TextView) dialog.findViewById(res.getId("ln4_bind_notice_password_txt"))).getText().toString());
        dialog.findViewById(res.getId("ln4_bind_notice_submit_btn")).performClick();
        assertFalse(dialog.isShowing());
        awaitStarted(BindActivity.class);
    }
}
