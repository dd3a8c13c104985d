/*
 * Parsed from a push message rather than a server reply, so it has no code or msg.
 */
package com.renvilor.earn_android.bean;

/**
 * A push's payload: type 1 names a task by tid.
 */
public class PushBean {
    private int type;
    private String tid;

    public int getType() {
        return type;
    }

    public String getTid() {
        return tid;
    }
}
