/*
 * Launches the app's launcher activity under Robolectric after `BusinessServer.signIn` is given
 * the application's cache directory. It then waits for the map fragment's BaiduMap to gain
 * overlays and prints the activity class, the title bar, which bottom tab is on and every overlay.
 * The server is stopped only at the end of the run.
 */
package com.wj;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.wj.map.MapFragment;
import com.wj.myhometrail.R;
import com.wj.stub.BusinessServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, with the stand-in business server: signs in
 * 张三 as the login screen would, launches the launcher activity that the manifest names and
 * prints what the screen shows. Run: mvn -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        BusinessServer server = BusinessServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Runs before buildActivity, so whatever it writes under the cache directory is in place
        // when setup() takes the activity through create, start and resume.
        server.signIn(app.getCacheDir(), "13800000001");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launch intent, so the run follows whichever activity
        // is declared as launcher rather than a fixed class.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // The map lives in the fragment placed at R.id.frame_layout; its public mBaiduMap is read
        // directly.
        BaiduMap map = ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.frame_layout)).mBaiduMap;
        // Waits at most 10 seconds. Work posted to the main looper runs only when Robolectric
        // idles it, so each round sleeps 20 ms and drains the looper. On timeout the loop simply
        // ends and whatever overlays exist are printed.
        for (long end = System.currentTimeMillis() + 10000; map.getOverlays().isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("screen: " + activity.getClass().getName());
        // [退出] is appended only while the right-hand title text is visible.
        System.out.println("title: " + ((TextView) activity.findViewById(R.id.activity_titlebar_title)).getText()
                + (activity.findViewById(R.id.activity_titlebar_RightText).getVisibility() == View.VISIBLE ? "  [退出]" : ""));
        System.out.println("tabs: 巡更记录 " + tab(activity, R.id.index_record_iv, R.drawable.index_record_on_iv)
                + ", 我家巡更 " + tab(activity, R.id.index_sign_iv, R.drawable.index_sign_on_iv)
                + ", 我的 " + tab(activity, R.id.index_mine_iv, R.drawable.index_mine_on_iv));
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker) {
                Marker m = (Marker) o;
                // A marker with no title is printed as a cluster item; a titled marker prints its
                // trimmed title.
                System.out.println((m.getTitle() == null ? "cluster item" : "marker " + m.getTitle().trim())
                        + " at " + m.getPosition().latitude + "," + m.getPosition().longitude);
            } else {
                // Every overlay that is not a Marker is treated as a Polyline and reported by its
                // point count.
                System.out.println("polyline through " + ((Polyline) o).getPoints().size() + " points");
            }
        }
        server.stop();
    }

    /**
     * A tab counts as on when its ImageView's drawable was created from the given on-state
     * resource id, which Robolectric's drawable shadow records.
     */
    private static String tab(Activity activity, int id, int onDrawable) {
        ImageView iv = activity.findViewById(id);
        return shadowOf(iv.getDrawable()).getCreatedFromResId() == onDrawable ? "on" : "off";
    }
}
