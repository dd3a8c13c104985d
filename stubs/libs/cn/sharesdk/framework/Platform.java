package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (a sign-in service, not served by a registry). No WeChat app is
 * on this device, so every action reports an error, unless a test's own call to
 * {@link ShareSDK#setWechatUser} has given the user that WeChat would report.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        HashMap<String, Object> user = ShareSDK.wechatUser;
        if (user == null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + " is not installed"));
        } else {
            listener.onComplete(this, ACTION_USER_INFOR, new HashMap<>(user));
        }
    }
}
