/*
 * Contract for the receipt list: the presenter loads a page given as text and handles clicks, and
 * the view receives lists of ReceiptBean.ListBean plus a refresh call.
 */
package com.renvilor.earn_android.module.my.contract;

import com.renvilor.earn_android.bean.ReceiptBean;
import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

import java.util.List;

/**
 * 描述 ：回单列表契约接口
 */

public interface CReceiptList {

    interface IPReceiptList extends IBasePresenter{
        /**
         * The page goes as text.
         */
        void getReceiptList(String page);

        void setOnItemClickListener(ReceiptBean.ListBean listBean);

        /**
         * It gets the same bean as the item click and no View, so it cannot tell which child was
         * tapped.
         */
        void setOnItemChildClickListener(ReceiptBean.ListBean listBean);

    }

    interface IVReceiptList extends IBaseView{
        void loadReceipt(List<ReceiptBean.ListBean> receiptlist);

        void setReceipt(List<ReceiptBean.ListBean> receiptlist);

        void notifyDataSetChanged();
    }
}
