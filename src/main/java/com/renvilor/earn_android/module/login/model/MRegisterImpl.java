/*
 * Model for registration: it forwards the code request and the two registration maps to
 * apiService(), leaving scheduling and subscription to PRegisterImpl.
 */
package com.renvilor.earn_android.module.login.model;

import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.LoginBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

public class MRegisterImpl extends BaseModel {


    public Observable<BaseBean> toGetCode(String phone) {
        return apiService().toGetCode(phone);
    }

    /**
     * regMap already holds key and device, because PRegisterImpl puts them in before calling.
     */
    public Observable<LoginBean> toRegister(Map<String, String> regMap) {
        return apiService().toRegister(regMap);
    }

    /**
     * Returns LoginBean like toRegister, so the caller can read uid, username and face from the
     * reply.
     */
    public Observable<LoginBean> toWXRegister(Map<String, String> regMap) {
        return apiService().toWXRegister(regMap);
    }

}
