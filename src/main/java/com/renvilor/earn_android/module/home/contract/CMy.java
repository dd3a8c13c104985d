/*
 * Pairs the "my" screen's view and presenter. The presenter offers getUserInfo, bindWx and
 * versionJudge(link, msg), and the view takes a UserInfoBean and a File and hands back its
 * MyFragment.
 */
package com.renvilor.earn_android.module.home.contract;

import com.renvilor.earn_android.bean.UserInfoBean;
import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;
import com.renvilor.earn_android.module.home.view.MyFragment;

import java.io.File;

/**
 * 我的
 */
public interface CMy {
    interface IVMy extends IBaseView {
        void setUserInfo(UserInfoBean userInfoBean);
        void setFile(File file);
        MyFragment getFragment();
    }

    interface IPMy extends IBasePresenter {
        void getUserInfo();
        void bindWx();
        void versionJudge(String link, String msg);
    }
}
