/*
 * Wires CourseOrderActivity to its layout. It looks up each view by id, casts it to the field's
 * type, stores it on the activity, and attaches click listeners that forward to onViewClicked. It
 * keeps references to the three clickable views so that unbind can detach their listeners, and it
 * clears the target so that a second unbind fails fast. Every lookup is required and throws when
 * the id is absent, so construction must come after the activity's content view is set.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class CourseOrderActivity_ViewBinding implements Unbinder {
  private CourseOrderActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the next two fields serve the same
   * purpose.
   */
  private View view2131296988;

  private View view2131298440;

  private View view2131298441;

  /**
   * Uses the window's decor view as the search root, so the whole content hierarchy is searched.
   */
  public CourseOrderActivity_ViewBinding(CourseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseOrderActivity_ViewBinding(final CourseOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vpCourseorder = Utils.findRequiredViewAsType(source, R.id.vp_courseorder, "field 'vpCourseorder'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296988 = view;
    // The debouncing listener filters rapid repeat taps, then passes the tapped view to
    // onViewClicked, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_courseorder_title1, "method 'onViewClicked'");
    view2131298440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_courseorder_title2, "method 'onViewClicked'");
    view2131298441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title views are looked up again here to build the list. The list order must stay title1
    // then title2 because it matches the index used by showIndicator. Nulls are filtered out, but
    // a missing view would already have made a required lookup throw.
    target.titles = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_courseorder_title1, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_courseorder_title2, "field 'titles'", TextView.class));
    target.nums = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_courseorder_num1, "field 'nums'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_courseorder_num2, "field 'nums'", TextView.class));
    target.indicators = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_courseorder_indicator1, "field 'indicators'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_courseorder_indicator2, "field 'indicators'", ImageView.class));
  }

  @Override
  public void unbind() {
    CourseOrderActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vpCourseorder = null;
    target.titles = null;
    target.nums = null;
    target.indicators = null;

    // Detaching the listeners removes their references to the activity, so the views no longer
    // keep it alive.
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131298440.setOnClickListener(null);
    view2131298440 = null;
    view2131298441.setOnClickListener(null);
    view2131298441 = null;
  }
}
