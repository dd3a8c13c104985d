/*
 * Robolectric tests of the home screen against the server. They cover accepting a task, submitting
 * proof images online and offline, giving up and its refusal message, the sample image screens,
 * the message list and the return to home, and opening a JPush notification. Tasks come from the
 * task helper, which gives each one a link, details and two stored images. The home screen is
 * started directly rather than through the launcher.
 */
package com.renvilor.earn_android.module.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.ServerTestBase;
import com.renvilor.earn_android.jpush.MyReceiver;
import com.renvilor.earn_android.module.SampleImageActivity;
import com.renvilor.earn_android.module.ViewPageImageActivity;
import com.renvilor.earn_android.module.home.view.MainActivity;
import com.renvilor.earn_android.module.team.view.XiaoXiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import earnserver.EarnServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ServerTestBase {
    /**
     * Publisher of every task in a test, created on first use; each test method gets a new
     * instance, so it starts null again.
     */
    private EarnServer.User owner;

    private EarnServer.Task task(String title, int type) {
        if (owner == null) {
            owner = server.addUser("13500000009", "pw", "发布者");
        }
        // Reward 1.5 and stock 3: the tests below see surplus fall to 2 when the task is accepted
        // and return to 3 when it is given up.
        EarnServer.Task t = server.addTask(owner, type, title, 1.5, 3);
        // The link is unique per task, so the clipboard check shows which task was copied.
        t.link = "http://t.example/" + t.id;
        t.details = "说明" + title;
        t.images = Arrays.asList(server.store("a".getBytes()), server.store("b".getBytes()));
        return t;
    }

    private static MainActivity home() {
        // Started without an intent, so the screen loads the default task for the logged-in user.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void acceptATaskAndSubmitProofImages() throws Exception {
        EarnServer.User user = loggedIn("13500000001");
        EarnServer.Task t = task("关注", 1);
        MainActivity main = home();
        assertEquals("关注", text(main, R.id.tvTaskTitle));
        // 1.5 is shown with two decimals and the yuan sign.
        assertEquals("1.50元", text(main, R.id.tvTaskMoney));
        assertEquals(main.getString(R.string.task1), text(main, R.id.tvType));

        click(main, R.id.tvCopyLink);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(t.link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The first press accepts the task: a receipt is created and one unit of stock is taken.
        click(main, R.id.btnLoadImage);
        EarnServer.Receipt receipt = server.receipts.values().iterator().next();
        assertEquals(2, t.surplus);
        // Four seconds of looper time let the post-accept countdown finish, after which the button
        // reads loadImage again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(main.getString(R.string.loadImage), text(main, R.id.btnLoadImage));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlTaskType).getVisibility());

        Thread.sleep(2100);
        click(main, R.id.btnLoadImage);
        // Pressing submit with no image picked is refused on the device.
        assertEquals("请上传任务图片", toast());
        // Tapping a sample row opens the image picker, which pick() then answers with two files.
        row((RecyclerView) main.findViewById(R.id.ryTaskSample), 0).performClick();
        pick(main, picture("p1.png"), picture("p2.png"));
        Thread.sleep(2100);
        // The upload fails while the server is down. The picked images stay, so the next press
        // succeeds without picking again.
        offline(() -> click(main, R.id.btnLoadImage));
        assertEquals("上传失败", toast());
        Thread.sleep(2100);
        click(main, R.id.btnLoadImage);
        assertEquals("上传成功请开始新的任务", toast());
        // Status 2 and two examine entries show that both pictures reached the receipt; the screen
        // then shows its empty view.
        assertEquals(2, receipt.status);
        assertEquals(2, receipt.examine.size());
        assertEquals(user, receipt.user);
        assertEquals(View.VISIBLE, main.findViewById(R.id.llEmpty).getVisibility());
    }

    @Test
    public void giveUpSkipsAndCancelReturnsTheStock() throws Exception {
        loggedIn("13500000001");
        task("第一", 2);
        EarnServer.Task second = task("第二", 3);
        MainActivity main = home();
        // Giving up before accepting moves the screen on to the next task.
        click(main, R.id.btnLoadGive);
        assertEquals("第二", text(main, R.id.tvTaskTitle));

        click(main, R.id.btnLoadImage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, second.surplus);
        Thread.sleep(1100);
        // Giving up an accepted task returns its stock and marks the receipt with status 4.
        click(main, R.id.btnLoadGive);
        assertEquals("已放弃任务", toast());
        assertEquals(3, second.surplus);
        assertEquals(4, server.receipts.values().iterator().next().status);

        Thread.sleep(1100);
        click(main, R.id.btnLoadGive);
        // Another give-up soon after is refused with the too-frequent message.
        assertEquals("您的操作过于频繁，请稍后再试", toast());
    }

    @Test
    public void samplesOpenTheSampleScreenAndItsViewer() throws Exception {
        loggedIn("13500000001");
        EarnServer.Task t = task("样图", 5);
        MainActivity main = home();
        // Type 5 tasks show the pengyouquan panel.
        assertEquals(View.VISIBLE, main.findViewById(R.id.pengyouquan).getVisibility());
        click(main, R.id.tvLookImage);
        Intent samples = nextStarted(main);
        // The sample screen receives the task's image URLs, in order, under "urls".
        assertArrayEquals(t.images.toArray(), samples.getStringArrayExtra("urls"));
        SampleImageActivity screen = Robolectric.buildActivity(SampleImageActivity.class, samples).setup().get();
        click(screen, R.id.ivsample2);
        Intent viewer = nextStarted(screen);
        assertEquals(ViewPageImageActivity.class.getName(), viewer.getComponent().getClassName());
        // ivsample2 opens the viewer at zero-based index 1, which is the second image.
        assertEquals(1, viewer.getIntExtra("index", -1));
    }

    @Test
    public void messagesOpenFromTheBellAndHomeReloadsOnReturn() {
        EarnServer.User user = loggedIn("13500000001");
        // Twelve messages fill more than one page, so paging can be checked.
        for (int i = 0; i < 12; i++) {
            server.message(user, "通知" + i, "内容" + i);
        }
        MainActivity main = home();
        // The bell is iv_right inside the first fragment's view, not in the activity's own layout.
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.iv_right).performClick();
        Intent request = nextStarted(main);
        assertEquals(XiaoXiActivity.class.getName(), request.getComponent().getClassName());
        ActivityController<XiaoXiActivity> messages = Robolectric.buildActivity(XiaoXiActivity.class, request).setup();
        RecyclerView list = messages.get().findViewById(R.id.rvxiaoxi);
        // The first page holds 10 messages, newest first, so "通知11" is on top; loading more brings
        // the remaining 2.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("通知11", text(row(list, 0), R.id.news_remind_title));
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) messages.get().findViewById(R.id.refresh)).startLoadMore();
        assertEquals(12, list.getAdapter().getItemCount());

        // Requests made before the return are skipped, so the first one after it is the one
        // checked.
        int before = server.requests.size();
        messages.get().finish();
        // Finishing the message screen reports code 111, and feeding that result to the home
        // screen makes it request /home again.
        assertEquals(111, shadowOf(messages.get()).getResultCode());
        shadowOf(main).receiveResult(request, 111, null);
        idle();
        assertEquals("/home", server.requests.get(before));
    }

    @Test
    public void pushOfTypeOneOpensItsTaskAndOtherTypesNothing() throws Exception {
        loggedIn("13500000001");
        task("首个", 1);
        EarnServer.Task pushed = task("推送的", 4);
        Context app = RuntimeEnvironment.getApplication();
        // A push of type 2 starts no activity.
        new MyReceiver().onReceive(app, push("{\"type\":2,\"tid\":\"" + pushed.id + "\"}"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        new MyReceiver().onReceive(app, push("{\"type\":1,\"tid\":\"" + pushed.id + "\"}"));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A push of type 1 starts a screen carrying the task id as "tid".
        assertEquals(pushed.id, open.getStringExtra("tid"));
        // Each request on its own io scheduler: the pushed task's answer lands before the default one's
        List<TestScheduler> io = new ArrayList<>();
        // Replaces the trampoline for the rest of this test; stopServer resets it. Each io request
        // gets its own TestScheduler, so nothing runs until it is triggered.
        RxJavaPlugins.setIoSchedulerHandler(s -> {
            TestScheduler request = new TestScheduler();
            io.add(request);
            return request;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        // Runs the schedulers newest first, which finishes the requests in reverse of the order
        // they were made. The title check then shows that the pushed task is the one displayed.
        for (int i = io.size() - 1; i >= 0; i--) {
            io.get(i).triggerActions();
        }
        idle();
        assertEquals("推送的", text(main, R.id.tvTaskTitle));
    }

    private static Intent push(String payload) {
        // JSONObject.quote escapes the payload into a JSON string under "txt":
        // {"type":1,"tid":"5"} becomes {"txt":"{\"type\":1,\"tid\":\"5\"}"}, which is passed to
        // MyReceiver as cn.jpush.android.EXTRA.
        String extra = "{\"txt\":" + org.json.JSONObject.quote(payload) + "}";
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra);
    }
}
