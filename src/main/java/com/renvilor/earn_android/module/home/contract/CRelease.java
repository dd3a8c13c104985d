/*
 * Pairs a release view and presenter that declare nothing beyond the base view and presenter
 * contracts.
 */
package com.renvilor.earn_android.module.home.contract;

import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

public interface CRelease {
    interface IVRelease extends IBaseView {
    }

    interface IPRelease extends IBasePresenter {
    }
}
