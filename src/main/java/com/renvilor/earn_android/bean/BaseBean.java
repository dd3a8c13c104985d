/*
 * Base of every reply bean here. Subclasses inherit code and msg, and Gson fills these inherited
 * fields along with their own.
 */
package com.renvilor.earn_android.bean;

/**
 * The server's plain answer: code 1 for done, 0 with msg for refused.
 */
public class BaseBean {
    private int code;
    private String msg;
    private String url;
    /**
     * A string, so parse it before comparing it with a price.
     */
    private String minPrice;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Uploaded files' URLs, comma-joined.
     */
    public String getUrl() {
        return url;
    }

    public String getMinPrice() {
        return minPrice;
    }
}
