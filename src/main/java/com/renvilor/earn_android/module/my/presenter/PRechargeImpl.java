/*
 * Starts a top-up payment for the stored user through either WeChat or Alipay. Each method first
 * rejects an empty amount with a toast. Otherwise it asks the model for an order keyed by the
 * "uid" preference and the amount, and composes the stream with RxTransformer.switchSchedulers.
 * For WeChat, the order fields go into a PayReq that is sent through the caller's IWXAPI. For
 * Alipay, the reply body is passed to the view as text. In both paths a failed request ends in the
 * view's showFaild.
 */
package com.renvilor.earn_android.module.my.presenter;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.renvilor.earn_android.bean.PayBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.my.contract.CRecharge;
import com.renvilor.earn_android.module.my.model.MRechargeImpl;
import com.renvilor.earn_android.utils.LogUtils;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PRechargeImpl extends BasePresenter<CRecharge.IVRecharge, MRechargeImpl> implements CRecharge.IPRecharge {
    /**
     * The model is created here, so each presenter gets its own MRechargeImpl.
     */
    public PRechargeImpl(Context mContext, CRecharge.IVRecharge mView) {
        super(mContext, mView, new MRechargeImpl());
    }

    @Override
    public void wxPay(String price, final IWXAPI api) {
        if (price.equals("")) {
            NToast.shortToast(mContext, "金额不能为空");
        } else {
            mModel.wxPay(PreferencesUtils.getString("uid"), price)
                    .compose(RxTransformer.<PayBean>switchSchedulers(this))
                    .subscribe(new BaseObserver<PayBean>() {
                        @Override
                        public void onSuccess(PayBean payBean) {
                            // A code of 0 only shows the server's message and starts no payment;
                            // any other code is read as a prepared order.
                            if (payBean.getCode() == 0) {
                                NToast.show(payBean.getMsg());
                            } else {
                                PayReq req = new PayReq();
                                req.appId = payBean.getAppid();
                                req.partnerId = payBean.getPartnerid();
                                req.prepayId = payBean.getPrepayid();
                                // packageValue is a fixed literal rather than a value from the
                                // order; every other field is copied from the PayBean.
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = payBean.getNoncestr();
                                req.timeStamp = payBean.getTimestamp();
                                req.sign = payBean.getSign();
                                api.sendReq(req);
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            mView.showFaild();
                        }
                    });
        }
    }

    @Override
    public void aliPay(String price) {
        if (price.equals("")) {
            NToast.shortToast(mContext, "金额不能为空");
        } else {
            mModel.aliPay(PreferencesUtils.getString("uid"), price)
                    .compose(RxTransformer.<ResponseBody>switchSchedulers(this))
                    .subscribe(new BaseObserver<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody body) {
                            try {
                                // bytes() reads the whole body, and new String decodes it with the
                                // platform default charset; the text goes to setPay unchanged.
                                String data = new String(body.bytes());
                                mView.setPay(data);
                                LogUtils.e("支付宝："+data);
                            } catch (IOException e) {
                                e.printStackTrace();
                                mView.showFaild();
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            mView.showFaild();
                        }
                    });
        }
    }


}
