package com.renvilor.earn_android.module.my.contract;

import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

import java.util.List;

/**
 * 描述 ：回单详情契约接口
 */

public interface CReceiptDetail {

    interface IPReceiptDetail extends IBasePresenter{

        void cancelTask(String rid);

        /**
         * Sends the chosen image paths for the accepted task rid.
         */
        void confirmLoad(List<String> list, String rid);

        void selectImg();
    }

    interface IVReceiptDetail extends IBaseView{

        /**
         * Cancel and submit both report back through this single int code.
         */
        void result(int code);


    }
}
