/*
 * Shows a paged, pull-to-refresh list of message items and switches a shared state view between
 * loaded, empty and failed. initView sets up the list and a refresh listener whose callbacks ask
 * the presenter for a page number. It then starts a refresh, so page 1 loads at once. The
 * presenter answers through setXiaoxi for a fresh page or loadXiaoxi for an appended one. The page
 * counter is the only state shared between the refresh callbacks and the requests.
 */
package com.renvilor.earn_android.module.team.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.XiaoXiBean;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.team.contract.CXiaoXi;
import com.renvilor.earn_android.module.team.presenter.PXiaoXiImpl;
import com.renvilor.earn_android.module.team.view.adpter.XiaoXiAdpter;
import com.renvilor.earn_android.utils.NetworkUtils;
import com.renvilor.earn_android.utils.ViewUtils;

import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * 消息页面
 */
public class XiaoXiActivity extends BaseActivity<PXiaoXiImpl> implements CXiaoXi.IVXiaoXi {

    @BindView(R.id.rvxiaoxi)
    RecyclerView mRvxiaoxi;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * Current page asked of the presenter: a refresh resets it to 1 and each load-more adds one,
     * so after a refresh and two load-mores it is 3.
     */
    private int page = 1;
    private XiaoXiAdpter mXiaoXiAdpter;

    @Override
    protected void initView() {
        super.initView();
        // With no network the adapter and refresh listener are never set up, so the screen stays
        // in the failed state and no request is made.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ViewUtils.changeViewState(mRefresh, llEmpty, ViewUtils.LoadStateEnum.LOAD_FAIL);
        } else {
            mXiaoXiAdpter = new XiaoXiAdpter(R.layout.item_xiaoxi);
            mRvxiaoxi.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mRvxiaoxi.setAdapter(mXiaoXiAdpter);

            mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    page = 1;
                    mPresenter.getXiaoXi(page);
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    page++;
                    mPresenter.getXiaoXi(page);
                }
            });
            // Fires onRefresh, which loads page 1; without it the list would stay blank until the
            // user pulls down.
            mRefresh.startRefresh();
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
    }

    @Override
    public String tbTitle() {
        return "消息";
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_xiaoxi;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PXiaoXiImpl(mContext, this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void setXiaoxi(List<XiaoXiBean.ListBean> xiaoxi) {
        // Stops the refresh spinner before the data is checked, so it ends on both the filled and
        // the empty path.
        mRefresh.finishRefreshing();
        if (xiaoxi != null && xiaoxi.size() > 0) {
            ViewUtils.changeViewState(mRefresh, llEmpty, ViewUtils.LoadStateEnum.LOAD_SUCCESS);
            // Replaces the adapter's rows, dropping any pages appended earlier.
            mXiaoXiAdpter.setNewData(xiaoxi);
        } else {
            ViewUtils.changeViewState(mRefresh, llEmpty, ViewUtils.LoadStateEnum.LOAD_EMPTY);
        }
    }

    @Override
    public void loadXiaoxi(List<XiaoXiBean.ListBean> xiaoxi) {
        // Ends only the load-more indicator and appends to the existing rows instead of replacing
        // them.
        mRefresh.finishLoadmore();
        mXiaoXiAdpter.addData(xiaoxi);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields through XiaoXiActivity_ViewBinding.
        ButterKnife.bind(this);
        // Set before any finish, which is when the result goes back to Home.
        setResult(111);
    }
}
