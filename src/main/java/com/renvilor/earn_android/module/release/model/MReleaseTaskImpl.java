/*
 * Thin model for publishing tasks. Each method passes its argument unchanged to the matching
 * apiService() call and returns that Observable. The presenter that uses it adds the schedulers
 * and subscribes.
 */
package com.renvilor.earn_android.module.release.model;

import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class MReleaseTaskImpl extends BaseModel {

    public Observable<BaseBean> releaseTaskLowest(String type) {
        return apiService().releaseTaskLowest(type);
    }


    public Observable<BaseBean> releaseTask(Map<String, String> map) {
        return apiService().releaseTask(map);
    }

    /**
     * Like upload, this takes multipart parts keyed by form field name rather than plain strings.
     */
    public Observable<BaseBean> releaseTaskImage(Map<String, RequestBody> params) {
        return apiService().releaseTaskImage(params);
    }

    public Observable<BaseBean> upload(Map<String, RequestBody> params) {
        return apiService().upload(params);
    }
}
