/*
 * Static values shared across the app: fixed sizes, one-character type codes, string keys for
 * stored user fields and task extras, and an image address, plus two non-final longs, lastTime and
 * lockTime, that any class can read or change at runtime.
 */
package com.renvilor.earn_android.config;

public class SysConstract {
    public static final int CODE_LENGTH = 4;
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;
    public static final String QQ = "1";
    public static final String WX = "2";
    public static final String WB = "3";
    public static final String WeiXinappId = "YOUR_WEIXIN_APP_ID";
    public static long lastTime = 0;
    /**
     * Five minutes, in ms.
     */
    public static long lockTime = 5 * 60 * 1000;
    public static final String SP_FACE = "face";
    public static final String SP_USERNAME = "userName";
    public static final String SP_unionId = "unionId";
    public static final String SP_RELATION = "relation";
    public static final String SP_PHONE = "phone";
    public static final String SP_UID = "uid";
    public static final String TASK_TYPW = "task_type";
    public static final String TASK_POSTION = "task_postion";
    public static final String LOGOIMG="http://images.example/logo.png";
}
