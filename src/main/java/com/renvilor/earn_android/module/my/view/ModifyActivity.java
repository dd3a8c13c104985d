/*
 * Edits an existing task. initView reads a task id and a type code ("1" to "9") from the launching
 * Intent, shows or hides form sections for that type, asks the presenter for the task detail and
 * builds the end-time picker. setDetail later fills the form and creates both image grids. The
 * same type string chooses which arguments the release button sends to updataTask, so the
 * visibility branches and the submit branches must list the same codes. Image picks go out through
 * the presenter's selectImg with a request code; onActivityResult matches that code, hands the
 * chosen media to the presenter and refreshes the matching grid, and result(1) closes the screen.
 */
package com.renvilor.earn_android.module.my.view;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.TaskDetailBean;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.home.view.adpter.TaskSampleAdpter;
import com.renvilor.earn_android.module.my.contract.CModify;
import com.renvilor.earn_android.module.my.presenter.PModifyImpl;
import com.renvilor.earn_android.module.release.view.adpter.TaskImageAdpter;
import com.renvilor.earn_android.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ModifyActivity extends BaseActivity<PModifyImpl> implements CModify.IVModify {

    /**
     * initView reads the type code and the task id from the launching Intent under these keys.
     */
    public static final String TYPE = "type";
    public static final String TID = "tid";
    /**
     * Type code kept as a string such as "5"; initView and onViewClicked compare it with equals.
     */
    private String type;
    /**
     * Task id sent both to getDetail and as the last argument of every updataTask call.
     */
    private String tid;
    /**
     * Local paths of the most recent sample-image pick; each CHOOSE_REQUEST result clears it and
     * fills it again.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Backing list of the share-image grid: it is first filled from the detail's comma-separated
     * share_image, then a TASKIMAGE pick clears it and replaces it with compressed paths.
     */
    private List<String> mTaskList = new ArrayList<>();
    /**
     * Request codes passed to the presenter's image picker and matched again in onActivityResult.
     * The sample picker uses PictureConfig.CHOOSE_REQUEST, so these two must stay different from it
     * and from each other.
     */
    public static final int TASKIMAGE = 1001;
    public static final int TASKLINK = 1000;

    @BindView(R.id.tishi)
    LinearLayout mTishi;
    @BindView(R.id.tvTaskType)
    TextView mTvTaskType;
    @BindView(R.id.taskUnitPrice)
    TextView mTaskUnitPrice;
    @BindView(R.id.tvTaskNumber)
    TextView mTvTaskNumber;
    @BindView(R.id.tvTaskTopPrice)
    TextView mTvTaskTopPrice;
    @BindView(R.id.edTaskLimitNum)
    EditText mEdTaskLimitNum;
    @BindView(R.id.lineLimitNum)
    LinearLayout mLineLimitNum;
    @BindView(R.id.rvTaskImage)
    RecyclerView mRvTaskImage;
    @BindView(R.id.taskTitle)
    EditText mTaskTitle;
    @BindView(R.id.lineTaskTitle)
    LinearLayout mLineTaskTitle;
    @BindView(R.id.lineTaskRepeat)
    LinearLayout mLineTaskRepeat;
    @BindView(R.id.edTaskSentence)
    EditText mEdTaskSentence;
    @BindView(R.id.lineTaskSentence)
    LinearLayout mLineTaskSentence;
    @BindView(R.id.edTaskDetail)
    EditText mEdTaskDetail;
    @BindView(R.id.detailNumber)
    TextView mDetailNumber;
    @BindView(R.id.edTaskArea)
    TextView mEdTaskArea;
    @BindView(R.id.rlTaskArea)
    RelativeLayout mRlTaskArea;
    @BindView(R.id.edTaskEndTime)
    TextView mEdTaskEndTime;
    @BindView(R.id.rlTaskEndTime)
    RelativeLayout mRlTaskEndTime;
    @BindView(R.id.taskLink)
    TextView mTaskLink;
    @BindView(R.id.tvTaskaddImageLink)
    TextView mTvTaskaddImageLink;
    @BindView(R.id.ivTaskImage)
    ImageView mIvTaskImage;
    @BindView(R.id.edTaskLink)
    TextView mEdTaskLink;
    @BindView(R.id.lineTaskLink)
    LinearLayout mLineTaskLink;
    @BindView(R.id.rvImageSample)
    RecyclerView mRvImageSample;
    @BindView(R.id.taskRepeatYes)
    CheckBox mTaskRepeatYes;
    @BindView(R.id.taskRepeatNo)
    CheckBox mTaskRepeatNo;
    @BindView(R.id.zhuanfatupian)
    LinearLayout zhuanfatupian;

    /**
     * Both adapters are created only in setDetail, and onActivityResult calls them, so the detail
     * must be loaded before an image result comes back.
     */
    private TaskImageAdpter mTaskImageAdpter;
    private TaskSampleAdpter mTaskSampleAdpter;
    /**
     * Built once by initTimePicker during initView and shown when the end-time row is tapped.
     */
    private TimePickerView pvTime;

    /**
     * Reads the extras, attaches a live character counter to the detail field, applies the
     * per-type visibility, then requests the detail and builds the time picker.
     */
    @Override
    protected void initView() {
        super.initView();
        tid = getIntent().getStringExtra(TID);
        type = getIntent().getStringExtra(TYPE);
        mEdTaskDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 50; for example, 12 characters shows "12/50". This
                // listener only displays the count.
                mDetailNumber.setText(String.valueOf(s.toString().length()) + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Types "1", "7" and "8" keep the visibility set by the layout.
        if (type.equals("1") || type.equals("7") || type.equals("8")) {
        } else if (type.equals("2") || type.equals("3")) {
            mLineLimitNum.setVisibility(View.VISIBLE);
            mLineTaskRepeat.setVisibility(View.VISIBLE);
        } else if (type.equals("4")) {
            mLineTaskRepeat.setVisibility(View.VISIBLE);
        } else if (type.equals("5")) {
            // Type "5" replaces the title and limit rows with the sentence and link rows.
            mLineLimitNum.setVisibility(View.GONE);
            mLineTaskTitle.setVisibility(View.GONE);
            mLineTaskSentence.setVisibility(View.VISIBLE);
            mLineTaskLink.setVisibility(View.VISIBLE);
        } else if (type.equals("6")) {
            // Type "6" also uses the sentence row, but it shows the share-image grid and its
            // section in place of the link.
            mLineLimitNum.setVisibility(View.GONE);
            mLineTaskTitle.setVisibility(View.GONE);
            mLineTaskSentence.setVisibility(View.VISIBLE);
            mLineTaskLink.setVisibility(View.GONE);
            mRvTaskImage.setVisibility(View.VISIBLE);
            zhuanfatupian.setVisibility(View.VISIBLE);
        } else if (type.equals("9")) {
            // Type "9" shows the limit row and hides the repeat row.
            mLineLimitNum.setVisibility(View.VISIBLE);
            mLineTaskRepeat.setVisibility(View.GONE);
        }
        // The reply comes back later through setDetail.
        mPresenter.getDetail(tid);
        initTimePicker();
    }

    @Override
    public String tbTitle() {
        return "修改任务";
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_modify;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PModifyImpl(mContext, this);
    }

    @Override
    public void onRetry() {

    }

    /**
     * One handler for the five views wired by the binding class. The two repeat checkboxes act as
     * a pair: clicking either one checks it and unchecks the other.
     */
    @OnClick({R.id.rlTaskEndTime, R.id.btnRecharge, R.id.btnTaskRelease, R.id.taskRepeatYes, R.id.taskRepeatNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlTaskEndTime:
                // pvTime is not null here, because initView built it before any click could
                // arrive.
                pvTime.show();
                break;
            case R.id.btnRecharge:
                toIfLogin(RechargeActivity.class);
                break;
            case R.id.taskRepeatYes:
                mTaskRepeatYes.setChecked(true);
                mTaskRepeatNo.setChecked(false);
                break;
            case R.id.taskRepeatNo:
                mTaskRepeatYes.setChecked(false);
                mTaskRepeatNo.setChecked(true);
                break;
            // Every branch passes ten positional arguments in the same order. The third and ninth
            // are always empty, and the limit number is sent even for types whose limit row is
            // hidden. The sixth argument (sentence) and the eighth (link) are filled only for
            // types "5" and "6". The seventh (repeat) is "1" only for types "2", "3" or "4" when
            // the yes box is checked, and "0" otherwise. A type outside "1" to "9" sends nothing.
            case R.id.btnTaskRelease:
                //修改任务
                if (type.equals("1") || type.equals("7") || type.equals("8")) {
                    mPresenter.updataTask(mTaskTitle.getText().toString().trim(), mEdTaskDetail.getText().toString().trim(), "", mEdTaskEndTime.getText().toString().trim(), mEdTaskLimitNum.getText().toString().trim(), "", "0", "", "", tid);
                } else if (type.equals("2") || type.equals("3")) {
                    mPresenter.updataTask(mTaskTitle.getText().toString().trim(), mEdTaskDetail.getText().toString().trim(), "", mEdTaskEndTime.getText().toString().trim(), mEdTaskLimitNum.getText().toString().trim(), "", mTaskRepeatYes.isChecked() ? "1" : "0", "", "", tid);
                } else if (type.equals("4")) {
                    mPresenter.updataTask(mTaskTitle.getText().toString().trim(), mEdTaskDetail.getText().toString().trim(), "", mEdTaskEndTime.getText().toString().trim(), mEdTaskLimitNum.getText().toString().trim(), "", mTaskRepeatYes.isChecked() ? "1" : "0", "", "", tid);
                } else if (type.equals("5")) {
                    mPresenter.updataTask(mTaskTitle.getText().toString().trim(), mEdTaskDetail.getText().toString().trim(), "", mEdTaskEndTime.getText().toString().trim(), mEdTaskLimitNum.getText().toString().trim(), mEdTaskSentence.getText().toString().trim(), "0", mEdTaskLink.getText().toString().trim(), "", tid);
                } else if (type.equals("6")) {
                    mPresenter.updataTask(mTaskTitle.getText().toString().trim(), mEdTaskDetail.getText().toString().trim(), "", mEdTaskEndTime.getText().toString().trim(), mEdTaskLimitNum.getText().toString().trim(), mEdTaskSentence.getText().toString().trim(), "0", mEdTaskLink.getText().toString().trim(), "", tid);
                } else if (type.equals("9")) {
                    mPresenter.updataTask(mTaskTitle.getText().toString().trim(), mEdTaskDetail.getText().toString().trim(), "", mEdTaskEndTime.getText().toString().trim(), mEdTaskLimitNum.getText().toString().trim(), "", "0", "", "", tid);
                }
                break;
        }
    }

    /**
     * Fills the form from the loaded task, then builds both image grids and wires their click
     * listeners to the picker.
     */
    @Override
    public void setDetail(TaskDetailBean bean) {
        // A type outside 1 to 9 leaves the type label unchanged.
        switch (bean.getType()) {
            case 1:
                mTvTaskType.setText(getResources().getString(R.string.task1));
                break;
            case 2:
                mTvTaskType.setText(getResources().getString(R.string.task2));
                break;
            case 3:
                mTvTaskType.setText(getResources().getString(R.string.task3));
                break;
            case 4:
                mTvTaskType.setText(getResources().getString(R.string.task4));
                break;
            case 5:
                mTvTaskType.setText(getResources().getString(R.string.task5));
                break;
            case 6:
                mTvTaskType.setText(getResources().getString(R.string.task6));
                break;
            case 7:
                mTvTaskType.setText(getResources().getString(R.string.task7));
                break;
            case 8:
                mTvTaskType.setText(getResources().getString(R.string.task8));
                break;
            case 9:
                mTvTaskType.setText(getResources().getString(R.string.task9));
                break;
        }
        mTaskUnitPrice.setText(bean.getPrice());
        // Adding "" makes a String, so setText takes the value as text; an int passed to setText
        // would be read as a resource id.
        mTvTaskNumber.setText(bean.getStock() + "");
        mTvTaskTopPrice.setText(bean.getTop_price() + "");
        mTaskTitle.setText(bean.getTitle());
        mEdTaskDetail.setText(bean.getDetails());
        mEdTaskEndTime.setText(bean.getEnd_time());
        mEdTaskLink.setText(bean.getLink());
        mEdTaskSentence.setText(bean.getSentence());
        mEdTaskLimitNum.setText(bean.getLimit_num() + "");
        mDetailNumber.setText(String.valueOf(bean.getDetails().length()) + "/50");
        // Any nonzero repeat value counts as yes. Only one box is set here; the other is not
        // cleared.
        if (bean.getRepeat() == 0) {
            mTaskRepeatNo.setChecked(true);
        } else {
            mTaskRepeatYes.setChecked(true);
        }
        mTaskImageAdpter = new TaskImageAdpter(R.layout.item_task6);
        // Five columns for share images; the sample grid below uses two.
        mRvTaskImage.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRvTaskImage.setAdapter(mTaskImageAdpter);
        // Tapping any share image opens the picker with TASKIMAGE for one image, which replaces all
        // that are shown.
        mTaskImageAdpter.setOnItemClickListener((adapter, view, position) -> mPresenter.selectImg(TASKIMAGE, 1));
        mTaskSampleAdpter = new TaskSampleAdpter(R.layout.item_task_sample);
        mRvImageSample.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The sample grid uses CHOOSE_REQUEST and passes 2 as selectImg's second argument, where
        // the share grid passes 1.
        mTaskSampleAdpter.setOnItemClickListener((adapter, view, position) -> mPresenter.selectImg(PictureConfig.CHOOSE_REQUEST, 2));
        mRvImageSample.setAdapter(mTaskSampleAdpter);
        mTaskSampleAdpter.setNewData(bean.getImages());

        // share_image is one comma-separated string; "a.jpg,b.jpg", for example, gives two
        // entries. They are appended to mTaskList, which is not cleared here.
        String[] strings = bean.getShare_image().split(",");
        for (int i = 0; i < strings.length; i++) {
            mTaskList.add(strings[i]);
        }
        // The adapter gets mTaskList itself, and onActivityResult later clears and refills that
        // same list before calling setNewData again.
        mTaskImageAdpter.setNewData(mTaskList);
    }

    @Override
    public void result(int result) {
        switch (result) {
            case 1:
                finish();
                break;
        }
    }

    @Override
    public TextView getTaskLink() {
        return mEdTaskLink;
    }

    /**
     * Limits the picker to the range from now to December 31 of the current year. The columns are year, month, day, hour and minute, with
     * seconds hidden to match the "yyyy-MM-dd HH:mm" text.
     */
    private void initTimePicker() {
        // Both the initial selection and the start of the range are the moment the picker is
        // built, not the moment it is opened.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Only the year, month and day are set, so endDate keeps the current hour and minute; the
        // range ends at that time of day on December 31.
        endDate.set(selectedDate.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Replaces the end-time text, with hours in 24-hour form; 2:05 pm, for example,
                // ends in "14:05".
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
        // The dialog exists because isDialog(true) was set. The container is stretched to full
        // width and the window is anchored to the bottom; the null checks skip this styling if the
        // dialog or its window is missing.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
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
     * A result other than RESULT_OK changes nothing, and unknown request codes are ignored. In
     * both cases the presenter gets the LocalMedia list before the local list is rebuilt. Sample
     * picks keep each item's original path, while share picks use the compressed path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = null;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    mPresenter.taskImage(selectList);
                    mList.clear();
                    for (LocalMedia localMedia : selectList) {
                        mList.add(localMedia.getPath());
                    }
                    mTaskSampleAdpter.setNewData(mList);
                    break;
                case TASKIMAGE:
                    List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                    mPresenter.load(select);
                    mTaskList.clear();
                    for (LocalMedia localMedia : select) {
                        mTaskList.add(localMedia.getCompressPath());
                    }
                    mTaskImageAdpter.setNewData(mTaskList);
                    break;
            }
        }
    }
}
