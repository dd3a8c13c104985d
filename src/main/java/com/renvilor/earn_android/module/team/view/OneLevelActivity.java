/*
 * Lists the user's first-level team through PLevelImpl.oneLevel, with one page counter shared by
 * refresh, load-more and the search box. ButterKnife binds the views in onCreate. initView checks
 * the network once: without it only the fail state is shown; with it, initView builds the list,
 * wires the refresh and search listeners and starts an initial refresh. The presenter answers on
 * setOneLevel for page 1, which stops the refresh and swaps in data or shows empty. Later pages
 * arrive on loadMoreLevel, which stops load-more and appends.
 */
package com.renvilor.earn_android.module.team.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.LevelBean;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.team.contract.CLevel;
import com.renvilor.earn_android.module.team.presenter.PLevelImpl;
import com.renvilor.earn_android.module.team.view.adpter.LevelAdpter;
import com.renvilor.earn_android.utils.NetworkUtils;
import com.renvilor.earn_android.utils.RecycleViewDivider;
import com.renvilor.earn_android.utils.ViewUtils;

import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * First-level list screen: pull-to-refresh, load-more paging and a search box, all through
 * oneLevel.
 */
public class OneLevelActivity extends BaseActivity<PLevelImpl> implements CLevel.IVLevel {

    @BindView(R.id.search_edittext)
    EditText mSearchEdittext;

    @BindView(R.id.rvlevel)
    RecyclerView mRvlevel;

    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;

    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;


    @BindView(R.id.rl_level_sousuo)
    RelativeLayout mRlLevelSouSuo;

    /**
     * Last page asked for, 1-based. Refresh and each search edit reset it to 1, and load-more adds
     * 1 before asking, so after a refresh and two load-mores it is 3.
     */
    private int page = 1;
    /**
     * Created only in initView's network branch; stays null without a connection.
     */
    private LevelAdpter mLevelAdpter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_level;
    }

    @Override
    protected void setStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
    }

    @Override
    public String tbTitle() {
        return "一级战队";
    }

    @Override
    public void createPresenter() {
        // The presenter keeps this activity as its view and calls back into setOneLevel and
        // loadMoreLevel.
        mPresenter = new PLevelImpl(mContext, this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Checked once; with no connection the fail state shows and no adapter or listeners are
        // set up.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ViewUtils.changeViewState(mRefresh, llEmpty, ViewUtils.LoadStateEnum.LOAD_FAIL);
        } else {
            mLevelAdpter = new LevelAdpter();
            mRvlevel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // Row and child clicks are registered with no action.
            mLevelAdpter.setOnItemClickListener((adapter, view, position) -> {

            });
            mLevelAdpter.setOnItemChildClickListener((adapter, view, position) -> {

            });
            mRvlevel.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
            mRvlevel.setAdapter(mLevelAdpter);

            mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    page = 1;
                    // Uses the current trimmed search text, so a refresh reloads page 1 of the
                    // active search.
                    mPresenter.oneLevel(mSearchEdittext.getText().toString().trim(), page);
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    page++;
                    // Same search text as the refresh, so later pages stay within one result set.
                    mPresenter.oneLevel(mSearchEdittext.getText().toString().trim(), page);
                }
            });
            // Starts the refresh, whose onRefresh handler sends the first page-1 request.
            mRefresh.startRefresh();
            mSearchEdittext.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit requests page 1 with the trimmed text and replaces the list.
                    // Refresh and load-more then page through the same search.
                    page = 1;
                    mPresenter.oneLevel(s.toString().trim(), page);
                }
            });
        }

    }

    @Override
    public void setOneLevel(List<LevelBean.ListBean> listBeans) {
        // Stopped first, so the spinner ends whether the page has rows or not.
        mRefresh.finishRefreshing();
        // A null or empty page shows the empty state and leaves the adapter's old rows in place,
        // as when a search matches nothing.
        if (listBeans != null && listBeans.size() > 0) {
            ViewUtils.changeViewState(mRefresh, llEmpty, ViewUtils.LoadStateEnum.LOAD_SUCCESS);
            mLevelAdpter.setNewData(listBeans);
        } else {
            ViewUtils.changeViewState(mRefresh, llEmpty, ViewUtils.LoadStateEnum.LOAD_EMPTY);
        }
    }

    @Override
    public void loadMoreLevel(List<LevelBean.ListBean> listBeans) {
        // Rows are added after the current ones; an empty page adds nothing.
        mRefresh.finishLoadmore();
        mLevelAdpter.addData(listBeans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through OneLevelActivity_ViewBinding; they stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void setVisibility_sousuo(int visibility) {
        // Takes a View visibility constant for the search row.
        mRlLevelSouSuo.setVisibility(visibility);
    }
}
