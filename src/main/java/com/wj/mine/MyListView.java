package com.wj.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The patrol list of the 巡更记录 tab.
 */
public class MyListView extends ListView {
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
