/*
 * Shows up to two sample images whose URLs arrive through launch, and opens the paging viewer at
 * the tapped one. launch packs the URL array, selected index and text into intent extras; initView
 * reads them back and loads the images through GildeUtils.load. Each click passes the whole array
 * to ViewPageImageActivity with index 0 or 1.
 */
package com.renvilor.earn_android.module;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.utils.GildeUtils;

import qiu.niorgai.StatusBarCompat;

public class SampleImageActivity extends BaseActivity {


    @BindView(R.id.ivsample1)
    ImageView mIvsample1;
    @BindView(R.id.ivsample2)
    ImageView mIvsample2;
    private String[] imageUrls;
    private int selectedIndex;
    private String text;

    public static void launch(Activity context, String[] urls, int selectedIndex,String text) {
        Intent intent = new Intent(context, SampleImageActivity.class);
        intent.putExtra("urls", urls);
        intent.putExtra("selectedIndex", selectedIndex);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }


    @Override
    protected void setStatusBar() {
        // Replaces the base status bar handling with a translucent one for this screen.
        StatusBarCompat.translucentStatusBar(this, true);
    }

    @Override
    protected void initView() {
        // super.initView runs first so the base setup is in place before the title bar color is
        // changed.
        super.initView();
        mTitleUtils.setBackgroundColor(getResources().getColor(R.color.red_ff5300));
        if (getIntent().getExtras() != null) {
            imageUrls = getIntent().getExtras().getStringArray("urls");
            selectedIndex = getIntent().getExtras().getInt("selectedIndex");
            text = getIntent().getExtras().getString("text");
            // No array leaves both views empty.
            if (imageUrls != null) {
                // Only lengths 1 and 2 load anything; an empty array or three or more URLs leave
                // both image views blank.
                if (imageUrls.length == 2) {
                    GildeUtils.load(mContext, imageUrls[0], mIvsample1);
                    GildeUtils.load(mContext, imageUrls[1], mIvsample2);
                } else if (imageUrls.length == 1) {
                    GildeUtils.load(mContext, imageUrls[0], mIvsample1);
                }
            }
        }
    }

    /**
     * No presenter: this screen only shows data handed in through the intent.
     */
    @Override
    public void createPresenter() {

    }

    @Override
    public String tbTitle() {
        return "查看样图";
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_sample_image;
    }

    @Override
    public void onRetry() {

    }


    @OnClick({R.id.ivsample1, R.id.ivsample2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivsample1:
                ViewPageImageActivity.launch(this,imageUrls,0,"");
                break;
            case R.id.ivsample2:
                ViewPageImageActivity.launch(this,imageUrls,1,"");
                break;
        }
    }
}
