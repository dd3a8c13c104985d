/*
 * Model with a single call: tiXian sends the uid and price to apiService().tiXian and returns its
 * BaseBean Observable.
 */
package com.renvilor.earn_android.module.my.model;

import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

public class MTiXianImpl extends BaseModel {

    /**
     * 提现
     * @param uid
     * @param price
     * @return
     */
    public Observable<BaseBean> tiXian(String uid, String price){
        return apiService().tiXian(uid, price);
    }
}
