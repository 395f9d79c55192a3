/*
 * Creates the map view in code, keeps its BaiduMap and a cluster manager for MyItem positions, and
 * asks the host activity to load the records. The host must be Main2Activity, or the cast throws
 * ClassCastException.
 */
package com.wj.map;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.wj.index.Main2Activity;
import com.wj.index.MyItem;

/**
 * 地图页: the user's trail of the last 30 days.
 */
public class MapFragment extends Fragment {
    public BaiduMap mBaiduMap;
    public static ClusterManager<MyItem> mClusterManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView mMapView = new MapView(getActivity());
        mBaiduMap = mMapView.getMap();
        // The field is static, so each onCreateView replaces the single shared manager with one
        // bound to the newest map.
        mClusterManager = new ClusterManager<MyItem>(getActivity(), mBaiduMap);
        //一页取回全部记录
        ((Main2Activity) getActivity()).loadSignRecord(0, 100000);
        return mMapView;
    }
}
