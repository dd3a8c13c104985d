/*
 * Handles broadcasts from the JPush SDK by branching on the intent action, and most branches only
 * log the registration id, message, notification id or connection state. When a notification is
 * opened, the "txt" value pulled from the push extra JSON is parsed into a PushBean, and a type of
 * 1 starts MainActivity carrying the bean's tid. Any exception inside onReceive is caught and
 * logged, so a malformed or missing payload ends handling without starting anything.
 */
package com.renvilor.earn_android.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.renvilor.earn_android.bean.PushBean;
import com.renvilor.earn_android.module.home.view.MainActivity;
import com.renvilor.earn_android.utils.LogUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // With no extras the bundle is null, so getExtraTxt throws on keySet and the catch
            // below logs it before any branch runs.
            Bundle bundle = intent.getExtras();
            // getExtraTxt runs twice on the same bundle, once for the log and once for the value
            // parsed later.
            LogUtils.d(TAG, getExtraTxt(bundle));
            String txt = getExtraTxt(bundle);

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户点击打开了通知");

                // Gson returns null for an empty string, so with no "txt" value getType() throws
                // and the catch logs it and ends handling without starting anything.
                PushBean bean = new Gson().fromJson(txt, PushBean.class);
                // Only type 1 opens a screen; a bean of any other type is read and then dropped.
                if (bean.getType() == 1) {
                    Log.e("接收到推送","tid:"+bean.getTid());
                    Intent main = new Intent(context, MainActivity.class);
                    main.putExtra("tid",bean.getTid());
                    // a receiver context can only start an activity in a new task
                    main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(main);
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing connection extra reads as false, i.e. disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "[MyReceiver] " + e);
        }

    }

    // collects the "txt" values of the push extra JSON
    private static String getExtraTxt(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Only the extra key is examined, so at most one JSON object is parsed per bundle and the
        // result is "" when that key is absent.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.EXTRA")) {
                // A null or empty extra is skipped before parsing, which keeps JSONObject from
                // throwing on it.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // JSON keys are unique, so at most one value is appended; optString turns
                        // a nested object into its JSON text, e.g. {"txt":{"type":1,"tid":"7"}}
                        // yields {"type":1,"tid":"7"} for Gson.
                        if (myKey.equals("txt")) {
                            sb.append(json.optString(myKey));
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }

            }
        }
        return sb.toString();
    }
}
