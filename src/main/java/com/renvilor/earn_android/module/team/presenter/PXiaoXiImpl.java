/*
 * Loads one page of messages for the stored uid. The page number is sent as a string, and
 * schedulers are switched through this presenter. Page 1 goes to setXiaoxi and every later page to
 * loadXiaoxi.
 */
package com.renvilor.earn_android.module.team.presenter;

import android.content.Context;

import com.renvilor.earn_android.bean.XiaoXiBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.team.contract.CXiaoXi;
import com.renvilor.earn_android.module.team.model.MXiaoXiImpl;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;

public class PXiaoXiImpl extends BasePresenter<CXiaoXi.IVXiaoXi, MXiaoXiImpl> implements CXiaoXi.IPXiaoXi {


    public PXiaoXiImpl(Context mContext, CXiaoXi.IVXiaoXi mView) {
        super(mContext, mView, new MXiaoXiImpl());
    }

    @Override
    public void getXiaoXi(final int page) {
        // page + "" turns 2 into "2" for the request.
        mModel.messageList(PreferencesUtils.getString("uid"), page + "")
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<XiaoXiBean>() {
                    @Override
                    public void onSuccess(XiaoXiBean xiaoXiBean) {
                        if (page == 1) {
                            mView.setXiaoxi(xiaoXiBean.getList());
                        } else {
                            mView.loadXiaoxi(xiaoXiBean.getList());
                        }
                    }

                    // Left empty, so a failed request calls no view method.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
