/*
 * Registers a new account: the trimmed phone, verification code and password go to
 * PRegisterImpl.toRegister, and the presenter, built with this activity as its view, answers
 * through registerResult. Code 1 closes the screen and opens MainActivity. The other clicks
 * request a code, return to the previous screen, or toggle password masking, which isShow tracks.
 */
package com.renvilor.earn_android.module.login.view;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.home.view.MainActivity;
import com.renvilor.earn_android.module.login.contract.CRegister;
import com.renvilor.earn_android.module.login.presenter.PRegisterImpl;

/**
 * 说明 ：注册界面
 */
public class RegisterActivity extends BaseActivity<PRegisterImpl> implements CRegister.IVRegister {


    @BindView(R.id.ivHead)
    ImageView mIvHead;
    @BindView(R.id.etCode)
    EditText mEtCode;
    @BindView(R.id.btnConfirm)
    Button mBtnConfirm;
    @BindView(R.id.ivEyes)
    ImageView mIvEyes;
    @BindView(R.id.etPwd)
    EditText mEtPwd;


    @BindView(R.id.tvCode)
    TextView mTvCode;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;
    /**
     * True while etPwd shows plain text; showHidePwd flips it together with the transformation and
     * the eye icon.
     */
    private boolean isShow = false;

    @Override
    public String tbTitle() {
        return getResources().getString(R.string.register);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PRegisterImpl(mContext, this);
    }

    @Override
    public void onRetry() {

    }


    // llRegister is bound without a case of its own
    @OnClick({R.id.btnConfirm, R.id.tvCode, R.id.btnLogin, R.id.rl_yes, R.id.llRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                // All three fields are trimmed, so a field holding only spaces arrives as an empty
                // string.
                mPresenter.toRegister(mEtPhone.getText().toString().trim()
                        , mEtCode.getText().toString().trim(),
                        mEtPwd.getText().toString().trim());
                break;
            case R.id.tvCode:
                mPresenter.getCode(mEtPhone.getText().toString().trim(), mTvCode);
                break;
            case R.id.btnLogin:
                // Only finishes, returning to whichever screen started this one instead of opening
                // LoginActivity.
                finish();
                break;
            case R.id.rl_yes:
                showHidePwd();
                break;
        }
    }

    @Override
    public void registerResult(int code) {
        if (code == 1) {
            // finish only schedules the close, so starting MainActivity afterwards still works and
            // leaves this screen off the back stack.
            finish();
            toActivity(MainActivity.class);
        }
    }

    @Override
    public void showHidePwd() {
        if (!isShow) {
            isShow = true;
            // Plain text when revealed, dots when masked; the icon follows the same flag.
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvEyes.setImageResource(R.mipmap.open_eyes);
        } else {
            isShow = false;
            mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvEyes.setImageResource(R.mipmap.close_eyes);
        }
    }
}
