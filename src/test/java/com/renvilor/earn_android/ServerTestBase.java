/*
 * Base for Robolectric tests that drive the app against an in-process EarnServer. Before each
 * test, a fresh server starts on a free port and its base URL goes into the earn.base_url system
 * property. Rx schedulers are swapped so io and main work run synchronously and computation time
 * waits on the clock field. After each test the server stops and the plugins are reset. The static
 * helpers launch screens, settle the main looper, read toasts, started intents and texts, and
 * answer image pickers.
 */
package com.renvilor.earn_android;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvilor.earn_android.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;
import earnserver.EarnServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in on a loopback port for each test and points the app at it; Rx's io
 * work runs on the calling thread, its results on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /**
     * Replaced for each test, so users, tasks and recorded requests never carry over between
     * tests.
     */
    protected EarnServer server;
    /** Rx's computation time (countdowns) moves only when a test advances it. */
    protected final TestScheduler clock = new TestScheduler();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; baseUrl reports the one chosen.
        server = new EarnServer().start(0);
        // Set before any activity starts, so the app reads this test's URL.
        System.setProperty("earn.base_url", server.baseUrl());
        // Trampoline runs scheduled work at once on the subscribing thread, so a request completes
        // inside the click that started it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Countdowns driven by the computation scheduler stay frozen until a test advances the
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        server.stop();
        // Reset so a scheduler override made inside one test, such as HomeTest's per-request io
        // schedulers, does not leak into the next.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // Clears any WeChat user a test left on ShareSDK.
        ShareSDK.setWechatUser(null);
    }

    protected interface Step {
        void run() throws Exception;
    }

    /** Runs step with the server down, as with no network, then starts it again on its port. */
    protected void offline(Step step) throws Exception {
        // The port is kept so the restarted server answers at the base URL the app already holds.
        int port = java.net.URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            step.run();
        } finally {
            // Runs in finally so the server comes back even when the step fails, which leaves
            // stopServer a server to stop.
            server.start(port);
        }
    }

    /** Starts the manifest's launcher as the system would. */
    @SuppressWarnings("unchecked")
    protected static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is the same launcher intent the system would send. setup() then takes the activity
        // through create, start, resume and visible.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by name because only the component's class name is known here, which
        // makes the cast unchecked.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity((Class<? extends Activity>) launcher, intent).setup().get();
    }

    protected static void idle() {
        // Runs every main-looper task that is due now, without advancing the looper's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        // Each call consumes one started intent, so a second call returns the next one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class name of the screen that activity opened next, or null. */
    protected static String nextScreen(Activity activity) {
        Intent next = nextStarted(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Idles the main looper until the condition holds (work on other threads), for 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms make up the 10 s. Each round idles so that results posted from other
        // threads get delivered. The final assert fails the test if the condition never became
        // true.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A logged-in user, as a login would leave it. */
    protected EarnServer.User loggedIn(String phone) {
        // The password is always "pw", and the name comes from the phone's digits after the
        // seventh: "13500000001" gives "用户0001".
        EarnServer.User user = server.addUser(phone, "pw", "用户" + phone.substring(7));
        // The app treats a stored uid as a session, as LoginTest's start-up test shows.
        PreferencesUtils.saveString("uid", user.uid);
        return user;
    }

    /** The row at position, after the list is laid out on a tall screen. */
    protected static View row(RecyclerView list, int position) {
        // An exact 20000 px height lets the RecyclerView lay out enough rows for the position to
        // exist. A position that is still not laid out gives a null holder and fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Answers the image picker that activity (or its fragment) opened with these files. */
    protected static void pick(Activity activity, File... files) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // The first file creates the ClipData with an empty label and the rest are appended, so at
        // least one file is needed.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // Delivers RESULT_OK for the very request the screen made, then idles so the screen's
        // result handling runs.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();
    }

    /** A picture on the device. */
    protected static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file holds only the UTF-8 bytes of its name, which is enough for code that just
        // reads or uploads it.
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        // Idles afterwards so work the click posted has run before the test checks the screen.
        activity.findViewById(id).performClick();
        idle();
    }
}
