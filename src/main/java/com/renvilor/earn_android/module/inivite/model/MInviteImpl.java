/*
 * Returns the API service's invitation observable for a uid, without subscribing to it.
 */
package com.renvilor.earn_android.module.inivite.model;

import com.renvilor.earn_android.bean.LoginBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

public class MInviteImpl extends BaseModel {
    public Observable<LoginBean> invitation(String uid) {
        return apiService().invitation(uid);
    }
}
