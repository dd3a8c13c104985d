/*
 * Exercises the publisher's own-task screens: the release list with its pause/start, edit,
 * add-quantity, raise-price and pin actions, the edit screen, and the review screen for submitted
 * receipts. The @Before method logs in an owner and seeds one task directly into the in-process
 * server. Each test then reads the task and user objects back after UI actions to see what the
 * server changed. Input dialogs are answered through the latest dialog's et_1 field and btn_3
 * button, followed by idle so the server's reply is handled before anything is asserted.
 */
package com.renvilor.earn_android.module.my;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.ServerTestBase;
import com.renvilor.earn_android.module.ViewPageImageActivity;
import com.renvilor.earn_android.module.my.view.ExamineListActivity;
import com.renvilor.earn_android.module.my.view.ModifyActivity;
import com.renvilor.earn_android.module.my.view.MyReleaseTaskActivity;
import com.renvilor.earn_android.module.my.view.MyReleaseTaskDetailActivity;
import com.renvilor.earn_android.module.my.view.RechargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import earnserver.EarnServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyReleaseTest extends ServerTestBase {
    /**
     * Owner and task are recreated before every test, so balance and status changes never leak
     * between tests.
     */
    private EarnServer.User owner;
    private EarnServer.Task task;

    @Before
    public void publish() {
        owner = loggedIn("13400000001");
        // Type 2 reaches the edit screen as the "type" extra "2". The last two arguments are the
        // unit price 1.5 and the stock 4, as shown by the later 1.50元 label and by the stock
        // reaching 6 after adding 2.
        task = server.addTask(owner, 2, "下载", 1.5, 4);
        task.link = "http://d.example";
        task.details = "下载注册";
        task.limitNum = "1";
        // The stored sample's URL stands in as the task's only sample image.
        task.images = Arrays.asList(server.store("s".getBytes()));
    }

    private MyReleaseTaskActivity list() {
        return Robolectric.buildActivity(MyReleaseTaskActivity.class).setup().get();
    }

    /**
     * Clicks a control inside the first row, then idles so the request the click sends is answered
     * before the caller asserts.
     */
    private static void tap(MyReleaseTaskActivity screen, int id) {
        row((RecyclerView) screen.findViewById(R.id.rvReleaseTask), 0).findViewById(id).performClick();
        idle();
    }

    /** Types into the open input dialog and confirms it. */
    private static void answerDialog(String input) {
        // Relies on the input dialog being the most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_1)).setText(input);
        dialog.findViewById(R.id.btn_3).performClick();
        idle();
    }

    @Test
    public void listPausesStartsAndRefusesEditWhileRunning() {
        MyReleaseTaskActivity screen = list();
        assertEquals("下载", text(row((RecyclerView) screen.findViewById(R.id.rvReleaseTask), 0), R.id.item_tv_title));
        tap(screen, R.id.item_tv_xiugai);
        // While the task is running, edit shows a dialog asking to pause first and starts no
        // screen.
        assertEquals("修改请先暂停任务", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogui_tv_msg)).getText().toString());
        assertNull(nextStarted(screen));

        // The off toggle flips the status: 1 becomes 2 (paused), and a second tap turns 2 back
        // into 1.
        tap(screen, R.id.item_line_off);
        assertEquals(2, task.status);
        tap(screen, R.id.item_tv_xiugai);
        Intent modify = nextStarted(screen);
        assertEquals(ModifyActivity.class.getName(), modify.getComponent().getClassName());
        // The edit screen gets the task id and type as string extras.
        assertEquals(Arrays.asList(task.id, "2"), Arrays.asList(modify.getStringExtra("tid"), modify.getStringExtra("type")));
        tap(screen, R.id.item_line_off);
        assertEquals(1, task.status);

        row((RecyclerView) screen.findViewById(R.id.rvReleaseTask), 0).performClick();
        Intent detail = nextStarted(screen);
        MyReleaseTaskDetailActivity details = Robolectric.buildActivity(MyReleaseTaskDetailActivity.class, detail).setup().get();
        // The detail screen formats the 1.5 price with two decimals.
        assertEquals("1.50元", text(details, R.id.yuan));
    }

    @Test
    public void addQuantityPinAndRaisePriceChargeTheBalance() {
        // Balance 10 and a paused task are what the three paid actions below draw on.
        owner.balance = 10;
        task.status = 2;
        MyReleaseTaskActivity screen = list();
        tap(screen, R.id.item_tv_zhui);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_1)).setText("2");
        // Typing 2 previews the cost before confirming: 2 units at 1.5 = 3.00.
        assertEquals("3.00元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_2)).getText().toString());
        answerDialog("2");
        // Confirming raises both stock and surplus from 4 to 6 and charges 3, so the balance goes
        // from 10 to 7.
        assertEquals(Arrays.asList(6, 6), Arrays.asList(task.stock, task.surplus));
        assertEquals(7, owner.balance, 0.001);

        tap(screen, R.id.item_tv_jiajia);
        // confirmed with nothing typed
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_3).performClick();
        idle();
        assertEquals("抱歉，输入金额须大于之前价格", toast());
        tap(screen, R.id.item_tv_jiajia);
        answerDialog("2");
        // Raising the price from 1.5 to 2 charges the 0.5 difference on each of the 6 units, 3 in
        // all, so the balance goes from 7 to 4.
        assertEquals(2, task.price, 0.001);
        assertEquals(4, owner.balance, 0.001);

        tap(screen, R.id.item_tv_zhi);
        answerDialog("1");
        // With 4 left, pinning at 1 is refused: a toast appears, the recharge screen opens and
        // topPrice stays 0.
        assertEquals("余额不足，请充值", toast());
        assertEquals(RechargeActivity.class.getName(), nextScreen(screen));
        assertEquals(0, task.topPrice, 0);
    }

    @Test
    public void modifyLoadsTheTaskAndSavesItsChanges() throws Exception {
        // The edit screen is opened here on a paused task.
        task.status = 2;
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class,
                new Intent().putExtra("tid", task.id).putExtra("type", "2")).setup().get();
        assertEquals("下载", ((EditText) modify.findViewById(R.id.taskTitle)).getText().toString());
        // The limit-number row is shown for this type-2 task.
        assertEquals(View.VISIBLE, modify.findViewById(R.id.lineLimitNum).getVisibility());
        click(modify, R.id.btnRecharge);
        assertEquals(RechargeActivity.class.getName(), nextScreen(modify));

        type(modify, R.id.taskTitle, "下载并注册");
        click(modify, R.id.taskRepeatYes);
        // Tapping the first sample and picking a file replaces that sample.
        row((RecyclerView) modify.findViewById(R.id.rvImageSample), 0).performClick();
        pick(modify, picture("new.png"));
        click(modify, R.id.btnTaskRelease);
        assertTrue(modify.isFinishing());
        assertEquals(Arrays.asList("下载并注册", 1), Arrays.asList(task.title, task.repeat));
        // Image URLs are the base URL plus a file key; cutting at length − 1 keeps the base URL's
        // last character, which gives the key used in server.files. Picked pictures hold their own
        // name as content.
        assertEquals("new.png", new String(server.files.get(task.images.get(0).substring(server.baseUrl().length() - 1))));
    }

    @Test
    public void modifyReplacesTheShareImagesAndSaysWhenAnUploadFails() throws Exception {
        EarnServer.Task shared = server.addTask(owner, 6, "转发", 1.5, 4);
        shared.status = 2;
        shared.details = "转发图片";
        shared.images = Arrays.asList(server.store("s".getBytes()));
        // The share images are held as one comma-joined string of two URLs, which the edit screen
        // shows as two rows.
        shared.shareImage = server.store("a".getBytes()) + "," + server.store("b".getBytes());
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class,
                new Intent().putExtra("tid", shared.id).putExtra("type", "6")).setup().get();
        RecyclerView images = modify.findViewById(R.id.rvTaskImage);
        assertEquals(2, images.getAdapter().getItemCount());
        // Row 1 is replaced while online; the later row-0 attempt runs offline.
        row(images, 1).performClick();
        pick(modify, picture("new.png"));
        offline(() -> {
            row(images, 0).performClick();
            pick(modify, picture("lost.png"));
        });
        assertEquals("上传失败", toast());
        // Clears recorded toasts so the second failure's toast is not confused with the first.
        ShadowToast.reset();
        offline(() -> {
            row((RecyclerView) modify.findViewById(R.id.rvImageSample), 0).performClick();
            pick(modify, picture("lost.png"));
        });
        assertEquals("上传失败", toast());
        click(modify, R.id.btnTaskRelease);
        assertTrue(modify.isFinishing());
        // The whole shareImage string is used as a single URL, so after saving it holds only the
        // image picked while online.
        assertEquals("new.png", new String(server.files.get(shared.shareImage.substring(server.baseUrl().length() - 1))));
    }

    @Test
    public void reviewPassesPaysTheDoerAndComplaintLetsThemAppeal() {
        // Two doers, each with a receipt in status 2 and one proof image, give the review list two
        // rows to act on.
        EarnServer.User[] doers = {server.addUser("13400000002", "pw", "甲"), server.addUser("13400000003", "pw", "乙")};
        EarnServer.Receipt[] receipts = new EarnServer.Receipt[2];
        for (int i = 0; i < 2; i++) {
            EarnServer.Receipt r = new EarnServer.Receipt();
            r.id = "R" + i;
            r.task = task;
            r.user = doers[i];
            r.status = 2;
            r.examine = Arrays.asList(server.store(("proof" + i).getBytes()));
            server.receipts.put(r.id, r);
            receipts[i] = r;
        }
        ExamineListActivity examine = Robolectric.buildActivity(ExamineListActivity.class,
                new Intent().putExtra("tid", task.id)).setup().get();
        RecyclerView rows = examine.findViewById(R.id.rvexmine);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The review screen shows its tv_right control for this task.
        assertEquals(View.VISIBLE, examine.findViewById(R.id.tv_right).getVisibility());

        // rl_2 passes a receipt: status becomes 3 and the doer is paid the task price of 1.5.
        row(rows, 0).findViewById(R.id.rl_2).performClick();
        idle();
        assertEquals(3, receipts[0].status);
        assertEquals(1.5, doers[0].balance, 0.001);
        // rl_1 complains: status becomes 7 and the doer is not paid.
        row(rows, 1).findViewById(R.id.rl_1).performClick();
        idle();
        assertEquals(7, receipts[1].status);
        assertEquals(0, doers[1].balance, 0);

        // Tapping a proof image in a row opens the image pager.
        row((RecyclerView) row(rows, 0).findViewById(R.id.item_rv_image), 0).performClick();
        assertEquals(ViewPageImageActivity.class.getName(), nextScreen(examine));
    }
}
