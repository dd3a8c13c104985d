/*
 * Presenter for editing an existing task: it fetches the task's details, lets the user pick
 * images, uploads them and saves the edited fields. Image uploads run apart from the save. load()
 * keeps the returned share-image URL in relayImage, taskImage() keeps the task-images URL in
 * mTaskImages, and the ten-argument updataTask later reads both fields. The list-taking updataTask
 * instead uploads first and then chains into the ten-argument one with the fresh URL. Results come
 * back through BaseObserver callbacks, which report to the view or show a toast.
 */
package com.renvilor.earn_android.module.my.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.TaskDetailBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.my.contract.CModify;
import com.renvilor.earn_android.module.my.model.MModifyImpl;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PModifyImpl extends BasePresenter<CModify.IVModify, MModifyImpl> implements CModify.IPModify {

    /**
     * Holds the share-image URL, set only when load() gets code 1. A later successful load()
     * overwrites it.
     */
    private String relayImage;
    /**
     * Holds the task-images URL, set only when taskImage() gets code 1. The ten-argument
     * updataTask sends it as the images field.
     */
    private String mTaskImages;

    public PModifyImpl(Context mContext, CModify.IVModify mView) {
        super(mContext, mView, new MModifyImpl());
    }

    @Override
    public void selectImg(int requestCode,int maxSelectNum) {
        // The cast needs the presenter to have been built with an Activity as its Context,
        // otherwise ClassCastException is thrown here. Compression is switched on, so each chosen
        // LocalMedia carries the compressed path that load() and taskImage() upload.
        PictureSelector.create((Activity)mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(maxSelectNum)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .enableCrop(false)
                .compress(true)
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isGif(true)//是否显示gif图片
                .imageFormat(".png")
                .glideOverride(320, 320)
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .forResult(requestCode);//结果回调onActivityResult code
    }

    @Override
    public void load(List<LocalMedia> localMediaList) {
        // Each file becomes one map entry keyed by its path, so picking the same path twice
        // uploads it once. An empty list sends only the uid part.
        Map<String, RequestBody> images = new HashMap<>();
        for (LocalMedia localMedia : localMediaList) {
            if (!localMedia.equals(String.valueOf(R.mipmap.icon_addpic_unfocused))){
                // The key carries the field name images[] followed by a filename attribute holding
                // the compressed path. The body is the file itself, typed multipart/form-data.
                images.put("images[]\";filename=\"" + localMedia.getCompressPath(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), new File(localMedia.getCompressPath())));
            }

        }
        // The uid goes as a text/plain part alongside the files and is read from preferences at
        // call time.
        images.put("uid", toRequestBody(PreferencesUtils.getString("uid")));
        mModel.upload(images)
                .compose(RxTransformer.<BaseBean>switchSchedulers(this))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Codes other than 1 show the server's message and leave relayImage
                        // unchanged, so a save then sends the older URL or an empty string.
                        if (baseBean.getCode() == 1){
                            relayImage = baseBean.getUrl();
                        }else {
                            NToast.shortToast(mContext,baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        NToast.shortToast(mContext,"上传失败");
                    }
                });
    }

    @Override
    public void getDetail(String tid) {
        // Fetches the task by tid for the current uid and hands the whole bean to setDetail. A
        // failure only calls showFaild.
        mModel.taskView(tid,PreferencesUtils.getString("uid"))
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<TaskDetailBean>() {
                    @Override
                    public void onSuccess(TaskDetailBean taskDetailBean) {
                        mView.setDetail(taskDetailBean);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        mView.showFaild();
                    }
                });
    }

    /**
     * Sends whatever URLs the earlier uploads have stored, though a shareImage given wins over
     * load()'s. If an upload has not finished yet, its field goes out as an empty string.
     */
    @Override
    public void updataTask(String title, String details, String remark, String endTime, String limitNum, String sentence,
                           String repeat, String shareLink, String shareImage, String tid){
        // The map keys are the server's form field names, so endTime is sent as end_time and
        // limitNum as limit_num.
        Map<String, String> map = new HashMap<>();
        map.put("title",title);
        map.put("details",details);
        map.put("remark",remark);
        map.put("end_time",endTime);
        map.put("limit_num",limitNum);
        map.put("sentence",sentence);
        map.put("repeat",repeat);
        map.put("share_link",shareLink);
        // TextUtils.isEmpty treats null and "" alike, so the chain picks a non-empty shareImage
        // first, then relayImage, then "". For example, with shareImage null and relayImage
        // "a.png", the request sends a.png.
        if (!TextUtils.isEmpty(shareImage)) {
            map.put("share_image", shareImage);
        }else if(relayImage == null){
            map.put("share_image", "");
        }else {
            map.put("share_image", relayImage);
        }
        map.put("tid",tid);
        if (mTaskImages == null){
            map.put("images","");
        }else {
            map.put("images", mTaskImages);
        }
        map.put("uid",PreferencesUtils.getString("uid"));
        mModel.updateTask(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The view's result() receives every code, not just 1, and the server
                        // message is toasted either way.
                        mView.result(baseBean.getCode());
                        NToast.shortToast(mContext,baseBean.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        mView.showFaild();
                    }
                });
    }


    /**
     * Uploads the given paths first and saves the task only when the upload returns code 1. Any
     * other outcome saves nothing and says so.
     */
    @Override
    public void updataTask(List<String> file, final String title, final String details,
                           final String remark, final String endTime, final String limitNum,
                           final String sentence, final String repeat, final String shareLink,
                           String shareImage, final String tid) {
        // Builds the same multipart shape as load(), but from plain file paths instead of
        // LocalMedia, so each path is uploaded as given.
        Map<String, RequestBody> images = new HashMap<>();
        for (String path : file) {
            if (!path.equals(String.valueOf(R.mipmap.icon_addpic_unfocused))){
                //跳过添加图片的占位图
                images.put("images[]\";filename=\"" + path,
                        RequestBody.create(MediaType.parse("multipart/form-data"), new File(path)));
            }
        }
        images.put("uid", toRequestBody(PreferencesUtils.getString("uid")));
        // Uses the same upload endpoint as load(), but the returned URL is not stored in
        // relayImage; it goes straight into the save below.
        mModel.upload(images)
                .compose(RxTransformer.<BaseBean>switchSchedulers(this))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getCode() == 1){
                            // The upload's URL goes in the shareImage slot, so the save sends it
                            // instead of relayImage. The images field still comes from
                            // mTaskImages.
                            updataTask(title,details,remark,endTime,limitNum,sentence,repeat,shareLink,baseBean.getUrl(),tid);
                        }else {
                            NToast.shortToast(mContext,baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        NToast.shortToast(mContext,"上传失败");
                    }
                });
    }

    @Override
    public void taskImage(List<LocalMedia> file) {
        // Uses the same part layout as load(), but sends it to releaseTaskImage, and the returned
        // URL lands in mTaskImages for the save to send as images.
        Map<String, RequestBody> images = new HashMap<>();
        for (LocalMedia localMedia : file) {
            if (!localMedia.equals(String.valueOf(R.mipmap.icon_addpic_unfocused))){
                images.put("images[]\";filename=\"" + localMedia.getCompressPath(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), new File(localMedia.getCompressPath())));
            }
        }
        images.put("uid", toRequestBody(PreferencesUtils.getString("uid")));
        mModel.releaseTaskImage(images)
                .compose(RxTransformer.<BaseBean>switchSchedulers(this))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // A code other than 1 shows the server message and keeps any earlier
                        // mTaskImages.
                        if(baseBean.getCode() != 1){
                            NToast.shortToast(mContext,baseBean.getMsg());
                        }else {
                            mTaskImages = baseBean.getUrl();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        NToast.shortToast(mContext,"上传失败");
                    }
                });
    }

    /**
     * Wraps a plain string as a text/plain multipart part. It is used for the uid in all three
     * upload maps.
     */
    public static RequestBody toRequestBody (String values) {
        return RequestBody.create(MediaType.parse("text/plain"), values);
    }
}
