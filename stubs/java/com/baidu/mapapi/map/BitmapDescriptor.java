package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's marker image (the SDK is not served): it holds no image.
 */
public class BitmapDescriptor {
}
