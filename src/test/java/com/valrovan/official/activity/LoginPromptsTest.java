package com.valrovan.official.activity;

import static com.valrovan.official.OfficialTestSupport.loginEvent;
import static com.valrovan.official.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;

import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.common.ValrovanConfig;
import com.valrovan.official.open.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;



/** What a login passes through when the init answer asks: the real-name check and the user protocol. */
@RunWith(RobolectricTestRunner.class)
public class LoginPromptsTest extends Screens {

    /** Guest login from the index screen; returns the index screen, still waiting for the login. */
    private IndexActivity startGuestLogin() {
        // This returns while the login still waits, so the caller's next openNext finds the prompt
        // screen.
        env.init();
        Api.getInstance().valroVanLogin(env.game);
        IndexActivity index = openNext(IndexActivity.class);
        tap(index, "ln4_index_guest_btn");
        return index;
    }

    private CertActivity certScreen() {
        env.backend.setInitFlag("anti_addiction", 1);
        env.backend.forceCert = true;
        startGuestLogin();
        CertActivity cert = openNext(CertActivity.class);
        assertEquals("请完成实名认证", text(cert, "lnfusion_show_msg"));
        assertEquals(View.VISIBLE, view(cert, "lnfusion_cert_back_ibtn").getVisibility());
        // The game hears nothing while the real-name screen is open.
        assertTrue(events.isEmpty());
        return cert;
    }

    @Test
    public void anAdultPassesTheRealNameCheckAndIsLoggedIn() {
        CertActivity cert = certScreen();
        type(cert, "lnfusion_cert_name_edt", "张三");
        type(cert, "lnfusion_cert_num_edt", "110101199001011230");
        tap(cert, "lnfusion_cert_submit_btn");
        // This number is refused with the invalid toast, and the screen stays open for another
        // try.
        awaitToast("姓名或身份证号码无效");
        assertFalse(cert.isFinishing());

        type(cert, "lnfusion_cert_num_edt", idNumber("19900101"));
        tap(cert, "lnfusion_cert_submit_btn");
        OfficialTestSupport.await(() -> !events.isEmpty());
        String guest = SdkState.userBean.getAccount();
        assertEquals(loginEvent(env.backend.account(guest)), events.get(0));
        assertTrue(cert.isFinishing());
        assertEquals(2, SdkState.certResult.getForce_cert_status());
        assertEquals(2, env.backend.account(guest).certStatus);
    }

    @Test
    public void aMinorIsToldWhyTheLoginStops() {
        CertActivity cert = certScreen();
        type(cert, "lnfusion_cert_name_edt", "李四");
        type(cert, "lnfusion_cert_num_edt", idNumber("20150101"));
        tap(cert, "lnfusion_cert_submit_btn");
        awaitToast("根据防沉迷规定，未成年人当前不可登录游戏");
        assertTrue(cert.isFinishing());
        assertTrue(events.isEmpty());
        // A minor's check gives status 1, closes the screen, and the game hears no login.
        assertEquals(1, SdkState.certResult.getForce_cert_status());
    }

    @Test
    public void theProtocolMustBeAgreedOnceForEachAccount() {
        // With is_barrage at 1 in the init answer, the protocol dialog opens before the login
        // completes.
        env.backend.setInitFlag("is_barrage", 1);
        IndexActivity index = startGuestLogin();
        ProtocalDialogActivity protocol = openNext(ProtocalDialogActivity.class);
        WebView page = view(protocol, "ln_notice_content_web");
        assertEquals(env.server.baseUrl() + "/page/protocol", Shadows.shadowOf(page).getLastLoadedUrl());
        tap(protocol, "ln4_protocal_cancel");
        // Cancelling refuses the login with this toast and no event, leaving the index screen to
        // tap again.
        awaitToast(ValrovanConfig.StringRes.loginDisableMessage);
        assertTrue(events.isEmpty());

        tap(index, "ln4_index_guest_btn");
        protocol = openNext(ProtocalDialogActivity.class);
        tap(protocol, "ln4_protocal_agree");
        OfficialTestSupport.await(() -> !events.isEmpty());
        String guest = SdkState.userBean.getAccount();
        assertEquals(loginEvent(env.backend.account(guest)), events.remove(0));

        // agreed once: the next login of this account goes straight through
        Api.getInstance().valroVanLogout(env.game);
        // valroVanLogout delivers "logout" before it returns, so no await is needed.
        assertEquals("logout", events.remove(0));
        Api.getInstance().valroVanLogin(env.game);
        // After a logout, login opens LoginActivity rather than the index screen.
        LoginActivity login = openNext(LoginActivity.class);
        tap(login, "ln4_login_guest_txt");
        OfficialTestSupport.await(() -> !events.isEmpty());
        assertEquals(loginEvent(env.backend.account(guest)), events.remove(0));
        // No protocol dialog is started for an account that has agreed once.
        assertNull(nextStarted());
    }
}
