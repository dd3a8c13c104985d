/*
 * Backs a receipt detail screen where the user proves or abandons a task. It opens an image
 * picker, confirms abandonment before sending it, and uploads the chosen images as a multipart
 * form together with the receipt id and user id. Both server calls report back the same way: they
 * pass the reply code to mView.result and toast the server message. The image list holds picked
 * paths plus a placeholder entry equal to the text of an add-picture resource id, and confirmLoad
 * filters that entry out.
 */
package com.renvilor.earn_android.module.my.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.my.contract.CReceiptDetail;
import com.renvilor.earn_android.module.my.model.MReceiptDetailImpl;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import torvonor.iosdialog.widget.AlertDialog;

public class PReceiptDetailImpl  extends BasePresenter<CReceiptDetail.IVReceiptDetail,MReceiptDetailImpl>
        implements CReceiptDetail.IPReceiptDetail{

    public PReceiptDetailImpl(Context mContext, CReceiptDetail.IVReceiptDetail mView) {
        super(mContext, mView, new MReceiptDetailImpl());
    }

    /**
     * Casts mContext to Activity, so this presenter must be built with an Activity. The picker
     * returns through onActivityResult with PictureConfig.CHOOSE_REQUEST, which the Activity has to match. At
     * most 2 images can be chosen.
     */
    @Override
    public void selectImg() {
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofImage())// 图片
                .imageSpanCount(4)// 每行显示个数
                .maxSelectNum(2)// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isGif(true)// 是否显示gif图片
                .imageFormat(".png")
                .glideOverride(320, 320)// glide 加载宽高
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void cancelTask(final String rid) {
        // Only the confirm button calls cancel; the cancel button's handler is empty, so nothing
        // is sent.
        new AlertDialog(mContext).builder()
                .setTitle("您确定将放弃此任务？")
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel(rid);
            }
        }).show();

    }

    private void cancel(String rid) {
        mModel.cancelTask(rid,PreferencesUtils.getString("uid"))
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The server code goes to the view unchanged, whatever its value, and the
                        // server message is always toasted. A failed request only says so.
                        mView.result(baseBean.getCode());
                        NToast.shortToast(mContext,baseBean.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        NToast.shortToast(mContext, "请求失败");
                    }
                });
    }

    @Override
    public void confirmLoad(List<String> list, String rid) {
        // Keys double as part headers: "examine[]\";filename=\"" + name makes each entry a file
        // part named examine[] with that filename. Because the map is keyed by file name, two
        // paths with the same name leave only one part.
        Map<String, RequestBody> examine = new HashMap<>();
        // The list must hold at least one entry. If its first entry is the placeholder, e.g.
        // [placeholder], only a toast shows and no request runs.
        if(list.get(0).equals(String.valueOf(R.mipmap.icon_addpic_unfocused))){
            NToast.shortToast(mContext,"请上传任务图片");
        }else {
            for (String path : list) {
                // Later placeholders are skipped, so [a.png path, placeholder] yields one file
                // part. Each file is sent as image/png whatever its real format.
                if (!path.equals(String.valueOf(R.mipmap.icon_addpic_unfocused))) {
                    examine.put("examine[]\";filename=\"" + new File(path).getName(), RequestBody.create(MediaType.parse("image/png"), new File(path)));
                }
            }
            // rid and uid go as text/plain parts alongside the files.
            examine.put("rid", toRequestBody(rid));
            examine.put("uid", toRequestBody(PreferencesUtils.getString("uid")));
            mModel.submitTask(examine)
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            mView.result(baseBean.getCode());
                            NToast.shortToast(mContext,baseBean.getMsg());
                        }

                        @Override
                        public void onFail(Throwable e) {
                            NToast.shortToast(mContext, "上传失败");
                        }
                    });
        }
    }

    /**
     * Wraps a string as a text/plain body for the multipart map; it is static, so no presenter
     * instance is needed.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
