/*
 * Gives the home presenter its network calls, each a one-line pass-through to the shared API
 * service that returns an RxJava Observable. getHome comes with and without a task id tid.
 * giveTask, acceptTask and cancelTask pair an id with the user's uid. submitTask sends the
 * prepared multipart map of images and fields as it is.
 */
package com.renvilor.earn_android.module.home.model;

import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.HomeBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class MHomeImpl extends BaseModel {
    public Observable<HomeBean> getHome(String uid) {
        return apiService().getHome(uid);
    }
    public Observable<HomeBean> getHome(String uid,String tid) {
        return apiService().getHome(uid,tid);
    }

    public Observable<BaseBean> giveTask(String task_id, String uid) {
        return apiService().giveTask(task_id,uid);
    }

    public Observable<BaseBean> acceptTask(String task_id, String uid) {
        return apiService().acceptTask(task_id,uid);
    }

    public Observable<BaseBean> cancelTask(String task_id, String uid) {
        return apiService().cancelTask(task_id,uid);
    }

    public Observable<BaseBean> submitTask(Map<String,RequestBody> examine) {
        return apiService().submitTask(examine);
    }
}
