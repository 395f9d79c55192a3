/*
 * Draws a recorded track on a Baidu map. addLine turns records into coordinates, thins them by
 * distance, drops a marker on each kept point and joins the kept points with a red polyline. Each
 * marker's title is cut from its record's time, and tapping any marker opens an info window
 * showing that title. All drawing goes to the map passed in at construction, and clearAllOverlays
 * removes all of it.
 */
package com.wj.map;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.wj.location.MapConfig;
import com.wj.myhometrail.R;
import com.wj.record.RecordBO;

import java.util.ArrayList;
import java.util.List;

public class MapPaintUtils {

	/**
	 * Map that every marker, line and info window is added to.
	 */
	private BaiduMap mBaiduMap;
	/**
	 * Used only to build the info window's text view, through its application context.
	 */
	private Context mContext;

	public MapPaintUtils(BaiduMap mBaiduMap, Context mContext) {
        this.mBaiduMap = mBaiduMap;
        this.mContext = mContext;
    }

	/**
	 * Keeps order and count, so point i here matches record i; addLine relies on this to pair each
	 * kept point with its record.
	 */
	public List<LatLng> RecordToLatLng(List<RecordBO> recordBOList) {
        List<LatLng> list = new ArrayList<LatLng>();
        for (RecordBO r : recordBOList) {
            LatLng l = new LatLng(r.getLatitude(), r.getLongitude());
            list.add(l);
        }
        return list;
    }

	
	public void addLine(List<RecordBO> recordBOList) {
		List<LatLng> points = RecordToLatLng(recordBOList);
		List<LatLng> newpoints = new ArrayList<LatLng>();
		List<MyMapPoint> myMapPoints = new ArrayList<MyMapPoint>();
		for (int i = 1; i < points.size(); i ++) {
			LatLng lastLatLng = points.get(i-1);
			LatLng nextLatLng = points.get(i);
			double distance = DistanceUtil.getDistance(lastLatLng, nextLatLng);
			// A point before the last is kept only when the record just after it lies at least
			// MapConfig.DISTANCE away. This thins out fixes that are close together. Its marker
			// carries its own record's time.
			if (distance >= MapConfig.DISTANCE) {
				newpoints.add(lastLatLng);
				myMapPoints.add(new MyMapPoint(lastLatLng, recordBOList.get(i - 1)));
			}
			// Keeps the first point even when it is close to the second: at i = 1 the list is
			// still empty unless the check above added it, so point 0 is added exactly once. With
			// A–B short and B–C long, the line is A, B, C; with both steps short, it is just A and
			// C.
			if (newpoints.size() == 0) {
				newpoints.add(lastLatLng);
				myMapPoints.add(new MyMapPoint(lastLatLng, recordBOList.get(i - 1)));
			}
		}
		// The last record has none after it to be measured against: it is kept as the line's end.
		if (points.size() > 1) {
			int last = points.size() - 1;
			newpoints.add(points.get(last));
			myMapPoints.add(new MyMapPoint(points.get(last), recordBOList.get(last)));
		}
		// Markers are added before the line, so they stay on the map even if the polyline below
		// fails.
		for (MyMapPoint p : myMapPoints) {
			addIcon(p.getLatLng().latitude, p.getLatLng().longitude, p.getRecordBO());
		}
		// Any exception from building or adding the polyline is printed and not passed on; with
		// fewer than two records the point list is empty.
		try {
			OverlayOptions ooPolyline = new PolylineOptions().width(5)
					.color(0xAAFF0000).points(newpoints);
			// 增加折线
			mBaiduMap.addOverlay(ooPolyline);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void addIcon(double latitude, double longitude, RecordBO recordBO) {
        LatLng latLng = new LatLng(latitude, longitude);
        // The title is atTime without its first ten and last four characters, and addPopBtn later
        // shows it; an atTime shorter than fourteen characters makes substring throw.
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_gcoding);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions markerOptions = new MarkerOptions().icon(bitmap).position(latLng).title(recordBO.atTime.substring(10, recordBO.atTime.length()-4));
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(markerOptions);
        // The listener is set on the map, not on the marker, so it serves every marker and is set
        // again on each call; it opens the popup at the tapped marker's position.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker marker) {
                addPopBtn(marker.getPosition().latitude,marker.getPosition().longitude, marker.getTitle());
                return false;
            }
        });
    }
	
	public void clearAllOverlays() {
        mBaiduMap.clear();
    }

	/**
	 * Shows the trimmed title after a fixed label, on the popup background, placed with a y offset
	 * of -47 from the point.
	 */
	public void addPopBtn(double latitude, double longitude, String title) {
        TextView mTextView = new TextView(mContext.getApplicationContext());
        mTextView.setBackgroundResource(R.drawable.map_time_show);
        mTextView.setText("   经过时间:" + title.trim());
        mTextView.setGravity(Gravity.CENTER);
        LatLng pt = new LatLng(latitude, longitude);
        //创建InfoWindow展示的view
        final InfoWindow mInfoWindow = new InfoWindow(mTextView, pt, -47);
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }
}
