/*
 * Builds shareable invite posters from a QR image whose URL the server returns. initView asks for
 * storage permission, plays the panel animation and requests the invitation; setInvitation stores
 * the QR URL, fills three thumbnails and starts composing poster 1. Each poster is produced by
 * getBitmap downloading the QR image on a worker thread and posting it to handler on the main
 * thread. handler draws the QR onto one of three backgrounds, saves the result to external
 * storage, shows it, and records path and haibao. The share buttons use path; the large preview
 * opens the saved file chosen by haibao.
 */
package com.renvilor.earn_android.module.inivite.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.bean.LoginBean;
import com.renvilor.earn_android.module.ViewPageImageActivity;
import com.renvilor.earn_android.module.base.BaseActivity;
import com.renvilor.earn_android.module.inivite.contract.CInvite;
import com.renvilor.earn_android.module.inivite.presenter.PInviteImpl;
import com.renvilor.earn_android.utils.GildeUtils;
import com.renvilor.earn_android.utils.LogUtils;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.PreferencesUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class InviteActivity extends BaseActivity<PInviteImpl> implements CInvite.IVInviteActivity{

    @BindView(R.id.haibaosmall2)
    RelativeLayout mHaibaosmall2;
    @BindView(R.id.invitationsmal1)
    ImageView mInvitationsmal1;
    @BindView(R.id.invitationsmal2)
    ImageView mInvitationsmal2;
    @BindView(R.id.invitationsmal3)
    ImageView mInvitationsmal3;
    @BindView(R.id.rlhaibao)
    ImageView mRlhaibao;
    /**
     * Empty until setInvitation runs. toastTip relies on this to block poster taps before the
     * reply has arrived.
     */
    String qrCode;
    /**
     * Number (1 to 3) of the poster most recently composed by handler. syntheticBitmap reads it
     * for the QR offset, and the rlhaibao click reads it to choose a file. It starts at 1 to match
     * the poster that setInvitation requests first.
     */
    private int haibao = 1;
    @BindView(R.id.view11)
    LinearLayout view11;
    /**
     * Wrapped in runOnUiThread so the animation starts on the main thread; the 600 ms duration
     * replaces whatever the animation resource declares.
     */
    private void startTransAnim() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(mContext,
                        R.anim.translate_dialog_in);
                animation.setDuration(600);
                if (animation != null) {
                    view11.startAnimation(animation);  //界面存在动画
                }
            }
        });
    }
    @Override
    protected void initView() {
        super.initView();
        // WRITE_EXTERNAL_STORAGE is a runtime permission only from Android 6.0 (M), so earlier
        // versions skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(InviteActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        startTransAnim();
        // The uid comes from stored preferences; the reply arrives through the presenter in
        // setInvitation.
        mPresenter.invitation(PreferencesUtils.getString("uid"));

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result array, closes the screen, because posters could not be
        // saved without the permission.
        if(requestCode == 1) {
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                finish();
            }
        }
    }

    @Override
    public String tbTitle() {
        return "生成专属海报";
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_invite;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PInviteImpl(mContext,this);

    }

    @Override
    public void onRetry() {

    }
    /**
     * Writes the bitmap as a quality 100 JPEG in the external storage directory, replacing any file
     * with that name.
     * Answers whether the file was written; failures are printed.
     */
    public boolean saveBitmap(Bitmap bitmap, String name) {
        LogUtils.e(TAG,"保存图片");
        // The file sits in the root of external storage, so "haibaosmall2.jpg" becomes the same
        // path that handler stores in path and that the rlhaibao click opens.
        File f = new File(Environment.getExternalStorageDirectory(), name);
        if (f.exists()) {
            f.delete();
            LogUtils.e("删除了");

        }
        // try-with-resources closes the stream on every path, including when an exception is
        // thrown.
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            LogUtils.i(TAG, "已经保存");
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

 /**
  * Path of the last saved poster. It stays null until a poster is saved, and until then both
  * shares only ask the user to wait.
  */
 String path;
/**
 * Last composed poster; it is assigned only in handler on the main thread.
 */
Bitmap bitmap;

    @OnClick({R.id.haibaosmall1, R.id.pengyouquan,  R.id.weixin, R.id.haibaosmall2, R.id.haibaosmall3, R.id.rlhaibao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.haibaosmall1:
                if(toastTip()){
                    // The download runs on a new thread because Android rejects network access on
                    // the main thread. Every tap downloads the QR again, and the index picks the
                    // background once the result reaches handler.
                    new Thread(() -> getBitmap(qrCode,1)).start();
                }
                break;
            case R.id.haibaosmall2:
                if(toastTip()){
                    new Thread(() -> getBitmap(qrCode,2)).start();
                }
                break;
            case R.id.haibaosmall3:
                if(toastTip()){
                    new Thread(() -> getBitmap(qrCode,3)).start();
                }
                break;

            case R.id.pengyouquan:
                // path is set only after a successful save, so sharing before then shows a wait
                // message instead.
                if (path == null) {
                    NToast.show("请等待海报生成后操作...");
                    break;
                }
                // Shares the saved image file through the ShareSDK platform registered as
                // WechatMoments.NAME. The listener callbacks are empty, so the share result is not
                // acted on.
                Platform pengyouquan = ShareSDK.getPlatform(WechatMoments.NAME);
                Platform.ShareParams moments = new Platform.ShareParams();
                moments.setImagePath(path);
                moments.setShareType(Platform.SHARE_IMAGE);
                pengyouquan.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                pengyouquan.share(moments);
                break;
            case R.id.weixin:
                if (path == null) {
                    NToast.show("请等待海报生成后操作...");
                    break;
                }
                // Same flow as the previous case, but through the platform registered as
                // Wechat.NAME.
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setImagePath(path);
                shareParams.setShareType(Platform.SHARE_IMAGE);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                platform.share(shareParams);
                break;
            case R.id.rlhaibao:

                String[] imageUrls = new String[1];
                // Picks the file for the last composed poster; for example, haibao 3 gives the
                // external storage path plus "/haibaosmall3.jpg". The viewer opens at index 0 of
                // this one-element array.
                if (haibao == 1) {
                    imageUrls[0] = Environment.getExternalStorageDirectory().getPath() + "/haibaosmall1.jpg";
                } else if (haibao == 2) {
                    imageUrls[0] = Environment.getExternalStorageDirectory().getPath() + "/haibaosmall2.jpg";
                } else if (haibao == 3) {
                    imageUrls[0] = Environment.getExternalStorageDirectory().getPath() + "/haibaosmall3.jpg";
                }

                ViewPageImageActivity.launch(this, imageUrls, 0, "", true);
                break;
        }
    }

    /**
     * Returns false, after a toast, while qrCode is still null or empty, that is, before
     * setInvitation has run.
     */
    private boolean toastTip(){
        if(TextUtils.isEmpty(qrCode)){
            NToast.show("请等待网络加载完成后操作...");
            return false;
        }
        return true;
    }

    @Override
    public void setInvitation(LoginBean loginBean) {
        // qrCode is stored first so that poster taps pass toastTip from now on.
        qrCode = loginBean.getQr();
         // Starts poster 1 automatically with index 1. The three thumbnails below show the QR
         // image itself, not the composed posters.
         new Thread(() -> getBitmap(loginBean.getQr(),1)).start();
         GildeUtils.load(mContext,loginBean.getQr(),mInvitationsmal1);
         GildeUtils.load(mContext,loginBean.getQr(),mInvitationsmal2);
         GildeUtils.load(mContext,loginBean.getQr(),mInvitationsmal3);

    }

    /**
     * 合成图片
     *
     * @param firstBitmap 底图
     * @param secondBitmap   盖图
     * @return
     */
    private Bitmap syntheticBitmap(Bitmap firstBitmap, Bitmap secondBitmap) {
        // The result has the background's size and config. The QR is centred horizontally, and its
        // bottom edge sits 70 dp above the background's bottom (105 dp when haibao is 3). Example:
        // a 1080x1920 background with a 300 px QR at density 3 gives left = 390 and top = 1920 -
        // 300 - 210 = 1410.
        Bitmap bitmap = Bitmap.createBitmap(firstBitmap.getWidth(), firstBitmap.getHeight(),
                firstBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        float w = firstBitmap.getWidth();
        float h = firstBitmap.getHeight();
        Paint paint = new Paint();
        canvas.drawBitmap(firstBitmap, 0, 0, null);
        int left = (int) ((w - secondBitmap.getWidth()) / 2f);
        int top =  (int) (h - secondBitmap.getHeight()) - dip2px(70);

        // haibao was set by handler just before this call, so it matches the background passed in.
        if (haibao == 3) {
            top = (int) (h - secondBitmap.getHeight()) - dip2px(105);
        }
        canvas.drawBitmap(secondBitmap, left, top, paint);
        return bitmap;
    }


    /**
     * Rounds to the nearest pixel: 70 dp at density 2.75 is 192.5 + 0.5 = 193 px.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Runs on the caller's thread and blocks on the network, so callers start it on a worker
     * thread. On any failure bm stays null, and the message is still sent so handler can skip the
     * poster.
     */
    public Bitmap getBitmap(String url, int index){
        Bitmap bm = null;
        HttpURLConnection http = null;
        try {
            http = (HttpURLConnection) new URL(url).openConnection();

            int length = http.getContentLength();

            http.connect();
            // 获得图像的字符流
            InputStream is = http.getInputStream();
            // 长度未知时（如分块传输）使用默认缓冲区大小
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();// 关闭流
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (http != null) {
                http.disconnect();
            }
        }
        // what carries the poster number 1 to 3, and obj carries the decoded QR bitmap or null.
        Message message = new Message();
        message.obj = bm;
        message.what = index;
        handler.sendMessage(message);
        return bm;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and routes the @OnClick ids to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Created during field initialization, which happens on the main thread, so messages from
     * download threads are handled where views can be updated.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bitmap bitmapCallBack = (Bitmap) msg.obj;
            // 二维码下载失败时不合成海报
            if (bitmapCallBack == null) {
                return false;
            }
            Bitmap firstBit = null;
            String picName = "";
            // what selects the background resource and file name, and sets haibao before
            // syntheticBitmap reads it.
            switch (msg.what) {
                case 1:
                    firstBit = BitmapFactory.decodeResource(getResources(), R.mipmap.haibaobig1);
                    picName = "haibaosmall1.jpg";
                    haibao = 1;
                    break;
                case 2:
                    firstBit = BitmapFactory.decodeResource(getResources(), R.mipmap.haibaobig2);
                    picName = "haibaosmall2.jpg";
                    haibao = 2;
                    break;
                case 3:
                    firstBit =  BitmapFactory.decodeResource(getResources(), R.mipmap.haibaobig3);
                    picName = "haibaosmall3.jpg";

                    haibao = 3;
                    break;
            }

            bitmap = syntheticBitmap(firstBit, bitmapCallBack);
            // A poster that could not be saved is neither shown nor shared.
            if (!saveBitmap(bitmap, picName)) {
                NToast.show("海报保存失败");
                return false;
            }
            mRlhaibao.setImageBitmap(bitmap);
            // Built the same way as the file saveBitmap wrote, so both shares send this poster.
            path = Environment.getExternalStorageDirectory().getPath() + "/" + picName;
            // Returning false lets the Handler's own handleMessage also run after this callback.
            return false;
        }
    });

}
