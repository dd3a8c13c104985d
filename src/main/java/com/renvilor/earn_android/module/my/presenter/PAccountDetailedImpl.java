/*
 * Presenter for the account-detail list: getAccountDetail reads the stored uid, asks
 * MAccountDetailedImpl for one page and routes the returned list to the view. Page 1 replaces the
 * shown list and every other page is appended, so page 1 acts as a reload and higher pages as
 * load-more.
 */
package com.renvilor.earn_android.module.my.presenter;

import android.content.Context;

import com.renvilor.earn_android.bean.AccountDetailBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.my.contract.CAccountDetailed;
import com.renvilor.earn_android.module.my.model.MAccountDetailedImpl;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;

/**
 * <p>
 * 类说明: 账户明细
 * </p>
 */

public class PAccountDetailedImpl extends BasePresenter<CAccountDetailed.IVAccountDetailed,MAccountDetailedImpl> implements CAccountDetailed.IPAccountDetailed{

    public PAccountDetailedImpl(Context mContext, CAccountDetailed.IVAccountDetailed mView) {
        super(mContext, mView, new MAccountDetailedImpl());
    }

    @Override
    public void getAccountDetail(final String accounts, final int page) {
        // The int page becomes a string here, so 3 becomes "3". The uid is read from preferences
        // on every call, not cached in the presenter.
        mModel.accountDetailed(PreferencesUtils.getString("uid"),accounts,page+"")
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<AccountDetailBean>() {
                    @Override
                    public void onSuccess(AccountDetailBean accountDetailBean) {
                            if (page == 1){
                                mView.setAccountDetail(accountDetailBean.getList());
                            }else{
                            mView.loadAccountDetail(accountDetailBean.getList());
                            }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A failure only tells the view; the list already shown is left as it is.
                        mView.showFaild();
                    }
                });
    }
}
