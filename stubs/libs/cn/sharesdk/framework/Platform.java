package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (a sign-in and share service, not served by a registry). No WeChat
 * app is on this device, so every action reports an error, unless a test's own call to
 * {@link ShareSDK#setWechatUser} has given the user that WeChat would report.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_IMAGE = 2;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * account is ignored here, while ShareSDK looks up that account, or the signed-in user for
     * null.
     */
    public void showUser(String account) {
        HashMap<String, Object> user = ShareSDK.wechatUser;
        if (user == null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + " is not installed"));
        } else {
            listener.onComplete(this, ACTION_USER_INFOR, new HashMap<>(user));
        }
    }

    /**
     * A share always needs the WeChat app, which is not here.
     */
    public void share(ShareParams params) {
        // params is ignored here, while ShareSDK sends its title, text, image and url to the
        // platform.
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException(name + " is not installed"));
        }
    }

    /** What a share sends. */
    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private String imagePath;
        private String url;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
