/*
 * Pairs the view and the presenter for publishing a task. The presenter fetches the minimum price
 * for a type, picks and uploads images, and submits the task. The view shows that minimum, exposes
 * the sample RecyclerView and the link EditText, and receives a numeric release code.
 */
package com.renvilor.earn_android.module.release.contract;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.luck.picture.lib.entity.LocalMedia;
import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

import java.util.List;

/**
 * 描述 ：发布任务接口契约
 */
public interface CReleaseTask {

    interface IVReleaseTask extends IBaseView {
        void setTaskLowest(String lowestMoney);

        RecyclerView getTaskImageSample();

        /**
         * Exposed as an editable field so the presenter can write the URL of an uploaded image
         * into it.
         */
        EditText getTaskLink();

        void release(int code);

        void mShowLoading(String message);

        void mHideLoading();
    }

    interface IPReleaseTask extends IBasePresenter {
        void selectImg(int requestCode, int maxSelectNum);

        /**
         * Uploads a picked image whose URL becomes the task link.
         */
        void load(List<LocalMedia> localMediaList);

        void getReleaseTaskLowest(String type);

        /**
         * Prices, stock, type and limitNum are passed as Strings, and repeat as an int. file holds
         * the sample image paths.
         */
        void releaseTask(List<String> file, String price, String stock, String topPrice, String link, String title,
                         String details, String remark, String sentence, String endTime, String type, int repeat, String limitNum);

        /**
         * Type 6: the images to forward are uploaded before the samples.
         */
        void releaseImageTask(List<String> imagefile, List<String> file, String price, String stock, String topPrice,
                              String link, String title, String details, String remark, String sentence, String endTime,
                              String type, int repeat, String limitNum);
    }
}
