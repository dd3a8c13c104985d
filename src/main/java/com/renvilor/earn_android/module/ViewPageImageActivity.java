/*
 * Full-screen image browser. launch packs the URLs, start index, caption and local flag into the
 * Intent, and initView reads them back, fills a ViewPager with one ImageView per URL and keeps an
 * "i/n" counter in step with the page. It has no presenter and no retry action.
 */
package com.renvilor.earn_android.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.utils.GildeUtils;
import com.renvilor.earn_android.widget.HackyViewPager;
import com.renvilor.earn_android.widget.SwipeBackLayout;

import java.io.File;

/**
 * 查看大图：左右滑动翻页，页码 "i/n"，下拉关闭
 */
public class ViewPageImageActivity extends BaseActivity {
    /**
     * Extra keys shared by launch and initView; both sides must use these same constants.
     */
    private static final String URLS = "urls";
    private static final String INDEX = "index";
    private static final String TEXT = "text";
    private static final String LOCAL = "local";

    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;
    @BindView(R.id.swipe_layout)
    SwipeBackLayout mSwipeLayout;
    @BindView(R.id.page_wenzi)
    TextView mPageWenzi;
    @BindView(R.id.page_text)
    TextView mPageText;
    @BindView(R.id.rl_imagebrowse)
    RelativeLayout mRlImagebrowse;

    /**
     * Short form for network URLs, with local set to false.
     */
    public static void launch(Activity activity, String[] urls, int index, String text) {
        launch(activity, urls, index, text, false);
    }

    /**
     * local: the urls are file paths on this device.
     */
    public static void launch(Activity activity, String[] urls, int index, String text, boolean local) {
        // urls travels as a String array, so initView reads it back with getStringArrayExtra.
        activity.startActivity(new Intent(activity, ViewPageImageActivity.class).putExtra(URLS, urls)
                .putExtra(INDEX, index).putExtra(TEXT, text).putExtra(LOCAL, local));
    }

    @Override
    public String tbTitle() {
        return "";
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_view_page_image;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter and the counter both read this array, and its length is the page count.
        String[] urls = getIntent().getStringArrayExtra(URLS);
        boolean local = getIntent().getBooleanExtra(LOCAL, false);
        // The caption text from launch, shown once for all pages.
        mPageWenzi.setText(getIntent().getStringExtra(TEXT));
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per URL, so an empty array gives no pages.
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page's key, so a view
                // belongs to a key only when both are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built on demand; the pager keeps only the current page and its
                // neighbours, and it recreates pages that it dropped.
                ImageView image = new ImageView(mContext);
                GildeUtils.load(mContext, local ? Uri.fromFile(new File(urls[position])).toString() : urls[position], image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page the pager has dropped, so distant images leave the layout.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position starts at 0, so the first page reads "1/n".
                mPageText.setText((position + 1) + "/" + urls.length);
            }
        });
        // ViewPager clamps an index outside the pages into range, so an index of 9 with three URLs
        // opens the last page.
        mViewPager.setCurrentItem(getIntent().getIntExtra(INDEX, 0));
        // Set directly because starting on page 0 fires no page-selected event. For example, three
        // URLs with index 1 show "2/3".
        mPageText.setText((mViewPager.getCurrentItem() + 1) + "/" + urls.length);
    }

    @Override
    public void onRetry() {

    }
}
