package com.renvilor.earn_android.module.my.model;

import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.ExamineListBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

/**
 * <p>
 * 类说明: 已审核
 * </p>
 */

public class MExamineImpl extends BaseModel {
    /**
     * 已审核列表
     * @param tid
     * @param page
     * @param uid
     * @return
     */
    public Observable<ExamineListBean> examineList(String tid,String page,String uid){
        // Argument order here is tid, page, uid, and it is handed to the API in that same order.
        return apiService().examineList(tid,page,uid);
    }

    /**
     * 投诉
     * @param rid
     * @param uid
     * @return
     */
    public Observable<BaseBean> complaint(String rid,String uid){
        return apiService().complaint(rid,uid);
    }

    /**
     * Takes the same rid and uid pair as complaint, sent to the pass endpoint instead.
     */
    public Observable<BaseBean> passTask(String rid,String uid){
        return apiService().passTask(rid,uid);
    }
}
