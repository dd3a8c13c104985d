package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK (a sign-in and share service, not served by a registry): hands out the
 * platforms. Nothing sets the WeChat user but a test's own call.
 */
public class ShareSDK {
    static HashMap<String, Object> wechatUser;

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** For tests: the user (unionid, nickname, headimgurl) that WeChat reports; null for none. */
    public static void setWechatUser(HashMap<String, Object> user) {
        wechatUser = user;
    }
}
