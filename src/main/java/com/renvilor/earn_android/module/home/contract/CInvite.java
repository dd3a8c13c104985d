/*
 * Pairs an invite view and presenter that add nothing to the base view and presenter contracts.
 */
package com.renvilor.earn_android.module.home.contract;

import com.renvilor.earn_android.module.base.IBasePresenter;
import com.renvilor.earn_android.module.base.IBaseView;

/**
 * 邀请
 */
public interface CInvite {
    interface IVInvite extends IBaseView {

    }

    interface IPInvite extends IBasePresenter {
    }
}
