/*
 * Hosts the home, team and my screens as fragments in one content area, and turns the release
 * radio button into a popup menu rather than a tab. initView hooks the RadioGroup so every real
 * tab change goes through showTab, which hides every fragment and then shows or adds the one
 * tagged with the checked id. A task id from the launch or a later intent waits in mTid until
 * onResume finds the home tab registered through setHomeListener; it then switches to home and
 * hands the id over. A menu pick maps a tile position to a task type and a release screen, and
 * back closes the menu before it leaves the activity.
 */
package com.renvilor.earn_android.module.home.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.config.SysConstract;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.home.contract.CMain;
import com.renvilor.earn_android.module.release.view.ReleaseTask1_7_8Activity;
import com.renvilor.earn_android.module.release.view.ReleaseTask2_3Activity;
import com.renvilor.earn_android.module.release.view.ReleaseTask4Activity;
import com.renvilor.earn_android.module.release.view.ReleaseTask5Activity;
import com.renvilor.earn_android.module.release.view.ReleaseTask6Activity;
import com.renvilor.earn_android.module.release.view.ReleaseTask9Activity;
import com.renvilor.earn_android.utils.PopupMenuUtil;

/**
 * 说明 ：主页，四个标签：首页、发布、团队、我的
 */
public class MainActivity extends BaseActivity implements CMain.IVMain {

    /**
     * The task type of each release menu tile, in the menu's own order.
     */
    private static final int[] TASK_TYPES = {1, 2, 4, 3, 5, 6, 8, 7, 9};

    @BindView(R.id.rgTab)
    RadioGroup mRgTab;
    /**
     * Last checked real tab, starting on home. Release is never stored here, so this is the button
     * checked back when release is tapped.
     */
    private int mTab = R.id.rbHome;
    /**
     * Null until the home tab registers itself; while it is null, a pending task id is kept rather
     * than delivered.
     */
    private HomeListener mHomeListener;
    /**
     * Pending task id from the "tid" intent extra, or null when none waits; cleared once the home
     * tab has it.
     */
    private String mTid;

    /**
     * The home tab, told of a task that a push names.
     */
    public interface HomeListener {
        void setTid(String tid);
    }

    /**
     * Registering does not deliver a waiting id at once; the next onResume does.
     */
    public void setHomeListener(HomeListener homeListener) {
        mHomeListener = homeListener;
    }

    @Override
    public String tbTitle() {
        return "";
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        mRgTab.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbRelease) {
                // Release opens the menu over the tab that stays shown
                group.check(mTab);
                // group.check(mTab) above re-enters this listener with mTab, which takes the else
                // branch and reruns showTab on the tab already shown, so release never stays the
                // checked button.
                showReleaseMenu();
            } else {
                mTab = checkedId;
                showTab(checkedId);
            }
        });
        // The listener reacts only to changes, so the starting tab is shown here directly.
        showTab(mTab);
        mTid = getIntent().getStringExtra("tid");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new id replaces any id still pending; onResume, which follows a new intent, delivers
        // it.
        mTid = intent.getStringExtra("tid");
    }

    /**
     * A push's task opens in the home tab, once the tab's view is there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both must be set. An id that arrives before the home tab registers stays pending through
        // later resumes until the tab registers.
        if (mTid != null && mHomeListener != null) {
            // Checking home fires the tab listener, which records home in mTab and shows it before
            // the id is passed on.
            mRgTab.check(R.id.rbHome);
            mHomeListener.setTid(mTid);
            // Cleared so the same id is not delivered again on the next resume.
            mTid = null;
        }
    }

    private void showReleaseMenu() {
        PopupMenuUtil menu = PopupMenuUtil.getInstance();
        // The click listener is set anew each time the menu opens.
        menu.setOnClickListener((view, name, position) -> {
            // Positions past the nine tiles are ignored and leave the menu open.
            if (position < TASK_TYPES.length) {
                menu._close();
                // Example: position 2 gives type 4 and ReleaseTask4Activity, while position 6
                // gives type 8, which falls to ReleaseTask1_7_8Activity. The tile name goes under
                // TASK_TYPW and the type, as text, under TASK_POSTION.
                int type = TASK_TYPES[position];
                toActivity(releaseScreen(type), new String[]{SysConstract.TASK_TYPW, SysConstract.TASK_POSTION},
                        new String[]{name, String.valueOf(type)});
            }
        });
        menu._show(this, mRgTab);
    }

    /**
     * Types 2 and 3 share one screen; 1, 7, 8 and any unlisted type go to
     * ReleaseTask1_7_8Activity.
     */
    private static Class<?> releaseScreen(int type) {
        switch (type) {
            case 2:
            case 3:
                return ReleaseTask2_3Activity.class;
            case 4:
                return ReleaseTask4Activity.class;
            case 5:
                return ReleaseTask5Activity.class;
            case 6:
                return ReleaseTask6Activity.class;
            case 9:
                return ReleaseTask9Activity.class;
            default:
                return ReleaseTask1_7_8Activity.class;
        }
    }

    @Override
    public void onBackPressed() {
        // While the release menu is showing, back goes to the menu's _rlClickAction and the
        // activity stays open.
        if (PopupMenuUtil.getInstance()._isShowing()) {
            PopupMenuUtil.getInstance()._rlClickAction();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the checked tab's fragment, made once and tagged by the tab's id, and hides the others.
     */
    private void showTab(int checkedId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Fragments are hidden, not removed, so each tab keeps its state and learns of switches
        // only through onHiddenChanged.
        for (Fragment fragment : manager.getFragments()) {
            transaction.hide(fragment);
        }
        String tag = String.valueOf(checkedId);
        Fragment tab = manager.findFragmentByTag(tag);
        if (tab != null) {
            transaction.show(tab);
        } else if ((tab = newTab(checkedId)) != null) {
            transaction.add(R.id.flContent, tab, tag);
        }
        // commitNow applies the add at once, so the next call's findFragmentByTag finds this
        // fragment instead of adding a second copy while a queued commit is still pending.
        transaction.commitNow();
    }

    /**
     * Builds a fragment on a tab's first show only; release has no fragment and falls to null.
     */
    private Fragment newTab(int checkedId) {
        switch (checkedId) {
            case R.id.rbHome:
                return HomeFragement.newInstance();
            case R.id.rbTeam:
                return new TeamFragment();
            case R.id.rbMy:
                return new MyFragment();
            default:
                return null;
        }
    }

    @Override
    public void onRetry() {

    }
}
