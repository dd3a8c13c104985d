/*
 * Shows one receipt task that the caller passes in the intent. initView reads the
 * ReceiptBean.ListBean and maps its numeric type and status to an icon, a label, a status text and
 * a color. It then fills in the title, price and details and sets up two two-column image grids.
 * The first grid shows the bean's image list. The second is shown only when the examine string is
 * non-empty, and it holds that string split on commas. Tapping an image in either grid opens
 * ViewPageImageActivity over all of that grid's images, starting at the tapped one.
 */
package com.renvilor.earn_android.module.my.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.ReceiptBean;
import com.renvilor.earn_android.module.ViewPageImageActivity;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.my.contract.CReceiptDetail;
import com.renvilor.earn_android.module.my.presenter.PReceiptDetailImpl;
import com.renvilor.earn_android.module.my.view.adpter.ReceiptDetailImageAdpter;

import java.util.ArrayList;
import java.util.List;

public class ReceiptDetailActivity extends BaseActivity<PReceiptDetailImpl> implements CReceiptDetail.IVReceiptDetail {

    /**
     * Intent extra key. The caller must put a Serializable ReceiptBean.ListBean under it, because
     * initView casts the extra straight to that type.
     */
    public final static String bean = "ReceiptBean.Detail";

    @BindView(R.id.ivTaskType)
    ImageView mIvTaskType;
    @BindView(R.id.tvTaskName)
    TextView mTvTaskName;
    @BindView(R.id.tvTaskStatus)
    TextView mTvTaskStatus;
    @BindView(R.id.yuan)
    TextView mYuan;
    @BindView(R.id.tv_task_type)
    TextView mTvTaskType;
    @BindView(R.id.tv_task_detail)
    TextView mTvTaskDetail;
    @BindView(R.id.rlYangtu)
    RecyclerView mRlYangtu;
    @BindView(R.id.lineyangtu)
    LinearLayout mLineyangtu;
    @BindView(R.id.rlMyLoad)
    RecyclerView mRlMyLoad;
    @BindView(R.id.lineMyLoad)
    LinearLayout mLineMyLoad;
    /**
     * The receipt read from the intent at the start of initView; every later step of initView
     * reads from it.
     */
    private ReceiptBean.ListBean mListBean;
    private ReceiptDetailImageAdpter mYangtuAdpter;
    /**
     * Created only in the non-empty examine branch of initView, so it stays null when that section
     * is hidden.
     */
    private ReceiptDetailImageAdpter mMyLoadAdpter;

    @Override
    public String tbTitle() {
        return getResources().getString(R.string.taskDetail);
    }

