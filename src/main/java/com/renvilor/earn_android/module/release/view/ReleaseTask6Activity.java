/*
 * Builds the publish form for one task kind. It reads the type label and position from the
 * launching Intent, shows the sentence and taskWxq rows, hides the limit, title and link rows, and
 * sets up two image grids, a deadline picker and a detail counter. Each grid's list of paths ends
 * in a marker string for the add tile while there is room, and picker results come back through
 * onActivityResult and rewrite those lists. The presenter's lowest price arrives in setTaskLowest.
 * Publishing hands all fields and both lists to releaseImageTask, guarded by showStats, and
 * release(1) closes the screen.
 */
package com.renvilor.earn_android.module.release.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.module.ViewPageImageActivity;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.my.view.RechargeActivity;
import com.renvilor.earn_android.module.release.contract.CReleaseTask;
import com.renvilor.earn_android.module.release.presenter.PReleaseTaskImpl;
import com.renvilor.earn_android.module.release.view.adpter.TaskImageAdpter;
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
 * 图文UI创建
 */
public class ReleaseTask6Activity extends BaseActivity<PReleaseTaskImpl> implements CReleaseTask.IVReleaseTask {

    @BindView(R.id.tvTaskType)//任务类型名称
    TextView mTvTaskType;
    @BindView(R.id.taskUnitPrice)//单价
    EditText mTaskUnitPrice;
    @BindView(R.id.tvTaskNumber)//任务数量
    EditText mTvTaskNumber;
    @BindView(R.id.tvTaskTopPrice)//限价
    EditText mTvTaskTopPrice;
    @BindView(R.id.taskLink)//任务链接
    TextView mTaskLink;
    @BindView(R.id.edTaskLink)//任务链接
    EditText mEdTaskLink;
    @BindView(R.id.taskTitle)//任务标题
    EditText mTaskTitle;
    @BindView(R.id.edTaskDetail)//任务详情
    EditText mEdTaskDetail;
    @BindView(R.id.edTaskEndTime)//任务截止时间
    TextView mEdTaskEndTime;
    @BindView(R.id.rvImageSample)
    RecyclerView mRvImageSample;
    @BindView(R.id.lineLimitNum)//限制条件
    LinearLayout mLineLimitNum;
    @BindView(R.id.edTaskLimitNum)//限制条件
    EditText mEdTaskLimitNum;
    @BindView(R.id.taskRepeatYes)//重复
    CheckBox mTaskRepeatYes;
    @BindView(R.id.taskRepeatNo)//不重复
    CheckBox mTaskRepeatNo;
    @BindView(R.id.lineTaskRepeat)
    LinearLayout mLineTaskRepeat;
    @BindView(R.id.rlTaskArea)
    RelativeLayout mRlTaskArea;
    @BindView(R.id.lineTaskSentence)//一句话标题
    LinearLayout mLineTaskSentence;
    @BindView(R.id.lineTaskTitle)//任务标题
    LinearLayout mLineTaskTitle;
    @BindView(R.id.edTaskSentence)
    EditText mEdTaskSentence;
    @BindView(R.id.lineTaskLink)
    LinearLayout mLineTaskLink;
    @BindView(R.id.rlTaskEndTime)
    RelativeLayout mRlTaskEndTime;
    @BindView(R.id.rvTaskImage)
    RecyclerView mRvTaskImage;
    @BindView(R.id.detailNumber)
    TextView mDetailNumber;
    @BindView(R.id.taskWxq)
    LinearLayout taskWxq;
    /**
     * Position string from the Intent extra "task_postion"; it is sent to both
     * getReleaseTaskLowest and releaseImageTask.
     */
    private String mPosition;
    /**
     * Label from the Intent extra "task_type"; it is shown in mTvTaskType and also passed
     * unchanged on publish.
     */
    private String mTaskType;

    /**
     * Adapter for the two-column sample grid, backed by mList.
     */
    private TaskSampleAdpter mSampleAdpter;
    /**
     * Sample paths, at most two, followed by the add marker while fewer than two are chosen, so it
     * holds [add], [a, add] or [a, b].
     */
    private List<String> mList = new ArrayList<>();
    /**
     * TASKLINK and TASKIMAGE are picker request codes matched in onActivityResult. The sample
     * picker uses PictureConfig.CHOOSE_REQUEST there, so the three values must stay distinct.
     */
    public static final int TASKLINK = 1000;
    public static final int TASKIMAGE = 1001;
    private TimePickerView pvTime;
    /**
     * Task image paths for the five-column grid; it starts as [add] and, with a pick limit of one,
     * holds either [add] or a single path.
     */
    private List<String> mTaskList = new ArrayList<>();
    private TaskImageAdpter mTaskImageAdpter;

    /**
     * 1 while idle and 2 while the loading dialog is up; the publish button only submits at 1.
     */
    private int showStats = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the activity's ViewBinding
        // class.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Either extra may be absent, in which case the field is null.
        mTaskType = getIntent().getStringExtra("task_type");
        mPosition = getIntent().getStringExtra("task_postion");
        mTvTaskType.setText(mTaskType);
        Util.setPricePoint(mTaskUnitPrice);
        Util.setPricePoint(mTvTaskTopPrice);

