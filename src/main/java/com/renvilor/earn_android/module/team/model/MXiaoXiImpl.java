/*
 * Model for the message list: it forwards the user id and page string to the API service's
 * messageList call.
 */
package com.renvilor.earn_android.module.team.model;

import com.renvilor.earn_android.bean.XiaoXiBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

public class MXiaoXiImpl extends BaseModel {
    public Observable<XiaoXiBean> messageList(String uid, String page) {
        return apiService().messageList(uid, page);
    }

}
