/*
 * Connects DanceroomDetailActivity's annotated fields and its onViewClicked handler to views in
 * the layout, and later disconnects them. The constructor looks up the tab strip, the pager and
 * the edit icon by id and assigns them to the activity. It then attaches a debouncing click
 * listener to the edit and back icons, and both listeners forward to onViewClicked. The two
 * listener-bearing views are kept in fields so that unbind can detach their listeners, and unbind
 * may run only once.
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

public class DanceroomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private DanceroomDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view7f09021b;

  private View view7f09021a;

  @UiThread
  public DanceroomDetailActivity_ViewBinding(DanceroomDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DanceroomDetailActivity_ViewBinding(final DanceroomDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // text names the member in that error.
    target.stlDanceroomDetail = Utils.findRequiredViewAsType(source, R.id.stl_danceroom_detail, "field 'stlDanceroomDetail'", SlidingTabLayout.class);
    target.vpDanceroomDetail = Utils.findRequiredViewAsType(source, R.id.vp_danceroom_detail, "field 'vpDanceroomDetail'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_danceroom_detail_edit, "field 'ivDanceroomDetailEdit' and method 'onViewClicked'");
    target.ivDanceroomDetailEdit = Utils.castView(view, R.id.iv_danceroom_detail_edit, "field 'ivDanceroomDetailEdit'", ImageView.class);
    view7f09021b = view;
    // DebouncingOnClickListener ignores clicks that repeat in quick succession, so one fast double
    // tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_danceroom_detail_back, "method 'onViewClicked'");
    view7f09021a = view;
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
    DanceroomDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlDanceroomDetail = null;
    target.vpDanceroomDetail = null;
    target.ivDanceroomDetailEdit = null;

    // Detaching the listeners drops their references to the activity, which they hold through the
    // final target parameter.
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
  }
}