        // Only the sentence and taskWxq rows are shown for this task kind; limit, title and link
        // rows stay hidden.
        mLineLimitNum.setVisibility(View.GONE);
        mLineTaskTitle.setVisibility(View.GONE);
        mLineTaskSentence.setVisibility(View.VISIBLE);
        mLineTaskLink.setVisibility(View.GONE);
        taskWxq.setVisibility(View.VISIBLE);

        mEdTaskDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter refreshes on every edit, e.g. 12 characters shows "12/50"; the 50 is
                // only display text.
                mDetailNumber.setText(String.valueOf(s.toString().length())+"/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTaskImageAdpter = new TaskImageAdpter(R.layout.item_task6);
        mRvTaskImage.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRvTaskImage.setAdapter(mTaskImageAdpter);
        // The marker is the drawable id in string form and is detected with equals on that same
        // string.
        mTaskImageAdpter.setOnItemClickListener((adapter, view, position) -> {
            String data = (String) adapter.getData().get(position);
            if (data.equals(String.valueOf(R.mipmap.fanburentianjia))) {
                // Limit is 1 - size + 1, so with [add] the picker allows exactly one image.
                mPresenter.selectImg(TASKIMAGE, 1 - adapter.getData().size() + 1);
            } else {
                // Copies the list into an array for the viewer, opened at the tapped position.
                List<String> mlist = adapter.getData();
                String[] strings = new String[mlist.size()];
                for (int i = 0; i < mlist.size(); i++) {
                    strings[i] = mlist.get(i);
                }
                ViewPageImageActivity.launch(this, strings, position, "");
            }
        });
        mTaskImageAdpter.setOnItemChildClickListener(((adapter, view, position) -> {
            // Only when entry 0 is a picture is it removed and the marker put back, so [p] becomes
            // [add]; with [add] nothing is removed.
            if (!adapter.getData().get(0).equals(String.valueOf(R.mipmap.fanburentianjia))) {
                adapter.getData().remove(position);
                adapter.getData().add(String.valueOf(R.mipmap.fanburentianjia));
            }
            mTaskImageAdpter.notifyDataSetChanged();
        }));
        // Grid starts with only the add tile.
        mTaskList.add(String.valueOf(R.mipmap.fanburentianjia));
        mTaskImageAdpter.setNewData(mTaskList);

        mSampleAdpter = new TaskSampleAdpter(R.layout.item_image_sample);
        mRvImageSample.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvImageSample.setAdapter(mSampleAdpter);
        mSampleAdpter.setOnItemClickListener((adapter, view, position) -> {
            String data = (String) adapter.getData().get(position);
            // With [a, add] the picker returns at most one more path, which onActivityResult
            // appends after dropping the marker.
            if (data.equals(String.valueOf(R.mipmap.fanburentianjia))) {//这是添加按钮
                // Max picks = 3 - size, so [add] allows 2 and [path, add] allows 1. The literal
                mPresenter.selectImg(PictureConfig.CHOOSE_REQUEST, 2 - adapter.getData().size() + 1);
            } else {
                List<String> mlist = adapter.getData();
                String[] strings;
                // Entry 1 always exists when a picture is tapped, because a lone picture is
                // followed by the marker; [a, add] passes {a} and [a, b] passes {a, b}.
                if (mlist.get(1).equals(String.valueOf(R.mipmap.fanburentianjia))) {
                    strings = new String[]{mlist.get(0)};
                    //只有一张图点击的时候只需要穿1张图片
                } else {
                    strings = new String[]{mlist.get(0), mlist.get(1)};
                }
                ViewPageImageActivity.launch(this, strings, position, "");
            }
        });
        mSampleAdpter.setOnItemChildClickListener(((adapter, view, position) -> {

            // From [a, add], deleting a leaves [add]; from [a, b], one picture is removed and the
            // marker appended, e.g. [b, add].
            if (adapter.getData().get(1).equals(String.valueOf(R.mipmap.fanburentianjia))) {
                adapter.getData().remove(position);
            } else {
                adapter.getData().remove(position);
                adapter.getData().add(String.valueOf(R.mipmap.fanburentianjia));
            }
            mSampleAdpter.notifyDataSetChanged();
        }));
        mList.add(String.valueOf(R.mipmap.fanburentianjia));
        mSampleAdpter.setNewData(mList);
        initTimePicker();
        // The lowest unit price for this position comes back in setTaskLowest.
        mPresenter.getReleaseTaskLowest(mPosition);
    }

    @Override
    public void mShowLoading(String message) {
        showLoadingProgress(message);
        // Blocks publishing until mHideLoading resets it to 1.
        showStats = 2;
    }

