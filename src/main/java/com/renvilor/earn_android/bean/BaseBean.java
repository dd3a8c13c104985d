package com.renvilor.earn_android.bean;

/**
 * The server's plain answer: code 1 for done, 0 with msg for refused.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
