/*
 * Shows the home task card with the task's type, title, link, reward and details, a two-column
 * grid of images, and buttons to accept, give up, submit or cancel a task. The fragment registers
 * with its MainActivity on attach, and the presenter reloads on initView, on unhide, on refresh
 * and on return from the message screen. Results come back through setHome, which fills the card,
 * and setBtn, which sets the button texts, the record id mRid and the visibility of the task-type
 * row. That visibility decides what the buttons and grid taps do. Images picked by the user
 * replace mList, and confirmLoad submits mList.
 */
package com.renvilor.earn_android.module.home.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.HomeBean;
import com.renvilor.earn_android.module.SampleImageActivity;
import com.renvilor.earn_android.module.ViewPageImageActivity;
import com.renvilor.earn_android.module.base.BaseFragment;
import com.renvilor.earn_android.module.home.contract.CHome;
import com.renvilor.earn_android.module.home.presenter.PHomeImpl;
import com.renvilor.earn_android.module.home.view.adpter.TaskSampleAdpter;
import com.renvilor.earn_android.module.team.view.XiaoXiActivity;
import com.renvilor.earn_android.utils.AMyUtils;
import com.renvilor.earn_android.utils.LogUtils;
import com.renvilor.earn_android.utils.NToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;

public class HomeFragement extends BaseFragment<PHomeImpl> implements CHome.IVHome,
        BaseQuickAdapter.OnItemClickListener, MainActivity.HomeListener
{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.home_banner)
    Banner mHomeBanner;
    @BindView(R.id.ryTaskSample)
    RecyclerView mRyTaskSample;
    Unbinder unbinder;
    Unbinder unbinder1;
    @BindView(R.id.llCont)
    LinearLayout llCont;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTaskTitle)
    TextView mTvTaskTitle;
    @BindView(R.id.tvTaskLink)
    TextView mTvTaskLink;
    @BindView(R.id.tvCopyLink)
    TextView mTvCopyLink;
    @BindView(R.id.tvTaskMoney)
    TextView mTvTaskMoney;
    @BindView(R.id.tvTaskDetail)
    TextView mTvTaskDetail;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.lineTask)
    LinearLayout mLineTask;
    @BindView(R.id.tvLookImage)
    TextView tvLookImage;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.btnLoadGive)
    Button mBtnLoadGive;
    @BindView(R.id.rlTaskType)
    RelativeLayout mRlTaskType;
    @BindView(R.id.btnLoadImage)
    Button mBtnLoadImage;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.pengyouquan)
    LinearLayout pengyouquan;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.tltleLine)
    View tltleLine;
    @BindView(R.id.homeline)
    LinearLayout homeline;
    @BindView(R.id.taskLine)
    LinearLayout taskLine;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Indexed by task type minus one, so types 1 to 9 map to these icons, in the same order as the
     * task strings below.
     */
    public int[] imgType = new int[]
            {
                    R.mipmap.img1,
                    R.mipmap.img2,
                    R.mipmap.img3,
                    R.mipmap.img4,
                    R.mipmap.img5,
                    R.mipmap.img6,
                    R.mipmap.img7,
                    R.mipmap.img8,
                    R.mipmap.img9
            };
    /**
     * Read with the same index as imgType in setHome, so the two arrays must keep matching order
     * and length.
     */
    int[] task = new int[]{
            R.string.task1,
            R.string.task2,
            R.string.task3,
            R.string.task4,
            R.string.task5,
            R.string.task6,
            R.string.task7,
            R.string.task8,
            R.string.task9
    };

    private TaskSampleAdpter mTaskSampleAdpter;

    public static HomeFragement newInstance() {
        HomeFragement fragment = new HomeFragement();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException.
        // Registering lets MainActivity push a tid through setTid.
        MainActivity mainActivity = (MainActivity) context;
        mainActivity.setHomeListener(this);

    }

    @Override
    public void createPresenter() {
        mPresenter = new PHomeImpl(mContext, this);
    }

    @Override
    protected void initView() {
        mPresenter.initHome();

        mTaskSampleAdpter = new TaskSampleAdpter(R.layout.item_task_sample);
        // Two columns; taps on items reach onItemClick through the listener set below.
        mRyTaskSample.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRyTaskSample.setAdapter(mTaskSampleAdpter);
        mTaskSampleAdpter.setOnItemClickListener(this);

        tvTitle.setText("赚赚联盟");
        ivRight.setImageResource(R.mipmap.xiaoxi);
        ivRight.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
        LogUtils.i("HomeFragement");

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again, since hide/show does not run initView
        // again.
        if (!hidden) {
            mPresenter.initHome();
        }
    }

    public void getHomeTask(String tid) {
        mPresenter.getHomeTask(tid);
    }

    public static String Action = "getHomeTid";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void onRetry() {

    }

    /**
     * Debounce timestamps: lastClickTime guards the left button with 1000 ms, and
     * lastClickTime_load guards the right button with twice that.
     */
    private long lastClickTime;
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime_load;
    @OnClick({R.id.btnLoadImage, R.id.btnLoadGive, R.id.iv_right, R.id.ivRefresh, R.id.tvCopyLink, R.id.tvLookImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCopyLink:
                AMyUtils.copyString(mContext, mTvTaskLink.getText().toString().trim());
                NToast.shortToast(mContext, "复制完成");
                break;

            case R.id.btnLoadGive:
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // A click is accepted only if strictly more than 1000 ms have passed, e.g. clicks
                // at 10000 and 10800 differ by 800 and the second is refused, while a click at
                // 11100 is accepted.
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    // A hidden task-type row sends the task id from setHome to giveTask; a visible
                    // row cancels the record mRid given by setBtn. Either way mHomeBean or mRid
                    // must already be set.
                    if (mRlTaskType.getVisibility() == View.GONE) {
                        mPresenter.giveTask(mHomeBean.getTask().getId());
                    } else {
                        mPresenter.cancelTask(mRid);
                    }
                } else {
                    NToast.show("不允许连续点击");
                }

                break;
            case R.id.ivRefresh:
                startRotateAnim();
                mPresenter.initHome();
                break;
            case R.id.btnLoadImage:
                long currentTime_load = Calendar.getInstance().getTimeInMillis();
                if (currentTime_load - lastClickTime_load > MIN_CLICK_DELAY_TIME * 2) {
                    lastClickTime_load = currentTime_load;
                    Button btn = (Button) view;
                    // The action is chosen by the button's current text: the doTask label accepts
                    // the task, and any other label submits mList with mRid.
                    if (btn.getText().toString().equals(getResources().getString(R.string.doTask))) {
                        mPresenter.acceptTask(mHomeBean.getTask().getId());
                    } else {
                        mPresenter.confirmLoad(mList, mRid);
                    }
                } else {
                    NToast.show("不允许连续点击");
                }
                break;
            case R.id.tvLookImage:
                // The image list is copied into an array, and the viewer opens at the first image.
                List<String> list = mHomeBean.getTask().getImages();
                String[] array = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    array[i] = list.get(i);
                }

                SampleImageActivity.launch(getActivity(), array, 0, "");
                break;

            case R.id.iv_right:
                Intent intent = new Intent(mContext, XiaoXiActivity.class);
                // Request code 111 is matched in onActivityResult, which reloads the home data on
                // return.
                startActivityForResult(intent, 111);

                break;
        }
    }


    /**
     * 获取网络图片
     *
     * @param path 图片路径
     * @return 图片的Bitmap
     */
    public static Bitmap getBitmap(String path) throws IOException {
        Bitmap bitmap = null;
        // The call blocks on the network, so it must run off the main thread, where Android throws
        // NetworkOnMainThreadException.
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        try {
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            // Any status other than 200 returns null; the finally block disconnects even if
            // reading or decoding throws.
            if (conn.getResponseCode() == 200) {
                InputStream inputStream = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            }
        } finally {
            conn.disconnect();
        }
        return bitmap;
    }

    private Handler handler = new Handler();


    private String buildTransaction(final String type) {
        // Appends the current milliseconds to the type, e.g. "img" at 123 gives "img123"; a null
        // type gives the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }


    @Override
    public void showLoading() {
        super.showLoading();
    }

    private HomeBean mHomeBean;

    @Override
    public void setHome(HomeBean homeBean) {
        mHomeBean = homeBean;
        // A task id of "0" means there is no task: the empty view is shown, the card and the
        // homeline row are hidden, and the app icon and name fill the type row.
        if (homeBean.getTask().getId().equals("0")) {
            llEmpty.setVisibility(View.VISIBLE);
            homeline.setVisibility(View.GONE);
            llCont.setVisibility(View.GONE);
            ivType.setImageResource(R.mipmap.ic_launcher_round);
            tvType.setText("赚赚联盟");
        } else {
            llCont.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            homeline.setVisibility(View.VISIBLE);
            // Type 0 leaves the icon and type text unchanged; otherwise type n reads index n - 1,
            // e.g. type 3 uses imgType[2] and task[2], and a type above 9 would overrun both
            // arrays.
            if (homeBean.getTask().getType() != 0) {
                ivType.setImageResource(imgType[homeBean.getTask().getType() - 1]);
                tvType.setText(task[homeBean.getTask().getType() - 1]);
            }
            mTvTaskTitle.setText(homeBean.getTask().getTitle());
            mTvTaskLink.setText(homeBean.getTask().getLink());
            mTvTaskMoney.setText(String.format(getResources().getString(R.string.money), homeBean.getTask().getPrice()));
            mTvTaskDetail.setText(homeBean.getTask().getDetails());
            // Only types 5 and 6 show the pengyouquan row.
            if (homeBean.getTask().getType() == 5 || homeBean.getTask().getType() == 6) {
                pengyouquan.setVisibility(View.VISIBLE);
            } else {
                pengyouquan.setVisibility(View.GONE);
            }
        }
        // A positive count switches the message icon to its xiaoxi_you variant.
        if (homeBean.getCount() > 0) {
            ivRight.setImageResource(R.mipmap.xiaoxi_you);
        } else {
            ivRight.setImageResource(R.mipmap.xiaoxi);
        }
    }

    private String mRid;

    @Override
    public void setBtn(String left, String right, int visibility, String rid) {
        // mRid is kept for cancelTask and confirmLoad, and the visibility set here later chooses
        // the button and grid behaviour.
        mRid = rid;
        mBtnLoadGive.setText(left);
        mBtnLoadImage.setText(right);
        mRlTaskType.setVisibility(visibility);
    }

    @Override
    public Fragment getFragement() {
        return this;
    }

    private List<String> mList;

    @Override
    public void setImage(List<String> list) {
        // mList and the adapter hold the same list, so onActivityResult clears and fills it in
        // place and then calls setImage to refresh the grid.
        mList = list;
        mTaskSampleAdpter.setNewData(list);
    }

    @Override
    public void mShowLoadingProgress(String str) {
        showLoadingProgress(str);
    }

    @Override
    public void mHideLoadingProgress() {
        hideLoadingProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A non-empty selection replaces mList with the compressed paths, and an empty one
            // keeps the current images; mList must already have been set by setImage.
            case PictureConfig.CHOOSE_REQUEST:
                // 图片结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                //给上传图片集合复制
                if (selectList.size() != 0) {
                    mList.clear();
                }

                for (LocalMedia localMedia : selectList) {
                    mList.add(localMedia.getCompressPath());
                }
                setImage(mList);
                break;

            case 111:
                mPresenter.initHome();

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With no task row visible, the tapped task image is opened on its own; otherwise the
        // presenter starts image selection, whose result arrives as CHOOSE_REQUEST.
        if (mRlTaskType.getVisibility() == View.GONE) {
            List<String> list = mHomeBean.getTask().getImages();
            String[] array = new String[1];
            array[0] = list.get(position);
            ViewPageImageActivity.launch(getActivity(), array, position, "");
        } else {
            mPresenter.selectImg();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void startRotateAnim() {
        // Plays the rotation on the refresh icon while initHome reloads.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        if (animation != null) {
            ivRefresh.startAnimation(animation);
        }
    }

    @Override
    public void setTid(String tid) {
        Log.e("我已经收到消息", "tid:" + tid);
        mPresenter.getHomeTask(tid);
    }

    private int mTargetScene = 0;


}
