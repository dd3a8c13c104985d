/*
 * Drives a task-publishing form: it reads the task type and position from the launching intent,
 * fills in defaults, and passes every field to the presenter when the release button is pressed.
 * Callbacks such as setTaskLowest, mShowLoading, mHideLoading and release let the presenter set
 * the price hint, toggle the submit guard and close the screen. A two-column grid holds the sample
 * images as path strings in mList, with an add-tile entry kept at the end while fewer than two
 * images are present. Picker results come back through onActivityResult and are merged into that
 * list before the adapter is refreshed.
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

public class ReleaseTask9Activity extends BaseActivity<PReleaseTaskImpl> implements CReleaseTask.IVReleaseTask, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Request code for the image picked from the add-link dialog; onActivityResult sends that
     * result to the presenter's load instead of adding it to the sample list.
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
    private TaskSampleAdpter mSampleAdpter;
    /**
     * Entries shown by mSampleAdpter. Real entries are local file paths, and the string form of
     * the R.mipmap.fanburentianjia id marks the add tile, e.g. [path, tile] for one image or
     * [path1, path2] when full.
     */
    private List<String> mList = new ArrayList<>();

    private TimePickerView pvTime;
    private String mTaskType;
    /**
     * Both come from intent extras in initView and are null if the launcher did not supply them;
     * mPosition is sent when the lowest price is requested and with each release.
     */
    private String mPosition;

    @BindView(R.id.rlTaskArea)
    RelativeLayout mRlTaskArea;

    @BindView(R.id.detailNumber)
    TextView mDetailNumber;

    @Override
    protected void initView() {
        super.initView();

        mTaskType = getIntent().getStringExtra("task_type");

        // The extra key is spelled task_postion, so the launching intent must use exactly that
        // key.
        mPosition = getIntent().getStringExtra("task_postion");

        mTvTaskType.setText(mTaskType);
        Util.setPricePoint(mTaskUnitPrice);
        Util.setPricePoint(mTvTaskTopPrice);

        // The limit-number row is shown and the repeat row hidden; the repeat checkbox state is
        // never read when submitting.
        mLineLimitNum.setVisibility(View.VISIBLE);
        mLineTaskRepeat.setVisibility(View.GONE);

        mEdTaskDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current character count out of 50, e.g. 12 typed characters give
                // 12/50.
                mDetailNumber.setText(String.valueOf(s.toString().length()) + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSampleAdpter = new TaskSampleAdpter(R.layout.item_image_sample);
        mRvImageSample.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvImageSample.setAdapter(mSampleAdpter);
        mSampleAdpter.setOnItemClickListener(this);
        mSampleAdpter.setOnItemChildClickListener(this);
        // Seeds the list with the add tile alone, so the grid opens with one tappable slot.
        mList.add(String.valueOf(R.mipmap.fanburentianjia));
        mSampleAdpter.setNewData(mList);
        initTimePicker();
        // setTaskLowest, below, turns such a lowest value into the unit-price hint.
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

    /**
     * Submit guard: 1 means idle and 2 means a request is in progress. mShowLoading and
     * mHideLoading switch it, so tapping release while loading only shows a toast.
     */
    private int showStats = 1;

    @Override
    public void mShowLoading(String msg) {
        showLoadingProgress(msg);
        showStats = 2;
    }

    @Override
    public void mHideLoading() {
        hideLoadingProgress();
        showStats = 1;
    }

    @OnClick({R.id.taskRepeatYes, R.id.taskRepeatNo, R.id.rlTaskEndTime, R.id.btnTaskRelease, R.id.btnRecharge, R.id.tvTaskaddImageLink, R.id.ivTaskImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnTaskRelease:
                if (showStats == 1) {
                    // Passes the sample list as it stands, which still ends with the add-tile
                    // entry when fewer than two images were chosen; the two empty strings and the
                    // 0 are fixed arguments on this screen.
                    mPresenter.releaseTask(mList,
                            mTaskUnitPrice.getText().toString().trim(),
                            mTvTaskNumber.getText().toString().trim(),
                            mTvTaskTopPrice.getText().toString().trim(),
                            mEdTaskLink.getText().toString().trim(),
                            mTaskTitle.getText().toString().trim(),
                            mEdTaskDetail.getText().toString().trim(),
                            "",
                            "",
                            mEdTaskEndTime.getText().toString().trim(),
                            mPosition, 0, mEdTaskLimitNum.getText().toString().trim());
                } else if (showStats == 2) {
                    NToast.shortToast(mContext, "任务提交中不可点击");
                }
                break;
            case R.id.btnRecharge:
                toIfLogin(RechargeActivity.class);
                break;
            // The two checkboxes act as a radio pair: tapping either one checks it and unchecks
            // the other, even if it was already checked.
            case R.id.taskRepeatYes:
                mTaskRepeatYes.setChecked(true);
                mTaskRepeatNo.setChecked(false);
                break;
            case R.id.taskRepeatNo:
                mTaskRepeatYes.setChecked(false);
                mTaskRepeatNo.setChecked(true);
                break;
            case R.id.rlTaskEndTime:
                // pvTime is built by initTimePicker during initView, so it exists before any click
                // can arrive.
                pvTime.show();
                break;
            case R.id.tvTaskaddImageLink://添加链接
                new TishiAlertDialog(mContext).builder().
                        setOnQueDingClickListener(v -> {
                            // One image, routed back under TASKLINK.
                            mPresenter.selectImg(TASKLINK, 1);
                        }).setOnQuxiaoClickListener(v -> {
                }).show();
                break;
            case R.id.ivTaskImage:
                break;
        }
    }


    /**
     * 初始化时间选择
     */
    private void initTimePicker() {

        // Now serves as both the picker's initial date and its lower bound, so earlier dates
        // cannot be chosen.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker ranges from now to Dec 31 of the year that the default end time falls in.
        endDate.add(Calendar.DAY_OF_YEAR, 15);
        endDate.set(endDate.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        // The L suffix keeps the sum in long. 15 * 24 * 60 * 60 * 1000 = 1,296,000,000 ms, which
        // is 15 days. On Dec 20 this default falls on Jan 4, inside the picker's range.
        long endTime = System.currentTimeMillis() + 15L * 24 * 60 * 60 * 1000;
        // The field starts at this 15-day default, but the picker itself opens at selectedDate
        // (now), not at the default.
        mEdTaskEndTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(endTime));
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Replaces the default text with the chosen time in the same yyyy-MM-dd HH:mm form
                // that the release button later reads.
                mEdTaskEndTime.setText(Util.getTime(date, "yyyy-MM-dd HH:mm"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        })
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)//起始终止年月日设定
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .build();
        // A dialog exists only because isDialog(true) was set; its container is stretched to full
        // width with no side margins.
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
        // Formats R.string.pTaskLowest with the given amount and shows it as the unit-price hint,
        // so typed text is left untouched.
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
    public void release(int Tips) {
        // Any Tips value other than 1 keeps the form open.
        if (Tips == 1) finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; requestCode decides whether the images go to the presenter
        // (TASKLINK) or into the sample grid.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TASKLINK:
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    mPresenter.load(selectLists);
                    break;
                case PictureConfig.CHOOSE_REQUEST://添加图片返回
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Drops the last entry, which is the add tile whenever a pick was offered,
                    // then appends the new paths. E.g. [tile] plus two picks gives [a, b], [a,
                    // tile] plus one gives [a, b], and [tile] plus one gives [a], so the tile is
                    // added back below.
                    mList.remove(mList.size() - 1);
                    for (LocalMedia localMedia : selectList) {
                        mList.add(localMedia.getPath());
                    }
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
        // The tapped entry decides the action: the add tile opens the picker and a real image
        // opens a preview.
        String data = (String) adapter.getData().get(position);
        if (data.equals(String.valueOf(R.mipmap.fanburentianjia))) {
            // Requests 3 minus the current size, so [tile] allows 2 images and [a, tile] allows 1.
            mPresenter.selectImg(PictureConfig.CHOOSE_REQUEST, 2 - adapter.getData().size() + 1);
        } else {
            List<String> mlist = adapter.getData();
            String[] strings;
            // A real image is only tapped when at least two entries exist, so index 1 is either
            // the add tile (one-image preview) or a second image (two); position picks the
            // starting page.
            if (mlist.get(1).equals(String.valueOf(R.mipmap.fanburentianjia))) {
                strings = new String[1];
                strings[0] = mlist.get(0);
            } else {
                strings = new String[2];
                strings[0] = mlist.get(0);
                strings[1] = mlist.get(1);
            }
            ViewPageImageActivity.launch(this, strings, position, "");
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // With one image, [a, tile] minus a becomes [tile]; with two, a tile is appended after the
        // removal, so [a, b] minus a becomes [b, tile].
        if (adapter.getData().get(1).equals(String.valueOf(R.mipmap.fanburentianjia))) {
            adapter.getData().remove(position);
        } else {
            adapter.getData().remove(position);
            adapter.getData().add(String.valueOf(R.mipmap.fanburentianjia));
        }
        // Refreshes the whole grid because both the size and the last entry can change.
        mSampleAdpter.notifyDataSetChanged();
    }
}
