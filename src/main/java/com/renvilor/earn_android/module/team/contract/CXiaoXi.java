/*
 * Contract for a paged message list. The presenter loads a page by number and answers with
 * setXiaoxi for page 1 or loadXiaoxi for later pages.
 */
package com.renvilor.earn_android.module.team.contract;

import com.renvilor.earn_android.bean.XiaoXiBean;
import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

import java.util.List;

public interface CXiaoXi {
    interface IVXiaoXi extends IBaseView {
        void loadXiaoxi(List<XiaoXiBean.ListBean> element);
        void setXiaoxi(List<XiaoXiBean.ListBean> element);
    }

    interface IPXiaoXi extends IBasePresenter {
        void getXiaoXi(int page);
    }

}
