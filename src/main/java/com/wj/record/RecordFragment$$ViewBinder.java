/*
 * Fills the view fields of a RecordFragment from an inflated layout and clears them again. bind
 * looks up each id in source, casts the view to the field's declared type and stores it on target.
 * unbind sets the same five fields back to null, so the fragment must not use them after unbinding
 * until bind runs again.
 */
package com.wj.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wj.myhometrail.R;
import com.wj.record.xlistview.XListView;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is missing or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.fragment_mine_icon, "field 'mFragmentMineIcon'");
    target.mFragmentMineIcon = finder.castView(view, R.id.fragment_mine_icon, "field 'mFragmentMineIcon'");
    view = finder.findRequiredView(source, R.id.fragment_mine_name, "field 'mFragmentMineName'");
    target.mFragmentMineName = finder.castView(view, R.id.fragment_mine_name, "field 'mFragmentMineName'");
    view = finder.findRequiredView(source, R.id.fragment_mine_phone, "field 'mFragmentMinePhone'");
    target.mFragmentMinePhone = finder.castView(view, R.id.fragment_mine_phone, "field 'mFragmentMinePhone'");
    view = finder.findRequiredView(source, R.id.fragment_mine_top, "field 'mFragmentMineTop'");
    target.mFragmentMineTop = finder.castView(view, R.id.fragment_mine_top, "field 'mFragmentMineTop'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_list, "field 'mLvList'");
  }

  @Override public void unbind(T target) {
    target.mFragmentMineIcon = null;
    target.mFragmentMineName = null;
    target.mFragmentMinePhone = null;
    target.mFragmentMineTop = null;
    target.mLvList = null;
  }
}
