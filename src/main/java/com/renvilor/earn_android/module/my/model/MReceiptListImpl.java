/*
 * Model for the list of tasks the user has claimed: getMyReceipt fetches one page by uid and page
 * string, and appeal sends rid with the uid.
 */
package com.renvilor.earn_android.module.my.model;

import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.ReceiptBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

/**
 * <p>
 * 类说明: 领取列表
 * </p>
 */

public class MReceiptListImpl extends BaseModel {

     public Observable<ReceiptBean> getMyReceipt(String uid,String page){
         return apiService().getMyReceipt(uid,page);
     }

     public Observable<BaseBean> appeal(String rid,String uid){
         return apiService().appeal(rid,uid);
     }
}
