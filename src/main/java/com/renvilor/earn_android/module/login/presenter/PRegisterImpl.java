/*
 * Drives registration. getCode works as on the password-reset screen: it checks the phone, starts
 * a 60-second button countdown and requests a code, but ignores the response. toRegister validates
 * phone, code and password and sends them with the JPush registration ID and device "Android".
 * toWxRegister sends phone and code together with the face, unionId and userName preferences saved
 * by PLoginImpl.threeLogin. Both registration methods pass the server's code to registerResult and
 * show its message, saving user data only when the code is 1.
 */
package com.renvilor.earn_android.module.login.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.LoginBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.login.contract.CRegister;
import com.renvilor.earn_android.module.login.model.MRegisterImpl;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;
import com.renvilor.earn_android.utils.ValidatorUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PRegisterImpl extends BasePresenter<CRegister.IVRegister, MRegisterImpl> implements CRegister.IPRegister {

    /**
     * Countdown length in seconds, read by setCode on every tick; 60 gives labels from 60 down to
     * 0.
     */
    private int count = 60;

    public PRegisterImpl(Context mContext, CRegister.IVRegister mView) {
        super(mContext, mView, new MRegisterImpl());
    }


    @Override
    public void getCode(final String phone, final TextView tvCode) {

        // An invalid phone only shows a toast; neither the countdown nor the request starts.
        if (ValidatorUtils.isMobile(phone)) {

            // The countdown starts before the code request is made and keeps running if that
            // request fails.
            setCode(tvCode);

            mModel.toGetCode(phone)
                    .compose(RxTransformer.<BaseBean>switchSchedulers(this))
                    .subscribe(new BaseObserver<BaseBean>() {
                        // Both callbacks are empty, so no toast reports the result here, unlike
                        // the password-reset screen.
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                        }

                        @Override
                        public void onFail(Throwable e) {
                        }
                    });

        } else {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.vaildPhone));
        }

    }

    @Override
    public void toRegister(final String phone, String code, String pwd) {
        // Validation stops at the first failing check, each with its own toast; this path has no
        // password confirmation.
        if (!ValidatorUtils.isMobile(phone)) {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.vaildPhone));
        } else if (TextUtils.isEmpty(code)) {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.emptyCode));
        } else if (TextUtils.isEmpty(pwd)) {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.emptyPwd));
        } else {
            Map<String, String> regMap = new HashMap<>();
            regMap.put("phone", phone);
            regMap.put("code", code);
            regMap.put("password", pwd);
            // key carries the JPush registration ID and device is fixed to Android, the same two
            // values MLoginImpl sends at login.
            regMap.put("key", JPushInterface.getRegistrationID(mContext));
            regMap.put("device", "Android");

            mModel.toRegister(regMap)
                    .compose(RxTransformer.<LoginBean>switchSchedulers(this))
                    .subscribe(new BaseObserver<LoginBean>() {
                        @Override
                        public void onSuccess(LoginBean loginBean) {
                            // On code 1 the phone and the new uid are stored; the toast and
                            // registerResult happen for every code.
                            if (loginBean.getCode() == 1) {
                                PreferencesUtils.saveString("phone", phone);
                                PreferencesUtils.saveString("uid", loginBean.getUid());
                            }
                            NToast.shortToast(mContext, loginBean.getMsg());
                            mView.registerResult(loginBean.getCode());
                        }

                        @Override
                        public void onFail(Throwable e) {
                        }
                    });
        }
    }

    @Override
    public void toWxRegister(String phone, String code) {
        // Only phone and code are checked here; the remaining fields come from preferences.
        if (!ValidatorUtils.isMobile(phone)) {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.vaildPhone));
        } else if (TextUtils.isEmpty(code)) {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.emptyCode));
        } else {
            Map<String, String> regMap = new HashMap<>();
            regMap.put("phone", phone);
            regMap.put("code", code);
            // These three values come from preferences written by PLoginImpl.threeLogin after
            // WeChat authorisation; if that has not run, the map gets whatever the preferences
            // hold.
            regMap.put("face", PreferencesUtils.getString("face"));
            regMap.put("unionId", PreferencesUtils.getString("unionId"));
            regMap.put("nickname", PreferencesUtils.getString("userName"));
            // The same key and device fields as toRegister.
            regMap.put("key", JPushInterface.getRegistrationID(mContext));
            regMap.put("device", "Android");

            mModel.toWXRegister(regMap)
                    .compose(RxTransformer.<LoginBean>switchSchedulers(this))
                    .subscribe(new BaseObserver<LoginBean>() {
                        @Override
                        public void onSuccess(LoginBean loginBean) {
                            // On code 1 the server's userName and face replace the WeChat values
                            // saved at authorisation, and the uid is stored.
                            if (loginBean.getCode() == 1) {
                                PreferencesUtils.saveString("uid", loginBean.getUid());
                                PreferencesUtils.saveString("userName", loginBean.getUsername());
                                PreferencesUtils.saveString("face", loginBean.getFace());
                            }
                            NToast.shortToast(mContext, loginBean.getMsg());
                            // registerResult gets the raw code for every response, as in
                            // toRegister.
                            mView.registerResult(loginBean.getCode());
                        }

                        @Override
                        public void onFail(Throwable e) {
                        }
                    });

        }
    }

    public void setCode(final TextView tvCode) {

        // Same timer as PForgetImpl.setCode: ticks 0 to 60 map to 60 to 0, so with count 60 the
        // label counts 60, 59, ... 0 and completion comes right after 0.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return count - aLong;
                    }
                })
                .compose(RxTransformer.<Long>switchSchedulers(this))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The button is disabled as soon as the chain is subscribed, before the
                        // first value.
                        tvCode.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each tick greys the label and shows the seconds remaining.
                        tvCode.setTextColor(mContext.getResources().getColor(R.color.gray_bbb));
                        tvCode.setText(aLong + "秒后获取");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // The button is enabled again, its colour is reset and it shows
                        // repeat_code, so the user can ask for another code.
                        tvCode.setEnabled(true);
                        tvCode.setClickable(true);
                        tvCode.setTextColor(mContext.getResources().getColor(R.color.gray_333));
                        tvCode.setText(mContext.getResources().getString(R.string.repeat_code));
                    }
                });
    }


}
