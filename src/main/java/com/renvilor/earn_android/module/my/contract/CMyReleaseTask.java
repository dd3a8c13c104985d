/*
 * Contract for the user's published tasks: the presenter fetches pages by an int page number and
 * handles item and child clicks, and the view receives lists of ReleaseTaskBean.Detail plus a
 * refresh call.
 */
package com.renvilor.earn_android.module.my.contract;

import android.view.View;

import com.renvilor.earn_android.bean.ReleaseTaskBean;
import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

import java.util.List;

/**
 * 描述 ：我的发布的任务契约接口
 */

public interface CMyReleaseTask {

    interface IPMyReleaseTask extends IBasePresenter{
        void getMyRelease(int page);

        void setOnItemClickListener(ReleaseTaskBean.Detail detail);

        void setOnItemChildClickListener(ReleaseTaskBean.Detail detail, View view);

    }

    interface IVMyReleaseTask extends IBaseView{
        void loadMyRelease(List<ReleaseTaskBean.Detail> detailList);

        void setMyRelease(List<ReleaseTaskBean.Detail> list);

        void notifyDataSetChanged();
    }
}
