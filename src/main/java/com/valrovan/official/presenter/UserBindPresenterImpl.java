/*
 * Shows the current user's binding state and prompts for binding. loadBindInfo refreshes the
 * current user through autoLogin, shows the user, and may open the bind notice screen.
 * checkNeedBind shows a bind tip without any network call.
 */
package com.valrovan.official.presenter;

import android.app.Activity;
import android.content.Context;

import com.valrovan.official.account.AccountManager;
import com.valrovan.official.activity.BindNoticeActivity;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.contract.UserBindContract;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.vo.UserBean;

public class UserBindPresenterImpl implements UserBindContract.Presenter {
    private UserBindContract.View view;
    private Context context;
    private AccountManager accountManager;

    public UserBindPresenterImpl(Context context, UserBindContract.View view) {
        this.view = view;
        this.context = context;
        this.accountManager = AccountManager.getInstance(context);
    }

    @Override
    public void loadBindInfo() {
        final UserBean userBean = accountManager.getCurrentUser(context);
        // With no current user the method returns without any view callback.
        if (null == accountManager.getCurrentUser(context)) {
            return;
        }
        accountManager.autoLogin(context, userBean, new Emitter<UserBean>() {
            @Override
            public void onNext(UserBean data) {
                view.showUserInfo(data);

                // 未绑定的账户，按初始化配置自动显示绑定框
                if (context instanceof Activity)
                    if (!data.isBind()) {
                        // This uses the same gate as the account list. It needs an Activity
                        // context and an unbound account, and types 12 and 11 are skipped when
                        // isShowGuestBind or isShowAccountBind, respectively, is false. Any other
                        // type always opens the notice.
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
                view.showError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void checkNeedBind() {
        // Both conditions must hold: the SDK is initialized and canAutoLogin is true; otherwise
        // nothing happens.
        if (SdkState.isInitialized())
            if (accountManager.canAutoLogin(context)) {
                UserBean userBean = accountManager.getCurrentUser(context);
                // The tip gets the bean straight from getCurrentUser, without refreshing it first.
                view.showBindTip(userBean);
            }
    }
}
