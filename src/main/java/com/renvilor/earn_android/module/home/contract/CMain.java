/*
 * Pairs a main view and presenter that declare nothing beyond the base view and presenter
 * contracts.
 */
package com.renvilor.earn_android.module.home.contract;

import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

/**
 * 主页
 */
public interface CMain {
    interface IVMain extends IBaseView {


    }

    interface IPMain extends IBasePresenter {

    }
}
