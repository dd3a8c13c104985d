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
         * query is the search text (empty for no filter) and page is a 1-based page number.
         */
        void oneLevel(String query, int page);
        void twoLevel(String query, int page);
    }

}
