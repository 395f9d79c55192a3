package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's overlay description (the SDK is not served): BaiduMap turns
 * it into the overlay it describes.
 */
public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
