/*
 * Binds Main2Activity's annotated view fields to views found in the given source, and clears them
 * again on unbind. Each lookup goes through findRequiredView, which fails with the field
 * description in its message when the id is absent, and castView then converts the view to the
 * field's type. Main2Activity runs this through ButterKnife.bind in onCreate, after
 * setContentView.
 */
package com.wj.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wj.myhometrail.R;

public class Main2Activity$$ViewBinder<T extends com.wj.index.Main2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string only labels errors; the id alone selects the view.
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.frame_layout, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.index_record_iv, "field 'mIndexRecordIv'");
    target.mIndexRecordIv = finder.castView(view, R.id.index_record_iv, "field 'mIndexRecordIv'");
    view = finder.findRequiredView(source, R.id.index_sign_iv, "field 'mIndexSignIv'");
    target.mIndexSignIv = finder.castView(view, R.id.index_sign_iv, "field 'mIndexSignIv'");
    view = finder.findRequiredView(source, R.id.index_mine_iv, "field 'mIndexMineIv'");
    target.mIndexMineIv = finder.castView(view, R.id.index_mine_iv, "field 'mIndexMineIv'");
    view = finder.findRequiredView(source, R.id.activity_titlebar_title, "field 'mActivityTitlebarTitle'");
    target.mActivityTitlebarTitle = finder.castView(view, R.id.activity_titlebar_title, "field 'mActivityTitlebarTitle'");
  }

  /**
   * Nulls exactly the five fields set in bind, so the target no longer holds those views.
   */
  @Override public void unbind(T target) {
    target.mFrameLayout = null;
    target.mIndexRecordIv = null;
    target.mIndexSignIv = null;
    target.mIndexMineIv = null;
    target.mActivityTitlebarTitle = null;
  }
}
