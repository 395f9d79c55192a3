package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's polyline description (the SDK is not served).
 */
public class PolylineOptions extends OverlayOptions {
    private int color;
    private List<LatLng> points;

    /**
     * Ignores width, unlike the Baidu SDK, where it sets the line's width.
     */
    public PolylineOptions width(int width) {
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        if (points.size() < 2) {
            throw new IllegalArgumentException("a polyline needs at least 2 points");
        }
        this.points = points;
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Polyline(color, points);
    }
}
