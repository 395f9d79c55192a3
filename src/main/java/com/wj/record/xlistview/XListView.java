/*
 * Extends ListView with a two-line header and a hidden tappable footer. A downward drag released
 * at the list top triggers onRefresh, and a footer tap triggers onLoadMore. mRefreshing and
 * mLoading block repeat calls until the owner calls stopRefresh or stopLoadMore, which also
 * restore the labels. If the owner skips those calls, no further refresh or load will start.
 */
package com.wj.record.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a header row above the data, which refreshes when the list is pulled down past
 * its top, and a footer that loads more when tapped.
 */
public class XListView extends ListView {
    private final TextView mHeaderStateView;
    private final TextView mHeaderTimeView;
    private final TextView mFooterView;
    private IXListViewListener mListViewListener;
    /**
     * True from startRefresh until stopRefresh; pulls made meanwhile are ignored.
     */
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * Raw screen Y of the last ACTION_DOWN, measured against ACTION_UP to detect a pull.
     */
    private float mDownY;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        mHeaderStateView = new TextView(context);
        mHeaderStateView.setText("下拉刷新");
        mHeaderTimeView = new TextView(context);
        header.addView(mHeaderStateView);
        header.addView(mHeaderTimeView);
        // Added as not selectable, so taps on it fire no item click; it still takes position 0, so
        // item click positions are one more than the adapter's data index.
        addHeaderView(header, null, false);
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setText("点击加载更多");
        // Starts hidden; setPullLoadEnable(true) or showFooterView makes it visible and tappable.
        mFooterView.setVisibility(View.GONE);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(mFooterView, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        mFooterView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void hideFooterView() {
        mFooterView.setVisibility(View.GONE);
    }

    public void showFooterView() {
        mFooterView.setVisibility(View.VISIBLE);
    }

    public void setRefreshTime(String time) {
        mHeaderTimeView.setText(time);
    }

    /**
     * Public, so the owner can also start a refresh in code; the busy flag makes the call a no-op
     * while one is running.
     */
    public void startRefresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        mHeaderStateView.setText("正在刷新...");
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    public void stopRefresh() {
        mRefreshing = false;
        mHeaderStateView.setText("下拉刷新");
    }

    private void startLoadMore() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        // This label stays until stopLoadMore resets it.
        mFooterView.setText("正在加载...");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooterView.setText("点击加载更多");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Raw coordinates keep the distance independent of the list scrolling under the finger. A
        // pull counts when the finger lifts more than 50 dp below where it went down while
        // position 0 (the header) is the first visible row, for example more than 150 px at
        // density 3.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && getFirstVisiblePosition() == 0
                && ev.getRawY() - mDownY > 50 * getResources().getDisplayMetrics().density) {
            //下拉超过顶部后松开
            startRefresh();
        }
        // The event is always passed on, so normal scrolling and item clicks still work.
        return super.onTouchEvent(ev);
    }
}
