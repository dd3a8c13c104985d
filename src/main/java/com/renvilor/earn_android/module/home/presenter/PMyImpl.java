/*
 * Backs the "my" screen: it loads the logged-in user's profile, links a WeChat account through
 * ShareSDK, and runs the app update flow of dialog, download and install. Every network call goes
 * through the MMyImpl model, is rescheduled by RxTransformer.switchSchedulers, and ends in a view
 * callback, with the uid stored in PreferencesUtils as the request key. bindWx() asks WeChat for
 * the user's info, and its listener passes nickname, avatar and unionid to the private bindWx
 * overload; a success code of 1 then triggers getUserInfo so the view shows the updated profile.
 * versionJudge leads to downloadApk, which calls installApk, which may first send the user to the
 * unknown-sources settings screen.
 */
package com.renvilor.earn_android.module.home.presenter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.renvilor.earn_android.bean.BaseBean;
import com.renvilor.earn_android.bean.UserInfoBean;
import com.renvilor.earn_android.module.base.BaseObserver;
import com.renvilor.earn_android.module.base.BasePresenter;
import com.renvilor.earn_android.module.home.contract.CMy;
import com.renvilor.earn_android.module.home.model.MMyImpl;
import com.renvilor.earn_android.utils.LogUtils;
import com.renvilor.earn_android.utils.NToast;
import com.renvilor.earn_android.utils.PreferencesUtils;
import com.renvilor.earn_android.utils.RxTransformer;
import com.renvilor.earn_android.utils.Tools;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PMyImpl extends BasePresenter<CMy.IVMy, MMyImpl> implements CMy.IPMy {

    public PMyImpl(Context mContext, CMy.IVMy mView) {
        super(mContext, mView, new MMyImpl());
    }

    @Override
    public void getUserInfo() {
        // Nothing is requested when isLogin() is false, and failures are ignored, so in both cases
        // the view keeps whatever it showed before.
        if (isLogin()) {
            mModel.getUserInfo(PreferencesUtils.getString("uid"))
                    .compose(RxTransformer.switchSchedulers(this))
                    .subscribe(new BaseObserver<UserInfoBean>() {
                        @Override
                        public void onSuccess(UserInfoBean userInfoBean) {
                            // A null body is skipped, so setUserInfo never receives null.
                            if (userInfoBean != null) {
                                mView.setUserInfo(userInfoBean);
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {

                        }
                    });
        }
    }

    @Override
    public void bindWx() {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        // The listener must be set before showUser below, because the user data arrives only
        // through these callbacks.
        plat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.e("Throwable" + throwable.toString());
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only the user-info action is handled; completions with any other action code are
                // ignored.
                if (i == Platform.ACTION_USER_INFOR) {
                    // Every returned entry is printed to stdout before the three needed fields are
                    // read.
                    Iterator<Map.Entry<String, Object>> ite = hashMap.entrySet().iterator();
                    while (ite.hasNext()) {
                        Map.Entry<String, Object> entry = ite.next();
                        Object key = entry.getKey();//拿到键
                        Object value = entry.getValue();//拿到值
                        System.out.println("用户信息--" + key + "： " + value);
                    }
                    // Each field is cast to String, and a missing key yields null, which is passed
                    // on to the server call unchanged.
                    String nickname = (String) hashMap.get("nickname");
                    String icon = (String) hashMap.get("headimgurl");
                    String weixin_unionid = (String) hashMap.get("unionid");
                    bindWx(nickname, icon, weixin_unionid, PreferencesUtils.getString("uid"));
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Starts the WeChat user-info request; the result comes back through onComplete above.
        plat.showUser(null);
    }

    @Override
    public void versionJudge(String link, String msg) {
        //更新
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        // Not cancelable, and with only one button the dialog can be closed only by tapping
        // update, which always starts the download.
        dialog.setCancelable(false);
        dialog.setTitle("版本更新提示");
        dialog.setMessage(msg);
        dialog.setPositiveButton("立刻更新", (dialogInterface, i) -> {
            downloadApk(link);
        });
        dialog.show();
    }

    /**
     * 开始下载apk
     */
    private void downloadApk(String link) {
        //下载进度条
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("正在下载中...");
        // A maximum of 100 lets onProgress pass percentages directly.
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);// 不让屏幕进行其他的操作了
        progressDialog.show();
        // The millisecond timestamp gives each download its own file name, e.g. 1234567.apk.
        Tools.getInstance(mContext).downLoadFile(link, System.currentTimeMillis() + ".apk", new Tools.ReqProgressCallBack<File>() {
            @Override
            public void onProgress(long total, long current) {
                // The division is done in double so it is not truncated to zero, e.g. current 512
                // of total 2048 gives 0.25 * 100 = 25.
                progressDialog.setProgress((int) (((double) current / total) * 100));
                if (progressDialog.getProgress() == 100) {
                    progressDialog.setTitle("下载完成");
                }
            }

            @Override
            public void onReqSuccess(File result) {
                // Installation is attempted first; setFile still runs afterwards even when
                // installApk returned early to request install permission.
                installApk(result);

                mView.setFile(result);
                progressDialog.setProgress(100);
                progressDialog.setTitle("下载完成");
                progressDialog.dismiss();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                progressDialog.dismiss();
                NToast.show("下载失败");
            }
        });
    }

    /**
     * Builds an ACTION_VIEW intent for the APK MIME type. From Android 7.0 it shares the file
     * through a FileProvider content URI with a read grant, and from 8.0 it also checks
     * canRequestPackageInstalls. On older versions it uses a plain file URI. Any Throwable is
     * printed and swallowed, so callers never see an error.
     */
    public void installApk(File file) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            //判读版本是否在7.0以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // setFlags replaces all flags, so on this path only the read grant is set;
                // FLAG_ACTIVITY_NEW_TASK is added only in the pre-7.0 branch.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                //authority 要与 manifest 中的 provider 声明一致
                Uri contentUri = FileProvider.getUriForFile(mContext, "com.renvilor.earn_android.FileProvider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    boolean hasInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {
                        NToast.show( "安装应用需要打开未知来源权限，请去设置中开启应用权限，以允许安装来自此来源的应用");
                        startInstallPermissionSettingActivity();
                        // Returns without starting the installer; the install must be triggered
                        // again once the permission is granted.
                        return;
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Starting only when some activity resolves the intent avoids
            // ActivityNotFoundException.
            if (mContext.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                //执行
                mContext.startActivity(intent);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The settings action exists only from API 26, and the caller only reaches this inside its
     * Android 8.0 check.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Launched from the view's fragment with request code 1, so the result is delivered to
        // that fragment's onActivityResult, not to this presenter.
        mView.getFragment().startActivityForResult(intent, 1);
    }


    /**
     * Sends the WeChat binding to the server. Only code 1 refreshes the profile through
     * getUserInfo; other codes and failures change nothing.
     */
    private void bindWx(String nickname, String icon, String weixin_unionid, String uid) {
        mModel.bindWx(nickname, icon, weixin_unionid, uid)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            getUserInfo();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });

    }
}
