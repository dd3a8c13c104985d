/*
 * Runs one variant of the task-publishing form. It reads the task type and position from the
 * launching intent and hides the limit and title rows. It then asks PReleaseTaskImpl for the
 * minimum unit price, which comes back through setTaskLowest. Sample images live in mList, which
 * holds at most two paths and ends with a placeholder entry while fewer than two are chosen;
 * picker results and delete clicks edit it and push it back to TaskSampleAdpter. A showStats flag,
 * switched by the presenter's loading callbacks, blocks repeat submissions, and release(1) closes
 * the screen once the presenter reports success.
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

public class ReleaseTask5Activity extends BaseActivity<PReleaseTaskImpl> implements CReleaseTask.IVReleaseTask, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Request code for the single-image pick started from the link dialog; onActivityResult hands
     * that result to the presenter's load rather than to the sample grid.
     */
    public static final int TASKLINK = 1000;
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
    @BindView(R.id.rlTaskArea)
    RelativeLayout mRlTaskArea;
    @BindView(R.id.lineTaskSentence)
    LinearLayout mLineTaskSentence;
    @BindView(R.id.lineTaskTitle)
    LinearLayout mLineTaskTitle;
    @BindView(R.id.lineTaskLink)
    LinearLayout mLineTaskLink;
    @BindView(R.id.edTaskSentence)
    EditText mEdTaskSentence;
    @BindView(R.id.detailNumber)
    TextView mDetailNumber;
    /**
     * Backing data for the sample-image grid: image paths, followed by the placeholder string made
     * from the add-image mipmap id while fewer than two are chosen. The whole list, placeholder
     * included, is passed to releaseTask.
     */
    private List<String> mList = new ArrayList<>();
    private TaskSampleAdpter mSampleAdpter;
    private TimePickerView pvTime;
    private String mTaskType;
    /**
     * Position string from the intent; it is sent both to the lowest-price lookup and to
     * releaseTask.
     */
    private String mPosition;

    /**
     * Submit guard: 1 means idle and lets the release button submit, 2 means the presenter is
     * showing its loading dialog and the button only shows a toast. Only mShowLoading and
     * mHideLoading change it.
     */
    private int showStats = 1;

    @Override
    protected void initView() {
        super.initView();
        // The position key is spelled "task_postion"; a sender using any other key leaves
        // mPosition null.
        mTaskType = getIntent().getStringExtra("task_type");
        mPosition = getIntent().getStringExtra("task_postion");
        mTvTaskType.setText(mTaskType);
        Util.setPricePoint(mTaskUnitPrice);
        Util.setPricePoint(mTvTaskTopPrice);

        // This variant keeps the sentence and link rows and hides the limit-number and title rows,
        // which is why releaseTask later gets an empty title.
        mLineLimitNum.setVisibility(View.GONE);
        mLineTaskTitle.setVisibility(View.GONE);
        mLineTaskSentence.setVisibility(View.VISIBLE);
        mLineTaskLink.setVisibility(View.VISIBLE);
        mTaskLink.setText("转发链接");

        mEdTaskDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only refreshes the counter, using the length of the whole current text: 12
                // characters show "12/50". Nothing here stops input past 50.
                mDetailNumber.setText(String.valueOf(charSequence.toString().length()) + "/50");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mSampleAdpter = new TaskSampleAdpter(R.layout.item_image_sample);
        // Two columns, so both entries (two images, or one image and the add tile) sit in one row.
        mRvImageSample.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvImageSample.setAdapter(mSampleAdpter);
        mSampleAdpter.setOnItemClickListener(this);
        mSampleAdpter.setOnItemChildClickListener(this);
        // The grid starts with just the placeholder, which onItemClick and onItemChildClick
        // recognise by comparing against the same string.
        mList.add(String.valueOf(R.mipmap.fanburentianjia));
        mSampleAdpter.setNewData(mList);
        initTimePicker();
        // Runs last, after the grid and picker exist; the answer arrives in setTaskLowest and
        // becomes the unit-price hint.
        mPresenter.getReleaseTaskLowest(mPosition);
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
        mPresenter = new PReleaseTaskImpl(mContext, this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void mShowLoading(String s) {
        showLoadingProgress(s);
        showStats=2;
    }

    @Override
    public void mHideLoading() {
        hideLoadingProgress();
        showStats=1;
    }

    @OnClick({R.id.tvTaskaddImageLink,R.id.btnRecharge,R.id.btnTaskRelease, R.id.rlTaskEndTime, R.id.taskRepeatYes, R.id.taskRepeatNo, R.id.ivTaskImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRecharge:  //充值
                toIfLogin(RechargeActivity.class);
                break;
            case R.id.btnTaskRelease:  //任务发布
                if(showStats==1){
                    // Sends the trimmed form values; the title argument is a fixed empty string
                    // because the title row is hidden, and the integer argument is fixed at 0. The
                    // limit-number field is still read although its row is hidden, so it carries
                    // whatever text the layout gives it.
                    mPresenter.releaseTask(mList, mTaskUnitPrice.getText().toString().trim(),
                            mTvTaskNumber.getText().toString().trim(), mTvTaskTopPrice.getText().toString().trim(),
                            mEdTaskLink.getText().toString().trim(), mTaskType,mEdTaskDetail.getText().toString().trim(),
                            "",mEdTaskSentence.getText().toString().trim(),mEdTaskEndTime.getText().toString().trim(),
                            mPosition, 0, mEdTaskLimitNum.getText().toString().trim());
                }else if(showStats==2){
                    NToast.shortToast(mContext,"任务提交中不可点击");
                }

                break;
            case R.id.rlTaskEndTime:  //时间选择
                pvTime.show();
                break;
            case R.id.taskRepeatYes:  //是否重复打开
                // The two checkboxes act as a radio pair: either click leaves exactly one checked,
                // overriding the toggle the checkbox already applied on its own.
                mTaskRepeatYes.setChecked(true);
                mTaskRepeatNo.setChecked(false);

                break;
            case R.id.taskRepeatNo:  //是否重复关闭
                mTaskRepeatYes.setChecked(false);
                mTaskRepeatNo.setChecked(true);

                break;
            case R.id.tvTaskaddImageLink:  //图片链接选择
                // Asks for confirmation first; confirming opens the picker for one image under
                // TASKLINK, cancelling does nothing.
                new TishiAlertDialog(mContext).builder().setOnQueDingClickListener(view1 -> {
                    mPresenter.selectImg(TASKLINK,1);
                })
                        .setOnQuxiaoClickListener(view1 -> {

                        }).show();

                break;
        }
    }

    /**
     * 时间控件初始化
     */
    private void initTimePicker() {
        // The picker starts at the current time and ends on December 31 of the year that the
        // default end time falls in.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Adding 15 days first pushes the limit into the next year near year end: Dec 20 plus 15
        // days is Jan 4, so the limit becomes Dec 31 of the next year.
        endDate.add(Calendar.DAY_OF_YEAR, 15);
        endDate.set(endDate.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        long now = System.currentTimeMillis();
        // 15 days in milliseconds is 1,296,000,000, which still fits int arithmetic. The text
        // field shows now plus 15 days, while the picker itself opens on the current time.
        long endTime = now + (15 * 24 * 60 * 60 * 1000);
        mEdTaskEndTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(endTime));
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Replaces the default text; this text is what releaseTask receives as the end
                // time.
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

        // Null-checked before restyling; the container is stretched to full width and the window
        // pinned to the bottom with a slide animation.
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

    /**
     * 任务最低发布金额
     */
    @Override
    public void setTaskLowest(String lowestMoney) {

        // R.string.pTaskLowest is used as a format pattern that receives lowestMoney; only the
        // hint changes, not any entered price.
        mTaskUnitPrice.setHint(String.format(getResources().getString(R.string.pTaskLowest), lowestMoney));
    }

    /**
     * 图片Recycel视图
     */
    @Override
    public RecyclerView getTaskImageSample() {
        return mRvImageSample;
    }
    /**
     * 链接输入
     */
    @Override
    public EditText getTaskLink() {
        return mEdTaskLink;
    }

    @Override
    public void release(int code) {
        // Only code 1 closes the form; any other code leaves it open with its input intact.
        if(code==1){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so mList keeps its placeholder.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TASKLINK:
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    mPresenter.load(selectLists);
                    break;

                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Drops the trailing placeholder before appending; onItemClick starts this
                    // request only from the placeholder, so the last entry is that placeholder
                    // here.
                    mList.remove(mList.size() - 1);
                    for (LocalMedia localMedia : selectList) {
                        mList.add(localMedia.getPath());
                    }
                    // Re-adds the placeholder when one image is present: [placeholder] with one
                    // pick becomes [], then [path], then [path, placeholder]. Reaching two images
                    // adds none, so the add tile disappears.
                    if (mList.size() == 1) {
                        mList.add(String.valueOf(R.mipmap.fanburentianjia));
                    }

                    mSampleAdpter.setNewData(mList);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String data = (String) adapter.getData().get(position);
        if (data.equals(String.valueOf(R.mipmap.fanburentianjia))) {
            // Requests 3 minus the current size: 2 with only the placeholder, 1 with one image
            // plus the placeholder, so the total never exceeds two.
            mPresenter.selectImg(PictureConfig.CHOOSE_REQUEST, 2 - adapter.getData().size() + 1);
        } else {

            String[] strings;
            List<String> mlist = adapter.getData();
            // A click on a non-placeholder entry means an image at index 0 and a second entry, so
            // index 1 exists; if that entry is the placeholder, only the first image goes to the
            // viewer.
            if (mlist.get(1).equals(String.valueOf(R.mipmap.fanburentianjia))) {
                strings = new String[]{mlist.get(0)};
            } else {
                strings = new String[]{mlist.get(0), mlist.get(1)};
            }
            ViewPageImageActivity.launch(this,strings,position,"");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Deleting from [image, placeholder] just removes the image and leaves the placeholder;
        // deleting one of two images removes it and appends the placeholder so the add tile
        // returns.
        if (adapter.getData().get(1).equals(String.valueOf(R.mipmap.fanburentianjia))) {
            adapter.getData().remove(position);
        } else {
            adapter.getData().remove(position);
            adapter.getData().add(String.valueOf(R.mipmap.fanburentianjia));
        }
        // The whole grid is refreshed because the list was edited directly, not through the
        // adapter's per-item calls.
        mSampleAdpter.notifyDataSetChanged();
    }


}
