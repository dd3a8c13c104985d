/*
 * Application subclass that wires up the third-party SDKs once per process: it registers the app
 * with the WeChat API, initializes MobSDK, the preferences helper and JPush in onCreate, then logs
 * the JPush registration id. Its static block sets the pull-to-refresh defaults as soon as the
 * class loads.
 */
package com.renvilor.earn_android;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.mob.MobSDK;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvilor.earn_android.utils.LogUtils;
import com.renvilor.earn_android.utils.PreferencesUtils;

public class EarnApplication extends Application {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Assigned in onCreate, so getInstance returns null for code that runs before the Application
     * is created.
     */
    private static EarnApplication mApplication;
    private IWXAPI api;

    public static EarnApplication getInstance() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        api = WXAPIFactory.createWXAPI(this, APP_ID,false);
        api.registerApp(APP_ID);
        MobSDK.init(this);
        PreferencesUtils.init(this);

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        LogUtils.e("wang",JPushInterface.getRegistrationID(this));
    }

    static {
        // Runs on class load, ahead of any activity inflating a TwinklingRefreshLayout, so every
        // layout picks up these header and footer classes unless it sets its own.
        TwinklingRefreshLayout.setDefaultHeader(SinaRefreshView.class.getName());
        TwinklingRefreshLayout.setDefaultFooter(LoadingView.class.getName());
    }
}
