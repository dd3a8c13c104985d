/*
 * Account-detail model: accountDetailed passes uid, accounts and the page string unchanged to
 * apiService().accountDetailed and returns that Observable for the presenter to subscribe to.
 */
package com.renvilor.earn_android.module.my.model;

import com.renvilor.earn_android.bean.AccountDetailBean;
import com.renvilor.earn_android.module.base.BaseModel;

import io.reactivex.Observable;

/**
 * <p>
 * 类说明: 账户明细
 * </p>
 */

public class MAccountDetailedImpl extends BaseModel {

    public Observable<AccountDetailBean> accountDetailed(String uid, String accounts, String page) {
        return apiService().accountDetailed(uid,accounts,page);
    }
}
