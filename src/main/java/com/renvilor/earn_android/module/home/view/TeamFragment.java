/*
 * Shows team figures loaded through PTeamImpl: the profile, totals, one- and two-level counts, and
 * income for today, yesterday, this month and last month. Every load calls myTeam. A
 * pull-to-refresh calls it, initView starts a refresh for the first load, and unhiding the tab
 * loads again. setTeamBean ends the refresh animation and fills every view, and taps open
 * XiaoXiActivity, the two level screens or the invite screen.
 */
package com.renvilor.earn_android.module.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.TeamBean;
import com.renvilor.earn_android.module.base.BaseFragment;
import com.renvilor.earn_android.module.home.contract.CTeam;
import com.renvilor.earn_android.module.home.presenter.PTeamImpl;
import com.renvilor.earn_android.module.inivite.view.InviteActivity;
import com.renvilor.earn_android.module.team.view.OneLevelActivity;
import com.renvilor.earn_android.module.team.view.TwoLevelActivity;
import com.renvilor.earn_android.module.team.view.XiaoXiActivity;
import com.renvilor.earn_android.utils.GildeUtils;

/**
 * 团队：团队数据、一级和二级战队、邀请海报
 */
public class TeamFragment extends BaseFragment<PTeamImpl> implements CTeam.IVCTeam {
    @BindView(R.id.xiaoxi)
    ImageView mXiaoxi;
    @BindView(R.id.face)
    ImageView mFace;
    @BindView(R.id.nickname)
    TextView mNickname;
    @BindView(R.id.referee)
    TextView mReferee;
    @BindView(R.id.total)
    TextView mTotal;
    @BindView(R.id.totalTaskNum)
    TextView mTotalTaskNum;
    @BindView(R.id.totalIncome)
    TextView mTotalIncome;
    @BindView(R.id.oneLevel)
    TextView mOneLevel;
    @BindView(R.id.twoLevel)
    TextView mTwoLevel;
    @BindView(R.id.todayIncome)
    TextView mTodayIncome;
    @BindView(R.id.yesterdayIncome)
    TextView mYesterdayIncome;
    @BindView(R.id.monthIncome)
    TextView mMonthIncome;
    @BindView(R.id.lastMonthIncome)
    TextView mLastMonthIncome;
    /**
     * Pull-to-refresh container whose refresh calls myTeam.
     */
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mTwinklingRefreshLayout;

    @Override
    public void createPresenter() {
        mPresenter = new PTeamImpl(mContext, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_team;
    }

    @Override
    protected void initView() {
        // Set before startRefresh below, so the first refresh already reaches myTeam.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mPresenter.myTeam();
            }
        });
        // Nothing else loads on creation; the first data depends on this refresh reaching the
        // listener.
        mTwinklingRefreshLayout.startRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This reload runs without the refresh animation, and setTeamBean still calls
        // finishRefreshing.
        if (!hidden) {
            mPresenter.myTeam();
        }
    }

    @Override
    public void setTeamBean(TeamBean teamBean) {
        // Ends the animation whether the load came from a pull, from startRefresh or from
        // unhiding.
        mTwinklingRefreshLayout.finishRefreshing();
        GildeUtils.circleCrop(mContext, teamBean.getFace(), mFace);
        mNickname.setText(teamBean.getNickname());
        mReferee.setText(teamBean.getReferee());
        mTotal.setText(teamBean.getTotal());
        mTotalTaskNum.setText(teamBean.getTotalTaskNum());
        mTotalIncome.setText(teamBean.getTotalIncome());
        mOneLevel.setText(teamBean.getOneLevel());
        mTwoLevel.setText(teamBean.getTwoLevel());
        mTodayIncome.setText(teamBean.getTodayIncome());
        mYesterdayIncome.setText(teamBean.getYesterdayIncome());
        mMonthIncome.setText(teamBean.getMonthIncome());
        mLastMonthIncome.setText(teamBean.getLastMonthIncome());
    }

    /**
     * Package-private, and reached by the binding class in the same package.
     */
    @OnClick({R.id.xiaoxi, R.id.rloneLevel, R.id.rltwoLevel, R.id.team_btn})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xiaoxi:
                toActivity(XiaoXiActivity.class);
                break;
            case R.id.rloneLevel:
                toActivity(OneLevelActivity.class);
                break;
            case R.id.rltwoLevel:
                toActivity(TwoLevelActivity.class);
                break;
            case R.id.team_btn:
                toActivity(InviteActivity.class);
                break;
        }
    }

    @Override
    public void onRetry() {

    }
}
