/*
 * Holds the login reply: account uid, user name, avatar face and invite QR, on top of BaseBean's
 * code and msg.
 */
package com.renvilor.earn_android.bean;

public class LoginBean extends BaseBean {
    private String uid;
    private String username;
    private String face;
    private String qr;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getFace() {
        return face;
    }

    /**
     * The invite QR image's URL (/invitation).
     */
    public String getQr() {
        return qr;
    }
}
