package com.renvilor.earn_android.module.my.contract;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

/**
 * 描述 ：充值接口契约
 */

public interface CRecharge {

    interface IVRecharge extends IBaseView{
        void setPay(String body);

        void result(int flag);

    }
    interface IPRecharge extends IBasePresenter{
        /**
         * Both take the amount; WeChat Pay also takes the IWXAPI used to start payment.
         */
        void aliPay(String price);

        void wxPay(String price, IWXAPI api);
    }
}
