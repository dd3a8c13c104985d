/*
 * Pairs the registration view with its presenter, which offers phone registration and a second
 * path that sends WeChat profile data saved during login.
 */
package com.renvilor.earn_android.module.login.contract;

import android.widget.TextView;

import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

/**
 * 注册
 */

public interface CRegister {

    interface IVRegister extends IBaseView {

        void registerResult(int code);

        void showHidePwd();
    }

    interface IPRegister extends IBasePresenter {

        void getCode(String phone, TextView tvCode);

        void toRegister(String phone, String code, String pwd);

        /**
         * No password is taken on this path; the profile fields come from stored preferences.
         */
        void toWxRegister(String phone, String code);

    }

}
