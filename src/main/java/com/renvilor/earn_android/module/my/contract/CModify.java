/*
 * Pairs the view and the presenter for editing an existing task. The presenter picks and uploads
 * images, loads a task by tid and saves the changes. The view receives the detail and a numeric
 * result, and it exposes its task-link TextView.
 */
package com.renvilor.earn_android.module.my.contract;

import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.renvilor.earn_android.bean.TaskDetailBean;
import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

import java.util.List;

/**
 * 描述 ：修改任务接口契约
 */
public interface CModify {

    interface IVModify extends IBaseView {
        void setDetail(TaskDetailBean bean);

        void result(int result);

        TextView getTaskLink();
    }

    interface IPModify extends IBasePresenter {
        /**
         * requestCode tells apart which picker result comes back, and maxSelectNum caps the number
         * of images chosen.
         */
        void selectImg(int requestCode, int maxSelectNum);

        /**
         * Uploads the images to forward (type 6).
         */
        void load(List<LocalMedia> localMediaList);

        void getDetail(String tid);

        /**
         * Saves edits without new sample images. Every value travels as a String, including
         * endTime, limitNum and repeat.
         */
        void updataTask(String title, String details, String remark, String endTime, String limitNum, String sentence,
                        String repeat, String shareLink, String shareImage, String tid);

        /**
         * The same save with a list of new sample image paths placed first.
         */
        void updataTask(List<String> file, String title, String details, String remark, String endTime,
                        String limitNum, String sentence, String repeat, String shareLink, String shareImage, String tid);

        /**
         * Uploads new sample images.
         */
        void taskImage(List<LocalMedia> localMediaList);
    }
}
