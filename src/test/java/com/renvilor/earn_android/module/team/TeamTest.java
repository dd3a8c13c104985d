/*
 * Robolectric tests of the team tab and its screens, run against the server object that
 * ServerTestBase provides. Every test starts from the tree built in the @Before method: a
 * logged-in user with an inviter above, one direct invitee, two invitees under that one, and one
 * 3.5 income entry. The tests check the tab's figures and the screens it opens, the two level
 * lists with their search and paging, and how the invite poster is saved, viewed, and fails.
 */
package com.renvilor.earn_android.module.team;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renvilor.earn_android.R;
import com.renvilor.earn_android.ServerTestBase;
import com.renvilor.earn_android.module.ViewPageImageActivity;
import com.renvilor.earn_android.module.home.view.MainActivity;
import com.renvilor.earn_android.module.inivite.view.InviteActivity;
import com.renvilor.earn_android.module.team.view.OneLevelActivity;
import com.renvilor.earn_android.module.team.view.TwoLevelActivity;
import com.renvilor.earn_android.module.team.view.XiaoXiActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import earnserver.EarnServer;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeamTest extends ServerTestBase {
    private EarnServer.User me;

    @Before
    public void team() {
        // me is the user the screens are shown for. The rest of the tree hangs off it: one inviter
        // above, 小明 directly below, and 小红 and 小刚 below 小明.
        me = loggedIn("13200000001");
        me.inviter = server.addUser("13200000000", "pw", "上级");
        EarnServer.User first = server.addUser("13200000002", "pw", "小明");
        first.inviter = me;
        server.addUser("13200000003", "pw", "小红").inviter = first;
        server.addUser("13200000004", "pw", "小刚").inviter = first;
        // This is the only income entry, so the first test expects both today's and this month's
        // income to read 3.50.
        server.detail(me, "2", "任务收益", 2, 3.5);
    }

    @Test
    public void teamTabShowsFiguresAndOpensItsScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rbTeam);
        // One direct invitee (小明) and two under him give level one 1 and level two 2. The total is
        // 1 + 2 = 3, and the inviter above is not counted.
        assertEquals("1", text(main, R.id.oneLevel));
        assertEquals("2", text(main, R.id.twoLevel));
        assertEquals("3", text(main, R.id.total));
        assertEquals("上级", text(main, R.id.referee));
        assertEquals("3.50", text(main, R.id.todayIncome));
        assertEquals("3.50", text(main, R.id.monthIncome));

        // entries and screens are paired by index. Each click must start the class at the same
        // position, so a new entry needs its activity added at the matching index.
        int[] entries = {R.id.xiaoxi, R.id.rloneLevel, R.id.rltwoLevel, R.id.team_btn};
        Class<?>[] screens = {XiaoXiActivity.class, OneLevelActivity.class, TwoLevelActivity.class, InviteActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), nextScreen(main));
        }
    }

    @Test
    public void levelListsAndASearchThatMatchesNobody() {
        OneLevelActivity one = Robolectric.buildActivity(OneLevelActivity.class).setup().get();
        RecyclerView rows = one.findViewById(R.id.rvlevel);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The only first-level row is 小明, whose two invitees give "2人".
        assertEquals("2人", text(row(rows, 0), R.id.item_level_count));

        TwoLevelActivity two = Robolectric.buildActivity(TwoLevelActivity.class).setup().get();
        rows = two.findViewById(R.id.rvlevel);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.item_level_rl).getVisibility());
        type(two, R.id.search_edittext, "小红");
        // Typing alone is not enough for the check. The list is read only after idle lets the
        // pending work run.
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("小红", text(row(rows, 0), R.id.item_level_nickname));
        type(two, R.id.search_edittext, "无此人");
        idle();
        // A search with no match is expected to show the empty view.
        assertEquals(View.VISIBLE, two.findViewById(R.id.llEmpty).getVisibility());
    }

    @Test
    public void loadMoreAfterASearchStaysInTheSearch() {
        // This adds 11 members at each level, all named 队员 plus a number. The phone numbers are
        // padded to five digits so they stay distinct: i = 3 gives 13200100003 and 13200200003.
        // The first batch is invited by me, so it is level one. The second is invited by 小明
        // (13200000002), so it is level two. No user from the @Before method matches 队员.
        for (int i = 0; i < 11; i++) {
            server.addUser(String.format("132001%05d", i), "pw", "队员" + i).inviter = me;
            server.addUser(String.format("132002%05d", i), "pw", "队员" + i).inviter = server.users.get("13200000002");
        }
        for (Activity screen : new Activity[]{Robolectric.buildActivity(OneLevelActivity.class).setup().get(),
                Robolectric.buildActivity(TwoLevelActivity.class).setup().get()}) {
            type(screen, R.id.search_edittext, "队员");
            idle();
            RecyclerView rows = screen.findViewById(R.id.rvlevel);
            // The first page shows 10 of the 11 matches. Load more must keep the search and add
            // only the eleventh. Without the filter, the lists would hold 12 (level one) and 13
            // (level two).
            assertEquals(10, rows.getAdapter().getItemCount());
            ((TwinklingRefreshLayout) screen.findViewById(R.id.refresh)).startLoadMore();
            assertEquals(11, rows.getAdapter().getItemCount());
        }
    }

    @Test
    public void invitePosterDrawsTheQrAndOpensInTheViewer() throws Exception {
        // The poster is written to external storage, so the test grants the write permission
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        ImageView poster = invite.findViewById(R.id.rlhaibao);
        waitFor(() -> poster.getDrawable() != null);
        assertEquals(1, server.files.size());

        click(invite, R.id.weixin);
        // The test clicks weixin first and then chooses the third poster. It expects that choice
        // to end up saved as haibaosmall3.jpg.
        click(invite, R.id.haibaosmall3);
        File saved = new File(Environment.getExternalStorageDirectory(), "haibaosmall3.jpg");
        waitFor(saved::exists);
        click(invite, R.id.rlhaibao);
        Intent viewer = nextStarted(invite);
        assertEquals(ViewPageImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the saved file's local path as its first url and is told with local =
        // true that the path is a file.
        assertEquals(saved.getPath(), viewer.getStringArrayExtra("urls")[0]);
        assertTrue(viewer.getBooleanExtra("local", false));
    }

    @Test
    public void invitePosterThatCannotBeSavedIsNeitherShownNorShared() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File taken = new File(Environment.getExternalStorageDirectory(), "haibaosmall1.jpg");
        // This makes haibaosmall1.jpg a directory, with the child x, so writing the first poster
        // to that path fails. mkdirs returns true only when it creates the directories, so a
        // leftover from an earlier run fails the assertion here.
        assertTrue(new File(taken, "x").mkdirs());
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        waitFor(() -> "海报保存失败".equals(toast()));
        assertNull(((ImageView) invite.findViewById(R.id.rlhaibao)).getDrawable());
        click(invite, R.id.weixin);
        // With no poster generated, weixin only shows this wait message.
        assertEquals("请等待海报生成后操作...", toast());
    }
}
