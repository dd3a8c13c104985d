/*
 * Shows a paged list of the tasks the user has released, fetched through the presenter and
 * rendered by the adapter. Pull-to-refresh resets the page to 1 and load-more increments it; both
 * call getMyRelease. The presenter answers through setMyRelease, which replaces the list or
 * switches to the empty state, or through loadMyRelease, which appends a page. With no network the
 * screen shows the load-fail state and skips all list setup. A marquee shows one notice string and
 * scrolls only between onStart and onStop.
 */
package com.renvilor.earn_android.module.my.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gongwen.marqueen.MarqueeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.ReleaseTaskBean;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.my.contract.CMyReleaseTask;
import com.renvilor.earn_android.module.my.presenter.PMyReleaseTaskImpl;
import com.renvilor.earn_android.module.my.view.adpter.MyReleaseTaskAdpter;
import com.renvilor.earn_android.module.my.view.adpter.SimpleMF;
import com.renvilor.earn_android.utils.NetworkUtils;
import com.renvilor.earn_android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseTaskActivity extends BaseActivity<PMyReleaseTaskImpl>implements CMyReleaseTask.IVMyReleaseTask {

    @BindView(R.id.rvReleaseTask)
    RecyclerView mRvReleaseTask;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.simpleMarqueeView)
    MarqueeView mSimpleMarqueeView;
    @BindView(R.id.xianshi)
    LinearLayout mXianshi;
    @BindView(R.id.faburenwu_tishi)
    LinearLayout mFabutishi;
    private MyReleaseTaskAdpter mMyReleaseTaskAdpter;

    /**
     * One-based page index sent to the presenter: refresh sets it to 1 and each load-more adds
     * one, so a refresh followed by two load-mores requests page 3.
     */
    private int page = 1;

    @Override
    protected void initView() {
        super.initView();
        // The offline check comes before the adapter and refresh listener are created, so in that
        // case no request is made and the load-fail view stays.
        if (!NetworkUtils.isNetworkAvailable(mContext)){
            ViewUtils.changeViewState(mXianshi, llEmpty, ViewUtils.LoadStateEnum.LOAD_FAIL);
            return;
        }

        mMyReleaseTaskAdpter = new MyReleaseTaskAdpter();
        mRvReleaseTask.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Row clicks hand the data item at the clicked position to the presenter, and child clicks
        // also pass the clicked child view so the presenter can tell which child was tapped.
        mMyReleaseTaskAdpter.setOnItemClickListener((adapter, view, position)->{
            mPresenter.setOnItemClickListener(((MyReleaseTaskAdpter)adapter).getData().get(position));
        });
        mMyReleaseTaskAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            mPresenter.setOnItemChildClickListener(((MyReleaseTaskAdpter)adapter).getData().get(position),view);
        });
        mRvReleaseTask.setAdapter(mMyReleaseTaskAdpter);

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getMyRelease(page);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                mPresenter.getMyRelease(page);
            }
        });
        // Starting the refresh here triggers onRefresh above, so the first page-1 request goes
        // through the same listener path as a user pull.
        mRefresh.startRefresh();
        // The marquee is given a single notice string through the factory fields declared just
        // below; field initializers run before initView, so both already exist here.
        mStrings.add("发布任务暂停30分钟后,资金自动原路返回账户");
        mMF.setData(mStrings);
        mSimpleMarqueeView.setMarqueeFactory(mMF);
    }
    List<String> mStrings = new ArrayList<>();
    SimpleMF<String> mMF = new SimpleMF<String>(this);

    @Override
    public void onStart() {
        super.onStart();
        //开始滚动
        mSimpleMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束滚动
        mSimpleMarqueeView.stopFlipping();
    }

    @Override
    public String tbTitle() {
        return getResources().getString(R.string.myReleaseTask);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_myreleasetask;
    }


    @Override
    public void onRetry() {

    }


    @Override
    public void createPresenter() {
        mPresenter = new PMyReleaseTaskImpl(mContext, this);
    }

    @Override
    public void setMyRelease(List<ReleaseTaskBean.Detail> myRelease) {
        // The refresh indicator is stopped before the branch, so it ends whether the result is
        // empty or not.
        mRefresh.finishRefreshing();
        // A null or empty list switches to the empty state and hides the release hint; otherwise
        // the adapter's data is replaced with this first page.
        if (myRelease != null && myRelease.size() > 0) {
            mFabutishi.setVisibility(View.VISIBLE);
            ViewUtils.changeViewState(mXianshi, llEmpty, ViewUtils.LoadStateEnum.LOAD_SUCCESS);
            mMyReleaseTaskAdpter.setNewData(myRelease);
        } else {
            ViewUtils.changeViewState(mXianshi, llEmpty, ViewUtils.LoadStateEnum.LOAD_EMPTY);
            mFabutishi.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMyRelease(List<ReleaseTaskBean.Detail> myRelease) {
        // Load-more only stops the footer indicator and appends, leaving the content state and the
        // release hint as they are.
        mRefresh.finishLoadmore();
        mMyReleaseTaskAdpter.addData(myRelease);
    }

    @Override
    public void notifyDataSetChanged() {
        // Lets the presenter redraw the list after it changes items in place.
        mMyReleaseTaskAdpter.notifyDataSetChanged();
    }
}
