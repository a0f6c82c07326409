package com.valrovan.official.activity;

import static com.valrovan.official.OfficialTestSupport.awaitEvent;
import static com.valrovan.official.OfficialTestSupport.loginEvent;
import static com.valrovan.official.activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.account.AccountManager;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.open.Api;
import com.valrovan.official.vo.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import stubs.backend.OfficialBackend;

/** Api.valroVanLogin and the screens it opens, on the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest extends Screens {

    private void assertLoggedIn(OfficialBackend.Account account) {
        String event = awaitEvent(events);
        assertEquals(loginEvent(account), event);
    }

    /** Guest login on the index screen, as a first start with no saved account shows it. */
    private OfficialBackend.Account guestLogin() {
        Api.getInstance().valroVanLogin(env.game);
        IndexActivity index = openNext(IndexActivity.class);
        tap(index, "ln4_index_guest_btn");
        String event = awaitEvent(events);
        // The event reads "login <account> <uid> <token>", so the second word is the account name.
        // This holds only for names without spaces.
        OfficialBackend.Account guest = env.backend.account(event.split(" ")[1]);
        assertTrue(guest.guest);
        assertEquals(loginEvent(guest), event);
        assertTrue(index.isFinishing());
        return guest;
    }

    /** Logs out and opens the login screen that the next Api.valroVanLogin shows. */
    private LoginActivity loginScreenAfterLogout() {
        // The "logout" event is taken off the list, so the next awaitEvent sees the login.
        Api.getInstance().valroVanLogout(env.game);
        assertEquals("logout", awaitEvent(events));
        Api.getInstance().valroVanLogin(env.game);
        return openNext(LoginActivity.class);
    }

    private void passwordLogin(LoginActivity login, String account, String password) {
        type(login, "ln4_login_accout_edt", account);
        type(login, "ln4_login_psw_edt", password);
        tap(login, "ln4_login_submit_btn");
    }

    @Test
    public void firstLoginShowsTheIndexScreenAndLogsInAGuest() {
        env.init();
        guestLogin();
        assertTrue(SdkState.loggedIn);
        // The last request must be the guest login path.
        assertEquals("/v4/user/guest", env.server.requests.get(env.server.requests.size() - 1).path);
    }

    @Test
    public void backTwiceOnTheIndexScreenCancelsLogin() {
        env.init();
        Api.getInstance().valroVanLogin(env.game);
        IndexActivity index = openNext(IndexActivity.class);
        index.onBackPressed();
        // The first back only shows the quit notice and keeps the screen.
        awaitToast(string("ln4_index_quit_notice"));
        assertFalse(index.isFinishing());
        index.onBackPressed();
        // The second back reports -102 with the cancel string and closes the screen.
        assertEquals("fail -102 " + string("ln4_index_cancel"), awaitEvent(events));
        assertTrue(index.isFinishing());
    }

    @Test
    public void afterLogoutTheLoginScreenChecksThePassword() {
        OfficialBackend.Account player = env.backend.addAccount("player01", "secret01");
        env.init();
        guestLogin();
        LoginActivity login = loginScreenAfterLogout();

        passwordLogin(login, "player01", "wrong-password");
        // A wrong password shows a toast, sends no event and keeps the screen open.
        awaitToast("账号或密码错误");
        assertTrue(events.isEmpty());
        assertFalse(login.isFinishing());

        passwordLogin(login, "player01", "secret01");
        assertLoggedIn(player);
        assertTrue(login.isFinishing());
    }

    @Test
    public void theSavedAccountsDropDownPicksAndRemovesAccounts() {
        OfficialBackend.Account first = env.backend.addAccount("player01", "secret01");
        OfficialBackend.Account second = env.backend.addAccount("player02", "secret02");
        env.init();
        // With no saved account yet, login opens the index screen, and its account button leads to
        // the login screen.
        passwordLogin(loginScreenAfterLogoutOrFirst(), "player01", "secret01");
        assertLoggedIn(first);
        passwordLogin(loginScreenAfterLogout(), "player02", "secret02");
        assertLoggedIn(second);
        // Now three accounts are saved: player01, player02 and the guest.
        OfficialBackend.Account guest = guestLoginAfterLogout();

        LoginActivity login = loginScreenAfterLogout();
        tap(login, "ln4_login_account_chk");
        // The drop-down is a PopupWindow, so it is found through the application's shadow rather
        // than the activity's views.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView().findViewById(id(login, "ln4_login_record_list"));
        assertEquals(3, list.getAdapter().getCount());

        // remove the guest: it leaves the list and the store
        row(list, guest.name).findViewById(id(login, "ln4_login_record_remove_ibtn")).performClick();
        assertEquals(2, list.getAdapter().getCount());
        // Removing the guest also drops it from AccountManager's saved accounts, not just the
        // list.
        for (UserBean saved : AccountManager.getInstance(login).getAccounts()) {
            assertFalse(guest.name.equals(saved.getAccount()));
        }

        // pick player01: its saved token logs it in
        row(list, "player01").findViewById(id(login, "ln4_login_record_txt")).performClick();
        assertEquals("player01", text(login, "ln4_login_accout_edt"));
        // A saved account hides the password box. Its stored token logs it in through
        // /v4/user/autologin.
        assertEquals(View.GONE, view(login, "ln4_login_psw_chk").getVisibility());
        assertFalse(popup.isShowing());
        tap(login, "ln4_login_submit_btn");
        assertLoggedIn(first);
        assertEquals("/v4/user/autologin", env.server.requests.get(env.server.requests.size() - 1).path);
    }

    @Test
    public void pickingThePrefilledAccountAgainLogsInWithItsToken() {
        OfficialBackend.Account player = env.backend.addAccount("player01", "secret01");
        env.init();
        passwordLogin(loginScreenAfterLogoutOrFirst(), "player01", "secret01");
        assertLoggedIn(player);

        LoginActivity login = loginScreenAfterLogout();
        // The screen opens prefilled with the last account. Picking it again from the list still
        // switches to token login.
        assertEquals("player01", text(login, "ln4_login_accout_edt"));
        tap(login, "ln4_login_account_chk");
        ListView list = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(id(login, "ln4_login_record_list"));
        row(list, "player01").findViewById(id(login, "ln4_login_record_txt")).performClick();
        tap(login, "ln4_login_submit_btn");
        assertLoggedIn(player);
        assertEquals("/v4/user/autologin", env.server.requests.get(env.server.requests.size() - 1).path);
    }

    @Test
    public void theLoginScreenIsFilledWithThePassedAccountAndToken() {
        OfficialBackend.Account player = env.backend.addAccount("player01", "secret01");
        player.token = "token01";
        env.init();
        // reset() left AccountManager's instance null. It is created here with the game's context
        // before the screen starts.
        AccountManager.getInstance(env.game);
        UserBean passed = new UserBean();
        passed.setAccount("player01");
        passed.setLogin_token("token01");
        LoginActivity.start(env.game, passed);
        LoginActivity login = openNext(LoginActivity.class);
        assertEquals("player01", text(login, "ln4_login_accout_edt"));
        tap(login, "ln4_login_submit_btn");
        assertLoggedIn(player);
    }

    /**
     * This is only for the first login, when no account is saved and the index screen opens.
     */
    private LoginActivity loginScreenAfterLogoutOrFirst() {
        Api.getInstance().valroVanLogin(env.game);
        IndexActivity index = openNext(IndexActivity.class);
        tap(index, "ln4_index_account_btn");
        return openNext(LoginActivity.class);
    }

    private OfficialBackend.Account guestLoginAfterLogout() {
        LoginActivity login = loginScreenAfterLogout();
        tap(login, "ln4_login_guest_txt");
        String event = awaitEvent(events);
        OfficialBackend.Account guest = env.backend.account(event.split(" ")[1]);
        assertEquals(loginEvent(guest), event);
        return guest;
    }

    private static int id(android.app.Activity activity, String name) {
        // Ids are looked up by name at run time. An unknown name gives 0.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Rows are found by account, because the list order is not fixed by these tests.
     */
    private static View row(ListView list, String account) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (account.equals(((UserBean) list.getAdapter().getItem(i)).getAccount())) {
                // getView with a null convertView builds a fresh row with the adapter's click
                // listeners.
                return list.getAdapter().getView(i, null, list);
            }
        }
        // A missing account fails here rather than with a null row.
        throw new AssertionError("no row for " + account);
    }

    @Test
    public void aSavedGuestIsLoggedInAgainByTheAutoLoginScreen() {
        env.init();
        OfficialBackend.Account guest = guestLogin();

        Api.getInstance().valroVanLogin(env.game);
        AutoLoginActivity auto = openNext(AutoLoginActivity.class);
        assertEquals(guest.name, text(auto, "ln4_auto_login_account_txt"));
        // After 1.5 s the timer reads "2" and nothing is logged in yet. Two more seconds reach the
        // auto-login.
        Shadows.shadowOf(auto.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("2", text(auto, "ln4_auto_login_timer_txt"));
        assertTrue(events.isEmpty());
        Shadows.shadowOf(auto.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertLoggedIn(guest);
        assertTrue(auto.isFinishing());
        assertEquals("/v4/user/autologin", env.server.requests.get(env.server.requests.size() - 1).path);
    }

    @Test
    public void withNoWaitTheSavedGuestIsLoggedInSilently() {
        // With login_sec at 0 in the init answer, the saved guest logs in without the auto-login
        // screen, and no activity is started.
        env.backend.setInitFlag("login_sec", 0);
        env.init();
        OfficialBackend.Account guest = guestLogin();

        Api.getInstance().valroVanLogin(env.game);
        assertLoggedIn(guest);
        assertNull(nextStarted());
    }
}
