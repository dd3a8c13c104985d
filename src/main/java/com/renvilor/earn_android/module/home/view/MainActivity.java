package com.renvilor.earn_android.module.home.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.home.contract.CMain;

/**
 * 说明 ：主页，四个标签：首页、发布、团队、我的
 */
public class MainActivity extends BaseActivity implements CMain.IVMain {

    @BindView(R.id.rgTab)
    RadioGroup mRgTab;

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
        mRgTab.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        showTab(mRgTab.getCheckedRadioButtonId());
    }

    /**
     * Shows the checked tab's fragment, made once and tagged by the tab's id, and hides the others.
     */
    private void showTab(int checkedId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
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
        transaction.commitNow();
    }

    private Fragment newTab(int checkedId) {
        switch (checkedId) {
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
