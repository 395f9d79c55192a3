/*
 * Checks how patrol records are drawn on the map: the home screen's map tab, MapActivity for one
 * patrol, and the way MapPaintUtils.addLine thins out close points. Each kept record becomes a
 * marker titled with its time and a point of one polyline. On the map tab the cluster manager also
 * adds one untitled marker per record.
 */
package com.wj.map;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.sd.core.common.parse.JsonMananger;
import com.sd.core.utils.me.DateUtil;
import com.wj.AppTestBase;
import com.wj.index.Main2Activity;
import com.wj.mine.KeepWitchBO;
import com.wj.myhometrail.R;
import com.wj.record.RecordBO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MapTest extends AppTestBase {

    @Test
    public void mapTabShowsTheTrailOfTheLast30Days() throws Exception {
        Main2Activity a = launch();
        // The fragment's map is read directly, and overlays appear only once the records' answer
        // has run on the main looper.
        final BaiduMap map = ((MapFragment) a.getFragmentManager().findFragmentById(R.id.frame_layout)).mBaiduMap;
        await(() -> !map.getOverlays().isEmpty());
        // the 8 records of the last 30 days; the last is the line's end
        assertEquals(Arrays.asList("08:00:00", "08:00:20", "08:30:00", "17:00:00", "09:00:00", "10:00:00", "11:00:00", "13:00:00"), titles(map));
        assertEquals(8, line(map).getPoints().size());
        // The colour is ARGB, a semi-transparent red.
        assertEquals(0xAAFF0000, line(map).getColor());
        int clusterItems = 0;
        for (Overlay o : map.getOverlays()) {
            // Untitled markers are the cluster manager's, one for each record.
            if (o instanceof Marker && ((Marker) o).getTitle() == null) {
                clusterItems++;
            }
        }
        assertEquals(8, clusterItems);

        // The registered listener is called directly with overlay 1, and the info window that it
        // shows must carry the time 08:00:20.
        map.getOnMarkerClickListener().onMarkerClick((Marker) map.getOverlays().get(1));
        assertEquals("经过时间:08:00:20", ((TextView) map.getInfoWindow().getView()).getText().toString().trim());
    }

    @Test
    public void patrolScreenDrawsTheRecordsBetweenTwoPatrolStartsAndCloses() throws Exception {
        // getTime with 1L gives yesterday as yyyy-MM-dd, so the patrol runs yesterday from 08:00
        // to 12:00.
        String yesterday = DateUtil.getTime(System.currentTimeMillis(), 1L);
        Intent intent = new Intent()
                .putExtra("KeepWitchBO", JsonMananger.jsonToBean("{personnelId:1,startTime:'" + yesterday + " 08:00:00.000'}", KeepWitchBO.class))
                .putExtra("NextKeepWitchBO", JsonMananger.jsonToBean("{startTime:'" + yesterday + " 12:00:00.000'}", KeepWitchBO.class));
        final MapActivity a = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        await(() -> !a.mBaiduMap.getOverlays().isEmpty());
        // 09:00, 10:00 and 11:00 lie between the starts, 13:00 does not
        assertEquals(Arrays.asList("09:00:00", "10:00:00", "11:00:00"), titles(a.mBaiduMap));

        // The left title text closes the screen.
        a.findViewById(R.id.activity_titlebar_leftText).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void addLineDropsPointsTooCloseToTheNextButKeepsTheEarliestAndTheLast() {
        BaiduMap map = new BaiduMap();
        MapPaintUtils paint = new MapPaintUtils(map, RuntimeEnvironment.getApplication());
        // 0.00003 degrees of latitude are about 3 m, under MapConfig.DISTANCE
        paint.addLine(records(0, 0.00003, 0.00006, 0.01));
        // Records fall at seconds 0 to 3. The point at 0.00003 goes, since the next one is about 3
        // m away, while 0.00006 stays because its next lies about 1.1 km off.
        assertEquals(Arrays.asList("08:00:00", "08:00:02", "08:00:03"), titles(map));
        assertEquals(0.00006, line(map).getPoints().get(1).latitude, 1e-9);

        // The map is emptied so that the second run's markers are counted alone.
        paint.clearAllOverlays();
        // All three points lie within about 2 m, yet only the middle one goes: the earliest and
        // the last stay even when close.
        paint.addLine(records(0, 0.00001, 0.00002));
        assertEquals(Arrays.asList("08:00:00", "08:00:02"), titles(map));
    }

    // records a second apart from 08:00:00 at these latitudes
    private static List<RecordBO> records(double... latitudes) {
        List<RecordBO> list = new ArrayList<RecordBO>();
        for (int i = 0; i < latitudes.length; i++) {
            // The index is the seconds' last digit, so more than ten latitudes would not give a
            // valid time.
            list.add(JsonMananger.jsonToBean("{atTime:'2026-01-01 08:00:0" + i + ".000',latitude:" + latitudes[i] + "}", RecordBO.class));
        }
        return list;
    }

    private static List<String> titles(BaiduMap map) {
        List<String> titles = new ArrayList<String>();
        for (Overlay o : map.getOverlays()) {
            // Titles are trimmed of padding.
            if (o instanceof Marker && ((Marker) o).getTitle() != null) {
                titles.add(((Marker) o).getTitle().trim());
            }
        }
        return titles;
    }

    private static Polyline line(BaiduMap map) {
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Polyline) {
                return (Polyline) o;
            }
        }
        throw new AssertionError("no polyline");
    }
}
