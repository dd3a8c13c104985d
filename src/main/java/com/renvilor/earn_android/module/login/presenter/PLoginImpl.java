/*
 * Handles two login routes. login checks the phone, shows a loading state, sends the phone, the
 * password and the JPush registration ID, then stores the returned uid, user name and face in
 * preferences. threeLogin asks ShareSDK for WeChat user info, stores face, unionId and userName,
 * and passes the unionid to threeLogins, which logs in by that id. PRegisterImpl.toWxRegister
 * later reads these same face, unionId and userName preferences, so a WeChat registration relies
 * on threeLogin having finished first.
 */
package com.renvilor.earn_android.module.login.presenter;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.LoginBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.login.contract.CLogin;
import com.renvilor.earn_android.module.login.model.MLoginImpl;
import com.renvilor.earn_android.utils.LogUtils;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;
import com.renvilor.earn_android.utils.ValidatorUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PLoginImpl extends BasePresenter<CLogin.IVLogin, MLoginImpl> implements CLogin.IPLogin {

    public PLoginImpl(Context mContext, CLogin.IVLogin mView) {
        super(mContext, mView, new MLoginImpl());
    }

    @Override
    public void login(String phone, String password) {
        // An invalid phone only shows the vaildPhone toast; the loading state is never shown.
        if (ValidatorUtils.isMobile(phone)) {
            mView.mShowLoading("登录中...");
            mModel.login(phone, password, JPushInterface.getRegistrationID(mContext))
                    .compose(RxTransformer.<LoginBean>switchSchedulers(this))
                    .subscribe(new BaseObserver<LoginBean>() {
                        @Override
                        public void onSuccess(LoginBean loginBean) {
                            // Loading is hidden on both success and failure, so the view does not
                            // stay in the loading state.
                            mView.mHideLoading();
                            // These values are saved before the code is checked, so they are
                            // written whatever code the server returns.
                            PreferencesUtils.saveString("uid", loginBean.getUid());
                            PreferencesUtils.saveString("userName", loginBean.getUsername());
                            PreferencesUtils.saveString("face", loginBean.getFace());
                            NToast.shortToast(mContext, loginBean.getMsg());
                            // Code 1 is passed on as 1 and code 0 is reported as 3; any other code
                            // produces only the toast, with no loginResult call.
                            if (loginBean.getCode() == 1) {
                                mView.loginResult(loginBean.getCode());
                            } else if (loginBean.getCode() == 0) {
                                mView.loginResult(3);
                            }

                        }

                        @Override
                        public void onFail(Throwable e) {
                            mView.mHideLoading();
                        }
                    });
        } else {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.vaildPhone));
        }

    }

    @Override
    public void threeLogin() {
        // Loading is shown before authorisation and hidden in each listener callback: error,
        // cancel and completion.
        mView.mShowLoading("登录中...");
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        // The listener is attached before showUser runs, because showUser delivers its results
        // through this listener.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.e("Throwable" + throwable.toString());
                mView.mHideLoading();
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                mView.mHideLoading();
                // Only the user-info action is handled; the completion of any other action just
                // hides loading.
                if (i == Platform.ACTION_USER_INFOR) {
                    Iterator<Map.Entry<String, Object>> ite = hashMap.entrySet().iterator();
                    while (ite.hasNext()) {
                        Map.Entry<String, Object> entry = ite.next();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        System.out.println("用户信息--" + key + ":" + value);
                    }
                    // The WeChat keys headimgurl, unionid and nickname are stored under face,
                    // unionId and userName, the names the WeChat registration path reads back.
                    PreferencesUtils.saveString("face", (String) hashMap.get("headimgurl"));
                    PreferencesUtils.saveString("unionId", (String) hashMap.get("unionid"));
                    PreferencesUtils.saveString("userName", (String) hashMap.get("nickname"));
                    LogUtils.e("SP_unionId" + hashMap.get("unionid"));
                    threeLogins((String) hashMap.get("unionid"));
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                mView.mHideLoading();
            }
        });
        plat.showUser(null);//授权并获取用户信息
    }

    /**
     * Logs in with the WeChat union id, trimmed, together with the JPush registration ID.
     */
    private void threeLogins(String unionId) {

        mModel.wxlogin(unionId.trim(), JPushInterface.getRegistrationID(mContext))
                .compose(RxTransformer.<LoginBean>switchSchedulers(this))
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // Unlike login, preferences and the toast change only on code 1; code 0 is
                        // reported as 2 without a toast, and any other code is ignored.
                        if (loginBean.getCode() == 1) {
                            PreferencesUtils.saveString("uid", loginBean.getUid());
                            PreferencesUtils.saveString("userName", loginBean.getUsername());
                            PreferencesUtils.saveString("face", loginBean.getFace());
                            NToast.shortToast(mContext, loginBean.getMsg());
                            mView.loginResult(loginBean.getCode());
                        } else if (loginBean.getCode() == 0) {
                            mView.loginResult(2);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

}
