/*
 * Covers the My tab and the money screens: profile and balance display, app update download,
 * WeChat binding, recharge through WeChat and Alipay, withdrawal, and the account and earnings
 * lists. Most tests log a user in, open the My tab with myTab, and read the effects off the
 * server's users, orders and requests. Alipay's outcome is driven by the static PayTask.setPaid
 * switch, which the @After method resets so one test's payment cannot leak into the next.
 * Background work such as the download and payment results is awaited with waitFor.
 */
package com.renvilor.earn_android.module.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.ServerTestBase;
import com.renvilor.earn_android.module.home.view.MainActivity;
import com.renvilor.earn_android.module.my.view.AccountDetailedActivity;
import com.renvilor.earn_android.module.my.view.RechargeActivity;
import com.renvilor.earn_android.module.my.view.TiXianActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import cn.sharesdk.framework.ShareSDK;
import earnserver.EarnServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyTest extends ServerTestBase {

    @After
    public void unpaid() {
        // PayTask's paid flag is static, so it must be cleared after every test.
        PayTask.setPaid(false);
    }

    private MainActivity myTab() {
        // Each call builds a fresh MainActivity, so tab state never carries over from an earlier
        // screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rbMy);
        return main;
    }

    @Test
    public void myTabShowsUserAndUpdatesTheApp() throws Exception {
        EarnServer.User user = loggedIn("13700000001");
        user.balance = 12.5;
        // Raising the server's appVersion to 2 is what brings up the update dialog in these tests.
        server.appVersion = 2;
        MainActivity main = myTab();
        assertEquals(user.name, text(main, R.id.tvName));
        // A balance of 12.5 is shown with two decimals.
        assertEquals("余额：12.50元", text(main, R.id.tvBalance));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("版本更新提示", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda store the file it found; waitFor keeps polling until
        // downloaded returns one.
        File[] saved = new File[1];
        waitFor(() -> (saved[0] = downloaded(main)) != null);
        // The saved file must match the server's apk bytes exactly.
        assertArrayEquals(server.apk, Files.readAllBytes(saved[0].toPath()));
        Intent next = nextStarted(main);
        // After the download, the next step opens the system setting for installing from unknown
        // sources.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, next.getAction());
    }

    @Test
    public void updateThatFailsToDownloadClosesItsProgress() throws Exception {
        loggedIn("13700000001");
        server.appVersion = 2;
        myTab();
        // Offline, the positive button's download fails; the wait runs inside offline so the
        // failure happens before the connection returns.
        offline(() -> {
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> "下载失败".equals(toast()));
        });
        // The failure must close the progress dialog that the download opened.
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    private static File downloaded(Activity activity) {
        // listFiles returns null when the directory is missing, which the next line checks first.
        File[] files = activity.getExternalFilesDir(null).listFiles((dir, name) -> name.endsWith(".apk"));
        // Only a single non-empty .apk counts, so an absent or still-empty file keeps waitFor
        // polling.
        return files != null && files.length == 1 && files[0].length() > 0 ? files[0] : null;
    }

    @Test
    public void bindWechatFromMyTab() {
        EarnServer.User user = loggedIn("13700000001");
        HashMap<String, Object> wechat = new HashMap<>();
        wechat.put("unionid", "union-9");
        wechat.put("nickname", "微信");
        wechat.put("headimgurl", "http://127.0.0.1/f.png");
        ShareSDK.setWechatUser(wechat);
        MainActivity main = myTab();
        click(main, R.id.tvBindWx);
        assertEquals("union-9", user.unionId);
        // Binding must end with a /userInfo request as the last one sent.
        assertEquals("/userInfo", server.requests.get(server.requests.size() - 1));
    }

    @Test
    public void rechargeByWechatWithoutWechatStaysUnpaid() {
        EarnServer.User user = loggedIn("13700000001");
        MainActivity main = myTab();
        click(main, R.id.tvRecharge);
        assertEquals(RechargeActivity.class.getName(), nextScreen(main));
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // An empty amount is refused before any order is created.
        click(recharge, R.id.confirmrecharge);
        assertEquals("金额不能为空", toast());
        assertTrue(server.orders.isEmpty());

        // After 10.00, appending a 5 leaves the text unchanged, so a third decimal digit is not
        // accepted.
        type(recharge, R.id.price, "10.00");
        ((android.widget.EditText) recharge.findViewById(R.id.price)).append("5");
        assertEquals("10.00", text(recharge, R.id.price));
        click(recharge, R.id.confirmrecharge);
        // WeChat is the default here; the order of 10 is created but stays unpaid, and the balance
        // is untouched.
        EarnServer.Order order = server.orders.values().iterator().next();
        assertEquals(10.0, order.amount, 0);
        assertFalse(order.paid);
        assertEquals(0, user.balance, 0);
    }

    @Test
    public void rechargeByAlipayPaysOnlyWhenPaid() throws Exception {
        EarnServer.User user = loggedIn("13700000001");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // aliyun switches the payment method to Alipay.
        click(recharge, R.id.aliyun);
        type(recharge, R.id.price, "30");
        click(recharge, R.id.confirmrecharge);
        // With the paid flag still false, the payment reports failure.
        waitFor(() -> "支付失败".equals(toast()));

        PayTask.setPaid(true);
        click(recharge, R.id.confirmrecharge);
        waitFor(() -> "支付成功".equals(toast()));
        // Both confirms created an order; marking each paid credits 30 twice, so the balance goes
        // from 0 to 60.
        assertEquals(2, server.orders.size());
        for (String id : server.orders.keySet()) {
            server.markPaid(id);
        }
        assertEquals(60, user.balance, 0);

        // tv_right opens the account details, which list the two orders.
        click(recharge, R.id.tv_right);
        Intent details = nextStarted(recharge);
        AccountDetailedActivity list = Robolectric.buildActivity(AccountDetailedActivity.class, details).setup().get();
        assertEquals("账户明细", text(list, R.id.tv_title));
        RecyclerView rows = list.findViewById(R.id.rvaccount);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void withdrawRefusesUnderOneAndOverBalanceThenListsEarnings() {
        EarnServer.User user = loggedIn("13700000001");
        // 50 plus 11 paid orders of 10 gives a balance of 160 before any withdrawal.
        user.balance = 50;
        for (int i = 0; i < 11; i++) {
            server.markPaid(paidOrder(user));
        }
        TiXianActivity tiXian = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        // 0.5 is under the 1 minimum, and 200 is more than 160; both are refused and the screen
        // stays open.
        type(tiXian, R.id.price, "0.5");
        click(tiXian, R.id.confirmtixian);
        assertEquals("最低提现金额为1元", toast());
        type(tiXian, R.id.price, "200");
        click(tiXian, R.id.confirmtixian);
        assertEquals("余额不足", toast());
        assertFalse(tiXian.isFinishing());

        type(tiXian, R.id.price, "20.5");
        click(tiXian, R.id.confirmtixian);
        assertEquals("申请提现已成功", toast());
        assertTrue(tiXian.isFinishing());
        // Withdrawing 20.5 from 160 leaves 139.5.
        assertEquals(139.5, user.balance, 0.001);

        click(tiXian, R.id.tv_right);
        AccountDetailedActivity earnings = Robolectric.buildActivity(AccountDetailedActivity.class, nextStarted(tiXian)).setup().get();
        assertEquals("收益明细", text(earnings, R.id.tv_title));
        RecyclerView rows = earnings.findViewById(R.id.rvaccount);
        // The earnings list opened from tv_right has exactly one row.
        assertEquals(1, rows.getAdapter().getItemCount());

        AccountDetailedActivity account = Robolectric.buildActivity(AccountDetailedActivity.class,
                new Intent().putExtra("accounts", "1").putExtra("phone", "账户明细")).setup().get();
        rows = account.findViewById(R.id.rvaccount);
        // The first page holds 10 of the 11 entries; loading more brings in the 11th.
        assertEquals(10, rows.getAdapter().getItemCount());
        ((TwinklingRefreshLayout) account.findViewById(R.id.swipeaccount)).startLoadMore();
        assertEquals(11, rows.getAdapter().getItemCount());
        // The first row shows the +10.00 of a paid order.
        assertEquals("+10.00", text(row(rows, 0), R.id.item_account_total));
    }

    /**
     * Builds an unpaid order of 10 with id T plus the current order count, so ids stay distinct as
     * long as no order is removed; markPaid then credits it.
     */
    private String paidOrder(EarnServer.User user) {
        EarnServer.Order order = new EarnServer.Order();
        order.id = "T" + server.orders.size();
        order.user = user;
        order.amount = 10;
        server.orders.put(order.id, order);
        return order.id;
    }

    @Test
    public void emptyAccountShowsTheEmptyView() {
        loggedIn("13700000001");
        AccountDetailedActivity account = Robolectric.buildActivity(AccountDetailedActivity.class,
                new Intent().putExtra("accounts", "2").putExtra("phone", "收益明细")).setup().get();
        // accounts "2" with no entries shows the empty view and starts nothing.
        assertEquals(android.view.View.VISIBLE, account.findViewById(R.id.llEmpty).getVisibility());
        assertNull(nextStarted(account));
    }
}
