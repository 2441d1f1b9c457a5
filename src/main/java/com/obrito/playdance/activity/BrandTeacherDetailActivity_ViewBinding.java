/*
 * Connects BrandTeacherDetailActivity's edit icon, tab strip and pager to its fields, and routes
 * clicks on the edit and back icons to the activity's onClick(View). The constructor keeps both
 * clickable views in private fields so that unbind() can detach their listeners after nulling the
 * activity fields. unbind() leaves the target null, so a second call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class BrandTeacherDetailActivity_ViewBinding implements Unbinder {
  private BrandTeacherDetailActivity target;

  private View ivTitleEditView;

  private View ivTitleBackView;

  @UiThread
  public BrandTeacherDetailActivity_ViewBinding(BrandTeacherDetailActivity target) {
    // Uses the window's decor view as root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandTeacherDetailActivity_ViewBinding(final BrandTeacherDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Found untyped first because it serves as both a field and a click source; the cast then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_edit, "field 'ivTitleEdit' and method 'onClick'");
    target.ivTitleEdit = Utils.castView(view, R.id.iv_title_edit, "field 'ivTitleEdit'", ImageView.class);
    ivTitleEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stl_brandteacher_detail = Utils.findRequiredViewAsType(source, R.id.stl_brandteacher_detail, "field 'stl_brandteacher_detail'", SlidingTabLayout.class);
    target.vp_brandteacher_detail = Utils.findRequiredViewAsType(source, R.id.vp_brandteacher_detail, "field 'vp_brandteacher_detail'", ViewPager.class);
    // The back icon has no field, so ivTitleBackView is what lets unbind() reach it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandTeacherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleEdit = null;
    target.stl_brandteacher_detail = null;
    target.vp_brandteacher_detail = null;

    // The listeners hold the activity, so clearing them keeps the views from keeping it alive
    // after unbinding.
    ivTitleEditView.setOnClickListener(null);
    ivTitleEditView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
