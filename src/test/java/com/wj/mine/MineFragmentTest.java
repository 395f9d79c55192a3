/*
 * Exercises MineFragment, which the record tab shows. It covers the patrol list of the last two
 * days, the month calendar that lists a tapped day's patrols, opening a patrol's trail in
 * MapActivity, the user's details and the logout row. open() waits for the first list, and
 * assertPatrol checks a row's name and start time against a date counted back from today.
 */
package com.wj.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.sd.core.common.CacheManager;
import com.sd.core.utils.me.DateUtil;
import com.wj.AppTestBase;
import com.wj.map.MapActivity;
import com.wj.myhometrail.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppTestBase {
    private MineFragment open() throws Exception {
        final MineFragment f = (MineFragment) openTab(R.id.index_record_iv);
        // The adapter is set only after the patrol answer has run on the main looper.
        await(() -> f.mFragmentMineListview.getAdapter() != null);
        return f;
    }

    // "yyyy-MM-dd" that many days ago
    private static String day(long daysAgo) {
        return DateUtil.getTime(System.currentTimeMillis(), daysAgo);
    }

    private void assertPatrol(ListAdapter adapter, int i, String name, long daysAgo, String start) {
        View row = adapter.getView(i, null, null);
        assertEquals(name, text(row, R.id.item_keep_name));
        // substring(5) drops the year, so day(1) in yyyy-MM-dd becomes MM-dd, and the row reads
        // the label, that date, a space and the start time.
        assertEquals("开始巡更:" + day(daysAgo).substring(5) + " " + start, text(row, R.id.item_keep_time));
    }

    @Test
    public void listsThePatrolsOfTheLastTwoDaysNewestFirst() throws Exception {
        ListAdapter adapter = open().mFragmentMineListview.getAdapter();
        // Seven patrols over today, yesterday and the day before, newest first.
        assertEquals(7, adapter.getCount());
        assertPatrol(adapter, 0, "张三", 0, "08:00:00");
        assertPatrol(adapter, 1, "李四", 0, "07:00:00");
        assertPatrol(adapter, 2, "张三", 1, "12:00:00");
        assertPatrol(adapter, 6, "张三", 2, "08:00:00");
        // the running patrol has no end time
        assertEquals(View.GONE, adapter.getView(0, null, null).findViewById(R.id.item_keep_name_end_relay).getVisibility());
        // A finished patrol shows its end time in the same MM-dd form.
        assertEquals("结束巡更:" + day(1).substring(5) + " 14:00:00", text(adapter.getView(2, null, null), R.id.item_keep_end_time));
    }

    @Test
    public void calendarMovesByMonthAndListsATappedDaysPatrols() throws Exception {
        final MineFragment f = open();
        // The calendar opens on a fixed month, not the current one, and the arrows step one month
        // back and forward.
        assertEquals("2015年1月", f.mCalendarCenter.getText().toString());
        f.mCalendarLeft.performClick();
        assertEquals("2014年12月", f.mCalendarCenter.getText().toString());
        f.mCalendarRight.performClick();
        assertEquals("2015年1月", f.mCalendarCenter.getText().toString());

        Calendar today = Calendar.getInstance();
        // Steps forward until the header shows the current year and month.
        while (!f.mCalendarCenter.getText().toString().equals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月")) {
            f.mCalendarRight.performClick();
        }
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid starts on Sunday, so the first day's weekday gives its offset. For a month that
        // starts on a Wednesday (offset 3) with today the 10th, the cell is 12, which is column 5
        // of row 1.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + today.get(Calendar.DAY_OF_MONTH) - 1;
        float x = (cell % 7 + 0.5f) * f.mCalendar.getWidth() / 7;
        // Each cell is a seventh of the view each way, and the first of the seven rows is skipped,
        // so the tap lands in the centre of today's cell.
        float y = (cell / 7 + 1.5f) * f.mCalendar.getHeight() / 7;
        final ListAdapter before = f.mFragmentMineListview.getAdapter();
        // A down and an up at the same point make the tap that selects the day.
        f.mCalendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        f.mCalendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // A new adapter means that the tapped day's patrols have arrived, and today holds two of
        // them.
        await(() -> f.mFragmentMineListview.getAdapter() != before);
        ListAdapter adapter = f.mFragmentMineListview.getAdapter();
        assertEquals(2, adapter.getCount());
        assertPatrol(adapter, 0, "张三", 0, "08:00:00");
        assertPatrol(adapter, 1, "李四", 0, "07:00:00");
    }

    @Test
    public void tappingAPatrolOpensItsTrailUpToTheNextPatrol() throws Exception {
        MyListView list = open().mFragmentMineListview;
        // 张三's patrol of yesterday 08:00 runs up to his next one, yesterday 12:00
        list.performItemClick(null, 3, 3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
        // Start times in the extras keep the full date, time and milliseconds.
        assertEquals(day(1) + " 08:00:00.000", ((KeepWitchBO) intent.getSerializableExtra("KeepWitchBO")).getStartTime());
        assertEquals(day(1) + " 12:00:00.000", ((KeepWitchBO) intent.getSerializableExtra("NextKeepWitchBO")).getStartTime());
        // 李四 has no later patrol: up to the next midnight
        list.performItemClick(null, 1, 1);
        intent = shadowOf(activity).getNextStartedActivity();
        // day(-1) is tomorrow, so the window ends at the midnight that closes today.
        assertEquals(day(-1) + " 00:00:00.000", ((KeepWitchBO) intent.getSerializableExtra("NextKeepWitchBO")).getStartTime());
    }

    @Test
    public void answersAfterTheScreenClosedAreLeftAlone() throws Exception {
        // Passes if no answer arriving after the activity is destroyed throws on the main looper.
        closeBeforeTheAnswers(R.id.index_record_iv);
    }

    @Test
    public void showsTheUsersDetailsAndItsLogoutRowAsksToConfirm() throws Exception {
        final MineFragment f = open();
        // Department and job may still be empty when the list is ready, so the test waits until
        // both have text.
        await(() -> f.mMineDepartmentTv.length() > 0 && f.mMineJobTv.length() > 0);
        assertEquals("张三", f.mMineNameTv.getText().toString());
        assertEquals("13800000001", f.mMinePhoneTv.getText().toString());
        assertEquals("安保部", f.mMineDepartmentTv.getText().toString());
        assertEquals("巡更员", f.mMineJobTv.getText().toString());

        f.mFragmentMineLinlayoutLogout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Confirming the row's dialog clears the cached StaffBO and finishes the activity, as the
        // title-bar logout does.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(CacheManager.readObject("StaffBO"));
        assertTrue(activity.isFinishing());
    }
}
