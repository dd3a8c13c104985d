/*
 * Drives the registration, password-reset and WeChat login screens and then checks the in-process
 * server's records. Each test starts from the launched login screen. It either builds the screen
 * the login screen announced as next or, for phone binding, builds that screen directly.
 * Verification codes are read from the server's per-phone code map, so sendCode must run before
 * the code field is typed. A WeChat identity is injected with ShareSDK.setWechatUser before the
 * WeChat button is clicked, and the "uid" preference is what ties a successful login to a server
 * user.
 */
package com.renvilor.earn_android.module.login;

import android.app.Activity;
import android.widget.TextView;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.ServerTestBase;
import com.renvilor.earn_android.module.home.view.MainActivity;
import com.renvilor.earn_android.module.login.view.BindPhoneActivity;
import com.renvilor.earn_android.module.login.view.ForgetActivity;
import com.renvilor.earn_android.module.login.view.RegisterActivity;
import com.renvilor.earn_android.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import cn.sharesdk.framework.ShareSDK;
import earnserver.EarnServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends ServerTestBase {
    /**
     * The one number every test registers or looks up; server.codes and server.users are both
     * keyed by it.
     */
    private static final String PHONE = "13900000002";

    /** Opens the screen that the login screen's view opens. */
    private Activity fromLogin(int id) throws Exception {
        Activity login = launch();
        click(login, id);
        // Builds the announced class by name with no Intent, so extras the login screen put on its
        // Intent are not passed on; setup runs the full create-to-resume cycle.
        return Robolectric.buildActivity(Class.forName(nextScreen(login)).asSubclass(Activity.class)).setup().get();
    }

    private String sendCode(Activity activity, String phone) {
        type(activity, R.id.etPhone, phone);
        click(activity, R.id.tvCode);
        // Returns the code the server recorded for this phone after the tap, so the test types the
        // real value rather than a fixed one.
        return server.codes.get(phone);
    }

    /**
     * Sets the profile the next WeChat login receives; all tests reuse one nickname, so only the
     * unionid tells users apart.
     */
    private void wechatUser(String unionId) {
        HashMap<String, Object> user = new HashMap<>();
        user.put("unionid", unionId);
        user.put("nickname", "微信用户");
        user.put("headimgurl", "http://127.0.0.1/face.png");
        ShareSDK.setWechatUser(user);
    }

    @Test
    public void registerWithSmsCodeOpensMain() throws Exception {
        Activity activity = fromLogin(R.id.tvRegister);
        assertTrue(activity instanceof RegisterActivity);
        String code = sendCode(activity, PHONE);
        TextView tvCode = activity.findViewById(R.id.tvCode);
        assertFalse(tvCode.isEnabled());
        // One second after sending, the label reads 59 seconds, so the countdown starts at 60;
        // another 60 seconds (61 in all) passes its end and re-enables the button.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals("59秒后获取", tvCode.getText().toString());
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        assertTrue(tvCode.isEnabled());

        type(activity, R.id.etCode, code);
        type(activity, R.id.etPwd, "pw1234");
        click(activity, R.id.btnConfirm);
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        // Success shows in three ways: the main screen is next, the saved uid preference matches
        // the new server user, and the password is stored as typed.
        EarnServer.User user = server.users.get(PHONE);
        assertEquals(user.uid, PreferencesUtils.getString("uid"));
        assertEquals("pw1234", user.password);
    }

    @Test
    public void registerRefusesWrongOrMissingCodeAndTakenPhone() throws Exception {
        Activity activity = fromLogin(R.id.tvRegister);
        type(activity, R.id.etPhone, PHONE);
        type(activity, R.id.etPwd, "pw1234");
        // The code field is still empty here, so confirm is refused before any code has been sent.
        click(activity, R.id.btnConfirm);
        assertEquals(activity.getString(R.string.emptyCode), toast());

        String code = sendCode(activity, PHONE);
        // Always types a wrong code: 0001 when the real code is 0000, otherwise 0000.
        type(activity, R.id.etCode, code.equals("0000") ? "0001" : "0000");
        click(activity, R.id.btnConfirm);
        assertEquals("验证码错误", toast());

        // The user is added after the form was filled, and a fresh valid code is sent, so only the
        // taken-phone check is left to refuse the request.
        server.addUser(PHONE, "old", "老用户");
        type(activity, R.id.etCode, sendCode(activity, PHONE));
        click(activity, R.id.btnConfirm);
        assertEquals("该手机号已注册", toast());
        // Nothing is started and the existing password "old" is untouched.
        assertNull(nextStarted(activity));
        assertEquals("old", server.users.get(PHONE).password);
    }

    @Test
    public void forgetResetsPasswordAndRefusesDifferentPasswords() throws Exception {
        // Reset needs an existing account, so it is created before the forget screen opens.
        server.addUser(PHONE, "old", "张三");
        Activity activity = fromLogin(R.id.tvForget);
        assertTrue(activity instanceof ForgetActivity);
        type(activity, R.id.etCode, sendCode(activity, PHONE));
        assertEquals("发送成功", toast());
        type(activity, R.id.etPwd, "new123");
        type(activity, R.id.etConfirmPwd, "new124");
        // tv_right submits this screen; new123 against new124 is refused and the server keeps
        // "old".
        click(activity, R.id.tv_right);
        assertEquals(activity.getString(R.string.vaildPwds), toast());
        assertEquals("old", server.users.get(PHONE).password);

        type(activity, R.id.etConfirmPwd, "new123");
        click(activity, R.id.tv_right);
        assertEquals("new123", server.users.get(PHONE).password);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wechatLoginOfKnownUserOpensMainAndUnknownBindsPhone() throws Exception {
        Activity login = launch();
        // No WeChat user has been set yet, so the click starts no screen and sends no request at
        // all.
        click(login, R.id.btnWx);
        assertNull(nextStarted(login));
        assertEquals(0, server.requests.size());

        // Links the existing account to union-1, so a WeChat login with that unionid should
        // resolve to this user.
        server.addUser(PHONE, "pw", "张三").unionId = "union-1";
        wechatUser("union-1");
        click(login, R.id.btnWx);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertEquals(server.users.get(PHONE).uid, PreferencesUtils.getString("uid"));

        wechatUser("union-2");
        // A fresh launch plus a cleared uid keep the previous login from carrying over, so the
        // unknown union-2 must lead to phone binding.
        Activity again = launch();
        PreferencesUtils.saveString("uid", "");
        click(again, R.id.btnWx);
        assertEquals(BindPhoneActivity.class.getName(), nextScreen(again));
    }

    @Test
    public void bindPhoneRegistersTheWechatUser() throws Exception {
        wechatUser("union-3");
        Activity login = launch();
        click(login, R.id.btnWx);
        // Built directly, without the login's Intent; the asserts below show that union-3 and its
        // nickname still reach the server from the earlier click.
        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(bind, R.id.etCode, sendCode(bind, PHONE));
        click(bind, R.id.btnConfirm);
        assertEquals(MainActivity.class.getName(), nextScreen(bind));
        EarnServer.User user = server.users.get(PHONE);
        assertEquals("union-3", user.unionId);
        assertEquals("微信用户", user.name);
        assertEquals(user.uid, PreferencesUtils.getString("uid"));
    }
}
