/*
 * Shows the user's receipts in a pull-to-refresh list that pages through the presenter. On start
 * with no network it only shows the failure state. Otherwise it wires the adapter and refresh
 * listener and starts a refresh, which resets page to 1 and asks the presenter for that page.
 * Load-more asks for the next page; setReceipt replaces the list, loadReceipt appends to it, and
 * showFaild stops the indicators and steps the page back. Taps on a row, or on a child view in a
 * row, hand that row's ReceiptBean.ListBean to the presenter.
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
import com.renvilor.earn_android.bean.ReceiptBean;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.my.contract.CReceiptList;
import com.renvilor.earn_android.module.my.presenter.PReceiptListImpl;
import com.renvilor.earn_android.module.my.view.adpter.ReceiptListAdpter;
import com.renvilor.earn_android.utils.NetworkUtils;
import com.renvilor.earn_android.utils.ViewUtils;

import java.util.List;

public class ReceiptListActivity extends BaseActivity<PReceiptListImpl> implements CReceiptList.IVReceiptList {

    @BindView(R.id.rvReceipt)
    RecyclerView mRvReceipt;
    @BindView(R.id.swipeReceipt)
    TwinklingRefreshLayout mSwipeReceipt;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    private ReceiptListAdpter mReceiptListAdpter;
    /**
     * 1-based page number, sent to the presenter as a string. It is shared by the refresh and
     * load-more callbacks and by showFaild.
     */
    private int page = 1;

    @Override
    public String tbTitle() {
        return getResources().getString(R.string.myTask);
    }

    @Override
    protected void initView() {
        super.initView();
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            // Nothing else is set up in this branch, so no request is made and the list has no
            // adapter.
            ViewUtils.changeViewState(mSwipeReceipt, llEmpty, ViewUtils.LoadStateEnum.LOAD_FAIL);
        } else {
            mReceiptListAdpter = new ReceiptListAdpter();
            mRvReceipt.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // The adapter's items are cast to ReceiptBean.ListBean, the type that setReceipt and
            // loadReceipt put in.
            mReceiptListAdpter.setOnItemClickListener((adapter, view, position) -> mPresenter.setOnItemClickListener((ReceiptBean.ListBean) adapter.getData().get(position)));
            mReceiptListAdpter.setOnItemChildClickListener((adapter, view, position) -> mPresenter.setOnItemChildClickListener((ReceiptBean.ListBean) adapter.getData().get(position)));
            mRvReceipt.setAdapter(mReceiptListAdpter);
            mSwipeReceipt.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    page = 1;
                    mPresenter.getReceiptList(page + "");
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    // The page is raised before the response comes back; showFaild lowers it
                    // again when the load fails.
                    page++;
                    mPresenter.getReceiptList(page + "");
                }
            });
            // Triggers the refresh and its onRefresh callback, so page 1 is requested as soon as
            // the screen opens.
            mSwipeReceipt.startRefresh();
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_receiptlist;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PReceiptListImpl(mContext, this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void showFaild() {
        // Ends the refresh or load-more indicator, and a failed load-more gives its page back so
        // that the next pull asks for it again.
        mSwipeReceipt.stopNestedScroll();
        mSwipeReceipt.finishRefreshing();
        mSwipeReceipt.finishLoadmore();
        // Page 1 is never lowered, so after a failed refresh the next refresh still asks for page
        // 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void setReceipt(List<ReceiptBean.ListBean> receipt) {
        mSwipeReceipt.finishRefreshing();
        // A null or empty first page shows the empty state and leaves the adapter's old rows in
        // place.
        if (receipt != null && receipt.size() > 0) {
            ViewUtils.changeViewState(mSwipeReceipt, llEmpty, ViewUtils.LoadStateEnum.LOAD_SUCCESS);
            mReceiptListAdpter.setNewData(receipt);
        } else {
            ViewUtils.changeViewState(mSwipeReceipt, llEmpty, ViewUtils.LoadStateEnum.LOAD_EMPTY);
        }
    }

    @Override
    public void loadReceipt(List<ReceiptBean.ListBean> receipt) {
        mSwipeReceipt.finishLoadmore();
        // Appends after the existing rows, so page 2 rows follow those of page 1.
        mReceiptListAdpter.addData(receipt);
    }

    @Override
    public void notifyDataSetChanged() {
        // Redraws all rows from the adapter's current data, for items that were changed in place.
        mReceiptListAdpter.notifyDataSetChanged();
    }

}
