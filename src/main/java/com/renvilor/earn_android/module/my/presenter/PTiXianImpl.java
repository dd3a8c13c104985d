/*
 * Submits a withdrawal request for the stored user once the amount is at least 1. The typed text
 * is parsed only for that check, and the original string is what goes to the model. The server's
 * code is shown in a toast and also passed to the view's result.
 */
package com.renvilor.earn_android.module.my.presenter;

import android.content.Context;

import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.my.contract.CTiXian;
import com.renvilor.earn_android.module.my.model.MTiXianImpl;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;

public class PTiXianImpl extends BasePresenter<CTiXian.IVTiXian, MTiXianImpl> implements CTiXian.IPTiXian {

    public PTiXianImpl(Context mContext, CTiXian.IVTiXian mView) {
        super(mContext, mView, new MTiXianImpl());
    }

    @Override
    public void tiXian( String price) {
        // Input that is not a number counts as below the minimum
        double amount;
        try {
            // For example, "0.5" parses to 0.5 and is refused below, "abc" falls back to 0 and is
            // refused, and "1" passes.
            amount = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount >= 1.00) {
            // The unparsed string is sent, so "1.00" and "1" reach the server as different text.
            mModel.tiXian(PreferencesUtils.getString("uid"), price)
                    .compose(RxTransformer.<BaseBean>switchSchedulers(this))
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            // Code 1 shows a fixed success toast and any other code shows the
                            // server message; in both cases mView.result then receives the code.
                            if(baseBean.getCode() == 1){
                                NToast.show("申请提现已成功");
                            }else {
                                NToast.show(baseBean.getMsg());
                            }
                            mView.result(baseBean.getCode());
                        }

                        @Override
                        public void onFail(Throwable e) {
                            // A failed request only shows a toast; the view's result is not
                            // called.
                            NToast.shortToast(mContext, "请求失败");
                        }
                    });
        } else {
            NToast.shortToast(mContext, "最低提现金额为1元");
        }

    }
}
