/*
 * Pairs the view and presenter sides of the password-reset flow: PForgetImpl implements IPForget,
 * checks the input, and reports the server's code back through IVForget.result.
 */
package com.renvilor.earn_android.module.login.contract;

import android.widget.TextView;

import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

public interface CForget {

    interface IVForget extends IBaseView {

        void result(int code);

        void showHidePwd();

        void showConfirmHidePwd();

    }

    interface IPForget extends IBasePresenter {

        /**
         * tvCode is the button that the presenter locks and counts down on while a code is
         * pending.
         */
        void getCode(String phone, TextView tvCode);

        void toForget(String phone, String code, String pwd, String cpwd);


    }

}
