/*
 * Robolectric tests of start-up and login. The launcher routes on the stored uid. A login typed
 * into LoginActivity either opens MainActivity and stores the user's uid and name, or stays put
 * with a message. The login helper launches, types the phone and password and clicks, relying on
 * click to idle so that the request and its answer are complete before any assertion.
 */
package com.renvilor.earn_android.module.login;

import android.app.Activity;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.ServerTestBase;
import com.renvilor.earn_android.module.home.view.MainActivity;
import com.renvilor.earn_android.module.login.view.LoginActivity;
import com.renvilor.earn_android.utils.PreferencesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends ServerTestBase {

    private LoginActivity login(String phone, String password) throws Exception {
        // The launcher is LoginActivity, as the first test checks, so this cast holds.
        LoginActivity activity = (LoginActivity) launch();
        type(activity, R.id.etPhone, phone);
        type(activity, R.id.etPwd, password);
        click(activity, R.id.btnLogin);
        return activity;
    }

    @Test
    public void startLandsOnLoginForNewUserAndOnMainForStoredUid() throws Exception {
        Activity first = launch();
        assertTrue(first instanceof LoginActivity);
        assertFalse(first.isFinishing());
        assertNull(nextStarted(first));

        // Any stored uid, even one the server does not know, sends start-up straight to
        // MainActivity and finishes the login screen.
        PreferencesUtils.saveString("uid", "7");
        Activity again = launch();
        assertEquals(MainActivity.class.getName(), nextScreen(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void rightPasswordOpensMainAndStoresUid() throws Exception {
        String uid = server.addUser("13800000001", "secret1", "张三").uid;
        LoginActivity activity = login("13800000001", "secret1");
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        assertEquals(uid, PreferencesUtils.getString("uid"));
        assertEquals("张三", PreferencesUtils.getString("userName"));
    }

    @Test
    public void wrongPasswordStaysWithServerMessage() throws Exception {
        server.addUser("13800000001", "secret1", "张三");
        LoginActivity activity = login("13800000001", "wrong");
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());
        assertEquals("手机号或密码错误", toast());
        // No uid is stored on failure, and an unset key reads back as "".
        assertEquals("", PreferencesUtils.getString("uid"));
    }

    @Test
    public void malformedPhoneIsRefusedBeforeAnyRequest() throws Exception {
        // "12345" is too short to be a mobile number, so it is rejected on the device and the
        // server records no request.
        LoginActivity activity = login("12345", "secret1");
        assertEquals(activity.getString(R.string.vaildPhone), toast());
        assertEquals(0, server.requests.size());
    }
}
