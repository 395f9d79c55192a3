/*
 * Drives Main2Activity, the tabbed home screen, with the user whom AppTestBase signs in. It covers
 * what a launch sets up, the server clock offset that it stores, switching tabs and the two-step
 * logout. The test reads tabs back through the one visible child of frame_layout and through the
 * resource ids behind the three tab icons.
 */
package com.wj.index;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapView;
import com.sd.core.common.CacheManager;
import com.sd.core.utils.me.SPUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.wj.AppTestBase;
import com.wj.myhometrail.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Main2ActivityTest extends AppTestBase {

    @Test
    public void launchSetsUpTheAppAndShowsTheMapTab() {
        Main2Activity a = launch();
        // The signed-in user's StaffBO stays cached, and the launch initialises the map SDK and
        // crash reporting with the app id.
        assertNotNull(CacheManager.readObject("StaffBO"));
        assertTrue(SDKInitializer.isInitialized());
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        assertEquals("我家巡更", text(a.getWindow().getDecorView(), R.id.activity_titlebar_title));
        // The sign tab is the default, so its map view is the one child shown.
        assertTrue(shown(a) instanceof MapView);
        assertTabs(a, R.drawable.index_record_off_iv, R.drawable.index_sign_on_iv, R.drawable.index_mine_off_iv);
    }

    @Test
    public void keepsTheDifferenceToTheServerClock() throws Exception {
        final Main2Activity a = launch();
        // Long.MIN_VALUE marks an absent preference, so this waits until the answer to the
        // server-time request has been stored.
        await(() -> (Long) SPUtils.get(a, Main2Activity.TIME_DIFFERENCE, Long.MIN_VALUE) != Long.MIN_VALUE);
        // The server runs in the same test run, so the stored difference must be under ten seconds
        // either way.
        assertTrue(Math.abs((Long) SPUtils.get(a, Main2Activity.TIME_DIFFERENCE, 0L)) < 10000);
    }

    @Test
    public void tabsSwitchTheFragmentTitleAndIcons() {
        Main2Activity a = launch();
        // Each tap is followed by idle() so that the fragment change and the title update run on
        // the main looper before they are read.
        a.findViewById(R.id.index_record_iv).performClick();
        idle();
        assertEquals("巡更记录", a.mActivityTitlebarTitle.getText().toString());
        assertNotNull(shown(a).findViewById(R.id.calendar));
        assertTabs(a, R.drawable.index_record_on_iv, R.drawable.index_sign_off_iv, R.drawable.index_mine_off_iv);

        a.findViewById(R.id.index_mine_iv).performClick();
        idle();
        assertEquals("我的", a.mActivityTitlebarTitle.getText().toString());
        // Only the mine tab makes the right-hand title text visible; back on the sign tab it is
        // gone again.
        assertEquals(View.VISIBLE, a.mActivityTitlebarRightText.getVisibility());
        assertNotNull(shown(a).findViewById(R.id.lv_list));
        assertTabs(a, R.drawable.index_record_off_iv, R.drawable.index_sign_off_iv, R.drawable.index_mine_on_iv);

        a.findViewById(R.id.index_sign_iv).performClick();
        idle();
        assertEquals("我家巡更", a.mActivityTitlebarTitle.getText().toString());
        assertEquals(View.GONE, a.mActivityTitlebarRightText.getVisibility());
        assertTrue(shown(a) instanceof MapView);
        assertTabs(a, R.drawable.index_record_off_iv, R.drawable.index_sign_on_iv, R.drawable.index_mine_off_iv);
    }

    @Test
    public void logoutAsksFirstThenClearsTheCacheAndCloses() {
        Main2Activity a = launch();
        // The right-hand title text opens a confirmation dialog, and its negative button only
        // dismisses it, leaving the cache and the activity as they were.
        a.mActivityTitlebarRightText.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        assertNotNull(CacheManager.readObject("StaffBO"));

        a.mActivityTitlebarRightText.performClick();
        // The positive button clears the cached StaffBO and finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(CacheManager.readObject("StaffBO"));
        assertTrue(a.isFinishing());
    }

    // the one fragment view that frame_layout shows
    private static View shown(Main2Activity a) {
        // Fails if more than one child of frame_layout is visible, and returns null when none is.
        View shown = null;
        for (int i = 0; i < a.mFrameLayout.getChildCount(); i++) {
            View child = a.mFrameLayout.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                assertNull("two fragments shown", shown);
                shown = child;
            }
        }
        return shown;
    }

    private static void assertTabs(Main2Activity a, int record, int sign, int mine) {
        // getCreatedFromResId gives the drawable resource that each tab icon was loaded from, so
        // on and off states are compared by id.
        assertEquals(record, shadowOf(a.mIndexRecordIv.getDrawable()).getCreatedFromResId());
        assertEquals(sign, shadowOf(a.mIndexSignIv.getDrawable()).getCreatedFromResId());
        assertEquals(mine, shadowOf(a.mIndexMineIv.getDrawable()).getCreatedFromResId());
    }
}
