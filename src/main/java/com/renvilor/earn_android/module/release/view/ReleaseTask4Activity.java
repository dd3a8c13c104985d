/*
 * Collects the fields of a new task and hands them to the PReleaseTaskImpl presenter, which
 * receives this activity as its view in createPresenter. initView fills the type from the intent
 * and wires the detail counter, the two-column sample grid and the end-time picker. It then asks
 * the presenter for the lowest price for the intent's position. Sample images live in mList, which
 * ends with a placeholder entry (the add icon's resource id as text) while fewer than two pictures
 * are chosen. Picker results return through onActivityResult, and showStats, set by the loading
 * callbacks, blocks a second submit while one is in progress.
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

public class ReleaseTask4Activity extends BaseActivity<PReleaseTaskImpl> implements CReleaseTask.IVReleaseTask, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Request code for the link image picker. Sample images use PictureConfig.CHOOSE_REQUEST, and onActivityResult routes
     * on these two codes.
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
    @BindView(R.id.detailNumber)
    TextView mDetailNumber;

    private TimePickerView pvTime;

    /**
     * Entries for the sample grid: image paths, plus the placeholder string as the last entry when
     * fewer than two are chosen. It starts as just the placeholder and is passed whole to
     * releaseTask.
     */
    private List<String> mList = new ArrayList<>();
    private TaskSampleAdpter mSampleAdpter;
    private String mTaskType;
    private String mPosition;
    /**
     * 1 while idle and 2 while the presenter shows loading; onViewClicked submits only in state 1.
     */
    private int showStats = 1;

    @Override
    protected void initView() {
        super.initView();

        // These keys must match the sender's spelling exactly, including task_postion.
        mTaskType = getIntent().getStringExtra("task_type");
        mPosition = getIntent().getStringExtra("task_postion");

        mTvTaskType.setText(mTaskType);
        Util.setPricePoint(mTaskUnitPrice);
        Util.setPricePoint(mTvTaskTopPrice);

        mLineTaskRepeat.setVisibility(View.VISIBLE);

        mEdTaskDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 50, so 12 characters gives "12/50". The counter
                // only displays the length and does not cut the text.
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
        // Seeds the grid with only the add placeholder, so a first tap on it asks for two images
        // (see onItemClick).
        mList.add(String.valueOf(R.mipmap.fanburentianjia));
        mSampleAdpter.setNewData(mList);
        initTimePicker();

        // Requests the lowest unit price for this position; setTaskLowest is the view method that
        // writes such an amount into the price hint.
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
    public void mShowLoading(String message) {
        showLoadingProgress(message);
        showStats = 2;
    }

    @Override
    public void mHideLoading() {
        hideLoadingProgress();
        showStats = 1;
    }

    @OnClick({R.id.btnTaskRelease, R.id.btnRecharge, R.id.tvTaskaddImageLink, R.id.ivTaskImage, R.id.taskRepeatYes, R.id.taskRepeatNo, R.id.rlTaskEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnTaskRelease:

                // Submits only when idle. The repeat choice is sent as 1 when the yes box is
                // checked and 0 otherwise, and the end time is the field's text, either from the
                // picker or the 15-day default.
                if (showStats == 1) {
                    mPresenter.releaseTask(mList,
                            mTaskUnitPrice.getText().toString().trim(),
                            mTvTaskNumber.getText().toString().trim(),
                            mTvTaskTopPrice.getText().toString().trim(),
                            mEdTaskLink.getText().toString().trim(),
                            mTaskTitle.getText().toString().trim(),
                            mEdTaskDetail.getText().toString().trim(), "", "",
                            mEdTaskEndTime.getText().toString().trim(),
                            mPosition,
                            mTaskRepeatYes.isChecked() ? 1 : 0,
                            mEdTaskLimitNum.getText().toString().trim());

                } else if (showStats == 2) {
                    NToast.shortToast(mContext, "任务提交中不可点击");
                }

                break;
            case R.id.btnRecharge:
                toIfLogin(RechargeActivity.class);
                break;
            case R.id.tvTaskaddImageLink:
                // The link image is picked only after the dialog is confirmed, one image under
                // TASKLINK.
                new TishiAlertDialog(mContext).builder()
                        .setOnQueDingClickListener(v -> mPresenter.selectImg(TASKLINK, 1))
                        .setOnQuxiaoClickListener(v -> {

                        }).show();
                break;
            case R.id.ivTaskImage:
                break;
            // The two boxes act as one choice: a click leaves the clicked box checked and the
            // other unchecked, even if the click itself had unchecked it.
            case R.id.taskRepeatYes:
                mTaskRepeatYes.setChecked(true);
                mTaskRepeatNo.setChecked(false);
                break;
            case R.id.taskRepeatNo:
                mTaskRepeatYes.setChecked(false);
                mTaskRepeatNo.setChecked(true);
                break;
            case R.id.rlTaskEndTime:
                pvTime.show();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the end-time field to now plus 15 days, then builds a dialog picker limited to the
     * range from now to the year-end cap. A chosen date replaces the field text in the same
     * yyyy-MM-dd HH:mm form.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker cannot go past 31 December of the year that the default end time falls in.
        endDate.add(Calendar.DAY_OF_YEAR, 15);
        // Suppose now is 10 days before year end. Adding 15 days lands in January, so the cap
        // becomes 31 December of the next year; otherwise it is this year's.
        endDate.set(endDate.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        long time = System.currentTimeMillis();
        // 15 days in milliseconds is 1,296,000,000, which still fits in an int, so the product is
        // exact before it is added to the long.
        time += 15 * 24 * 60 * 60 * 1000;//15天
        mEdTaskEndTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time));
        // The picker opens on the current moment (setDate), not on the default shown in the field.
        // The type flags turn on year through minute and leave seconds off, matching the text
        // format.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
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

        // A dialog exists here because isDialog(true) was used, and the null checks skip the
        // tweaks otherwise. The container is stretched to full width with no side margins, and the
        // window is anchored to the bottom with a slide animation.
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
        // Puts the amount into the R.string.pTaskLowest format, so the minimum appears only as a
        // hint, never as a value in the field.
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
        // Closes the screen only for code 1; any other code keeps the form with its entries.
        if (code == 1) {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled picker, change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // Drops the last entry, which is the placeholder whenever the add tile could
                    // be tapped, then appends the picked paths. For example, [add] plus two picks
                    // gives [a, b]. [add] plus one pick gives [a], and the placeholder is put back
                    // as [a, add]. [a, add] plus one pick gives [a, b].
                    mList.remove(mList.size() - 1);
                    for (LocalMedia localMedia : selectList) {
                        mList.add(localMedia.getPath());
                    }
                    if (mList.size() == 1) {
                        mList.add(String.valueOf(R.mipmap.fanburentianjia));
                    }
                    mSampleAdpter.setNewData(mList);
                    break;
                case TASKLINK:
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    // The link image does not go into the grid; the picked media go straight to
                    // the presenter.
                    mPresenter.load(selectLists);
                    break;


            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String data = (String) adapter.getData().get(position);

        // Tapping the placeholder asks for the open slots: 2 minus the list size plus 1, since the
        // size counts the placeholder. So [add] allows 2 and [a, add] allows 1.
        if (data.equals(String.valueOf(R.mipmap.fanburentianjia))) {
            mPresenter.selectImg(PictureConfig.CHOOSE_REQUEST, 2 - adapter.getData().size() + 1);
        } else {
            List<String> mlist = adapter.getData();
            String[] mStrings;

            // A real image was tapped, so the list has two entries. When the second is the
            // placeholder only the first path is previewed, otherwise both are, and the preview
            // opens at the tapped index.
            if (mlist.get(1).equals(String.valueOf(R.mipmap.fanburentianjia))) {
                mStrings = new String[]{mlist.get(0)};
            } else {
                mStrings = new String[]{mlist.get(0), mlist.get(1)};
            }

            ViewPageImageActivity.launch(this, mStrings, position, "");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


        // With one real image the list is [a, add], and removing the tapped entry leaves [add].
        // With two, one is removed and the placeholder is appended, so [a, b] becomes [b, add].
        // notifyDataSetChanged then redraws the whole grid.
        if (adapter.getData().get(1).equals(String.valueOf(R.mipmap.fanburentianjia))) {
            adapter.getData().remove(position);

        } else {
            adapter.getData().remove(position);
            adapter.getData().add(String.valueOf(R.mipmap.fanburentianjia));
        }
        mSampleAdpter.notifyDataSetChanged();
    }
}
