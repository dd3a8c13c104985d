/*
 * Model for the two team-level queries. Each takes the user id, search text and page as strings
 * and returns the API service's Observable.
 */
package com.renvilor.earn_android.module.team.model;

import com.renvilor.earn_android.bean.LevelBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

public class MLevelImpl extends BaseModel {
    public Observable<LevelBean> oneLevel(String uid, String q, String page) {
        return apiService().oneLevel(uid, q, page);
    }

    public Observable<LevelBean> twoLevel(String uid, String q, String page) {
        return apiService().twoLevel(uid, q, page);
    }
}
