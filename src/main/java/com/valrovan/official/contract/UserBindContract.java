/*
 * The presenter loads the current user's binding info and decides whether the view shows a bind
 * tip.
 */
package com.valrovan.official.contract;

import com.valrovan.official.vo.UserBean;

public interface UserBindContract {
    interface View extends BaseView {
        void showUserInfo(UserBean bean);

        void showBindTip(UserBean bean);
    }

    interface Presenter extends BasePresenter {
        void loadBindInfo();

        void checkNeedBind();
    }
}
