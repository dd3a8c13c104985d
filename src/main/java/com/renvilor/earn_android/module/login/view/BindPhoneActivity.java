/*
 * Binds a phone number to an account through the shared registration layout: initView relabels the
 * confirm button and hides the password row, and the confirm click sends only the trimmed phone
 * and code to the presenter's toWxRegister. PRegisterImpl is built with this activity as its view
 * and answers through registerResult, where code 1 opens MainActivity and closes this screen. The
 * other clicks request a code, switch to LoginActivity, or toggle password masking, which isShow
 * tracks.
 */
package com.renvilor.earn_android.module.login.view;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.home.view.MainActivity;
import com.renvilor.earn_android.module.login.contract.CRegister;
import com.renvilor.earn_android.module.login.presenter.PRegisterImpl;

/**
 * 说明 ：绑定手机界面
 */
public class BindPhoneActivity extends BaseActivity<PRegisterImpl> implements CRegister.IVRegister {


    @BindView(R.id.etCode)
    EditText mEtCode;
    @BindView(R.id.btnConfirm)
    Button mBtnConfirm;
    @BindView(R.id.ivEyes)
    ImageView mIvEyes;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.linePwd)
    LinearLayout mLinePwd;
    @BindView(R.id.tvCode)
    TextView mTvCode;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;
    @BindView(R.id.ivHead)
    ImageView mIvHead;
    /**
     * Whether etPwd currently shows plain text; false means the next showHidePwd call reveals it
     * and switches the icon to open_eyes.
     */
    private boolean isShow = false;

    @Override
    protected void initView() {
        super.initView();
        mBtnConfirm.setText(getResources().getText(R.string.confirm));
        // GONE takes the password row out of the layout entirely rather than leaving a blank gap,
        // since binding uses only phone and code.
        mLinePwd.setVisibility(View.GONE);
    }
    @Override
    public String tbTitle() {
        return getResources().getString(R.string.bingPhone);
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
                // Only phone and code go out, so anything typed into the hidden etPwd is ignored
                // here.
                mPresenter.toWxRegister(mEtPhone.getText().toString().trim(),mEtCode.getText().toString().trim());
                break;
            case R.id.tvCode:
                mPresenter.getCode(mEtPhone.getText().toString().trim(),mTvCode);
                break;
            case R.id.btnLogin:
                toActivity(LoginActivity.class);
                finish();
                break;

            case R.id.rl_yes:
                showHidePwd();
                break;
        }
    }

    @Override
    public void registerResult(int code) {
        // Any code other than 1 leaves the user on this screen with the form as it was.
        if (code==1){
            toActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void showHidePwd() {
        if (!isShow){
            isShow = true;
            // HideReturnsTransformationMethod shows the text as typed, while
            // PasswordTransformationMethod below masks it with dots.
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvEyes.setImageResource(R.mipmap.open_eyes);
        }else{
            isShow = false;
            mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvEyes.setImageResource(R.mipmap.close_eyes);
        }
    }
}
