/*
 * Withdrawal contract: the presenter takes the amount as text and reports an int outcome to the
 * view through result.
 */
package com.renvilor.earn_android.module.my.contract;

import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

/**
 * 描述 ：提现接口契约
 */

public interface CTiXian {

    interface IVTiXian extends IBaseView{

        void result(int result);

    }
    interface IPTiXian extends IBasePresenter{
        void tiXian(String price);

    }
}
