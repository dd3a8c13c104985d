/*
 * Takes an amount from the price field, which Util.setOnePoint is applied to, and on confirm
 * passes the trimmed text to the presenter's tiXian. A result of 1 closes the screen. The
 * right-hand title text opens AccountDetailedActivity with "2" in the value array, where
 * RechargeActivity passes "1".
 */
package com.renvilor.earn_android.module.my.view;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.my.contract.CTiXian;
import com.renvilor.earn_android.module.my.presenter.PTiXianImpl;
import com.renvilor.earn_android.utils.Util;

public class TiXianActivity extends BaseActivity<PTiXianImpl> implements CTiXian.IVTiXian {
    @BindView(R.id.price)
    EditText mPrice;

    @Override
    public String tbTitle() {
        return "提现";
    }

    @Override
    protected void initView() {
        super.initView();
        Util.setOnePoint(mPrice);
        mTitleUtils.setTvRight("收益明细").setRightTextListening((v) -> {
            toActivity(AccountDetailedActivity.class, new String[]{"accounts", "phone"}, new String[]{"2", "收益明细"});
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_tixian;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PTiXianImpl(mContext, this);
    }

    @Override
    public void onRetry() {

    }

    @OnClick(R.id.confirmtixian)
    public void onViewClicked() {
        mPresenter.tiXian(mPrice.getText().toString().trim());
    }

    @Override
    public void result(int result) {
        // Any result other than 1 keeps the screen open so that the amount can be changed and sent
        // again.
        if (result == 1) {
            finish();
        }
    }
}