    @Override
    protected void initView() {
        super.initView();

        mListBean = (ReceiptBean.ListBean) getIntent().getSerializableExtra(bean);
        // Types 1 to 9 each pick an icon and a label string. Any other value leaves both views as
        // the layout set them.
        switch (mListBean.getType()) {
            case 1:
                mIvTaskType.setImageResource(R.mipmap.img1);
                mTvTaskType.setText(getResources().getString(R.string.task1));
                break;
            case 2:
                mIvTaskType.setImageResource(R.mipmap.img2);
                mTvTaskType.setText(getResources().getString(R.string.task2));
                break;
            case 3:
                mIvTaskType.setImageResource(R.mipmap.img4);
                mTvTaskType.setText(getResources().getString(R.string.task3));
                break;
            case 4:
                mIvTaskType.setImageResource(R.mipmap.img3);
                mTvTaskType.setText(getResources().getString(R.string.task4));
                break;
            case 5:
                mIvTaskType.setImageResource(R.mipmap.img5);
                mTvTaskType.setText(getResources().getString(R.string.task5));
                break;
            case 6:
                mIvTaskType.setImageResource(R.mipmap.img6);
                mTvTaskType.setText(getResources().getString(R.string.task6));
                break;
            case 7:
                mIvTaskType.setImageResource(R.mipmap.img7);
                mTvTaskType.setText(getResources().getString(R.string.task7));
                break;
            case 8:
                mIvTaskType.setImageResource(R.mipmap.img8);
                mTvTaskType.setText(getResources().getString(R.string.task8));
                break;
            case 9:
                mIvTaskType.setImageResource(R.mipmap.img9);
                mTvTaskType.setText(getResources().getString(R.string.task9));
                break;
        }

        // Statuses 3, 6 and 7 are drawn in the red color and 1, 2, 4 and 5 in the green one. A
        // status outside 1 to 7 leaves the text and color unchanged.
        switch (mListBean.getStatus()) {
            case 1:
                mTvTaskStatus.setText("待完成");
                mTvTaskStatus.setTextColor(getResources().getColor(R.color.green_1ad092));
                break;
            case 2:
                mTvTaskStatus.setText("待确认");
                mTvTaskStatus.setTextColor(getResources().getColor(R.color.green_1ad092));
                break;
            case 3:
                mTvTaskStatus.setText("已完成");
                mTvTaskStatus.setTextColor(getResources().getColor(R.color.red_ff5300));
                break;
            case 4:
                mTvTaskStatus.setText("已放弃");
                mTvTaskStatus.setTextColor(getResources().getColor(R.color.green_1ad092));
                break;
            case 5:
                mTvTaskStatus.setText("申诉中");
                mTvTaskStatus.setTextColor(getResources().getColor(R.color.green_1ad092));
                break;
            case 6:
                mTvTaskStatus.setText("申诉完成");
                mTvTaskStatus.setTextColor(getResources().getColor(R.color.red_ff5300));
                break;
            case 7:
                mTvTaskStatus.setText("申诉");
                mTvTaskStatus.setTextColor(getResources().getColor(R.color.red_ff5300));
                break;
        }

        mTvTaskName.setText(mListBean.getTitle());
        // The R.string.yuan resource is used as a format string, with the price as its only
        // argument.
        mYuan.setText(String.format(getResources().getString(R.string.yuan), mListBean.getPrice()));
        mTvTaskDetail.setText(mListBean.getDetails());

        mYangtuAdpter = new ReceiptDetailImageAdpter();
        // Two columns, so five images, for example, fill three rows and the last row holds one
        // image.
        mRlYangtu.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Copies the adapter's current list into an array because ViewPageImageActivity.launch
        // takes a String[]. The tapped position becomes the starting page.
        mYangtuAdpter.setOnItemClickListener((adapter, view, position) -> {
            List<String> urls = adapter.getData();
            String[] strings = new String[urls.size()];
            for (int i = 0; i < urls.size(); i++) {
                strings[i] = urls.get(i);
            }
            ViewPageImageActivity.launch(this, strings, position, "");
        });
        mRlYangtu.setAdapter(mYangtuAdpter);
        mYangtuAdpter.setNewData(mListBean.getImages());

        // An empty examine string hides the whole second section. Any other value is treated as a
        // comma-separated list of images.
        if (mListBean.getExamine().equals("")) {//无证据
            mLineMyLoad.setVisibility(View.GONE);
        } else {//有证据
            mLineMyLoad.setVisibility(View.VISIBLE);
            mMyLoadAdpter = new ReceiptDetailImageAdpter();
            mRlMyLoad.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
            // Same click handling as the first grid, but over this grid's own list, so only the
            // uploaded images are paged through.
            mMyLoadAdpter.setOnItemClickListener((adapter, view, position) -> {
                List<String> urls = adapter.getData();
                String[] strings = new String[urls.size()];
                for (int i = 0; i < urls.size(); i++) {
                    strings[i] = urls.get(i);
                }
                ViewPageImageActivity.launch(this, strings, position, "");
            });
            mRlMyLoad.setAdapter(mMyLoadAdpter);
            // String.split drops trailing empty pieces, so "a.jpg,b.jpg," gives two entries, while
            // a leading comma gives an empty first entry.
            String[] myload = mListBean.getExamine().split(",");
            // Copied into an ArrayList, which setNewData takes as the grid's data.
            List<String> myloadlist = new ArrayList<>();
            for (int i = 0; i < myload.length; i++) {
                myloadlist.add(myload[i]);
            }
            mMyLoadAdpter.setNewData(myloadlist);
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_receiptdetail;
    }

    @Override
    public void createPresenter() {
        // Builds the presenter from this activity's context and this activity as its view.
        mPresenter = new PReceiptDetailImpl(mContext, this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void result(int result) {

    }
}
