package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu cluster utility's item (the utility is not served): something with a
 * position on the map.
 */
public interface ClusterItem {
    LatLng getPosition();
}
