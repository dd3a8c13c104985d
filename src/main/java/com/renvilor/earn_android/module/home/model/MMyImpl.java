package com.renvilor.earn_android.module.home.model;

import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.UserInfoBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

public class MMyImpl extends BaseModel {
    public Observable<UserInfoBean> getUserInfo(String uid) {
        return apiService().getUserInfo(uid);
    }

    /**
     * Arguments reach the API in the order name, face, unionid, uid. Keep that order if the
     * service signature changes.
     */
    public Observable<BaseBean> bindWx(String name, String face, String unionid,String uid) {
        return apiService().bindWx(name,face,unionid,uid);
    }
}
