/*
 * Base for fragments on Fragmentation's SupportFragment: the layout from getLayoutRes is inflated
 * once, views are bound, then createPresenter and initView run in that order, and later
 * onCreateView calls return the cached root view. It also gives subclasses one reusable loading
 * dialog, shown and hidden on the UI thread, and helpers that start activities from the attached
 * context. onDestroy hides the dialog, unbinds the views and releases the presenter.
 */
package com.renvilor.earn_android.module.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.widget.LqProgressLoading;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<T extends BasePresenter> extends SupportFragment implements IBaseView {
    public T mPresenter;
    public View mRootView;
    public Unbinder unbinder;
    protected Context mContext;
    protected LqProgressLoading mProgressDialog;
    /**
     * getClass is the runtime class, so each subclass logs under its own name.
     */
    protected String TAG = this.getClass().getSimpleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is only set here, so inflation and toActivity need the fragment to be attached
        // first.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // When the view is recreated, the cached root is returned without rebinding, creating
        // another presenter or calling initView again.
        if (mRootView == null) {
            // A zero layout id throws before inflation.
            if (getLayoutRes() == 0) {
                throw new RuntimeException("layoutResID==-1 have u create your layout?");
            }
            mRootView = LayoutInflater.from(mContext).inflate(getLayoutRes(), container, false);
            unbinder = ButterKnife.bind(this, mRootView);
            // Views are bound before createPresenter, and the presenter exists before initView, so
            // initView can use both.
            createPresenter();
            initView();
        }
        return mRootView;
    }

    public abstract void createPresenter();

    public abstract int getLayoutRes();

    protected abstract void initView();


    @Override
    public void showLoading() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showFaild() {

    }

    @Override
    public void showNoNet() {

    }


    /**
     * Unbinding waits for onDestroy, not onDestroyView, which matches the cached root view
     * outliving view recreation. A loading dialog still showing is dismissed with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoadingProgress();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public void toActivity(Class<?> clasz, String[] keys, String[] values) {
        mContext.startActivity(BaseActivity.putExtras(new Intent(mContext, clasz), keys, values));
    }

    public void toActivity(Class<?> clasz) {
        Intent intent = new Intent(mContext, clasz);
        mContext.startActivity(intent);
    }
    protected void showLoadingProgress() {
        // An empty message is passed on and ends up as setMessage(null).
        showLoadingProgress("");
    }

    protected void showLoadingProgress(String message) {
        showLoadingProgress(message, true, null);
    }

    protected void showLoadingProgress(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Nothing is shown while the host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // If the dialog is already up, only its message changes; the cancelable flag and
            // listener of this call are ignored.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                if (!TextUtils.isEmpty(message)) {
                    mProgressDialog.setMessage(message);
                } else {
                    mProgressDialog.setMessage(null);
                }
            } else {
                // The dialog is built once per fragment and reused for later calls.
                if (mProgressDialog == null) {
                    mProgressDialog = new LqProgressLoading(getActivity(), R.style.ProgressLoadingTheme);
                }
                mProgressDialog.setCancelable(cancelable);
                // A null listener keeps whatever listener an earlier call set.
                if (cancelListener != null) {
                    mProgressDialog.setOnCancelListener(cancelListener);
                }
                if (!TextUtils.isEmpty(message)) {
                    mProgressDialog.setMessage(message);
                } else {
                    mProgressDialog.setMessage(null);
                }
                // Exceptions from show are swallowed, so a failed show leaves no dialog and no
                // error.
                try {
                    mProgressDialog.show();
                } catch (Exception e) {
                }
            }
        });

    }


    /**
     * Dismissal is posted to the UI thread and only happens when the dialog is currently showing.
     */
    public void hideLoadingProgress() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });

    }
}
