package com.valrovan.official.presenter;

import static org.junit.Assert.assertEquals;

import com.valrovan.official.OfficialTestSupport;
import com.valrovan.official.contract.AccountListContract;
import com.valrovan.official.vo.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountListPresenterImplTest {

    private OfficialTestSupport env;

    @Before
    public void setUp() throws Exception {
        env = OfficialTestSupport.start();
        env.init();
    }

    @After
    public void tearDown() {
        env.stop();
    }

    @Test
    public void deletingASavedAccountRemovesItFromTheList() {
        env.backend.addAccount("player04", "secret04");
        env.backend.addAccount("player05", "secret05");
        final UserBean[] loaded = new UserBean[1];
        AccountListPresenterImpl presenter = new AccountListPresenterImpl(env.game, new AccountListContract.View() {
            public void onAccountLoaded(UserBean bean) { loaded[0] = bean; }
            public void showProgressDialog() { }
            public void hideProgressDialog() { }
            public void quit() { }
            public void showError(String msg) { throw new AssertionError(msg); }
        });
        for (String name : new String[]{"player04", "player05"}) {
            UserBean user = new UserBean();
            user.setAccount(name);
            user.setPassword(name.replace("player", "secret"));
            loaded[0] = null;
            presenter.updateAccount(user);
            OfficialTestSupport.await(() -> loaded[0] != null);
        }
        assertEquals(2, presenter.getAccountList().size());

        presenter.deleteAccount("player05");

        assertEquals(1, presenter.getAccountList().size());
        assertEquals("player04", presenter.getCurrentUser().getAccount());
    }
}
