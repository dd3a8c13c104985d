/*
 * Wraps the two login calls of apiService(); both append the fixed device string "Android", and
 * the caller supplies key, which PLoginImpl fills with the JPush registration ID.
 */
package com.renvilor.earn_android.module.login.model;

import com.renvilor.earn_android.bean.LoginBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

public class MLoginImpl extends BaseModel {

    public Observable<LoginBean> login(String account, String passwd, String key) {
        return apiService().login(account, passwd, key, "Android");
    }

    public Observable<LoginBean> wxlogin(String unionId, String key) {
        return apiService().wxlogin(unionId, key, "Android");
    }

}
