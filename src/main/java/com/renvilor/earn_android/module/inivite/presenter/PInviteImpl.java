/*
 * Fetches invitation data through MInviteImpl and reports the outcome to the view: success passes
 * the returned LoginBean to setInvitation, and failure calls showFaild.
 */
package com.renvilor.earn_android.module.inivite.presenter;

import android.content.Context;

import com.renvilor.earn_android.bean.LoginBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.inivite.contract.CInvite;
import com.renvilor.earn_android.module.inivite.model.MInviteImpl;
import com.renvilor.earn_android.utils.RxTransformer;

public class PInviteImpl extends BasePresenter<CInvite.IVInviteActivity, MInviteImpl>
        implements CInvite.IPInviteActivity {
    public PInviteImpl(Context mContext, CInvite.IVInviteActivity mView) {
        // Each presenter builds its own model, which the base class exposes as mModel.
        super(mContext, mView, new MInviteImpl());
    }

    @Override
    public void invitation(String uid) {
        // The request passes through RxTransformer.switchSchedulers, which is given this
        // presenter, before BaseObserver splits the result into onSuccess and onFail.
        mModel.invitation(uid)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        mView.setInvitation(loginBean);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        mView.showFaild();
                    }
                });
    }
}
