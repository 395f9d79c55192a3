package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's overlay (the SDK is not served): something drawn on a BaiduMap.
 */
public abstract class Overlay {
}
