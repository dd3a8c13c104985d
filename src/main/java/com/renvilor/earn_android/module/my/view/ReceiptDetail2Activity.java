/*
 * Shows a received task read from the "ReceiptBean.Detail" extra as a ReceiptBean.ListBean, with
 * title, price, details and link. Below this is a two-column grid of image slots, starting with
 * two placeholder entries. Tapping any slot asks the presenter to open an image picker, and the
 * picked paths replace the grid contents in onActivityResult. Buttons open the task's sample
 * images, copy the link, submit the current image list with the task id, or give up the task. The
 * presenter reports back through result, and a value of 1 closes the screen.
 */
package com.renvilor.earn_android.module.my.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.ReceiptBean;
import com.renvilor.earn_android.module.SampleImageActivity;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.home.view.adpter.TaskSampleAdpter;
import com.renvilor.earn_android.module.my.contract.CReceiptDetail;
import com.renvilor.earn_android.module.my.presenter.PReceiptDetailImpl;
import com.renvilor.earn_android.utils.AMyUtils;
import com.renvilor.earn_android.utils.NToast;

import java.util.ArrayList;
import java.util.List;

public class ReceiptDetail2Activity extends BaseActivity<PReceiptDetailImpl> implements CReceiptDetail.IVReceiptDetail, BaseQuickAdapter.OnItemClickListener {

    /**
     * Intent extra key, equal to the literal in initView; the stored value is cast to
     * ReceiptBean.ListBean.
     */
    public static final String bean = "ReceiptBean.Detail";
    @BindView(R.id.tvTaskDetail)
    TextView mTvTaskDetail;
    @BindView(R.id.tvTaskLink)
    TextView mTvTaskLink;
    @BindView(R.id.tvTaskTitle)
    TextView mTvTaskTitle;
    @BindView(R.id.tvTaskMoney)
    TextView mTvTaskMoney;
    @BindView(R.id.ryTaskSample)
    RecyclerView mRyTaskSample;
    private ReceiptBean.ListBean mListBean;
    private TaskSampleAdpter mTaskSampleAdpter;
    /**
     * Entries shown in the grid and sent on confirm; they start as placeholders and later hold
     * picked file paths.
     */
    private List<String> mList;

    @Override
    protected void initView() {
        super.initView();
        mListBean = (ReceiptBean.ListBean) getIntent().getSerializableExtra("ReceiptBean.Detail");
        mTvTaskTitle.setText(mListBean.getTitle());
        mTvTaskMoney.setText(String.format(getResources().getString(R.string.yuan), mListBean.getPrice()));
        mTvTaskDetail.setText(mListBean.getDetails());
        mTvTaskLink.setText(mListBean.getLink());
        mTaskSampleAdpter = new TaskSampleAdpter(R.layout.item_task_sample);
        mRyTaskSample.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRyTaskSample.setAdapter(mTaskSampleAdpter);
        mTaskSampleAdpter.setOnItemClickListener(this);
        mList = new ArrayList<>();
        // Each placeholder is the drawable resource id written as decimal text, so it shares the
        // String list with the file paths added later.
        mList.add(String.valueOf(R.mipmap.icon_addpic_unfocused));
        mList.add(String.valueOf(R.mipmap.icon_addpic_unfocused));
        mTaskSampleAdpter.setNewData(mList);
    }

    @Override
    public String tbTitle() {
        return getResources().getString(R.string.taskDetail);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_receiptdetail2;
    }


    @Override
    public void onRetry() {

    }

    @Override
    public void createPresenter() {
        mPresenter = new PReceiptDetailImpl(mContext, this);
    }


    @OnClick({R.id.tvLookImage, R.id.tvCopyLink, R.id.btnLoadImage, R.id.btnLoadGive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLookImage://查看图片
                // The bean's image list is copied into an array for the viewer, which opens at
                // index 0.
                List<String> list = mListBean.getImages();
                String[] strings = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    strings[i] = list.get(i);
                }
                SampleImageActivity.launch(this, strings, 0, "");

                break;
            case R.id.tvCopyLink://复制
                // Copies the link text as currently shown in the view, trimmed of surrounding
                // whitespace.
                AMyUtils.copyString(mContext, mTvTaskLink.getText().toString().trim());
                NToast.shortToast(mContext, "复制完成");
                break;
            case R.id.btnLoadImage://确认装载图件
                // Sends whatever mList holds; if nothing was picked, that is still the two
                // placeholder entries. The id is turned into a string by concatenation.
                mPresenter.confirmLoad(mList, "" + mListBean.getId());
                break;
            case R.id.btnLoadGive://放弃
                mPresenter.cancelTask("" + mListBean.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only PictureConfig.CHOOSE_REQUEST is handled, and every other result is ignored.
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The list is cleared only when the pick is not empty, so an empty result keeps
                // the previous entries; picking three images replaces the two placeholders with
                // three paths.
                if (selectList.size() != 0) {
                    mList.clear();
                }
                for (LocalMedia localMedia : selectList) {
                    mList.add(localMedia.getPath());
                }
                setImage(mList);
                break;
            default:
                break;
        }
    }

    private void setImage(List<String> list) {
        // Called with mList itself, so the assignment keeps the same list and only the adapter is
        // refreshed.
        mList = list;
        mTaskSampleAdpter.setNewData(mList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every slot opens the same picker; the clicked position is not used.
        mPresenter.selectImg();
    }

    @Override
    public void result(int result) {
        // Only a result of 1 closes the screen, and any other value leaves it open.
        if (result == 1) {
            finish();
        }
    }
}