    @Override
    public void mHideLoading() {
        hideLoadingProgress();
        showStats = 1;
    }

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
        this.mPresenter = new PReleaseTaskImpl(mContext, this);
    }

    @Override
    public void onRetry() {

    }


    @OnClick({R.id.tvTaskaddImageLink, R.id.btnRecharge, R.id.taskRepeatYes, R.id.taskRepeatNo, R.id.btnTaskRelease, R.id.rlTaskEndTime, R.id.ivTaskImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRecharge:
                toIfLogin(RechargeActivity.class);
                break;
            case R.id.taskRepeatYes:
                mTaskRepeatYes.setChecked(true);
                mTaskRepeatNo.setChecked(false);
                break;
            case R.id.ivTaskImage:

                break;
            case R.id.rlTaskEndTime:
                pvTime.show();
                break;
            case R.id.tvTaskaddImageLink:
                // Confirmation dialog; confirm opens a one-image pick under TASKLINK, cancel does
                // nothing.
                new TishiAlertDialog(mContext).builder()
                        .setOnQueDingClickListener(v -> {
                            mPresenter.selectImg(TASKLINK, 1);
                        })
                        .setOnQuxiaoClickListener(v -> {

                        })
                        .show();
                break;
            case R.id.taskRepeatNo:
                mTaskRepeatYes.setChecked(false);
                mTaskRepeatNo.setChecked(true);
                break;
            case R.id.btnTaskRelease:
                // Passes trimmed field text and both lists as they stand, add markers included;
                // while showStats is 2 only a toast is shown.
                if (showStats == 1) {
                    mPresenter.releaseImageTask(mTaskList, mList, mTaskUnitPrice.getText().toString().trim(),
                            mTvTaskNumber.getText().toString().trim(), mTvTaskTopPrice.getText().toString().trim(),
                            mEdTaskLink.getText().toString().trim(), mTaskType,
                            mEdTaskDetail.getText().toString().trim(), "", mEdTaskSentence.getText().toString().trim(),
                            mEdTaskEndTime.getText().toString().trim(), mPosition,
                            0, mEdTaskLimitNum.getText().toString().trim());
                } else if (showStats == 2) {
                    NToast.shortToast(mContext, "任务提交中不可点击");
                }
                break;
        }
    }

    /**
     * 时间选择控件
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // selectedDate serves both as the picker's opening date and as the start of its range.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker ends on 31 Dec of the year that the default end time falls in.
        endDate.add(Calendar.DAY_OF_YEAR, 15);
        endDate.set(endDate.get(Calendar.YEAR), Calendar.DECEMBER, 31);

        //当前时间 +15天
        long time = System.currentTimeMillis();
        // 15 × 86,400,000 ms = 1,296,000,000, which fits in an int before being added to the long.
        long fifteenDays = 15 * 24 * 60 * 60 * 1000;
        // Same pattern that onTimeSelect writes, so preset and picked text look alike.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        time = time + fifteenDays;
        // The text is preset to now + 15 days, which the picker range always reaches; the picker
        // still opens at today.
        mEdTaskEndTime.setText(format.format(time));
        // Dialog-mode picker showing year, month, day, hour and minute but not seconds; a choice
        // overwrites mEdTaskEndTime.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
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
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .build();

        // When there is a dialog, its container is stretched to full width without side margins
        // and the window is anchored at the bottom with the slide animation.
        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }
    }

    @Override
    public void setTaskLowest(String lowestMoney) {
        // Fills the pTaskLowest format string with the amount and shows it only as a hint, so
        // typed text is kept.
        mTaskUnitPrice.setHint(String.format(getResources().getString(R.string.pTaskLowest), new Object[]{lowestMoney}));
    }

    /**
     * Give the presenter direct access to the sample grid and the link field.
     */
    @Override
    public RecyclerView getTaskImageSample() {
        return mRvImageSample;
    }

    @Override
    public EditText getTaskLink() {
        return mEdTaskLink;
    }

    /**
     * 任务返回码
     *
     * @param code
     */
    @Override
    public void release(int code) {
        // Only code 1 closes the form; any other code leaves the input in place.
        if (code == 1) {
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker leaves both lists
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://样例图片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);//选择的图片集合
                    // Drops the trailing marker, appends picks, then restores the marker only if
                    // one path remains, e.g. [add] + {a} gives [a, add], [a, add] + {b} gives [a,
                    // b].
                    mList.remove(mList.size() - 1);
                    for (LocalMedia localMedia : selectList) {
                        mList.add(localMedia.getPath());
                    }
                    if (mList.size() == 1) {
                        mList.add(String.valueOf(R.mipmap.fanburentianjia));
                    }
                    mSampleAdpter.setNewData(mList);
                    break;
                case TASKLINK://任务链接
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    // The link image is not stored here; the picked media go straight to the
                    // presenter's load.
                    mPresenter.load(selectLists);
                    break;
                case TASKIMAGE://任务图片
                    List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                    // With one pick, [add] becomes [p] with no marker, so the add tile stays
                    // hidden until that picture is deleted.
                    mTaskList.remove(mTaskList.size() - 1);
                    for (LocalMedia localMedia : select) {
                        mTaskList.add(localMedia.getPath());
                    }
                    if (mTaskList.size() != 1) {
                        mTaskList.add(String.valueOf(R.mipmap.fanburentianjia));
                    }
                    mTaskImageAdpter.setNewData(mTaskList);
                    break;
                default:
                    break;
            }
        }
    }
}
