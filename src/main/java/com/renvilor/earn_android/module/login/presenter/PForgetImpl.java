/*
 * Drives the password-reset screen. getCode checks the phone, then starts a 60-second countdown on
 * the code button and requests an SMS code at the same time. toForget validates the form and
 * submits it through MForgetImpl. Both requests pass through RxTransformer.switchSchedulers with
 * this presenter and report to the user by toast; only toForget calls back into the view. The
 * count field sets how long the countdown lasts.
 */
package com.renvilor.earn_android.module.login.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.login.contract.CForget;
import com.renvilor.earn_android.module.login.model.MForgetImpl;
import com.renvilor.earn_android.utils.NToast;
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

public class PForgetImpl extends BasePresenter<CForget.IVForget, MForgetImpl> implements CForget.IPForget {

    /**
     * Countdown length in seconds; setCode emits count + 1 values, so with 60 the label shows 60
     * down to 0 before the button is restored.
     */
    private int count = 60;

    public PForgetImpl(Context mContext, CForget.IVForget mView) {
        super(mContext, mView, new MForgetImpl());
    }

    @Override
    public void getCode(String phone, final TextView tvCode) {
        // An invalid number only shows a toast: no countdown starts and no request is sent.
        if (ValidatorUtils.isMobile(phone)) {
            // The countdown starts before the request returns, so the button stays locked for the
            // full period whatever the server answers.
            setCode(tvCode);
            mModel.toGetCode(phone)
                    .compose(RxTransformer.<BaseBean>switchSchedulers(this))
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {

                            // Code 1 gets the success toast; any other server code gets the
                            // generic failure toast.
                            if (baseBean.getCode() == 1) {
                                NToast.shortToast(mContext, "发送成功");
                            } else {
                                NToast.shortToast(mContext, "请求失败");
                            }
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
    public void toForget(final String phone, String code, String password, String cpassword) {
        // The checks run in order and stop at the first failure, each with its own toast: phone
        // format, empty code, empty password, then password and confirmation mismatch.
        if (!ValidatorUtils.isMobile(phone)) {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.vaildPhone));
        } else if (TextUtils.isEmpty(code)) {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.emptyCode));
        } else if (TextUtils.isEmpty(password)) {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.emptyPwd));
        } else if (!password.equals(cpassword)) {
            NToast.shortToast(mContext, mContext.getResources().getString(R.string.vaildPwds));
        } else {
            Map<String, String> forMap = new HashMap<>();
            forMap.put("phone", phone);
            forMap.put("code", code);
            // Once the check above has passed, cpassword equals password, so the value sent is the
            // same either way.
            forMap.put("password", cpassword);

            mModel.toForget(forMap)
                    .compose(RxTransformer.<BaseBean>switchSchedulers(this))
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            // The view receives the raw server code for every response, and the
                            // server's message is shown as a toast.
                            mView.result(baseBean.getCode());
                            NToast.shortToast(mContext, baseBean.getMsg());
                        }

                        @Override
                        public void onFail(Throwable e) {
                        }
                    });
        }
    }


    public void setCode(final TextView tvCode) {

        // interval(0, 1 s) fires at once and then every second; take(count + 1) keeps ticks 0 to
        // 60, and map turns them into 60 to 0, so the label reads 60, 59, ... 0 and onComplete
        // follows right after the 0 tick.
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
                        // On completion the button is enabled again, its colour is reset and it
                        // shows the repeat_code text, so another code can be requested.
                        tvCode.setEnabled(true);
                        tvCode.setClickable(true);
                        tvCode.setTextColor(mContext.getResources().getColor(R.color.gray_333));
                        tvCode.setText(mContext.getResources().getString(R.string.repeat_code));
                    }
                });
    }


}
