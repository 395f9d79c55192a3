/*
 * Exercises RecordFragment, which the mine tab opens. It covers the signed-in user's header, the
 * patrol list paged ten at a time with a load-more footer and pull-to-refresh, loading after
 * failed requests, and opening a patrol's trail. The list also refreshes by itself after opening,
 * so afterASecond moves the main looper's clock on before the test waits for answers.
 */
package com.wj.record;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.sd.core.utils.me.DateUtil;
import com.wj.AppTestBase;
import com.wj.map.MapActivity;
import com.wj.mine.KeepWitchBO;
import com.wj.myhometrail.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecordFragmentTest extends AppTestBase {
    private RecordFragment open() throws Exception {
        final RecordFragment f = (RecordFragment) openTab(R.id.index_mine_iv);
        // The adapter exists only once the first page of patrols has arrived.
        await(() -> f.mKeepWitchBOAdapter != null);
        return f;
    }

    // the list's footer, after the header and the rows
    private static View footer(RecordFragment f) {
        ListAdapter adapter = f.mLvList.getAdapter();
        // The footer is the adapter's last position, after the header and the rows.
        return adapter.getView(adapter.getCount() - 1, null, f.mLvList);
    }

    private static void afterASecond() {
        // idleFor moves the paused main looper's clock one second ahead, running tasks posted with
        // a delay up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void headerShowsTheSignedInUser() throws Exception {
        final RecordFragment f = open();
        await(() -> f.mFragmentMineName.length() > 0);
        assertEquals("姓名:张三", f.mFragmentMineName.getText().toString());
        assertEquals("手机号:13800000001", f.mFragmentMinePhone.getText().toString());
    }

    @Test
    public void listsTheUsersPatrolsPagedByDateWithLoadMoreAndRefresh() throws Exception {
        final RecordFragment f = open();
        final KeepWitchBOAdapter first = f.mKeepWitchBOAdapter;
        // the refresh that the list starts with
        afterASecond();
        // The refresh installs a new adapter instead of updating the first one.
        await(() -> f.mKeepWitchBOAdapter != first);
        final KeepWitchBOAdapter adapter = f.mKeepWitchBOAdapter;
        assertEquals(10, adapter.getCount());
        String today = DateUtil.getTime(System.currentTimeMillis(), 0L);
        View row = adapter.getView(0, null, f.mLvList);
        // Row 0 opens a day, and its title builds MM月dd日 from the yyyy-MM-dd date.
        assertEquals(today.substring(5, 7) + "月" + today.substring(8) + "日", text(row, R.id.txt_date_time));
        assertEquals("08:00:00\n\n开始巡更", text(row, R.id.txt_date_content));
        row = adapter.getView(1, null, f.mLvList);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_title).getVisibility());
        // A finished patrol shows its start and end side by side, separated by a run of spaces.
        assertEquals("12:00:00          14:00:00\n\n开始巡更          结束巡更", text(row, R.id.txt_date_content));
        // Row 2 falls on the same day as row 1, so it has no title.
        assertEquals(View.GONE, adapter.getView(2, null, f.mLvList).findViewById(R.id.rl_title).getVisibility());
        assertEquals(View.VISIBLE, footer(f).getVisibility());

        footer(f).performClick();
        afterASecond();
        // The second page adds the last two patrols, for 12, and the footer is then hidden.
        await(() -> f.mKeepWitchBOAdapter.getCount() == 12);
        assertEquals(View.GONE, footer(f).getVisibility());

        // the footer is hidden now; a load more past the last page finds nothing
        f.onLoadMore();
        afterASecond();
        await(() -> "已经没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // The count stays at 12.
        assertEquals(12, f.mKeepWitchBOAdapter.getCount());

        // pulled down past the top: all that is loaded so far comes again
        f.mLvList.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A move 290 px below the down point, then a release, makes the pull that starts a
        // refresh.
        f.mLvList.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 300, 0));
        f.mLvList.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
        afterASecond();
        // The refresh replaces the adapter but still holds both pages.
        await(() -> f.mKeepWitchBOAdapter != adapter && f.mKeepWitchBOAdapter.getCount() == 12);
    }

    @Test
    public void loadMoreAfterFailedLoadsShowsItsPage() throws Exception {
        // With the server stopped before opening, the first load and the automatic refresh both
        // fail.
        stopServer();
        final RecordFragment f = (RecordFragment) openTab(R.id.index_mine_iv);
        // the first load and the refresh that the list starts with find no server
        afterASecond();
        // Leaves time for the failed requests to finish before the server comes back.
        Thread.sleep(500);
        // Starts a new server and signs in again.
        startServerAndSignIn();
        f.onLoadMore();
        afterASecond();
        await(() -> f.mKeepWitchBOAdapter != null);
        // the second page of ten: 张三's two oldest patrols
        assertEquals(2, f.mKeepWitchBOAdapter.getCount());
    }

    @Test
    public void answersAfterTheScreenClosedAreLeftAlone() throws Exception {
        closeBeforeTheAnswers(R.id.index_mine_iv);
    }

    @Test
    public void tappingARowOpensThatPatrolsTrail() throws Exception {
        RecordFragment f = open();
        // position 0 is the header
        f.mLvList.performItemClick(null, 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
        KeepWitchBO patrol = (KeepWitchBO) intent.getSerializableExtra("KeepWitchBO");
        assertEquals(DateUtil.getTime(System.currentTimeMillis(), 1L) + " 12:00:00.000", patrol.getStartTime());
        patrol = (KeepWitchBO) intent.getSerializableExtra("NextKeepWitchBO");
        assertEquals(DateUtil.getTime(System.currentTimeMillis(), 0L) + " 08:00:00.000", patrol.getStartTime());
    }
}
