/*
 * Shows one patrol's trail. onCreate takes this patrol and the next one from the intent extras and
 * requests every sign record between their two start times. On a kind-7307 answer it sorts the
 * records oldest first and hands them to MapPaintUtils to draw a line. Both extras must be
 * present, because the next patrol's start ends the range.
 */
package com.wj.map;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.sd.core.common.parse.JsonMananger;
import com.sd.core.network.MyRespondBO;
import com.sd.core.network.OkHttpClientManager;
import com.squareup.okhttp.Request;
import com.wj.app.AppBaseActivity;
import com.wj.mine.KeepWitchBO;
import com.wj.myhometrail.R;
import com.wj.net.RequestUrl;
import com.wj.record.RecordBO;

import java.util.Collections;
import java.util.List;

/**
 * 一次巡更的轨迹: the records from the patrol's start to the next patrol's start.
 */
public class MapActivity extends AppBaseActivity {
    BaiduMap mBaiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        setTitleBar("巡更轨迹");
        leftText.setText("返回");
        mBaiduMap = ((MapView) findViewById(R.id.activity_map_mapview)).getMap();
        KeepWitchBO mKeepWitchBO = (KeepWitchBO) getIntent().getSerializableExtra("KeepWitchBO");
        KeepWitchBO mNextKeepWitchBO = (KeepWitchBO) getIntent().getSerializableExtra("NextKeepWitchBO");
        // The range ends at the next patrol's start, not at this patrol's endTime; a missing
        // NextKeepWitchBO extra throws NullPointerException here.
        loadSignRecord(mKeepWitchBO.getPersonnelId(), mKeepWitchBO.getStartTime(), mNextKeepWitchBO.getStartTime());
    }

    public void loadSignRecord(int personnelId, String startTime, String endTime) {
        // Passes 0 and 100000 as the paging arguments, the same one-page values MapFragment uses
        // to fetch everything. onError is empty, so a failed request leaves the map blank.
        OkHttpClientManager.getAsyn(RequestUrl.loadSignRecord(personnelId, startTime, endTime, 0, 100000), new OkHttpClientManager.ResultCallback<MyRespondBO>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(MyRespondBO response) {
                // Only this answer kind is parsed as a record list; any other kind draws nothing.
                if (response.getKind() == 7307) {
                    List<RecordBO> mRecordBOList = JsonMananger.jsonToList(response.getData(), RecordBO.class);
                    // RecordBO sorts by atTime ascending, so the line is drawn in time order.
                    Collections.sort(mRecordBOList);
                    new MapPaintUtils(mBaiduMap, MapActivity.this).addLine(mRecordBOList);
                }
            }
        });
    }
}
