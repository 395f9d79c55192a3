/*
 * Connects MineFragment's eleven annotated view fields to the views of its layout and disconnects
 * them again. bind looks up each id in the given source through the finder and casts the found
 * view to the field's type. The quoted field name only appears in the error raised when a view is
 * missing or has the wrong type. unbind sets the same eleven fields back to null, and
 * ButterKnife.bind and ButterKnife.unbind in the fragment reach this class to do that work.
 */
package com.wj.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wj.myhometrail.R;
import com.wj.ui.CalendarView;

// Generated code from Butter Knife. Do not modify!
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a layout missing any of these ids fails the whole bind instead of
   * leaving a field null, so the fragment can use the fields without null checks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it only carries the found view to the cast on the next line.
    View view;
    view = finder.findRequiredView(source, R.id.mine_department_tv, "field 'mMineDepartmentTv'");
    target.mMineDepartmentTv = finder.castView(view, R.id.mine_department_tv, "field 'mMineDepartmentTv'");
    view = finder.findRequiredView(source, R.id.mine_job_tv, "field 'mMineJobTv'");
    target.mMineJobTv = finder.castView(view, R.id.mine_job_tv, "field 'mMineJobTv'");
    view = finder.findRequiredView(source, R.id.mine_phone_tv, "field 'mMinePhoneTv'");
    target.mMinePhoneTv = finder.castView(view, R.id.mine_phone_tv, "field 'mMinePhoneTv'");
    view = finder.findRequiredView(source, R.id.mine_icon_iv, "field 'mMineIconIv'");
    target.mMineIconIv = finder.castView(view, R.id.mine_icon_iv, "field 'mMineIconIv'");
    view = finder.findRequiredView(source, R.id.mine_name_tv, "field 'mMineNameTv'");
    target.mMineNameTv = finder.castView(view, R.id.mine_name_tv, "field 'mMineNameTv'");
    view = finder.findRequiredView(source, R.id.fragment_mine_linlayout_logout, "field 'mFragmentMineLinlayoutLogout'");
    target.mFragmentMineLinlayoutLogout = finder.castView(view, R.id.fragment_mine_linlayout_logout, "field 'mFragmentMineLinlayoutLogout'");
    view = finder.findRequiredView(source, R.id.calendarCenter, "field 'mCalendarCenter'");
    target.mCalendarCenter = finder.castView(view, R.id.calendarCenter, "field 'mCalendarCenter'");
    view = finder.findRequiredView(source, R.id.calendarLeft, "field 'mCalendarLeft'");
    target.mCalendarLeft = finder.castView(view, R.id.calendarLeft, "field 'mCalendarLeft'");
    view = finder.findRequiredView(source, R.id.calendarRight, "field 'mCalendarRight'");
    target.mCalendarRight = finder.castView(view, R.id.calendarRight, "field 'mCalendarRight'");
    view = finder.findRequiredView(source, R.id.calendar, "field 'mCalendar'");
    target.mCalendar = finder.castView(view, R.id.calendar, "field 'mCalendar'");
    view = finder.findRequiredView(source, R.id.fragment_mine_listview, "field 'mFragmentMineListview'");
    target.mFragmentMineListview = finder.castView(view, R.id.fragment_mine_listview, "field 'mFragmentMineListview'");
  }

  /**
   * Clears exactly the fields bind filled; after this the fragment's views cannot be reached
   * through them.
   */
  @Override public void unbind(T target) {
    target.mMineDepartmentTv = null;
    target.mMineJobTv = null;
    target.mMinePhoneTv = null;
    target.mMineIconIv = null;
    target.mMineNameTv = null;
    target.mFragmentMineLinlayoutLogout = null;
    target.mCalendarCenter = null;
    target.mCalendarLeft = null;
    target.mCalendarRight = null;
    target.mCalendar = null;
    target.mFragmentMineListview = null;
  }
}
