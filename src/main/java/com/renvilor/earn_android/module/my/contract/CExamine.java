/*
 * Contract between the review screen and its presenter: the presenter fetches a page of
 * submissions for one task id, handles item clicks, child clicks and sharing, and hands whole
 * ExamineListBean results back to the view.
 */
package com.renvilor.earn_android.module.my.contract;

import android.view.View;

import com.renvilor.earn_android.bean.ExamineListBean;
import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

/**
 * 描述 ：我的审核契约接口
 */

public interface CExamine {

    interface IPExamine extends IBasePresenter{
        /**
         * One page of the submissions to the task tid; the page goes as text.
         */
        void getExamine(String tid, String page);

        void setOnItemClickListener(ExamineListBean.ListBean listBean);

        /**
         * The clicked View is passed along so one handler can tell the item's children apart.
         */
        void setOnItemChildClickListener(ExamineListBean.ListBean listBean, View view);

        void share();
    }

    interface IVExamine extends IBaseView{
        void loadReceipt(ExamineListBean examineListBean);

        void setReceipt(ExamineListBean examineListBean);

        void notifyDataSetChanged();
    }
}
