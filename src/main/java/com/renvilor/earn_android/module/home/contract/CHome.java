/*
 * Declares the home screen's view and presenter pair. The presenter loads the current task, gives
 * up, accepts or cancels it, runs it through sharing, picks images and uploads them. It drives the
 * view through setHome, setBtn and setImage, and reaches the fragment through getFragement to
 * start the picker.
 */
package com.renvilor.earn_android.module.home.contract;

import android.support.v4.app.Fragment;

import com.renvilor.earn_android.bean.HomeBean;
import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

import java.util.List;

/**
 * 主页
 */
public interface CHome {
    interface IVHome extends IBaseView {
        void setHome(HomeBean homeBean);
        /**
         * visibility is View.VISIBLE or View.GONE and rid is the id the buttons act on.
         */
        void setBtn(String left, String right, int visibility, String rid);
        void setImage(List<String> mList);
        /**
         * Supplies the fragment that image picking is launched from, so the picker's result comes
         * back to it.
         */
        Fragment getFragement();

        void mShowLoadingProgress(String msg);
        void mHideLoadingProgress();
    }

    interface IPHome extends IBasePresenter {
        void initHome();
        void getHomeTask(String tid);
        void giveTask(String task_id);
        void acceptTask(String task_id);
        void cancelTask(String rid);
        void selectImg();
        boolean doTask(HomeBean.TaskBean taskBean);
        void confirmLoad(List<String> list, String rid);
    }
}
