/*
 * Pairs the invite screen with its presenter: invitation(uid) requests the data, and the view
 * receives the result through setInvitation.
 */
package com.renvilor.earn_android.module.inivite.contract;

import com.renvilor.earn_android.bean.LoginBean;
import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

public interface CInvite {
    interface IVInviteActivity extends IBaseView {
        void setInvitation(LoginBean invitation);

    }

    interface IPInviteActivity extends IBasePresenter {
        void invitation(String uid);
    }
}
