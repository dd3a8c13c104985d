/*
 * Drives the home screen's task cycle between the view and MHomeImpl. initHome or getHomeTask
 * fetches the user's current task, stores it in mTaskBean, and sets the buttons and image slots
 * from its isConduct state. acceptTask then runs the stored task through doTask's sharing and
 * reloads later, while selectImg and confirmLoad carry the chosen images back as a multipart
 * upload. giveTask, cancelTask and a successful upload reload the home through initHome, and every
 * request reads the user id from preferences under "uid".
 */
package com.renvilor.earn_android.module.home.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.HomeBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.home.contract.CHome;
import com.renvilor.earn_android.module.home.model.MHomeImpl;
import com.renvilor.earn_android.utils.AMyUtils;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PHomeImpl extends BasePresenter<CHome.IVHome, MHomeImpl> implements CHome.IPHome {
    /**
     * Each presenter creates its own MHomeImpl and hands it to BasePresenter together with the
     * context and view.
     */
    public PHomeImpl(Context mContext, CHome.IVHome mView) {
        super(mContext, mView, new MHomeImpl());
    }

    /**
     * Task from the latest successful home load. acceptTask depends on it, and it does nothing
     * with its result while this is still null.
     */
    private HomeBean.TaskBean mTaskBean;
    /**
     * Image count of a task whose isConduct is "0", recorded on each such load.
     */
    private int number;
    private boolean isShare;

    /**
     * Upload slots handed to the view, with one or two entries. Each entry is the placeholder
     * icon's resource id written as a string, which confirmLoad later treats as an empty slot.
     */
    private List<String> mList = new ArrayList<>();

    private boolean task=false;



    @Override
    public void initHome() {
        // Without a login nothing is requested, and the view keeps what it already shows.
        if (isLogin()) {
            // The uid saved in preferences identifies the user. The result and any error come back
            // through BaseObserver's onSuccess and onFail.
            mModel.getHome(PreferencesUtils.getString("uid")).compose(RxTransformer.switchSchedulers(this)).subscribe(new BaseObserver<HomeBean>() {
                @Override
                public void onSuccess(HomeBean homeBean) {
                    // The task is stored before the view is touched, so once this load returns
                    // acceptTask sees the newest task.
                    mTaskBean = homeBean.getTask();
                    // setHome comes first, so setBtn and setImage apply on top of the fresh home
                    // data.
                    mView.setHome(homeBean);
                    // An empty isConduct, or any value other than "1" or "0", leaves only setHome
                    // applied and the buttons and images untouched.
                    if (!TextUtils.isEmpty(homeBean.getTask().getIsConduct())) {
                        //"1",在完任务，0没完成
                        if (homeBean.getTask().getIsConduct().equals("1")) {
                            // In progress. The second button becomes the upload action, the extra
                            // control is shown, and the task id goes along as rid.
                            mView.setBtn(mContext.getResources().getString(R.string.loadGive),mContext.getResources().getString(R.string.loadImage),View.VISIBLE,homeBean.getTask().getId());
                            // A task with exactly one sample image gets one empty slot, and any
                            // other count, zero or three included, gets two. Example: two images
                            // give mList = [icon, icon].
                            if (homeBean.getTask().getImages().size() == 1) {
                                // The list is cleared, not replaced, so the view receives the same
                                // instance each time.
                                mList.clear();
                                mList.add(String.valueOf(R.mipmap.icon_addpic_unfocused));
                                mView.setImage(mList);
                            } else {
                                mList.clear();
                                mList.add(String.valueOf(R.mipmap.icon_addpic_unfocused));
                                mList.add(String.valueOf(R.mipmap.icon_addpic_unfocused));
                                mView.setImage(mList);
                            }
                        } else if (homeBean.getTask().getIsConduct().equals("0")) {
                            // Not started: the second button reads doTask, the extra control is
                            // hidden, and the task's own images are shown in place of upload
                            // slots.
                            mView.setBtn(mContext.getResources().getString(R.string.loadGive),mContext.getResources().getString(R.string.doTask),View.GONE,homeBean.getTask().getId());
                            mView.setImage(homeBean.getTask().getImages());
                            number = homeBean.getTask().getImages().size();
                        }
                    }
                }

                @Override
                public void onFail(Throwable e) {
                    // Any request error leaves the view to show its failure state.
                    mView.showFaild();
                }
            });
        }
    }

    @Override
    public void getHomeTask(String tid) {
        // A null or empty tid skips the request entirely.
        if (!TextUtils.isEmpty(tid)) {
            if (isLogin()) {
                // The default load still under way is dropped, so its answer can't replace this task.
                mDisposable.clear();
                // Same handling as initHome, except that the request names the task tid. The
                // result updates mTaskBean, the buttons and the slots in the same way.
                mModel.getHome(PreferencesUtils.getString("uid"),tid).compose(RxTransformer.switchSchedulers(this)).subscribe(new BaseObserver<HomeBean>() {
                    @Override
                    public void onSuccess(HomeBean homeBean) {
                        mTaskBean = homeBean.getTask();
                        mView.setHome(homeBean);
                        if (!TextUtils.isEmpty(homeBean.getTask().getIsConduct())) {
                            //"1",在完任务，0没完成
                            if (homeBean.getTask().getIsConduct().equals("1")) {
                                mView.setBtn(mContext.getResources().getString(R.string.loadGive),mContext.getResources().getString(R.string.loadImage),View.VISIBLE,homeBean.getTask().getId());
                                if (homeBean.getTask().getImages().size() == 1) {
                                    mList.clear();
                                    mList.add(String.valueOf(R.mipmap.icon_addpic_unfocused));
                                    mView.setImage(mList);
                                } else {
                                    mList.clear();
                                    mList.add(String.valueOf(R.mipmap.icon_addpic_unfocused));
                                    mList.add(String.valueOf(R.mipmap.icon_addpic_unfocused));
                                    mView.setImage(mList);
                                }
                            } else if (homeBean.getTask().getIsConduct().equals("0")) {
                                mView.setBtn(mContext.getResources().getString(R.string.loadGive),mContext.getResources().getString(R.string.doTask),View.GONE,homeBean.getTask().getId());
                                mView.setImage(homeBean.getTask().getImages());
                                number = homeBean.getTask().getImages().size();
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        mView.showFaild();
                    }
                });
            }
        }
    }

    @Override
    public void giveTask(String task_id) {
        // A task id of "0" gets a local too-frequent-operation notice, and no request is sent.
        if (task_id.equals("0")) {
            NToast.show("您的操作过于频繁，请稍后再试");
        } else {
            if (isLogin()) {
                mModel.giveTask(task_id, PreferencesUtils.getString("uid")).compose(RxTransformer.switchSchedulers(this)).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only code 1 reloads the home, but the server's message is shown for
                        // every code.
                        if (baseBean.getCode() == 1) {
                            initHome();
                        }
                        NToast.shortToast(mContext, baseBean.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        mView.showFaild();
                    }
                });
            }
        }
    }

    @Override
    public void acceptTask(String task_id) {
        mModel.acceptTask(task_id, PreferencesUtils.getString("uid")).compose(RxTransformer.switchSchedulers(this)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The server's code picks the follow-up: 1 starts the stored task through doTask,
                // 0 shows the server's message, and any other code does neither.
                if (baseBean.getCode() == 1) {
                    if (mTaskBean==null){
                        return;
                    }
                    // Shares the task from the last home load, not one looked up by task_id.
                    doTask(mTaskBean);
                } else if (baseBean.getCode() == 0) {
                    NToast.shortToast(mContext, baseBean.getMsg());
                }
                // 延迟刷新主页
                // Reload the home 3500 ms later for every code except the null-task return above.
                new Handler().postDelayed(() -> initHome(), 3500L);
            }

            // A failure only says so and triggers no refresh.
            @Override
            public void onFail(Throwable e) {
                NToast.shortToast(mContext, "请求失败");
            }
        });
    }

    @Override
    public void cancelTask(String rid) {
        mModel.cancelTask(rid, PreferencesUtils.getString("uid")).compose(RxTransformer.switchSchedulers(this)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only code 1 reloads the home, but the server's message is shown for every code.
                if (baseBean.getCode() == 1) {
                    initHome();
                }
                NToast.shortToast(mContext, baseBean.getMsg());
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * The result comes back to the fragment under PictureConfig.CHOOSE_REQUEST. At most two images can be
     * picked, matching the two upload slots. Images are compressed, cropping is off, and the
     * camera is offered.
     */
    @Override
    public void selectImg() {
        //获取照片
        PictureSelector
                .create(mView.getFragement())
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(2)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isGif(true)
                .imageFormat(".png")// 拍照保存图片格式后缀
                .glideOverride(320, 320)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public boolean doTask(HomeBean.TaskBean bean) {
        // The task type picks the share. Type 5 sends a friend share with the sentence and copies
        // it. Type 6 calls toWxMomentShareImage with share_image and an empty second argument,
        // then copies the sentence. Any other type sends a friend share built from details and
        // link.
        if (bean.getType() == 5) {
            //分享好友朋友
            AMyUtils.toWxShare(bean.getTitle(), "http://cdn.example/logo.png", bean.getSentence(),
                    bean.getLink(), new PlatformActionListener() {

                        // The share listeners only log the outcome. Completion, error and cancel
                        // change no state and start no reload.
                        @Override
                        public void onComplete(final Platform platform, int action, HashMap<String, Object> result) {
                            Log.e("分享onComplete", "=======");
                        }

                        @Override
                        public void onError(Platform platform, int action, Throwable throwable) {
                            Log.e("分享onError", "=======");
                        }

                        @Override
                        public void onCancel(Platform platform, int action) {
                            Log.e("分享onCancel", "=======");
                        }
                    });
            // The sentence goes to copyString after the share call starts, for types 5 and 6 only.
            AMyUtils.copyString(mContext, bean.getSentence());
        } else if (bean.getType() == 6) {
            //	分享朋友圈
            AMyUtils.toWxMomentShareImage(bean.getTitle(), "", bean.getSentence(),
                    bean.getShare_image(), new PlatformActionListener() {

                        @Override
                        public void onComplete(final Platform platform, int action, HashMap<String, Object> result) {
                            Log.e("分享onComplete", "=======");
                        }

                        @Override
                        public void onError(Platform platform, int action, Throwable throwable) {
                            Log.e("分享onError", "=======");
                        }

                        @Override
                        public void onCancel(Platform platform, int action) {
                            Log.e("分享onCancel", "=======");
                        }
                    });
            AMyUtils.copyString(mContext, bean.getSentence());
        } else {
            //任务连接
            AMyUtils.toWxShare(bean.getTitle(), "http://cdn.example/logo.png", bean.getDetails(),
                    bean.getLink(), new PlatformActionListener() {

                        @Override
                        public void onComplete(final Platform platform, int action, HashMap<String, Object> result) {
                            Log.e("分享onComplete", "=======");
                        }

                        @Override
                        public void onError(Platform platform, int action, Throwable throwable) {
                            Log.e("分享onError", "=======");
                        }

                        @Override
                        public void onCancel(Platform platform, int action) {
                            Log.e("分享onCancel", "=======");
                        }
                    });
        }
        // The result is the task field's current value, not the outcome of the share.
        return task;
    }

    @Override
    public void confirmLoad(List<String> list, String rid) {
        //上传图片
        Map<String, RequestBody> examine = new HashMap<>();
        // If the first slot still holds the placeholder, nothing was picked, so a prompt is shown
        // and nothing is sent. The list must hold at least one entry, because get(0) is read
        // before any check.
        if (list.get(0).equals(String.valueOf(R.mipmap.icon_addpic_unfocused))) {
            NToast.shortToast(mContext, "请上传任务图片");
        } else {
            for (String path : list) {
                // Placeholder slots are skipped, so an unused second slot is left out. Example:
                // ["/sdcard/a.png", placeholder] sends one image.
                if (!path.equals(String.valueOf(R.mipmap.icon_addpic_unfocused))) {
                    // The key appends a filename clause to examine[]: for /sdcard/a.png it is
                    // examine[]";filename="a.png. Two files with the same name share a key, so the
                    // later one replaces the earlier in the map.
                    examine.put("examine[]\";filename=\"" + new File(path).getName(),
                            RequestBody.create(MediaType.parse("image/png"),
                                    new File(path)));
                }
            }

            // The task id and the user id go as plain-text parts alongside the images.
            examine.put("rid", toRequestBody(rid));

            examine.put("uid", toRequestBody(PreferencesUtils.getString("uid")));

            mModel.submitTask(examine).compose(RxTransformer.switchSchedulers(this)).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // Only code 1 reloads. Other codes show the server's message, and a failed
                    // request says the upload failed.
                    if (baseBean.getCode() == 1) {
                        NToast.shortToast(mContext, "上传成功请开始新的任务");
                        initHome();
                    } else {
                        NToast.shortToast(mContext, baseBean.getMsg());
                    }
                }

                @Override
                public void onFail(Throwable e) {
                    NToast.shortToast(mContext, "上传失败");
                }
            });
        }
    }

    /**
     * Wraps a string as a text/plain body for the multipart map. The rid and uid fields are built
     * through it.
     */
    public static RequestBody toRequestBody(String values) {
        return RequestBody.create(MediaType.parse("text/plain"), values);
    }
}
