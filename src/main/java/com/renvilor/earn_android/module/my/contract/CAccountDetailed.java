package com.renvilor.earn_android.module.my.contract;

import com.renvilor.earn_android.bean.AccountDetailBean;
import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

import java.util.List;

/**
 * 描述 ：账户明细契约接口
 */

public interface CAccountDetailed {

    interface IPAccountDetailed extends IBasePresenter{
        /**
         * page selects which page of the accounts' entries to fetch; the list comes back through
         * the view methods below.
         */
        void getAccountDetail(String accounts, int page);

    }

    interface IVAccountDetailed extends IBaseView{
        void loadAccountDetail(List<AccountDetailBean.ListBean> accountDetail);

        void setAccountDetail(List<AccountDetailBean.ListBean> accountDetail);

    }
}
