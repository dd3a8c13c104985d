/*
 * Base for the app's screens. onCreate runs a fixed sequence: layout, view binding, bar title,
 * presenter, status bar, initView. onDestroy dismisses the progress dialog, unbinds the views and
 * ends the presenter. It also offers login-gated navigation and one reusable progress dialog.
 */
package com.renvilor.earn_android.module.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.login.view.LoginActivity;
import com.renvilor.earn_android.utils.TitleUtils;
import com.renvilor.earn_android.widget.LqProgressLoading;

/**
 * Base activity: sets the layout, binds views, titles the bar, creates the presenter, then runs
 * initView.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements IBaseView {
    /**
     * Null unless createPresenter assigns it, and onDestroy checks for null before using it.
     */
    public T mPresenter;
    protected Context mContext;
    protected TitleUtils mTitleUtils;
    protected LqProgressLoading mProgressDialog;
    /**
     * The concrete subclass's simple name, since getClass runs on the actual instance.
     */
    protected String TAG = this.getClass().getSimpleName();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout comes first because binding and the title lookup search it for views.
        setContentView(setContentViewId());
        unbinder = ButterKnife.bind(this);
        mTitleUtils = new TitleUtils(this);
        mTitleUtils.setTitleText(tbTitle());
        // The presenter is created before initView so that initView can already use mPresenter.
        createPresenter();
        setStatusBar();
        initView();
    }

    public abstract String tbTitle();

    public abstract int setContentViewId();

    public abstract void createPresenter();

    protected void initView() {
    }

    /**
     * Screens with a translucent bar override this.
     */
    protected void setStatusBar() {
    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called on the UI thread here, so runOnUiThread dismisses the dialog at once, before the
        // activity's window goes.
        hideLoadingProgress();
        // Clears the bound view fields; a second unbind would throw.
        unbinder.unbind();
        if (mPresenter != null) {
            // Disposes the presenter's running subscriptions so their callbacks stop reaching a
            // destroyed screen.
            mPresenter.onDestroy();
        }
    }

    /**
     * keys and values are paired by index; pairs with an empty key or value are skipped.
     */
    static Intent putExtras(Intent intent, String[] keys, String[] values) {
        if (values != null) {
            // The loop runs over values, so keys needs at least as many entries. For example, keys
            // {"id",""} with values {"5","x"} adds only id=5.
            for (int i = 0; i < values.length; i++) {
                if (!TextUtils.isEmpty(keys[i]) && !TextUtils.isEmpty(values[i])) {
                    intent.putExtra(keys[i], values[i]);
                }
            }
        }
        return intent;
    }

    public void toActivity(Class<?> clasz, String[] keys, String[] values) {
        startActivity(putExtras(new Intent(this, clasz), keys, values));
    }

    public void toActivity(Class<?> clasz) {
        startActivity(new Intent(this, clasz));
    }

    /**
     * Opens clasz for a logged-in user, else login.
     */
    public void toIfLogin(Class<?> clasz) {
        // Login is checked at call time, so a logout takes effect on the next call.
        toActivity(BasePresenter.isLogin() ? clasz : LoginActivity.class);
    }

    /**
     * Safe from any thread, as in BaseFragment; a showing dialog only gets the new message.
     */
    protected void showLoadingProgress(String message) {
        // A finishing activity gets no dialog.
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            // The dialog is created once and then reused, so repeated calls never stack dialogs.
            if (mProgressDialog == null) {
                mProgressDialog = new LqProgressLoading(this, R.style.ProgressLoadingTheme);
            }
            // An empty message is passed as null.
            mProgressDialog.setMessage(TextUtils.isEmpty(message) ? null : message);
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        });
    }

    public void hideLoadingProgress() {
        // Does nothing when no dialog was ever created or when it is already hidden.
        runOnUiThread(() -> {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        });
    }
}
