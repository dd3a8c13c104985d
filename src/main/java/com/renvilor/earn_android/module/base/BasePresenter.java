/*
 * Base for presenters. It holds the context, view and model it was built with, collects RxJava
 * subscriptions in one CompositeDisposable, and offers login-gated navigation.
 * BaseActivity.onDestroy calls onDestroy here, which clears those subscriptions.
 */
package com.renvilor.earn_android.module.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvilor.earn_android.module.login.view.LoginActivity;
import com.renvilor.earn_android.utils.PreferencesUtils;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V extends IBaseView, M extends BaseModel> implements IBasePresenter {
    protected Context mContext;
    protected V mView;
    protected M mModel;
    /**
     * Subclasses add each subscription here. clear disposes them all but leaves the container
     * usable.
     */
    public CompositeDisposable mDisposable = new CompositeDisposable();

    public BasePresenter(Context mContext, V mView, M mModel) {
        this.mContext = mContext;
        this.mView = mView;
        this.mModel = mModel;
    }

    /**
     * A stored uid means a logged-in user.
     */
    public static boolean isLogin() {
        // TextUtils.isEmpty treats both a missing (null) uid and an empty one as logged out.
        return !TextUtils.isEmpty(PreferencesUtils.getString("uid"));
    }

    /**
     * Opens clasz for a logged-in user, else login.
     */
    public void toIfLogin(Class<?> clasz) {
        // Login is checked at call time, so the choice follows the stored uid as it is when
        // called.
        mContext.startActivity(new Intent(mContext, isLogin() ? clasz : LoginActivity.class));
    }

    public void toActivity(Class<?> clasz, String[] keys, String[] values) {
        // Reuses BaseActivity's pairing rule, which is reachable because both classes share a
        // package.
        mContext.startActivity(BaseActivity.putExtras(new Intent(mContext, clasz), keys, values));
    }

    @Override
    public void onDestroy() {
        mDisposable.clear();
    }
}
