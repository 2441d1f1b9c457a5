/*
 * Wires BrandTeacherActivity's title, tab strip, pager and title-bar icons to its fields and sends
 * both icon clicks to onViewClicked(View), where the activity tells them apart by id. The
 * constructor keeps the two clickable views in private fields. unbind() clears the activity
 * fields, detaches both listeners and nulls the target, after which another call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class BrandTeacherActivity_ViewBinding implements Unbinder {
  private BrandTeacherActivity target;

  private View ivTitleRightView;

  private View ivTitleBackView;

  @UiThread
  public BrandTeacherActivity_ViewBinding(BrandTeacherActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandTeacherActivity_ViewBinding(final BrandTeacherActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the field, so
    // activity_brand_teacher must provide every one of these ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.stl_brandteacher = Utils.findRequiredViewAsType(source, R.id.stl_brandteacher, "field 'stl_brandteacher'", SlidingTabLayout.class);
    target.vp_brandteacher = Utils.findRequiredViewAsType(source, R.id.vp_brandteacher, "field 'vp_brandteacher'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    ivTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no activity field; ivTitleBackView is the only reference kept for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.stl_brandteacher = null;
    target.vp_brandteacher = null;
    target.ivTitleRight = null;

    // Detaching matters because each anonymous listener captures the activity.
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
