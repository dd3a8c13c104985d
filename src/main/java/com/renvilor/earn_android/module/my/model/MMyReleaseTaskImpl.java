/*
 * Model behind the user's published tasks: each method hands its strings to the same-named
 * apiService() call and returns the Observable. getMyTask fetches one page by uid; suspend and
 * start take a tid; addstock, setTop and updatePrice return AddSetTopBean.
 */
package com.renvilor.earn_android.module.my.model;

import com.renvilor.earn_android.bean.AddSetTopBean;
import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.ReleaseTaskBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

/**
 * <p>
 * 类说明: 我的任务
 * </p>
 */

public class MMyReleaseTaskImpl extends BaseModel {

    public Observable<ReleaseTaskBean> getMyTask(String uid,String page){
        return apiService().getMyTask(uid,page);
    }

    public Observable<BaseBean> suspend(String tid,String uid){
        return apiService().suspend(tid,uid);
    }

    public Observable<BaseBean> start(String tid,String uid){
        return apiService().start(tid,uid);
    }

    public Observable<AddSetTopBean> addstock(String tid,String amount,String total,String uid){
        return apiService().addstock(tid,amount,total,uid);
    }

    public Observable<AddSetTopBean> setTop(String tid,String topPrice,String total,String uid){
        return apiService().setTop(tid,topPrice,total,uid);
    }

    /**
     * The argument order here is uid, total, money, tid, unlike addstock and setTop, which put tid
     * first and uid last. Callers must match this order, since every argument is a String and the
     * compiler cannot catch a swap.
     */
    public Observable<AddSetTopBean> updatePrice(String uid,String total,String money,String tid){
        return apiService().updatePrice(uid,total,money,tid);
    }

}
