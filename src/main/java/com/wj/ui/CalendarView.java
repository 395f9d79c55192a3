/*
 * Draws the month held in `month` on a 7 by 7 grid. Row 0 holds the weekday names; rows 1 to 6
 * hold the days, shifted right by the first day's weekday. Touches map back to a day through the
 * same grid and set `selectedStartDate` and `selectedEndDate`. The listener fires once both ends
 * are set: at once in single mode, on the second tap with `selectMore`. Changing months moves only
 * `month`, so an earlier selection stays and is highlighted again when its days are shown.
 */
package com.wj.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * A month as a grid of day numbers: a row of weekday names, then up to six weeks, Sunday first.
 * Tapping a day selects it; with selectMore two taps select a range.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Starts as the current instant, not day 1, so setCalendarData must be called before drawing
     * or touches for firstCell to be right.
     */
    private final Calendar month = Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean selectMore;
    private Date selectedStartDate;
    private Date selectedEndDate;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(Date selectedStartDate, Date selectedEndDate, Date downDate);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the month of date.
     */
    public void setCalendarData(Date date) {
        month.setTime(date);
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Clearing the time makes every day's Date midnight, the same form selectDay stores and
        // isSelected compares.
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        invalidate();
    }

    /**
     * "yyyy-M"
     */
    public String getYearAndmonth() {
        return month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1);
    }

    public String clickLeftMonth() {
        // Adding a month to day 1 keeps day 1; the year rolls over, so January becomes December of
        // the year before.
        month.add(Calendar.MONTH, -1);
        invalidate();
        return getYearAndmonth();
    }

    public String clickRightMonth() {
        month.add(Calendar.MONTH, 1);
        invalidate();
        return getYearAndmonth();
    }

    public void setSelectMore(boolean selectMore) {
        this.selectMore = selectMore;
    }

    public boolean isSelectMore() {
        return selectMore;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //本月第一天前的空格数
    private int firstCell() {
        // DAY_OF_WEEK counts from SUNDAY = 1, so a month starting on a Wednesday (4) gets 3 blank
        // cells; this holds only while month is on day 1.
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        // Seven bands: one for weekday names plus six weeks, the most a month can span. A 31-day
        // month starting on a Saturday needs 6 + 31 = 37 cells, which is six rows.
        float cellHeight = getHeight() / 7f;
        // ascent() is negative, so this baseline puts the midpoint of the glyph box at the middle
        // of the cell.
        float baseline = (cellHeight - paint.ascent() - paint.descent()) / 2;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], (i + 0.5f) * cellWidth, baseline, paint);
        }
        Calendar day = (Calendar) month.clone();
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            // With 3 blank cells, day 1 is cell 3 (column 3, band 1), and day 5 is cell 7, which
            // wraps to column 0 of band 2.
            int cell = firstCell() + d - 1;
            float x = (cell % 7) * cellWidth;
            float y = (cell / 7 + 1) * cellHeight;
            boolean selected = isSelected(day.getTime());
            if (selected) {
                paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                canvas.drawRect(x, y, x + cellWidth, y + cellHeight, paint);
            }
            paint.setColor(selected ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(d), x + cellWidth / 2, y + baseline, paint);
        }
    }

    private boolean isSelected(Date date) {
        // Inclusive at both ends; with no end yet, only the start day matches, which is the state
        // between the two taps in selectMore mode.
        return selectedStartDate != null && !date.before(selectedStartDate)
                && !date.after(selectedEndDate == null ? selectedStartDate : selectedEndDate);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // This inverts onDraw's layout, with 1 subtracted for the header band. With 3 blanks,
            // a tap in column 1 of band 2 gives row 1 and day 1*7 + 1 - 3 + 1 = 6. That matches
            // day 6 drawn at cell 8.
            int column = (int) (event.getX() * 7 / getWidth());
            int row = (int) (event.getY() * 7 / getHeight()) - 1;
            int dayOfMonth = row * 7 + column - firstCell() + 1;
            // Taps on the header or on the empty cells before day 1 or after the last day are
            // ignored.
            if (row >= 0 && dayOfMonth >= 1 && dayOfMonth <= month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                Calendar day = (Calendar) month.clone();
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                selectDay(day.getTime());
            }
        }
        // Returns true for every action so the view keeps getting the gesture through ACTION_UP.
        return true;
    }

    private void selectDay(Date downDate) {
        if (selectMore && selectedStartDate != null && selectedEndDate == null) {
            //第二次点击结束选择范围
            if (downDate.before(selectedStartDate)) {
                selectedEndDate = selectedStartDate;
                selectedStartDate = downDate;
            } else {
                selectedEndDate = downDate;
            }
        } else {
            selectedStartDate = downDate;
            // In selectMore mode the end is cleared so the next tap completes the range; otherwise
            // start and end are the same day.
            selectedEndDate = selectMore ? null : downDate;
        }
        invalidate();
        // Reported only once both ends exist; downDate is the day just tapped.
        if (selectedEndDate != null && onItemClickListener != null) {
            onItemClickListener.OnItemClick(selectedStartDate, selectedEndDate, downDate);
        }
    }
}
