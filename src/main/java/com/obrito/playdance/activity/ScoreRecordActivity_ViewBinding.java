/*
 * Binds the record screen's back icon, title, tab layout and pager into ScoreRecordActivity's
 * fields. The back icon's clicks go to the activity's no-argument onViewClicked. The constructor
 * sets everything, and unbind clears the fields and the listener.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class ScoreRecordActivity_ViewBinding implements Unbinder {
  private ScoreRecordActivity target;

  private View viewTitleBack;

  /**
   * Uses the decor view, so the content view must already be set before binding.
   */
  public ScoreRecordActivity_ViewBinding(ScoreRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreRecordActivity_ViewBinding(final ScoreRecordActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so the view is looked up once, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument handler, since the activity's method takes no view.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stlScoreRecord = Utils.findRequiredViewAsType(source, R.id.stl_score_record, "field 'stlScoreRecord'", SlidingTabLayout.class);
    target.vpScoreRecord = Utils.findRequiredViewAsType(source, R.id.vp_score_record, "field 'vpScoreRecord'", ViewPager.class);
  }

  /**
   * A second call throws; otherwise it nulls the four fields and removes the back icon's listener
   * so the views stop referring to the activity.
   */
  @Override
  public void unbind() {
    ScoreRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.stlScoreRecord = null;
    target.vpScoreRecord = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
