/*
 * Shows the user's name, balance and avatar from PMyImpl, and offers an app update when the server
 * reports a newer version. Data reloads on resume while the tab is visible and each time it is
 * unhidden, because MainActivity hides tabs rather than removing them. setUserInfo compares the
 * server version with the installed versionCode and asks the presenter at most once per fragment
 * instance. The presenter hands back a downloaded file through setFile, and onActivityResult
 * installs it again on return from request code 1; the other buttons open screens or call bindWx.
 */
package com.renvilor.earn_android.module.home.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.UserInfoBean;
import com.renvilor.earn_android.module.base.BaseFragment;
import com.renvilor.earn_android.module.home.contract.CMy;
import com.renvilor.earn_android.module.home.presenter.PMyImpl;
import com.renvilor.earn_android.module.my.view.MyReleaseTaskActivity;
import com.renvilor.earn_android.module.my.view.ReceiptListActivity;
import com.renvilor.earn_android.module.my.view.RechargeActivity;
import com.renvilor.earn_android.module.my.view.TiXianActivity;
import com.renvilor.earn_android.utils.GildeUtils;

import java.io.File;

/**
 * 我的：用户信息、余额、充值、提现、绑定微信、版本更新
 */
public class MyFragment extends BaseFragment<PMyImpl> implements CMy.IVMy {

    @BindView(R.id.ivFace)
    ImageView mIvFace;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvBalance)
    TextView mTvBalance;
    /**
     * Null until the presenter calls setFile; while it is null, a return from request code 1 does
     * nothing.
     */
    private File mFile;
    /**
     * Held per instance, so a recreated fragment may offer the update once more.
     */
    private boolean updateAsked = false;

    @Override
    public void createPresenter() {
        mPresenter = new PMyImpl(mContext, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden tabs still get onResume when the activity resumes, so only the visible one
        // reloads here.
        if (!isHidden()) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Switching tabs never resumes the fragment, so returning to this tab reloads here
            // instead.
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
        mTvName.setText(userInfoBean.getName());
        mTvBalance.setText(getString(R.string.balance, userInfoBean.getBalance()));
        GildeUtils.circleCrop(mContext, userInfoBean.getFace(), mIvFace);
        // A newer version on the server is offered once
        if (!updateAsked && userInfoBean.getVersion() > versionCode()) {
            updateAsked = true;
            mPresenter.versionJudge(userInfoBean.getLink(), userInfoBean.getNote());
        }
    }

    /**
     * Reads the installed versionCode, or 0 if the package can't be found.
     */
    private int versionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public void setFile(File file) {
        mFile = file;
    }

    @Override
    public MyFragment getFragment() {
        return this;
    }

    /**
     * Back from the unknown-sources setting (request code 1): install the download again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, a cancel included, retries the install.
        if (requestCode == 1 && mFile != null) {
            mPresenter.installApk(mFile);
        }
    }

    @OnClick({R.id.tvRecharge, R.id.tvTiXian, R.id.tvBindWx, R.id.tvMyRelease, R.id.tvMyReceipt})
    public void onViewClicked(View view) {
        // Each id either opens a screen or goes to the presenter.
        switch (view.getId()) {
            case R.id.tvRecharge:
                toActivity(RechargeActivity.class);
                break;
            case R.id.tvTiXian:
                toActivity(TiXianActivity.class);
                break;
            case R.id.tvBindWx:
                mPresenter.bindWx();
                break;
            case R.id.tvMyRelease:
                toActivity(MyReleaseTaskActivity.class);
                break;
            case R.id.tvMyReceipt:
                toActivity(ReceiptListActivity.class);
                break;
        }
    }

    @Override
    public void onRetry() {

    }
}
