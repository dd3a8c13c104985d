/*
 * Holds the user's name, avatar face and balance, and the newest app version with its download
 * link and note, all filled by Gson by field name.
 */
package com.renvilor.earn_android.bean;

/**
 * The user's account, and the newest app version with its download link and note.
 */
public class UserInfoBean extends BaseBean {
    private String name;
    private String face;
    private String balance;
    /**
     * version is an int, so it compares numerically, while balance is a string that needs parsing
     * before arithmetic.
     */
    private int version;
    private String link;
    private String note;

    public String getName() {
        return name;
    }

    public String getFace() {
        return face;
    }

    public String getBalance() {
        return balance;
    }

    public int getVersion() {
        return version;
    }

    public String getLink() {
        return link;
    }

    public String getNote() {
        return note;
    }
}
