/*
 * Wraps ShareSDK's WeChat platforms and the system clipboard. Both share entry points fill one
 * Platform.ShareParams through share, choosing the platform name and share type. share then sets
 * the listener and starts the share, and the outcome arrives only through the
 * PlatformActionListener.
 */
package com.renvilor.earn_android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class AMyUtils {

    /**
     * Shares a web page to a WeChat friend.
     */
    public static void toWxShare(String title, String imageUrl, String text, String url, PlatformActionListener listener) {
        // text and imageUrl are passed in the other order from this method's parameters, to match
        // share's (title, text, imageUrl, url) signature.
        share(Wechat.NAME, Platform.SHARE_WEBPAGE, title, text, imageUrl, url, listener);
    }

    public static void toWxShare(String title, String imageUrl, String text, String url) {
        // Passing null sets no listener, so the caller hears nothing about success or failure.
        toWxShare(title, imageUrl, text, url, null);
    }

    /**
     * Shares an image (shareImage, a URL) to WeChat Moments.
     */
    public static void toWxMomentShareImage(String title, String imageUrl, String text, String shareImage,
                                            PlatformActionListener listener) {
        // shareImage goes into the image URL slot and no page URL is set, because SHARE_IMAGE
        // sends a picture rather than a link.
        share(WechatMoments.NAME, Platform.SHARE_IMAGE, title, text, shareImage, null, listener);
    }

    private static void share(String name, int shareType, String title, String text, String imageUrl, String url,
                              PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setImageUrl(imageUrl);
        params.setUrl(url);
        params.setShareType(shareType);
        Platform platform = ShareSDK.getPlatform(name);
        // The listener is attached before share is called, so callbacks for this share reach it.
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }

    public static void copyString(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever is on the clipboard. "text" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
