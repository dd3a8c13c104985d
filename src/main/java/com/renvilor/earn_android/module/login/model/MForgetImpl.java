/*
 * Thin model for the password-reset screen: each method hands its argument straight to
 * apiService() from BaseModel and returns the Observable for the caller to subscribe.
 */
package com.renvilor.earn_android.module.login.model;

import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

public class MForgetImpl extends BaseModel {


    public Observable<BaseBean> toGetCode(String phone) {
        return apiService().toGetCode(phone);
    }


    public Observable<BaseBean> toForget(Map<String, String> forMap) {
        return apiService().toForget(forMap);
    }


}
