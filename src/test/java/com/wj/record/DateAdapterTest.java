/*
 * Checks the rows that DateAdapter builds from punch records. Each row shows the time of day, the
 * address and a state label chosen by kind. A title block appears only where the time differs from
 * the row above.
 */
package com.wj.record;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sd.core.common.parse.JsonMananger;
import com.wj.myhometrail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DateAdapterTest {

    @Test
    public void rowsShowTimeAddressAndKindWithATitleWhereTheTimeChanges() {
        DateAdapter adapter = new DateAdapter(RuntimeEnvironment.getApplication());
        adapter.setItems(JsonMananger.jsonToList("[{atTime:'2026-03-08 07:30:00.000',kind:1,address:'东门'},"
                + "{atTime:'2026-03-08 07:30:00.000',kind:2,address:'北门'},"
                + "{atTime:'2026-03-08 18:00:00.000',kind:3,address:'3号楼'}]", RecordBO.class));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        String[] states = {"签到", "签退", "巡更"};
        int[] titles = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            View row = adapter.getView(i, null, parent);
            RecordBO r = adapter.getItem(i);
            // substring(11, 19) of atTime is HH:mm:ss, so 07:30:00.000 shows as 07:30:00, and
            // kinds 1, 2 and 3 give the three labels in states.
            assertEquals(r.atTime.substring(11, 19) + "\n\n" + r.getAddress() + "\n\n打卡状态:" + states[i],
                    ((TextView) row.findViewById(R.id.txt_date_content)).getText().toString());
            // Row 1 repeats row 0's time, so its title is gone.
            assertEquals(titles[i], row.findViewById(R.id.rl_title).getVisibility());
        }
        // The title shows atTime in full.
        assertEquals("2026-03-08 18:00:00.000", ((TextView) adapter.getView(2, null, parent)
                .findViewById(R.id.txt_date_time)).getText().toString());
    }
}
