/*
 * Reads a phone number and password and passes them to PLoginImpl. It then moves on according to
 * the numeric code that the presenter sends back through loginResult. initView dereferences
 * mPresenter, so createPresenter must have run before it. The @BindView fields come from the
 * layout that setContentViewId returns, and clicks reach onViewClicked through the matching
 * binding class.
 */
package com.renvilor.earn_android.module.login.view;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.home.view.MainActivity;
import com.renvilor.earn_android.module.login.contract.CLogin;
import com.renvilor.earn_android.module.login.presenter.PLoginImpl;

/**
 * 说明 ：登录界面，应用的入口；已登录的用户直接进入主页
 */
public class LoginActivity extends BaseActivity<PLoginImpl> implements CLogin.IVLogin {

    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.ivEyes)
    ImageView mIvEyes;
    /**
     * True while the password shows in plain text. It starts false, so the field opens masked, and
     * each showHidePwd call flips it.
     */
    private boolean isShow = false;

    @Override
    public String tbTitle() {
        return getResources().getString(R.string.login);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PLoginImpl(mContext, this);
    }

    @Override
    protected void initView() {
        super.initView();
        // A stored login skips the form: it goes straight through the same code-1 path that a
        // fresh login uses.
        if (mPresenter.isLogin()) {
            loginResult(1);
        }
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.btnLogin, R.id.rl_yes, R.id.tvRegister, R.id.tvForget, R.id.btnWx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // Both inputs are trimmed, so leading and trailing spaces never reach the
                // presenter. Empty strings are passed on as they are, with no check here.
                mPresenter.login(mEtPhone.getText().toString().trim(), mEtPwd.getText().toString().trim());
                break;
            case R.id.rl_yes:
                showHidePwd();
                break;
            case R.id.tvRegister:
                toActivity(RegisterActivity.class);
                break;
            case R.id.tvForget:
                toActivity(ForgetActivity.class);
                break;
            case R.id.btnWx:
                mPresenter.threeLogin();
                break;
        }
    }

    @Override
    public void showHidePwd() {
        // The flag is flipped first, and then both the transformation and the icon are taken from
        // its new value, so they always agree. For example, from false one tap shows the text with
        // open_eyes, and a second tap masks it with close_eyes.
        isShow = !isShow;
        mEtPwd.setTransformationMethod(isShow ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        mIvEyes.setImageResource(isShow ? R.mipmap.open_eyes : R.mipmap.close_eyes);
    }

    @Override
    public void mShowLoading(String message) {
        showLoadingProgress(message);
    }

    @Override
    public void mHideLoading() {
        hideLoadingProgress();
    }

    @Override
    public void loginResult(int code) {
        // 2: a WeChat user with no phone binds one; 3: a refused phone login stays here
        if (code == 1) {
            toActivity(MainActivity.class);
            // finish removes the login screen, so Back from MainActivity does not return to it.
            finish();
        } else if (code == 2) {
            // This screen stays open, so returning from BindPhoneActivity lands here again. Codes
            // other than 1 and 2 change nothing.
            toActivity(BindPhoneActivity.class);
        }
    }
}
