package com.renvilor.earn_android.module.home.presenter;

import android.content.Context;

import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.home.contract.CInvite;
import com.renvilor.earn_android.module.home.model.MInviteImpl;

/**
 * Builds the invite presenter by handing the context and view to BasePresenter together with a new
 * MInviteImpl model. It adds no behaviour of its own.
 */
public class PInviteImpl extends BasePresenter<CInvite.IVInvite, MInviteImpl> implements CInvite.IPInvite {
    public PInviteImpl(Context mContext, CInvite.IVInvite mView) {
        super(mContext, mView, new MInviteImpl());
    }
}
