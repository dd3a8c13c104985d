/*
 * Tests the publish flow: the release menu on MainActivity, which opens one screen per task type,
 * and the type-specific release screens with their input checks, picture uploads and balance
 * charging. open builds a release screen with the same two extras the menu sends, the type name
 * and its position as a string, so screens can be tested without the menu. Each release test fills
 * fields with fill and addPictures, clicks release, and then reads the created task, stored files
 * and user balance from the in-process server.
 */
package com.renvilor.earn_android.module.release;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvilor.earn_android.R;
import com.renvilor.earn_android.ServerTestBase;
import com.renvilor.earn_android.config.SysConstract;
import com.renvilor.earn_android.module.ViewPageImageActivity;
import com.renvilor.earn_android.module.WebActivity;
import com.renvilor.earn_android.module.home.view.MainActivity;
import com.renvilor.earn_android.module.my.view.RechargeActivity;
import com.renvilor.earn_android.module.release.view.ReleaseTask1_7_8Activity;
import com.renvilor.earn_android.module.release.view.ReleaseTask2_3Activity;
import com.renvilor.earn_android.module.release.view.ReleaseTask4Activity;
import com.renvilor.earn_android.module.release.view.ReleaseTask5Activity;
import com.renvilor.earn_android.module.release.view.ReleaseTask6Activity;
import com.renvilor.earn_android.module.release.view.ReleaseTask9Activity;
import com.renvilor.earn_android.utils.PopupMenuUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import earnserver.EarnServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReleaseTest extends ServerTestBase {

    private static View menuView() throws Exception {
        // Reaches the private rootView field of the PopupMenuUtil singleton by reflection, so
        // renaming that field breaks these tests.
        Field root = PopupMenuUtil.class.getDeclaredField("rootView");
        root.setAccessible(true);
        return (View) root.get(PopupMenuUtil.getInstance());
    }

    @Test
    public void menuTileOpensTheScreenOfItsTaskType() throws Exception {
        loggedIn("13600000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 0 is unused so that the type number indexes the array directly; types 1, 7 and 8
        // share one screen, and types 2 and 3 share another.
        Class<?>[] screens = {null, ReleaseTask1_7_8Activity.class, ReleaseTask2_3Activity.class, ReleaseTask2_3Activity.class,
                ReleaseTask4Activity.class, ReleaseTask5Activity.class, ReleaseTask6Activity.class,
                ReleaseTask1_7_8Activity.class, ReleaseTask1_7_8Activity.class, ReleaseTask9Activity.class};
        for (int type = 1; type <= 9; type++) {
            click(main, R.id.rbRelease);
            assertTrue(PopupMenuUtil.getInstance()._isShowing());
            // Tiles are looked up by the resource names task1 to task9, so the menu layout must
            // keep those ids.
            int tile = main.getResources().getIdentifier("task" + type, "id", main.getPackageName());
            menuView().findViewById(tile).performClick();
            Intent next = nextStarted(main);
            assertEquals(screens[type].getName(), next.getComponent().getClassName());
            // The position extra is the type number as a string, and the type-name extra is the
            // string resource task<n>.
            assertEquals(String.valueOf(type), next.getStringExtra(SysConstract.TASK_POSTION));
            assertEquals(main.getResources().getString(stringId(main, type)),
                    next.getStringExtra(SysConstract.TASK_TYPW));
            // Choosing a tile must close the menu, or the next rbRelease click would not reopen
            // it.
            assertFalse(PopupMenuUtil.getInstance()._isShowing());
        }
        click(main, R.id.rbRelease);
        TextView gonggao = menuView().findViewById(R.id.gonggao);
        Spanned notice = (Spanned) gonggao.getText();
        ClickableSpan[] links = notice.getSpans(0, notice.length(), ClickableSpan.class);
        // The third clickable span in the notice is the pricing-guide link, and it opens
        // WebActivity.
        links[2].onClick(gonggao);
        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("《发布价格指导》", notice.subSequence(notice.getSpanStart(links[2]), notice.getSpanEnd(links[2])).toString());
        main.onBackPressed();
        idle();
    }

    private static int stringId(Activity activity, int type) {
        return activity.getResources().getIdentifier("task" + type, "string", activity.getPackageName());
    }

    private <T extends Activity> T open(Class<T> screen, int type) {
        Intent intent = new Intent().putExtra(SysConstract.TASK_TYPW, "任务" + type)
                .putExtra(SysConstract.TASK_POSTION, String.valueOf(type));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Writes all four fields in order; an empty string clears a field, which lets a later call
     * undo an earlier one.
     */
    private static void fill(Activity activity, String price, String stock, String link, String title) {
        type(activity, R.id.taskUnitPrice, price);
        type(activity, R.id.tvTaskNumber, stock);
        type(activity, R.id.edTaskLink, link);
        type(activity, R.id.taskTitle, title);
    }

    /** Taps the add tile of a picture grid and picks files. */
    private static void addPictures(Activity activity, int grid, File... files) {
        RecyclerView list = activity.findViewById(grid);
        // The add tile is always the last item of a picture grid.
        row(list, list.getAdapter().getItemCount() - 1).performClick();
        pick(activity, files);
    }

    @Test
    public void release178RefusesWhatThePresenterChecksThenReleases() throws Exception {
        EarnServer.User user = loggedIn("13600000001");
        user.balance = 100;
        ReleaseTask1_7_8Activity screen = open(ReleaseTask1_7_8Activity.class, 7);
        assertEquals("最低单价0.20元", ((EditText) screen.findViewById(R.id.taskUnitPrice)).getHint().toString());
        // Each row adds one more valid field, so each click fails on the next check in order:
        // price (both "." and 0.1 are below the 0.20 minimum), quantity, link, title, then sample
        // pictures.
        String[][] refusals = {
                {".", "", "", "", "请参考《发布价格指导》后正确填写"},
                {"0.1", "", "", "", "请参考《发布价格指导》后正确填写"},
                {"1", "", "", "", "请输入数量"},
                {"1", "10", "", "", "请输入任务链接"},
                {"1", "10", "http://a.example", "", "请输入任务标题"},
                {"1", "10", "http://a.example", "点赞", "请上传任务样图"}};
        for (String[] r : refusals) {
            fill(screen, r[0], r[1], r[2], r[3]);
            click(screen, R.id.btnTaskRelease);
            assertEquals(r[4], toast());
        }
        addPictures(screen, R.id.rvImageSample, picture("s1.png"));
        RecyclerView samples = screen.findViewById(R.id.rvImageSample);
        // One picked picture plus the add tile gives 2 items.
        assertEquals(2, samples.getAdapter().getItemCount());
        row(samples, 0).performClick();
        Intent viewer = nextStarted(screen);
        assertEquals(ViewPageImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer shows page 1 of 1 for the single sample.
        assertEquals("1/1", text(Robolectric.buildActivity(ViewPageImageActivity.class, viewer).setup().get(), R.id.page_text));

        click(screen, R.id.btnTaskRelease);
        assertEquals("提交成功", toast());
        assertTrue(screen.isFinishing());
        EarnServer.Task task = server.tasks.values().iterator().next();
        assertEquals(7, task.type);
        assertEquals(10, task.stock);
        assertEquals("点赞", task.title);
        assertArrayEquals("s1.png".getBytes(), server.files.values().iterator().next());
        // Price 1 times stock 10 charges 10, so 100 becomes 90.
        assertEquals(90, user.balance, 0.001);
    }

    @Test
    public void imageAsLinkUploadsThePictureAndShortBalanceOpensRecharge() throws Exception {
        EarnServer.User user = loggedIn("13600000001");
        ReleaseTask9Activity screen = open(ReleaseTask9Activity.class, 9);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lineLimitNum).getVisibility());
        click(screen, R.id.tvTaskaddImageLink);
        // The dialog must be confirmed before the picker result is handled.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnQueding).performClick();
        pick(screen, picture("link.png"));
        String link = text(screen, R.id.edTaskLink);
        // The link field is filled with the uploaded file's URL under the server's files path.
        assertTrue(link, link.startsWith(server.baseUrl() + "files/"));

        fill(screen, "1", "5", link, "其他");
        type(screen, R.id.edTaskLimitNum, "2");
        addPictures(screen, R.id.rvImageSample, picture("s1.png"), picture("s2.png"));
        click(screen, R.id.btnTaskRelease);
        // 1 × 5 = 5 is more than the starting balance, so release opens recharge, stays open and
        // creates no task.
        assertEquals(RechargeActivity.class.getName(), nextScreen(screen));
        assertFalse(screen.isFinishing());
        assertTrue(server.tasks.isEmpty());

        user.balance = 5;
        click(screen, R.id.btnTaskRelease);
        EarnServer.Task task = server.tasks.values().iterator().next();
        assertEquals("2", task.limitNum);
        assertEquals(2, task.images.size());
        // With a balance of exactly 5, release succeeds and leaves 0.
        assertEquals(0, user.balance, 0.001);
    }

    @Test
    public void release23And4SendRepeat() throws Exception {
        EarnServer.User user = loggedIn("13600000001");
        user.balance = 100;
        ReleaseTask2_3Activity screen23 = open(ReleaseTask2_3Activity.class, 3);
        fill(screen23, "1", "2", "http://b.example", "投票");
        type(screen23, R.id.edTaskLimitNum, "1");
        // Repeat yes is sent as 1; the type-4 screen is left at its default, which arrives as 0.
        click(screen23, R.id.taskRepeatYes);
        addPictures(screen23, R.id.rvImageSample, picture("s.png"));
        click(screen23, R.id.btnTaskRelease);
        assertTrue(screen23.isFinishing());

        ReleaseTask4Activity screen4 = open(ReleaseTask4Activity.class, 4);
        fill(screen4, "1", "3", "http://c.example", "砍价");
        addPictures(screen4, R.id.rvImageSample, picture("s.png"));
        click(screen4, R.id.btnTaskRelease);
        assertTrue(screen4.isFinishing());
        EarnServer.Task[] tasks = server.tasks.values().toArray(new EarnServer.Task[0]);
        // Tasks are read in the map's iteration order, and tasks[0] is checked as the type-3 one.
        assertEquals(Arrays.asList(3, 1, "1"), Arrays.asList(tasks[0].type, tasks[0].repeat, tasks[0].limitNum));
        assertEquals(Arrays.asList(4, 0), Arrays.asList(tasks[1].type, tasks[1].repeat));
        // 1 × 2 plus 1 × 3 charges 5, so 100 becomes 95.
        assertEquals(95, user.balance, 0.001);
    }

    @Test
    public void release5SendsTheSentenceAndTypeName() throws Exception {
        loggedIn("13600000001").balance = 10;
        ReleaseTask5Activity screen = open(ReleaseTask5Activity.class, 5);
        // The type-5 screen hides its title row; the saved title comes from the type-name extra
        // instead.
        assertEquals(View.GONE, screen.findViewById(R.id.lineTaskTitle).getVisibility());
        fill(screen, "1", "2", "http://d.example/article", "");
        type(screen, R.id.edTaskSentence, "好文转发");
        addPictures(screen, R.id.rvImageSample, picture("s.png"));
        click(screen, R.id.btnTaskRelease);
        EarnServer.Task task = server.tasks.values().iterator().next();
        assertEquals(Arrays.asList("任务5", "好文转发"), Arrays.asList(task.title, task.sentence));
    }

    @Test
    public void release6UploadsForwardImagesThenSamples() throws Exception {
        loggedIn("13600000001").balance = 10;
        ReleaseTask6Activity screen = open(ReleaseTask6Activity.class, 6);
        // The checks run in this order: price, top-price add-on, forward images, then samples. An
        // empty top price is accepted, but "." is not.
        type(screen, R.id.taskUnitPrice, ".");
        click(screen, R.id.btnTaskRelease);
        assertEquals("请参考《发布价格指导》后正确填写", toast());
        type(screen, R.id.taskUnitPrice, "1");
        type(screen, R.id.tvTaskNumber, "2");
        type(screen, R.id.tvTaskTopPrice, ".");
        click(screen, R.id.btnTaskRelease);
        assertEquals("请输入正确的置顶加价", toast());
        type(screen, R.id.tvTaskTopPrice, "");
        click(screen, R.id.btnTaskRelease);
        assertEquals("请添加要转发的图片", toast());
        addPictures(screen, R.id.rvTaskImage, picture("forward.png"));
        click(screen, R.id.btnTaskRelease);
        assertEquals("请添加样图", toast());
        addPictures(screen, R.id.rvImageSample, picture("sample.png"));
        click(screen, R.id.btnTaskRelease);
        assertTrue(screen.isFinishing());
        EarnServer.Task task = server.tasks.values().iterator().next();
        // The single forward image and the single sample are each stored under their own file key.
        assertArrayEquals("forward.png".getBytes(), server.files.get(task.shareImage.substring(server.baseUrl().length() - 1)));
        assertArrayEquals("sample.png".getBytes(), server.files.get(task.images.get(0).substring(server.baseUrl().length() - 1)));
    }
}
