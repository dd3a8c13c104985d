/*
 * Presenter for publishing a task: it checks the form, uploads images, then posts the task fields,
 * reporting back through the view. getReleaseTaskLowest caches the server minimum price in
 * lowestPrice, which both public publish methods compare against, so it should complete before
 * they run. releaseTask uploads sample images through releaseTaskImage and then posts the form;
 * releaseImageTask first uploads the images to forward through upload, then the samples through
 * uploadSamplesAndRelease, then posts. Each upload's returned URL is passed to the next step as a
 * parameter, and the loading state shown before the first upload is hidden on every failure branch
 * and after the final response.
 */
package com.renvilor.earn_android.module.release.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.my.view.RechargeActivity;
import com.renvilor.earn_android.module.release.contract.CReleaseTask;
import com.renvilor.earn_android.module.release.model.MReleaseTaskImpl;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PReleaseTaskImpl extends BasePresenter<CReleaseTask.IVReleaseTask, MReleaseTaskImpl> implements CReleaseTask.IPReleaseTask{
    /**
     * Minimum unit price from the server. It stays at the float default 0 until
     * getReleaseTaskLowest succeeds, so until then any non-negative price passes the check.
     */
    private float lowestPrice;

    public PReleaseTaskImpl(Context mContext, CReleaseTask.IVReleaseTask iView) {
        super(mContext, iView, new MReleaseTaskImpl());
    }
    @Override
    public void selectImg(int requestCode, int maxSelectNum) {
        // mContext must be an Activity or this cast throws. The picked media come back to that
        // Activity's onActivityResult under requestCode, and those results are what load expects.
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 int
                .previewImage(true)// 是否可预览图片 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isGif(true)// 是否显示gif图片 true or false
                .imageFormat(".png")
                .glideOverride(320, 320)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);//结果回调onActivityResult code

    }

    @Override
    public void load(List<LocalMedia> localMediaList) {
        //multipart 表单参数
        Map<String, RequestBody> images= new HashMap<>();

        //遍历添加图片
        for (LocalMedia localMedia:localMediaList){
            if (!localMedia.equals(String.valueOf(R.mipmap.fanburentianjia))) {
                // The path is read from getCompressPath, matching compress(true) in selectImg.
                // Keying by path gives one HashMap entry per distinct file, so a path listed twice
                // is sent once. The quote and filename text sits inside the key itself.
                images.put("images[]\";filename=\"" + localMedia.getCompressPath(), RequestBody.create(MediaType.parse("multipart/form-data"), new File(localMedia.getCompressPath())));
            }
        }

        // The user id from preferences goes along as a text/plain part built by toRequestBody.
        images.put("uid",toRequestBody(PreferencesUtils.getString("uid")));
        //上传多张图片
        mModel.upload(images)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only code 1 counts as success, and then the returned URL is written into
                        // the view's task link field. Other codes and onFail leave the screen
                        // unchanged.
                        if (baseBean.getCode()==1){
                            mView.getTaskLink().setText(baseBean.getUrl());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });

    }

    @Override
    public void getReleaseTaskLowest(String type) {
        mModel.releaseTaskLowest(type)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                         // Cached here before the view shows it, so later price checks compare
                         // against this value.
                         lowestPrice= Float.valueOf(baseBean.getMinPrice());
                        mView.setTaskLowest(baseBean.getMinPrice());
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void releaseTask(List<String> file,String price, String stock, String topPrice, String link, String title,
                            String details, String remark, String sentence, String endTime, String type,int repeat,String limitNum) {
        // All validation and uploading are skipped when isLogin() returns false.
        if (isLogin()){

            if(TextUtils.isEmpty(price)){
                NToast.shortToast(mContext, "价格不能为空");
                return;
            }

            // Compared against the cached server minimum. For example, with a minimum of 0.5, a
            // price of "0.3" is refused here, and so is one that is no number, such as ".".
            if (toFloat(price)<lowestPrice){
                NToast.shortToast(mContext, "请参考《发布价格指导》后正确填写");
                return;
            }
            // An empty top-up is allowed and counts as 0 in the total. A non-empty one that is not
            // a number becomes -1 through toFloat and is refused here.
            if (!TextUtils.isEmpty(topPrice) && toFloat(topPrice)<0){
                NToast.shortToast(mContext, "请输入正确的置顶加价");
                return;
            }
            if (TextUtils.isEmpty(price)) {
                NToast.shortToast(mContext, "请输入价格");
                return;
            }
            if (TextUtils.isEmpty(stock)) {
                NToast.shortToast(mContext, "请输入数量");
                return;
            }
            if(TextUtils.isEmpty(link)){
                NToast.shortToast(mContext, "请输入任务链接");
                return;
            }
            if (TextUtils.isEmpty(title)) {
                NToast.shortToast(mContext, "请输入任务标题");
                return;
            }
            // file must be non-empty, since get(0) is read. A first entry equal to the string form
            // of the R.mipmap.fanburentianjia id is the add-image placeholder and means no sample
            // was chosen.
            if (file.get(0).equals(String.valueOf(R.mipmap.fanburentianjia))){
                NToast.shortToast(mContext, "请上传任务样图");
                return;
            }
            // From here on, every path ends by hiding this loading state, either in a failure
            // branch or after the final post.
            mView.mShowLoading("努力提交中...");
            //multipart 表单参数
            Map<String, RequestBody> images= new HashMap<>();
            //遍历添加图片，跳过占位图
            for (String path:file){
                // Placeholder entries are dropped, so only real file paths become parts.
                if (!path.equals(String.valueOf(R.mipmap.fanburentianjia))) {
                    images.put("images[]\";filename=\"" + path, RequestBody.create(MediaType.parse("multipart/form-data"), new File(path)));
                }
            }

            images.put("uid",toRequestBody(PreferencesUtils.getString("uid")));

            // Sample images are uploaded first. The URL in the reply becomes the images field of
            // the posted task.
            mModel.releaseTaskImage(images)
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if(baseBean.getCode()!=1) {
                                mView.mHideLoading();
                                NToast.shortToast(mContext, baseBean.getMsg());
                            }else{
                                // link is passed twice, as the task link and as share_image,
                                // because this flow has no separate forwarded image.
                                releaseTask(price, stock, topPrice, link, title, details, remark, sentence, endTime, type,baseBean.getUrl(),link,repeat,limitNum);
                            }

                        }

                        @Override
                        public void onFail(Throwable e) {
                            mView.mHideLoading();
                        }
                    });

        }

    }
    /**
     * The number that text holds, or -1 where it holds none (a lone "." say), which no price
     * check passes.
     */
    private static float toFloat(String text) {
        try {
            return Float.valueOf(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Wraps a string as a text/plain part so it can sit in the same multipart map as the image
     * files.
     */
    public static RequestBody toRequestBody(String values) {
        return RequestBody.create(MediaType.parse("text/plain"), values);
    }

    /**
     * The checks match releaseTask except that no link is required. imagefile, the images to
     * forward, must also be non-empty and must not start with the placeholder.
     */
    @Override
    public void releaseImageTask(List<String> imagefile,List<String> file,String price, String stock, String topPrice, String link,
                                 String title, String details, String remark, String sentence, String endTime, String type,int repeat,String limitNum) {

        if (isLogin()) {

            if(TextUtils.isEmpty(price)){
                NToast.shortToast(mContext, "价格不能为空");
                return;
            }
            if (toFloat(price)<lowestPrice){
                NToast.shortToast(mContext, "请参考《发布价格指导》后正确填写");
                return;
            }
            if (!TextUtils.isEmpty(topPrice) && toFloat(topPrice)<0){
                NToast.shortToast(mContext, "请输入正确的置顶加价");
                return;
            }
            if (TextUtils.isEmpty(price)) {
                NToast.shortToast(mContext, "请输入价格");
                return;
            }
            if (TextUtils.isEmpty(stock)) {
                NToast.shortToast(mContext, "请输入数量");
                return;
            }
            if (TextUtils.isEmpty(title)) {
                NToast.shortToast(mContext, "请输入任务标题");
                return;
            }
            // Both lists are read at index 0, so both must be non-empty.
            if (imagefile.get(0).equals(String.valueOf(R.mipmap.fanburentianjia))){
                NToast.shortToast(mContext, "请添加要转发的图片");
                return;
            }

            if (file.get(0).equals(String.valueOf(R.mipmap.fanburentianjia))){
                NToast.shortToast(mContext, "请添加样图");
                return;
            }
            mView.mShowLoading("努力提交中...");
            //上传要转发的图片
            Map<String, RequestBody> images= new HashMap<>();
            //遍历添加图片，跳过占位图

            for (String path:imagefile){
                if (!path.equals(String.valueOf(R.mipmap.fanburentianjia))) {
                    images.put("images[]\";filename=\"" + path, RequestBody.create(MediaType.parse("multipart/form-data"), new File(path)));
                }
            }

            images.put("uid",toRequestBody(PreferencesUtils.getString("uid")));

            // Forwarded images go through upload, not releaseTaskImage. Their URL is carried into
            // the final post as share_image.
            mModel.upload(images)
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if(baseBean.getCode()!=1) {
                                mView.mHideLoading();
                                // Any code other than 1 stops the flow here, so no samples are
                                // uploaded and nothing is posted.
                                NToast.shortToast(mContext, "转发图片上传失败");
                            }else{
                                uploadSamplesAndRelease(file,price, stock, topPrice, link, title, details, remark, sentence, endTime, type, baseBean.getUrl(),repeat,limitNum);
                            }

                        }

                        @Override
                        public void onFail(Throwable e) {
                            mView.mHideLoading();
                        }
                    });

        }


    }

    /**
     * Second step of releaseImageTask: it uploads the sample images and then posts the task.
     * share_image is the URL from the first upload, passed straight through.
     */
    private void uploadSamplesAndRelease(List<String> file, String price, String stock, String topPrice, String link,
                                  String title, String details, String remark, String sentence, String endTime, String type,String share_image,int repeat,String limitNum) {
        //上传任务样式图
        Map<String, RequestBody> images = new HashMap<>();
        //遍历添加图片，跳过占位图
        for (String path : file) {
            if (!path.equals(String.valueOf(R.mipmap.fanburentianjia))) {
                images.put("images[]\";filename=\"" + path, RequestBody.create(MediaType.parse("multipart/form-data"), new File(path)));
            }
        }

        images.put("uid", toRequestBody(PreferencesUtils.getString("uid")));

        mModel.releaseTaskImage(images)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getCode()!=1) {
                            mView.mHideLoading();
                            // This failure comes after the forwarded images were already uploaded,
                            // and no task is posted.
                            NToast.shortToast(mContext, "样图上传失败");
                        } else {
                            releaseTask(price, stock, topPrice, link, title, details, remark, sentence, endTime, type, baseBean.getUrl(),share_image,repeat,limitNum);
                        }

                    }

                    @Override
                    public void onFail(Throwable e) {
                        mView.mHideLoading();
                    }
                });
    }

    /**
     * Final step for both flows. It builds the plain form map and posts it. images and share_image
     * are the URLs returned by the earlier uploads.
     */
    private void releaseTask(String price, String stock, String topPrice, String link, String title,
                             String details, String remark, String sentence, String endTime, String type,String images,String share_image ,int repeat,String limitNum) {
        Map<String, String> map = new HashMap<>();

        //计算总价
        float unitPrice;
        // The unit price is price plus topPrice, and an empty field counts as 0. Both were already
        // checked by the caller to parse as numbers.
        if (TextUtils.isEmpty(price)){
            unitPrice=0;
        }else {
            float priceValue = Float.valueOf(price);
            float topPriceValue;
            if (TextUtils.isEmpty(topPrice)) topPriceValue=0;
            else topPriceValue=Float.valueOf(topPrice);
            unitPrice=priceValue+topPriceValue;
        }

        float count;
        // stock was checked only for being non-empty, so it must parse as a number here.
        if (TextUtils.isEmpty(stock)){
            count=0;
        }else count = Float.valueOf(stock);
        // Example: price "1.5", topPrice "0.5", stock "4" gives unit 2.0 and total 8.0, which is
        // sent as "8.0".
        float totalPrice = unitPrice*count;


        map.put("uid", PreferencesUtils.getString("uid"));
        map.put("price", price);
        map.put("stock", stock);
        // topPrice is sent as typed, empty or not. Only the computed total treats empty as 0.
        map.put("topPrice", topPrice);
        map.put("link", link);
        // share_link always carries the same value as link.
        map.put("share_link", link);
        map.put("share_image", share_image);
        map.put("title", title);
        map.put("total", String.valueOf(totalPrice));

        map.put("details", details);
        map.put("remark", remark);
        map.put("sentence", sentence);
        map.put("endTime", endTime);
        map.put("type", type);
        map.put("limitNum", limitNum);
        map.put("images", images);
        // repeat is sent as its decimal text.
        map.put("repeat",""+repeat);


        mModel.releaseTask(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        mView.mHideLoading();
                        // Code 2 opens RechargeActivity through toIfLogin and does not call
                        // mView.release.
                        if (baseBean.getCode()==2) {
                            toIfLogin(RechargeActivity.class);
                        } else {
                            // Code 1 shows a fixed success toast, and any other code shows the
                            // server message. Either way the code is passed on to mView.release.
                            if (baseBean.getCode()==1) {
                                NToast.show("提交成功");
                            } else NToast.show(baseBean.getMsg());

                            mView.release(baseBean.getCode());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A failed post only hides the loading state here. The view's release is
                        // not called.
                        mView.mHideLoading();
                    }
                });
    }


}
