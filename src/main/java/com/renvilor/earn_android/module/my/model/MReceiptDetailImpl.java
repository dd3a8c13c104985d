/*
 * Model for a claimed task's detail screen: cancelTask sends task_id and uid, LoadImage sends an
 * image map to the same upload endpoint MModifyImpl.upload uses, and submitTask sends the
 * submission's multipart map, each returning the service Observable.
 */
package com.renvilor.earn_android.module.my.model;

import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.PartMap;

/**
 * <p>
 * 类说明: 领取任务明细
 * </p>
 */

public class MReceiptDetailImpl extends BaseModel {

    public Observable<BaseBean> cancelTask(String task_id,String uid){
        return apiService().cancelTask(task_id,uid);
    }

    /**
     * 上传图片
     * @param images
     * @return
     */
    public Observable<BaseBean> LoadImage (Map<String, RequestBody> images){
        return apiService().upload(images);
    }

    /**
     * 提交任务
     * @param files
     * @return
     */
    public Observable<BaseBean> submitTask(@PartMap Map<String, RequestBody> files){
        return apiService().submitTask(files);
    }
}
