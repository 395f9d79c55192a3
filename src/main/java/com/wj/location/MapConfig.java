/*
 * Holds one tuning constant for trail thinning; being static final, it is inlined wherever it is
 * read.
 */
package com.wj.location;

public class MapConfig {
    //轨迹上两个保留点之间的最小距离(米)
    public static final double DISTANCE = 10;
}
