/*
 * Pairs a map coordinate with the record it was made from, so addLine can place a marker and still
 * read that record's time for its title.
 */
package com.wj.map;

import com.baidu.mapapi.model.LatLng;
import com.wj.record.RecordBO;

public class MyMapPoint {
	private LatLng mLatLng;
	private RecordBO mRecordBO;
	
	public MyMapPoint(){}
	
	public MyMapPoint(LatLng latLng, RecordBO recordBO) {
		this.mLatLng = latLng;
		this.mRecordBO = recordBO;
	}
	
	public LatLng getLatLng() {
		return mLatLng;
	}
	public void setLatLng(LatLng latLng) {
		this.mLatLng = latLng;
	}
	public RecordBO getRecordBO() {
		return mRecordBO;
	}
	public void setRecordBO(RecordBO recordBO) {
		this.mRecordBO = recordBO;
	}

}
