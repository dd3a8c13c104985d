/*
 * Shows one released task, read from the intent extra under the key "ReleaseTaskBean.Detail". The
 * task type number picks an icon and a type label, and title, price, details, totals and counts
 * are filled from the same bean. The screen creates no presenter, so it only displays what it was
 * given.
 */
package com.renvilor.earn_android.module.my.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.ReleaseTaskBean;
import com.renvilor.earn_android.module.base.BaseActivity;

public class MyReleaseTaskDetailActivity extends BaseActivity {

    /**
     * Intent extra key, equal to the literal read in initView, so callers can put the bean under
     * this constant.
     */
    public static final String bean = "ReleaseTaskBean.Detail";
    @BindView(R.id.ivTaskType)
    ImageView mIvTaskType;
    @BindView(R.id.tvTaskName)
    TextView mTvTaskName;
    @BindView(R.id.tvTaskTotal)
    TextView mTvTaskTOtal;
    @BindView(R.id.tv_task_type)
    TextView mTvTaskType;
    @BindView(R.id.tv_task_TopPrice)
    TextView mTvTaskTopPrice;
    @BindView(R.id.tv_taskNumber)
    TextView mTvTaskNumber;
    @BindView(R.id.tv_done_num)
    TextView mTvDoneNum;
    @BindView(R.id.yuan)
    TextView mYuan;
    @BindView(R.id.tv_task_detail)
    TextView mTvTaskDetail;
    private ReleaseTaskBean.Detail mListBean;

    @Override
    protected void initView() {
        super.initView();
        // The bean is read once here, and every view below is filled from it only during initView.
        mListBean = (ReleaseTaskBean.Detail) getIntent().getSerializableExtra("ReleaseTaskBean.Detail");
        // Types 1 to 9 each set an icon and a label string; any other type falls to default,
        // leaving both as the layout defines them.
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
            default:
                break;
        }
        mTvTaskName.setText(mListBean.getTitle());
        // Price, total and top price are each inserted into a format resource, the price into the
        // yuan format and the other two into the money format.
        mYuan.setText(String.format(getResources().getString(R.string.yuan), mListBean.getPrice()));
        mTvTaskDetail.setText(mListBean.getDetails());
        mTvTaskTOtal.setText(String.format(getResources().getString(R.string.money), mListBean.getTotal()));
        mTvTaskTopPrice.setText(String.format(getResources().getString(R.string.money), mListBean.getTop_price()));
        // Stock and done counts are concatenated with the unit string, so a stock of 20 shows as
        // "20" followed by that unit text.
        mTvTaskNumber.setText(mListBean.getStock()+getResources().getString(R.string.pTask1Company));
        mTvDoneNum.setText(mListBean.getDone_num()+getResources().getString(R.string.pTask1Company));
    }

    @Override
    public String tbTitle() {
        return getResources().getString(R.string.taskDetail);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_my_release_task_detail;
    }

    @Override
    public void onRetry() {

    }

    /**
     * Intentionally empty: this screen makes no requests.
     */
    @Override
    public void createPresenter() {

    }
}
