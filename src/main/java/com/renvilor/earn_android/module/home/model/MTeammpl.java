/*
 * Supplies the team screen's single request by passing the user's uid to the API service's myTeam.
 */
package com.renvilor.earn_android.module.home.model;

import com.renvilor.earn_android.bean.TeamBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

public class MTeammpl extends BaseModel {
    public Observable<TeamBean> myTeam(String uid) {
        return apiService().myTeam(uid);
    }
}
