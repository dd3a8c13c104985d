/*
 * Loads the current user's team: myTeam sends the uid from PreferencesUtils to the MTeammpl model,
 * switches schedulers through RxTransformer, and hands the resulting TeamBean to the view.
 */
package com.renvilor.earn_android.module.home.presenter;

import android.content.Context;

import com.renvilor.earn_android.bean.TeamBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.home.contract.CTeam;
import com.renvilor.earn_android.module.home.model.MTeammpl;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;

public class PTeamImpl extends BasePresenter<CTeam.IVCTeam, MTeammpl> implements CTeam.IPCTeam {
    public PTeamImpl(Context mContext, CTeam.IVCTeam mView) {
        super(mContext, mView, new MTeammpl());
    }

    @Override
    public void myTeam() {
        mModel.myTeam(PreferencesUtils.getString("uid"))
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<TeamBean>() {
                    @Override
                    public void onSuccess(TeamBean teamBean) {
                        // The bean goes to the view exactly as received; failures are ignored, so
                        // the view keeps its earlier team data.
                        mView.setTeamBean(teamBean);
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
