/*
 * Follows a task taker through the receipt list and its two detail screens: doing and submitting a
 * task with proof images, giving it up, viewing a finished one, appealing a complaint, and paging
 * the list. The @Before method logs the taker in and has a second user publish one task with two
 * sample images. receipt(status) then places receipts for that task directly into server.receipts.
 * The list opens ReceiptDetail2Activity for status 1 and ReceiptDetailActivity for status 3. The
 * tests read status, surplus and examine back from the receipt and task objects after each action.
 */
package com.renvilor.earn_android.module.my;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.ServerTestBase;
import com.renvilor.earn_android.module.SampleImageActivity;
import com.renvilor.earn_android.module.ViewPageImageActivity;
import com.renvilor.earn_android.module.my.view.ReceiptDetail2Activity;
import com.renvilor.earn_android.module.my.view.ReceiptDetailActivity;
import com.renvilor.earn_android.module.my.view.ReceiptListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import earnserver.EarnServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ReceiptTest extends ServerTestBase {
    private EarnServer.User doer;
    private EarnServer.Task task;

    @Before
    public void accepted() {
        doer = loggedIn("13300000001");
        // The price argument 2 is what the detail screen shows as 2.00元.
        task = server.addTask(server.addUser("13300000009", "pw", "发布者"), 4, "砍一刀", 2, 5);
        task.link = "http://k.example";
        task.details = "帮忙砍价";
        task.images = Arrays.asList(server.store("s1".getBytes()), server.store("s2".getBytes()));
    }

    private EarnServer.Receipt receipt(int status) {
        EarnServer.Receipt r = new EarnServer.Receipt();
        // Ids are R plus the current receipt count, so they stay distinct as long as none is
        // removed.
        r.id = "R" + server.receipts.size();
        r.task = task;
        r.user = doer;
        r.status = status;
        server.receipts.put(r.id, r);
        return r;
    }

    /** Opens the row's screen from the list, as a tap does. */
    private Intent openRow(int position) {
        ReceiptListActivity list = Robolectric.buildActivity(ReceiptListActivity.class).setup().get();
        row((RecyclerView) list.findViewById(R.id.rvReceipt), position).performClick();
        // Returns the Intent the tap started, or whatever nextStarted gives when no screen was
        // started.
        return nextStarted(list);
    }

    @Test
    public void taskToDoIsSubmittedWithProofImages() throws Exception {
        EarnServer.Receipt r = receipt(1);
        Intent open = openRow(0);
        assertEquals(ReceiptDetail2Activity.class.getName(), open.getComponent().getClassName());
        ReceiptDetail2Activity detail = Robolectric.buildActivity(ReceiptDetail2Activity.class, open).setup().get();
        assertEquals("2.00元", text(detail, R.id.tvTaskMoney));
        // The sample-image link opens the sample viewer.
        click(detail, R.id.tvLookImage);
        assertEquals(SampleImageActivity.class.getName(), nextScreen(detail));

        click(detail, R.id.btnLoadImage);
        // Submitting with no proof pictures is refused.
        assertEquals("请上传任务图片", toast());
        row((RecyclerView) detail.findViewById(R.id.ryTaskSample), 0).performClick();
        // Both pictures are picked in one go into the proof grid.
        pick(detail, picture("proof1.png"), picture("proof2.png"));
        click(detail, R.id.btnLoadImage);
        assertTrue(detail.isFinishing());
        // Submitting moves the receipt from status 1 to 2.
        assertEquals(2, r.status);
        // The contents are compared as a set, so the order of the examine URLs does not matter.
        Set<String> sent = new HashSet<>();
        for (String url : r.examine) {
            sent.add(new String(server.files.get(url.substring(server.baseUrl().length() - 1))));
        }
        assertEquals(new HashSet<>(Arrays.asList("proof1.png", "proof2.png")), sent);
    }

    @Test
    public void giveUpAsksThenReturnsTheStock() {
        EarnServer.Receipt r = receipt(1);
        // Surplus starts at 4 so that giving up can be seen returning one unit.
        task.surplus = 4;
        ReceiptDetail2Activity detail = Robolectric.buildActivity(ReceiptDetail2Activity.class, openRow(0)).setup().get();
        click(detail, R.id.btnLoadGive);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_3).performClick();
        idle();
        // Confirming the dialog sets status 4, raises surplus from 4 to 5, and closes the screen.
        assertEquals(4, r.status);
        assertEquals(5, task.surplus);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void otherStatusShowsItsDetailAndSubmittedImages() {
        // Status 3 opens the read-only detail, which shows the taker's own proof row.
        EarnServer.Receipt r = receipt(3);
        r.examine = Arrays.asList(server.store("p".getBytes()));
        Intent open = openRow(0);
        assertEquals(ReceiptDetailActivity.class.getName(), open.getComponent().getClassName());
        ReceiptDetailActivity detail = Robolectric.buildActivity(ReceiptDetailActivity.class, open).setup().get();
        assertEquals("已完成", text(detail, R.id.tvTaskStatus));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lineMyLoad).getVisibility());
        row((RecyclerView) detail.findViewById(R.id.rlMyLoad), 0).performClick();
        Intent viewer = nextStarted(detail);
        assertEquals(ViewPageImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The pager gets the proof URLs through the "urls" extra.
        assertEquals(r.examine.get(0), viewer.getStringArrayExtra("urls")[0]);
    }

    @Test
    public void appealOnlyOnAComplainedTask() {
        EarnServer.Receipt passed = receipt(3);
        EarnServer.Receipt complained = receipt(7);
        ReceiptListActivity list = Robolectric.buildActivity(ReceiptListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvReceipt);
        // Row 0 carries the appeal label, so it is the complained receipt even though it was added
        // second.
        assertEquals("申诉", text(row(rows, 0), R.id.taskStats));
        row(rows, 1).findViewById(R.id.taskStats).performClick();
        // Tapping the passed receipt's status label opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        row(rows, 0).findViewById(R.id.taskStats).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_3).performClick();
        idle();
        // Appealing moves only the complained receipt, from 7 to 5; the passed one stays at 3 and
        // the label changes.
        assertEquals(5, complained.status);
        assertEquals(3, passed.status);
        assertEquals("申述中", text(row(rows, 0), R.id.taskStats));
    }

    @Test
    public void loadMoreThatFailsCanBePulledAgain() throws Exception {
        // 12 receipts make a first page of 10 with 2 left for load-more.
        for (int i = 0; i < 12; i++) {
            receipt(3);
        }
        ReceiptListActivity list = Robolectric.buildActivity(ReceiptListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvReceipt);
        TwinklingRefreshLayout refresh = list.findViewById(R.id.swipeReceipt);
        assertEquals(10, rows.getAdapter().getItemCount());
        // The offline load-more fails; the next pull still fetches the remaining 2, so the failed
        // attempt did not count as a loaded page.
        offline(refresh::startLoadMore);
        refresh.startLoadMore();
        assertEquals(12, rows.getAdapter().getItemCount());
    }
}
