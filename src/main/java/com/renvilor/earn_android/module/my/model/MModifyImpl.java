/*
 * Task-editing model that forwards each call to the same-named apiService() method and returns its
 * Observable unchanged. taskView and updateTask fetch and save a task's fields, while upload and
 * releaseTaskImage send multipart maps built by PModifyImpl.
 */
package com.renvilor.earn_android.module.my.model;

import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.TaskDetailBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * <p>
 * 类说明: 修改任务
 * </p>
 */

public class MModifyImpl extends BaseModel {

    public Observable<TaskDetailBean> taskView(String tid, String uid){
        return apiService().taskView(tid,uid);
    }

    public Observable<BaseBean> updateTask(Map<String, String> map){
        return apiService().updateTask(map);
    }

    /**
     * This is the same upload endpoint that MReceiptDetailImpl.LoadImage uses. PModifyImpl keeps
     * the URL it returns as the share image.
     */
    public Observable<BaseBean> upload(Map<String, RequestBody> images) {
        return apiService().upload(images);
    }

    public Observable<BaseBean> releaseTaskImage(Map<String, RequestBody> images){
        return apiService().releaseTaskImage(images);
    }
}
