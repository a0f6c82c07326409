/*
 * Drives the account list screen through AccountManager. loadAccount performs a guest login, while
 * loginAccount and updateAccount log in a chosen stored account. All three report the resulting
 * user through onAccountLoaded and failures through showError. The guest path also fires a
 * one-time registration callback and may open the bind notice screen when the configuration allows
 * it.
 */
package com.valrovan.official.presenter;

import android.app.Activity;
import android.content.Context;

import com.valrovan.official.account.AccountManager;
import com.valrovan.official.activity.BindNoticeActivity;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.contract.AccountListContract;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.util.KeyValueStore;
import com.valrovan.official.vo.UserBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountListPresenterImpl implements AccountListContract.Presenter {
    private AccountListContract.View view;
    private Context context;
    private AccountManager accountManager;

    public AccountListPresenterImpl(Context context, AccountListContract.View view) {
        this.view = view;
        this.context = context;
        // Taken from AccountManager.getInstance rather than constructed; the other account
        // presenters obtain theirs the same way.
        this.accountManager = AccountManager.getInstance(context);
    }

    @Override
    public UserBean getCurrentUser() {

        // The presenter's current user is whatever getFirstAccount returns for this context, not a
        // separately tracked selection.
        return accountManager.getFirstAccount(context);
    }

    @Override
    public List<UserBean> getAccountList() {
        return accountManager.getAccounts();
    }


    @Override
    public void loadAccount() {

        accountManager.fusion_guest_login(context, new Emitter<UserBean>() {
            @Override
            public void onNext(UserBean data) {
                if (null != view) {
                    view.onAccountLoaded(data);

                    // 首次游客登录时，回调注册成功
                    KeyValueStore keyValueStore = new KeyValueStore(context, "other_data");
                    // A missing "guest" entry reads back as the supplied default, so the callback
                    // fires; the marker written below stops it on later guest logins.
                    if ("".equals(keyValueStore.getString("guest", ""))) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Both values are strings; is_update is the text "true", not a
                            // boolean.
                            jsonObject.put("type", "guest");
                            jsonObject.put("is_update", "true");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        CallbackHelper.onRegisterSuccess(data.getAccount(), jsonObject);
                        // The marker is written after the callback, so an exception thrown inside
                        // the callback leaves it unset and the callback runs again next time.
                        keyValueStore.putString("guest", "not guest");
                    }

                }

                // 未绑定的账户，按初始化配置自动显示绑定框
                if (context instanceof Activity)
                    if (!data.isBind()) {
                        // This block runs even when view is null, and it needs an Activity context
                        // because BindNoticeActivity.start takes one. Type 12 is skipped when
                        // isShowGuestBind is false and type 11 when isShowAccountBind is false;
                        // any other type with isBind() false always opens the notice.
                        if (data.getType() == 12 && !SdkState.initialResult.isShowGuestBind) {
                            return;
                        }
                        if (data.getType() == 11 && !SdkState.initialResult.isShowAccountBind) {
                            return;
                        }
                        BindNoticeActivity.start((Activity) context, data.getAccount(), data.getPassword(), data.getUnion_uid(), data.getLogin_token());
                    }
            }

            @Override
            public void onError(SdkException e) {
                if (null != view) {
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loginAccount(UserBean userBean) {
        // Uses autoLogin with the saved bean; unlike loadAccount, no registration callback or bind
        // prompt follows.
        accountManager.autoLogin(context, userBean, new Emitter<UserBean>() {
            @Override
            public void onNext(UserBean data) {

                view.onAccountLoaded(data);
            }

            @Override
            public void onError(SdkException e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void updateAccount(UserBean oldUserBean) {
        // Calls login with the stored bean to refresh it; only the view is notified of the result.
        accountManager.login(context, oldUserBean, new Emitter<UserBean>() {
            @Override
            public void onNext(UserBean data) {
                if (null != view) {
                    view.onAccountLoaded(data);
                }
            }

            @Override
            public void onError(SdkException e) {
                if (null != view) {
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Override
    public void deleteAccount(String account) {
        // Only removes the account through the manager; no view callback follows, so nothing on
        // screen changes here.
        accountManager.deleteAccount(account);
    }
}
