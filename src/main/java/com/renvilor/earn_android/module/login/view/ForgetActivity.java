/*
 * Resets a password: the user enters phone, verification code, a new password and its
 * confirmation, then taps the toolbar's right-hand text, labelled as a save action, to send all
 * four trimmed values to PForgetImpl.toForget. The presenter reports back through result, and only
 * 1 closes the screen. Each password field has its own reveal toggle with its own flag, so one
 * field can be shown while the other stays masked.
 */
package com.renvilor.earn_android.module.login.view;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.login.contract.CForget;
import com.renvilor.earn_android.module.login.presenter.PForgetImpl;

/**
 * 说明 ：找回密码界面
 */
public class ForgetActivity extends BaseActivity<PForgetImpl> implements CForget.IVForget {


    @BindView(R.id.etCode)
    EditText mEtCode;
    @BindView(R.id.tvCode)
    TextView mTvCode;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.ivEyes)
    ImageView mIvEyes;
    @BindView(R.id.etConfirmPwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.ivConfirmEyes)
    ImageView mIvConfirmEyes;
    /**
     * isShow tracks etPwd and isConfirmShow tracks etConfirmPwd; false means the field is masked
     * and the next toggle reveals it.
     */
    private boolean isShow = false;
    private boolean isConfirmShow = false;

    @Override
    protected void initView() {
        super.initView();
        // The right-hand toolbar text is made visible and labelled here so it acts as this form's
        // submit button.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
    }

    @Override
    public String tbTitle() {
        return getResources().getString(R.string.forget_pwd);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_forget;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PForgetImpl(mContext, this);
    }

    @Override
    public void onRetry() {

    }


    @OnClick({R.id.tvCode, R.id.tv_right, R.id.rl_yes, R.id.rlConyes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCode:
                mPresenter.getCode(mEtPhone.getText().toString().trim(),mTvCode);
                break;
            case R.id.tv_right:
                // The two passwords are passed separately rather than compared here, each only
                // trimmed of leading and trailing spaces.
                mPresenter.toForget( mEtPhone.getText().toString().trim()
                        ,mEtCode.getText().toString().trim()
                        ,mEtPwd.getText().toString().trim()
                        , mEtConfirmPwd.getText().toString().trim());
                break;
            case R.id.rl_yes:
                showHidePwd();
                break;
            case R.id.rlConyes:
                showConfirmHidePwd();
                break;
        }
    }

    @Override
    public void result(int result) {
        // Any other result keeps the form open so the user can correct it.
        if (result==1){
            finish();
        }
    }

    @Override
    public void showHidePwd() {
        if (!isShow){
            isShow = true;
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvEyes.setImageResource(R.mipmap.open_eyes);
        }else{
            isShow = false;
            mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvEyes.setImageResource(R.mipmap.close_eyes);
        }
    }

    /**
     * Binds the annotated fields and click handlers to this activity once the base onCreate has
     * run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showConfirmHidePwd() {
        // Same toggle as showHidePwd, but for the confirmation field and its ivConfirmEyes icon.
        if (!isConfirmShow){
            isConfirmShow = true;
            mEtConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvConfirmEyes.setImageResource(R.mipmap.open_eyes);
        }else{
            isConfirmShow = false;
            mEtConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvConfirmEyes.setImageResource(R.mipmap.close_eyes);
        }
    }
}
