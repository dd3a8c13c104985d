package com.renvilor.earn_android.module.home.view;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.home.contract.CMain;

/**
 * 说明 ：主页，四个标签：首页、发布、团队、我的
 */
public class MainActivity extends BaseActivity implements CMain.IVMain {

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
    public void onRetry() {

    }
}
