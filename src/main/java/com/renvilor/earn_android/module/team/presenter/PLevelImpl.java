/*
 * Runs the first- and second-level team queries for a CLevel view. Each call reads the stored uid,
 * sends the page as a string, switches schedulers through this presenter and routes the result
 * back. Successful lists are tagged with type 1 or 2 by query, then go to setOneLevel on page 1 or
 * loadMoreLevel on later pages. Failures call showFaild. Both queries share the same two view
 * callbacks, so the type tag is what records which query an item came from.
 */
package com.renvilor.earn_android.module.team.presenter;

import android.content.Context;

import com.renvilor.earn_android.bean.LevelBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.team.contract.CLevel;
import com.renvilor.earn_android.module.team.model.MLevelImpl;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;

public class PLevelImpl extends BasePresenter<CLevel.IVLevel, MLevelImpl> implements CLevel.IPLevel {
    public PLevelImpl(Context mContext, CLevel.IVLevel mView) {
        super(mContext, mView, new MLevelImpl());
    }

    @Override
    public void oneLevel(String query, int page) {
        mModel.oneLevel(PreferencesUtils.getString("uid"), query, page + "")
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<LevelBean>() {
                    @Override
                    public void onSuccess(LevelBean levelBean) {
                        // Tags are set in place on the returned beans before the view sees them; a
                        // null list in the response would throw here, before any view call.
                        for (LevelBean.ListBean bean : levelBean.getList()) {
                            bean.setType(1);
                        }
                        // Page 1 replaces the shown list and any other page appends to it, so page
                        // 3 goes to loadMoreLevel.
                        if (page == 1) {
                            mView.setOneLevel(levelBean.getList());
                        } else {
                            mView.loadMoreLevel(levelBean.getList());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        mView.showFaild();

                    }
                });
    }

    @Override
    public void twoLevel(String query, int page) {
        mModel.twoLevel(PreferencesUtils.getString("uid"), query, page + "")
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<LevelBean>() {
                    @Override
                    public void onSuccess(LevelBean levelBean) {
                        // Same flow as oneLevel, but items are tagged 2 and go to the same view
                        // methods.
                        for (LevelBean.ListBean bean : levelBean.getList()) {
                            bean.setType(2);
                        }

                        if (page == 1) {
                            mView.setOneLevel(levelBean.getList());
                        } else {
                            mView.loadMoreLevel(levelBean.getList());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        mView.showFaild();
                    }
                });
    }
}
