package com.renvilor.earn_android.module.home.model;

import com.renvilor.earn_android.bean.TeamBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

public class MTeammpl extends BaseModel {
    /**
     * The team request is keyed by the pid passed in, not by the stored uid.
     */
    public Observable<TeamBean> myTeam(String pid) {
        return apiService().myTeam(pid);
    }
}
