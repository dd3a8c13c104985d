/*
 * Top-up model with two payment calls that both take uid and price: wxPay yields a parsed PayBean,
 * whereas aliPay yields the raw ResponseBody, which the caller must read itself.
 */
package com.renvilor.earn_android.module.my.model;

import com.renvilor.earn_android.bean.PayBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * <p>
 * 类说明: 充值
 * </p>
 */

public class MRechargeImpl extends BaseModel {

    public Observable<PayBean> wxPay(String uid, String price){
        return apiService().wxPay(uid,price);
    }

    public Observable<ResponseBody> aliPay(String uid, String price){
        return apiService().aliPay(uid,price);
    }
}
