/*
 * Shows a paged list of account detail rows for the account passed in the launching intent, with
 * the intent's "phone" extra used as the title. Pull-to-refresh reloads page 1 through the
 * presenter and replaces the list, while pull-up asks for the next page and appends it. The
 * presenter answers through setAccountDetail and loadAccountDetail. If there is no network at
 * start-up, only the failure state is shown and neither the list nor the listener is set up.
 */
package com.renvilor.earn_android.module.my.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.AccountDetailBean;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.my.contract.CAccountDetailed;
import com.renvilor.earn_android.module.my.presenter.PAccountDetailedImpl;
import com.renvilor.earn_android.module.my.view.adpter.AccountDetailAdpter;
import com.renvilor.earn_android.utils.NetworkUtils;
import com.renvilor.earn_android.utils.RecycleViewDivider;
import com.renvilor.earn_android.utils.ViewUtils;

import java.util.List;

public class AccountDetailedActivity extends BaseActivity<PAccountDetailedImpl> implements CAccountDetailed.IVAccountDetailed {

    @BindView(R.id.rvaccount)
    RecyclerView mRvaccount;
    @BindView(R.id.swipeaccount)
    TwinklingRefreshLayout mSwipeaccount;
    private AccountDetailAdpter mAccountDetailAdpter;
    /**
     * Account key read from the ACCOUNTS extra and passed unchanged with each page request.
     */
    private String accounts;
    /**
     * Page counter shared by both pull gestures: a refresh resets it to 1 and each load-more
     * raises it by one.
     */
    private int page = 1;
    public static final String NAME = "phone";
    public static final String ACCOUNTS = "accounts";
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The network check runs only here; the adapter and the refresh listener exist only when
        // the else branch runs.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ViewUtils.changeViewState(mSwipeaccount, llEmpty, ViewUtils.LoadStateEnum.LOAD_FAIL);
        } else {
            accounts = getIntent().getStringExtra(ACCOUNTS);
            mAccountDetailAdpter = new AccountDetailAdpter();
            mRvaccount.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mRvaccount.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
            mRvaccount.setAdapter(mAccountDetailAdpter);
            mSwipeaccount.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    page = 1;
                    mPresenter.getAccountDetail(accounts, page);
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    // Example: after the first load page is 1, two load-mores request pages 2 and
                    // 3, and a refresh then sends page 1 again.
                    page++;
                    mPresenter.getAccountDetail(accounts, page);
                }
            });
            // startRefresh goes through the same onRefresh path, so the first page is fetched
            // here.
            mSwipeaccount.startRefresh();
        }

    }

    @Override
    public String tbTitle() {
        return getIntent().getStringExtra(NAME);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_accountdetailed;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PAccountDetailedImpl(mContext, this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void setAccountDetail(List<AccountDetailBean.ListBean> accountDetail) {
        mSwipeaccount.finishRefreshing();
        // A null or empty first page switches to the empty view and leaves the adapter's earlier
        // rows in place.
        if (accountDetail != null && accountDetail.size() > 0) {
            ViewUtils.changeViewState(mSwipeaccount, llEmpty, ViewUtils.LoadStateEnum.LOAD_SUCCESS);
            mAccountDetailAdpter.setNewData(accountDetail);
        } else {
            ViewUtils.changeViewState(mSwipeaccount, llEmpty, ViewUtils.LoadStateEnum.LOAD_EMPTY);
        }

    }

    @Override
    public void loadAccountDetail(List<AccountDetailBean.ListBean> accountDetail) {
        mSwipeaccount.finishLoadmore();
        // Pages after the first are appended to whatever the adapter already holds.
        mAccountDetailAdpter.addData(accountDetail);
    }
}
