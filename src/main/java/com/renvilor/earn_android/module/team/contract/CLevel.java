package com.renvilor.earn_android.module.team.contract;

import com.renvilor.earn_android.bean.LevelBean;
import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

import java.util.List;

/**
 * Contract shared by both level screens. Page 1 results go to setOneLevel and later pages to
 * loadMoreLevel, for either level.
 */
public interface CLevel {
    interface IVLevel extends IBaseView {
        void loadMoreLevel(List<LevelBean.ListBean> element);
        void setOneLevel(List<LevelBean.ListBean> element);
        void setVisibility_sousuo(int visibility);
    }

    interface IPLevel extends IBasePresenter {
        /**
         * s is the search text (empty for no filter) and i is a 1-based page number.
         */
        void onwLevel(String s,int i);
        void twoLevel(String s,int i);
    }

}
