/*
 * Presenter for the release screen; it only connects the view to a new MReleseImpl model through
 * BasePresenter and adds no requests or state.
 */
package com.renvilor.earn_android.module.home.presenter;

import android.content.Context;

import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.home.contract.CRelease;
import com.renvilor.earn_android.module.home.model.MReleseImpl;

public class PReleaseImpl extends BasePresenter<CRelease.IVRelease, MReleseImpl> implements CRelease.IPRelease {
    public PReleaseImpl(Context mContext, CRelease.IVRelease mView) {
        super(mContext, mView,new MReleseImpl());
    }
}
