package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's WeChat platform (not served by a registry): its name.
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
