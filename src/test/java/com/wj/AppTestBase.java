package com.wj;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.wj.index.Main2Activity;
import com.wj.myhometrail.R;
import com.wj.stub.BusinessServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the stand-in business server with 张三 signed in, as the login screen
 * leaves him in the cache.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private BusinessServer server;
    protected Main2Activity activity;

    @Before
    public void startServerAndSignIn() throws Exception {
        server = BusinessServer.start();
        server.signIn(RuntimeEnvironment.getApplication().getCacheDir(), "13800000001");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Main2Activity launch() {
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    /** Launches the app and taps a tab; returns the fragment that it shows. */
    protected Fragment openTab(int tab) {
        activity = launch();
        activity.findViewById(tab).performClick();
        idle();
        return activity.getFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /**
     * Launches the app, taps a tab and closes the screen before any of its answers has run; then
     * runs the main looper for a second, while they arrive.
     */
    protected static void closeBeforeTheAnswers(int tab) throws Exception {
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class).setup();
        controller.get().findViewById(tab).performClick();
        controller.get().getFragmentManager().executePendingTransactions();
        controller.destroy();
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            idle();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
