/*
 * Screen for publishing a task. It collects the unit price, count, top price, link, title, detail
 * text, end time and up to two sample images, then hands them to the presenter for submission.
 * initView wires the views, seeds the sample list with an add-button entry, builds the end-time
 * picker and asks the presenter for the lowest unit price, which comes back through setTaskLowest.
 * Picking images goes out through the presenter and comes back in onActivityResult, and both that
 * method and the grid click handlers edit mList, the list behind the grid. The loading callbacks
 * toggle showStats so that a release tap is refused while a submission is running, and release(1)
 * closes the screen.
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
 * Acts as the presenter's view and as both click listeners of the sample-image adapter, so taps on
 * grid cells land in onItemClick and taps on their delete child view land in onItemChildClick.
 */
public class ReleaseTask1_7_8Activity extends BaseActivity<PReleaseTaskImpl> implements CReleaseTask.IVReleaseTask,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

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

    private TimePickerView pvTime;
    private String mTaskType;
    private String mPosition;
    /**
     * Backing list of the sample grid, passed to mSampleAdpter through setNewData. It holds at
     * most two image paths. While fewer than two are chosen, its last entry is the add-button
     * marker, the fanburentianjia resource id turned into a string, which the click handlers
     * compare against.
     */
    private List<String> mList = new ArrayList<>();
    private TaskSampleAdpter mSampleAdpter;
    /**
     * Request code for picking a single image for the link field. onActivityResult routes its
     * result to mPresenter.load, apart from PictureConfig.CHOOSE_REQUEST, which is used for sample
     * images.
     */
    public static final int TASKLINK = 1000;
    @BindView(R.id.taskRepeatYes)
    CheckBox mTaskRepeatYes;
    @BindView(R.id.taskRepeatNo)
    CheckBox mTaskRepeatNo;
    @BindView(R.id.lineTaskRepeat)
    LinearLayout mLineTaskRepeat;
    @BindView(R.id.detailNumber)
    TextView mDetailNumber;

    /**
     * 1 while idle and 2 between mShowLoading and mHideLoading; onViewClicked submits only while
     * it is 1.
     */
    private int showStats = 1;

    @Override
    protected void initView() {
        super.initView();
        // Both extras are read as strings. mPosition is sent later with the lowest-price request
        // and with the release call.
        mTaskType = getIntent().getStringExtra("task_type");
        mPosition = getIntent().getStringExtra("task_postion");
        mTvTaskType.setText(mTaskType);

        // 保留两位小数点
        Util.setPricePoint(mTaskUnitPrice);
        Util.setPricePoint(mTvTaskTopPrice);

        mEdTaskDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Shows the current length against 50, so 12 characters gives "12/50". The count
                // is only displayed here and is not enforced.
                mDetailNumber.setText(String.valueOf(s.toString().length()) + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSampleAdpter = new TaskSampleAdpter(R.layout.item_image_sample);
        // Two columns match the two-image cap, so every entry fits on one row.
        mRvImageSample.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvImageSample.setAdapter(mSampleAdpter);
        mSampleAdpter.setOnItemClickListener(this);
        mSampleAdpter.setOnItemChildClickListener(this);

        // The list starts with only the add-button marker, so the first tap on the grid opens the
        // picker.
        mList.add(String.valueOf(R.mipmap.fanburentianjia));
        mSampleAdpter.setNewData(mList);

        initTimePicker();

        // The reply arrives through setTaskLowest, which writes the amount into the unit-price
        // hint.
        mPresenter.getReleaseTaskLowest(mPosition);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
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

    @OnClick({R.id.rlTaskEndTime, R.id.btnTaskRelease, R.id.btnRecharge, R.id.tvTaskaddImageLink, R.id.taskRepeatYes,
            R.id.taskRepeatNo, R.id.ivTaskImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRecharge:
                toIfLogin(RechargeActivity.class);
                break;
            case R.id.btnTaskRelease:
                // Submits only when no request is running. The literal "", "", 0 and "" arguments
                // are fixed values and are not read from any view.
                if (showStats == 1) {
                    mPresenter.releaseTask(mList, mTaskUnitPrice.getText().toString().trim(),
                            mTvTaskNumber.getText().toString().trim(), mTvTaskTopPrice.getText().toString().trim(),
                            mEdTaskLink.getText().toString().trim(), mTaskTitle.getText().toString().trim(),
                            mEdTaskDetail.getText().toString().trim(), "", "",
                            mEdTaskEndTime.getText().toString().trim(), mPosition, 0, "");
                } else if (showStats == 2) {
                    NToast.shortToast(mContext, "任务提交中不可点击");
                }
                break;
            case R.id.rlTaskEndTime:
                pvTime.show();
                break;
            // The two check boxes act as a radio pair: each click forces the clicked box on and
            // the other off, so tapping a box that is already checked leaves it checked.
            case R.id.taskRepeatNo:
                mTaskRepeatYes.setChecked(false);
                mTaskRepeatNo.setChecked(true);
                break;
            case R.id.taskRepeatYes:
                mTaskRepeatYes.setChecked(true);
                mTaskRepeatNo.setChecked(false);
                break;
            case R.id.tvTaskaddImageLink:
                // Confirming the prompt asks the presenter for one image under TASKLINK;
                // cancelling does nothing.
                new TishiAlertDialog(mContext).builder()
                        .setOnQueDingClickListener(v -> mPresenter.selectImg(TASKLINK, 1))
                        .setOnQuxiaoClickListener(v -> {
                        }).show();
                break;
        }
    }

    private void initTimePicker() { //Dialog 模式下，在底部弹出

        Calendar selectedDate = Calendar.getInstance(); // 系统当前时间

        Calendar endDate = Calendar.getInstance();
        // The latest selectable date is 31 December of the year that the default end time, 15
        // days from now, falls in. The time of day is the current one, since only the date fields
        // are set.
        endDate.add(Calendar.DAY_OF_YEAR, 15);
        endDate.set(endDate.get(Calendar.YEAR), Calendar.DECEMBER, 31);

        long now = System.currentTimeMillis(); // 系统当前时间戳
        // The default shown is now plus 15 days, which is 15 × 24 × 60 × 60 × 1000 = 1,296,000,000
        // ms, formatted to the minute. The picker itself opens at the current time, because
        // setDate receives selectedDate.
        mEdTaskEndTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format((now + (1000L * 15 * 24 * 60 * 60)))); // 结束时间 15天

        // A selection overwrites the default text in the same format, so the release call reads a
        // yyyy-MM-dd HH:mm string from mEdTaskEndTime. Choices are limited to the range from now
        // to endDate, and the type array shows year, month, day, hour and minute but no seconds.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mEdTaskEndTime.setText(Util.getTime(date, "yyyy-MM-dd HH:mm"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true) // 使用 Dialog 样式
                .build();

        // With isDialog(true) the picker builds a dialog. Its container is stretched to full width
        // with no side margins, and its window is pinned to the bottom with a slide animation. The
        // null checks skip this styling when there is no dialog or window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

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
        // The pTaskLowest string resource is a format whose placeholder takes the amount exactly
        // as received. Only the hint changes; the typed value is not checked against it here.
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
        // Any code other than 1 leaves the screen open with the entered data.
        if (code == 1) { // 任务发布成功
            finish();
        }
    }

    @Override
    public void mShowLoading(String message) {
        showLoadingProgress(message);
        // Set after the progress is shown, so a second release tap turns into a toast instead of a
        // duplicate submission.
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
        // Cancelled pickers return another result code and leave mList unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: // 选择样例图片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 去掉末尾的添加按钮，再追加选中的图片
                    mList.remove(mList.size() - 1);
                    for (LocalMedia localMedia : selectList) {
                        mList.add(localMedia.getPath());
                    }
                    // Re-adds the marker when exactly one image is present. From [marker], picking
                    // one image gives [], then [a], then [a, marker]. Picking two gives [a, b]
                    // with no marker, and picking one from [a, marker] gives [a, b].
                    if (mList.size() == 1) {
                        mList.add(String.valueOf(R.mipmap.fanburentianjia));
                    }
                    mSampleAdpter.setNewData(mList);
                    break;
                case TASKLINK:
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    // The presenter handles the picked file; this screen keeps no copy of it.
                    mPresenter.load(selectLists);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Entries are compared as strings against the marker.
        String data = (String) adapter.getData().get(position);
        if (data.equals(String.valueOf(R.mipmap.fanburentianjia))) {
            // The limit is 2 minus the images already present: [marker] gives 2 - 0 = 2, and [a,
            // marker] gives 2 - 1 = 1.
            mPresenter.selectImg(PictureConfig.CHOOSE_REQUEST, 2 - (adapter.getData().size() - 1));
        } else {
            List<String> mlist = adapter.getData();
            String[] strings;
            // A tapped image means the list has at least two entries, either one image plus the
            // marker or two images, so index 1 exists. The marker is left out of the preview
            // array, and the tapped position is the starting page.
            if (mlist.get(1).equals(String.valueOf(R.mipmap.fanburentianjia))) {
                strings = new String[]{mlist.get(0)};
            } else {
                strings = new String[]{mlist.get(0), mlist.get(1)};
            }
            ViewPageImageActivity.launch(this, strings, position, "");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Checks slot 1 for the marker to learn whether the grid is full. Deleting a from [a,
        // marker] leaves [marker], and deleting a from [a, b] gives [b, marker], so the add entry
        // returns whenever fewer than two images remain.
        if (adapter.getData().get(1).equals(String.valueOf(R.mipmap.fanburentianjia))) {
            adapter.getData().remove(position);
        } else {
            adapter.getData().remove(position);
            adapter.getData().add(String.valueOf(R.mipmap.fanburentianjia));
        }
        // A full refresh follows, since both the removed position and the marker slot can change.
        mSampleAdpter.notifyDataSetChanged();
    }
}
