/*
 * Lists ExamineListBean entries for the id passed as the "tid" extra, paged through
 * pull-to-refresh and load-more. Taps on a row, and on a child view inside a row, are forwarded to
 * the presenter together with the tapped entry. A right-hand title button starts the presenter's
 * share action. The button stays hidden until a refresh returns a non-empty list, and it is hidden
 * again when a refresh comes back empty. The presenter fills the list through setReceipt and
 * loadReceipt and can ask for a redraw through notifyDataSetChanged.
 */
package com.renvilor.earn_android.module.my.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.ExamineListBean;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.my.contract.CExamine;
import com.renvilor.earn_android.module.my.presenter.PExamineImpl;
import com.renvilor.earn_android.module.my.view.adpter.ExamineListAdpter;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.NetworkUtils;
import com.renvilor.earn_android.utils.ViewUtils;

import java.util.Calendar;

public class ExamineListActivity extends BaseActivity<PExamineImpl> implements CExamine.IVExamine {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tltleLine)
    View mTltleLine;
    @BindView(R.id.rvexmine)
    RecyclerView mRvexmine;

    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;

    private ExamineListAdpter mExamineListAdpter;
    private String tid;

    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * Page counter: a refresh sets it to 1, load-more raises it, and it is sent to the presenter
     * as a string.
     */
    private int page = 1;
    public static final String TID = "tid";
    // 上次点击的时间
    private long lastClickTime_load = 0;
    /**
     * Minimum gap, in milliseconds, between accepted share taps.
     */
    public static final int MIN_CLICK_DELAY_TIME = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tid = getIntent().getStringExtra(TID);
        mTvRight.setText("图库发送");
        mTvRight.setVisibility(View.GONE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime_load = Calendar.getInstance().getTimeInMillis();
                // Example: a tap at 1000 after one at 0 passes and stores 1000. A tap at 1150 is
                // refused and leaves 1000 stored, so a tap at 1250 passes. Only accepted taps move
                // the reference time.
                if (currentTime_load - lastClickTime_load > MIN_CLICK_DELAY_TIME) {
                    lastClickTime_load = currentTime_load;
                    mPresenter.share();
                } else {
                    NToast.shortToast(mContext, "不允许连续点击");
                }
            }
        });
        // The share listener is set before this check, but the adapter and the refresh listener
        // are set only when a network is present.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ViewUtils.changeViewState(mRefresh, llEmpty, ViewUtils.LoadStateEnum.LOAD_FAIL);
        } else {
            mExamineListAdpter = new ExamineListAdpter();
            mRvexmine.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // Both listeners look up the entry by position in the adapter's current data, so the
            // presenter receives the bean itself; the child variant also passes the child view
            // that was tapped.
            mExamineListAdpter.setOnItemClickListener((adapter, view, position) -> mPresenter.setOnItemClickListener(((ExamineListBean.ListBean) adapter.getData().get(position))));
            mExamineListAdpter.setOnItemChildClickListener((adapter, view, position) -> mPresenter.setOnItemChildClickListener(((ExamineListBean.ListBean) adapter.getData().get(position)), view));
            mRvexmine.setAdapter(mExamineListAdpter);
            mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    page = 1;
                    mPresenter.getExamine(tid, page + "");
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    page++;
                    mPresenter.getExamine(tid, page + "");
                }
            });
            // startRefresh goes through onRefresh, so the first request always asks for page 1.
            mRefresh.startRefresh();
        }

    }

    @Override
    public String tbTitle() {
        return getResources().getString(R.string.exmine);

    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_examine;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PExamineImpl(mContext, this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void setReceipt(ExamineListBean examine) {
        mRefresh.finishRefreshing();
        // Only a non-empty list shows the share button. A null or empty list hides the button and
        // shows the empty view, while the adapter keeps its earlier rows.
        if (examine.getList() != null && examine.getList().size() > 0) {
            ViewUtils.changeViewState(mRefresh, llEmpty, ViewUtils.LoadStateEnum.LOAD_SUCCESS);
            mTvRight.setVisibility(View.VISIBLE);
            mExamineListAdpter.setNewData(examine.getList());
        } else {
            ViewUtils.changeViewState(mRefresh, llEmpty, ViewUtils.LoadStateEnum.LOAD_EMPTY);
            mTvRight.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadReceipt(ExamineListBean examine) {
        mRefresh.finishLoadmore();
        // Load-more results are appended without checking for an empty list and without changing
        // the button.
        mExamineListAdpter.addData(examine.getList());
    }

    @Override
    public void notifyDataSetChanged() {
        // Redraws every row from the adapter's current data without replacing that data.
        mExamineListAdpter.notifyDataSetChanged();
    }
}
