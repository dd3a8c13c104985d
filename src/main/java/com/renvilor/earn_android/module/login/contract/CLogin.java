/*
 * Pairs the login view with its presenter; PLoginImpl brackets each login request with
 * mShowLoading and mHideLoading and reports an outcome code through loginResult.
 */
package com.renvilor.earn_android.module.login.contract;

import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

public interface CLogin {

    interface IVLogin extends IBaseView {

        void showHidePwd();

        void mShowLoading(String message);

        void mHideLoading();

        void loginResult(int code);

    }

    interface IPLogin extends IBasePresenter {

        void login(String phone, String password);

        void threeLogin();
    }

}
