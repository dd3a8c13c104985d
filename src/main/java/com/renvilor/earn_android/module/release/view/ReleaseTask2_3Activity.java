/*
 * Runs the task-publishing form. initView fills the type label from the intent, shows the limit
 * and repeat rows, sets up a two-column sample-image grid and the deadline picker, then asks the
 * presenter for the lowest unit price, which comes back through setTaskLowest. mList holds the
 * sample images and is shared by the picker result, the grid clicks and the submit call. Its last
 * entry is an add-image placeholder whenever fewer than two images are chosen. showStats follows
 * the presenter's loading callbacks, so a second submit is refused while one is in progress.
 */
package com.renvilor.earn_android.module.release.view;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.ViewPageImageActivity;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.my.view.RechargeActivity;
import com.renvilor.earn_android.module.release.contract.CReleaseTask;
import com.renvilor.earn_android.module.release.presenter.PReleaseTaskImpl;
import com.renvilor.earn_android.module.release.view.adpter.TaskSampleAdpter;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.Util;
import com.renvilor.earn_android.widget.TishiAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the view side of the release contract and also handles item and child clicks from the
 * sample-image adapter.
 */
public class ReleaseTask2_3Activity extends BaseActivity<PReleaseTaskImpl> implements CReleaseTask.IVReleaseTask, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tvTaskType)
    TextView mTvTaskType;
    @BindView(R.id.taskUnitPrice)
    EditText mTaskUnitPrice;
    @BindView(R.id.tvTaskNumber)
    EditText mTvTaskNumber;
    @BindView(R.id.tvTaskTopPrice)
    EditText mTvTaskTopPrice;
    @BindView(R.id.taskLink)
    TextView mTaskLink;
    @BindView(R.id.edTaskLink)
    EditText mEdTaskLink;
    @BindView(R.id.taskTitle)
    EditText mTaskTitle;
    @BindView(R.id.edTaskDetail)
    EditText mEdTaskDetail;
    @BindView(R.id.edTaskEndTime)
    TextView mEdTaskEndTime;
    @BindView(R.id.rlTaskEndTime)
    RelativeLayout mRlTaskEndTime;
    @BindView(R.id.rvImageSample)
    RecyclerView mRvImageSample;
    @BindView(R.id.lineLimitNum)
    LinearLayout mLineLimitNum;
    @BindView(R.id.edTaskLimitNum)
    EditText mEdTaskLimitNum;
    @BindView(R.id.taskRepeatYes)
    CheckBox mTaskRepeatYes;
    @BindView(R.id.taskRepeatNo)
    CheckBox mTaskRepeatNo;
    @BindView(R.id.lineTaskRepeat)
    LinearLayout mLineTaskRepeat;
    @BindView(R.id.detailNumber)
    TextView mDetailNumber;
    private String mTaskType;
    /**
     * Comes from the "task_postion" extra and is sent both to the lowest-price request and to
     * releaseTask.
     */
    private String mPosition;
    /**
     * Request code for the single image picked from the add-image-link dialog; onActivityResult
     * sends that result to presenter.load instead of mList.
     */
    public static final int TASKLINK = 1000;
    private TimePickerView pvTime;

    private TaskSampleAdpter mSampleAdpter;

    @Override
    public String tbTitle() {
        return "发布任务";
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_releasetask;
    }


    @Override
    public void createPresenter() {
        mPresenter = new PReleaseTaskImpl(mContext, this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void initView() {
        super.initView();

        mTaskType = getIntent().getStringExtra("task_type");
        mPosition = getIntent().getStringExtra("task_postion");
        mTvTaskType.setText(mTaskType);

        Util.setPricePoint(mTaskUnitPrice);
        Util.setPricePoint(mTvTaskTopPrice);


        // Both rows are always shown, so the limit count and repeat flag are always read on
        // submit.
        mLineLimitNum.setVisibility(View.VISIBLE);
        mLineTaskRepeat.setVisibility(View.VISIBLE);
        mEdTaskDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Counts characters in the detail text, for example 12 characters shows "12/50".
                // The counter only displays the length and does not limit it.
                mDetailNumber.setText(String.valueOf(s.toString().length()) + "/50");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        mSampleAdpter = new TaskSampleAdpter(R.layout.item_image_sample);
        // The two columns match the two-image maximum that onItemClick and onActivityResult keep.
        mRvImageSample.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvImageSample.setAdapter(mSampleAdpter);
        mSampleAdpter.setOnItemClickListener(this);
        mSampleAdpter.setOnItemChildClickListener(this);

        // The placeholder is the resource id written as a string, and every placeholder check
        // compares against that same string. mList already exists here because field initialisers
        // run before initView.
        mList.add(String.valueOf(R.mipmap.fanburentianjia));
        mSampleAdpter.setNewData(mList);

        initTimePicker();
        // The presenter answers through setTaskLowest, which puts the minimum into the unit-price
        // hint.
        mPresenter.getReleaseTaskLowest(mPosition);
    }

    /**
     * Holds real image paths followed by the placeholder. Sizes are [placeholder], [path,
     * placeholder] or [path, path].
     */
    private List<String> mList = new ArrayList<>();

    @OnClick({R.id.btnTaskRelease, R.id.btnRecharge, R.id.tvTaskaddImageLink, R.id.rlTaskEndTime, R.id.ivTaskImage, R.id.taskRepeatYes, R.id.taskRepeatNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Bound to a click but does nothing.
            case R.id.ivTaskImage:
                break;
            case R.id.btnRecharge://充值
                toIfLogin(RechargeActivity.class);
                break;
            case R.id.rlTaskEndTime:
                pvTime.show();

                break;
            // Unchecks the other box, so the two boxes behave as a single yes/no choice.
            case R.id.taskRepeatYes:
                mTaskRepeatYes.setChecked(true);
                mTaskRepeatNo.setChecked(false);
                break;
            case R.id.taskRepeatNo:
                mTaskRepeatYes.setChecked(false);
                mTaskRepeatNo.setChecked(true);
                break;
            case R.id.tvTaskaddImageLink:
                // Confirming the dialog opens a picker limited to one image. The picker reports
                // back under TASKLINK.
                new TishiAlertDialog(mContext).builder().setOnQueDingClickListener(view1 -> mPresenter.selectImg(TASKLINK, 1)).
                        setOnQuxiaoClickListener(v -> {
                        }).show();

                break;
            case R.id.btnTaskRelease://发布
                // A value of 1 means idle. While mShowLoading has set 2, the tap only shows a
                // toast.
                if (showStats == 1) {
                    ((PReleaseTaskImpl) mPresenter).releaseTask(
                            mList,
                            mTaskUnitPrice.getText().toString().trim(),//单价
                            mTvTaskNumber.getText().toString().trim(),//数量
                            mTvTaskTopPrice.getText().toString().trim(),
                            mEdTaskLink.getText().toString().trim(),
                            mTaskTitle.getText().toString().trim(),
                            mEdTaskDetail.getText().toString().trim(),
                            "",
                            "",
                            mEdTaskEndTime.getText().toString().trim(),//任务截止时间
                            mPosition,
                            mTaskRepeatYes.isChecked() ? 1 : 0,
                            mEdTaskLimitNum.getText().toString().trim());
                } else if (showStats == 2) {
                    NToast.shortToast(mContext, "任务提交中不可点击");
                }
                break;

        }
    }

    /**
     * Builds the deadline picker and writes a default deadline into the end-time field.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker range ends on 31 December of the year that the default deadline falls in.
        endDate.add(Calendar.DAY_OF_YEAR, 15);
        // For example, if today is 20 December, adding 15 days gives 4 January, so the range ends
        // on 31 December of the next year. The time of day is kept from the current moment.
        endDate.set(endDate.get(Calendar.YEAR), Calendar.DECEMBER, 31);


        //当前时间+15天
        long now = System.currentTimeMillis();
        // One day is 86,400,000 ms, so 15 days is 1,296,000,000 ms. The L suffix makes the product
        // a long.
        long endTime = now + (24 * 60 * 60 * 1000 * 15L);
        // The field shows now plus 15 days, but the picker itself opens on the current time.
        mEdTaskEndTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(endTime));
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Uses the same pattern as the default text, so both forms of the deadline are
                // submitted the same way.
                mEdTaskEndTime.setText(Util.getTime(date, "yyyy-MM-dd HH:mm"));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Stretches the picker's container to the full dialog width with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);


            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                // The dialog window sits at the bottom and slides in, not centred.
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @Override
    public void setTaskLowest(String lowestMoney) {
        // Fills the server-supplied minimum into the pTaskLowest format string and shows it as a
        // hint, not as a value.
        mTaskUnitPrice.setHint(String.format(getResources().getString(R.string.pTaskLowest), lowestMoney));
    }

    @Override
    public RecyclerView getTaskImageSample() {
        return mRvImageSample;
    }

    @Override
    public EditText getTaskLink() {
        return mEdTaskLink;
    }

    @Override
    public void release(int code) {
        // Only code 1 closes the form. Any other code leaves the input in place so the user can
        // try again.
        if (code == 1)
            finish();
    }

    /**
     * Holds 1 when idle and 2 while the presenter's loading indicator is up. The two loading
     * callbacks are the only places that change it.
     */
    private int showStats = 1;

    @Override
    public void mShowLoading(String message) {
        showLoadingProgress(message);
        showStats = 2;
    }

    @Override
    public void mHideLoading() {
        hideLoadingProgress();
        showStats = 1;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

                    // Drops the placeholder before appending the picks. For example, [placeholder]
                    // plus one pick gives [path], and the placeholder is then added back. [path,
                    // placeholder] plus one pick gives [path, path], with no placeholder.
                    mList.remove(mList.size() - 1);
                    for (LocalMedia localMedia : images)
                        mList.add(localMedia.getPath());
                    if (mList.size() == 1) {
                        mList.add(String.valueOf(R.mipmap.fanburentianjia));
                    }
                    mSampleAdpter.setNewData(mList);
                    break;
                case TASKLINK:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    ((PReleaseTaskImpl) mPresenter).load(selectList);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        String data = (String) adapter.getData().get(position);
        if (data.equals(String.valueOf(R.mipmap.fanburentianjia))) {
            // The limit is 2 minus the number of real images. With [placeholder] the user may pick
            // 2, and with [path, placeholder] the user may pick 1.
            mPresenter.selectImg(PictureConfig.CHOOSE_REQUEST, 2 - (adapter.getData().size() - 1));
        } else {
            String[] strings;
            List<String> mlist = adapter.getData();
            // Passes only real paths to the viewer. If entry 1 is the placeholder there is one
            // path, otherwise there are two.
            if (mlist.get(1).equals(String.valueOf(R.mipmap.fanburentianjia))) {
                strings = new String[]{(String) mlist.get(0)};
            } else {
                strings = new String[]{(String) mlist.get(0), (String) mlist.get(1)};
            }
            ViewPageImageActivity.launch(this, strings, position, "");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A placeholder at entry 1 means only one image exists, so removing it leaves
        // [placeholder]. With two images, removing one and appending the placeholder gives [path,
        // placeholder].
        if (adapter.getData().get(1).equals(String.valueOf(R.mipmap.fanburentianjia))) {
            adapter.getData().remove(position);
        } else {
            adapter.getData().remove(position);
            adapter.getData().add(String.valueOf(R.mipmap.fanburentianjia));
        }
        mSampleAdpter.notifyDataSetChanged();
    }
}
