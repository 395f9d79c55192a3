package com.baidu.mapapi.clusterutil.clustering;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.Collection;

/**
 * Stand-in for the Baidu cluster utility's manager (the utility is not served): it clusters
 * nothing and puts a marker on its map at each item's position.
 */
public class ClusterManager<T extends ClusterItem> {
    private final BaiduMap map;

    public ClusterManager(Context context, BaiduMap map) {
        this.map = map;
    }

    public void addItems(Collection<T> items) {
        for (T item : items) {
            map.addOverlay(new MarkerOptions().position(item.getPosition()));
        }
    }
}
