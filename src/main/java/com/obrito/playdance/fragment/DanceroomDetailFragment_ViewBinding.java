/*
 * Butter Knife binding for DanceroomDetailFragment: the constructor assigns the image, text views,
 * tab layout and pager to the fragment's fields, then attaches debouncing click listeners to the
 * price, time and comment rows, all of which forward to onViewClicked. The three rows are kept in
 * private fields only so that unbind can remove their listeners; unbind nulls the view fields
 * first and then detaches the listeners.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class DanceroomDetailFragment_ViewBinding implements Unbinder {
  private DanceroomDetailFragment target;

  private View llDanceroomPriceView;

  private View llDanceroomTimeView;

  private View llDanceroomCommentView;

  public DanceroomDetailFragment_ViewBinding(final DanceroomDetailFragment target, View source) {
    this.target = target;

    // view is reused as a scratch variable for each clickable row before it is copied into that
    // row's own field.
    View view;
    // Every lookup is required, so the layout must contain each id with the expected view type, or
    // binding fails immediately.
    target.ivDanceroomImg = Utils.findRequiredViewAsType(source, R.id.iv_danceroom_img, "field 'ivDanceroomImg'", ImageView.class);
    target.tvDanceroomName = Utils.findRequiredViewAsType(source, R.id.tv_danceroom_name, "field 'tvDanceroomName'", TextView.class);
    target.tvDanceroomStudents = Utils.findRequiredViewAsType(source, R.id.tv_danceroom_students, "field 'tvDanceroomStudents'", TextView.class);
    target.stlDanceroom = Utils.findRequiredViewAsType(source, R.id.stl_danceroom, "field 'stlDanceroom'", SlidingTabLayout.class);
    target.vpDanceroom = Utils.findRequiredViewAsType(source, R.id.vp_danceroom, "field 'vpDanceroom'", ViewPager.class);
    target.tvDanceroomPrice = Utils.findRequiredViewAsType(source, R.id.tv_danceroom_price, "field 'tvDanceroomPrice'", TextView.class);
    target.tvDanceroomTime = Utils.findRequiredViewAsType(source, R.id.tv_danceroom_time, "field 'tvDanceroomTime'", TextView.class);
    target.tvDanceroomComment = Utils.findRequiredViewAsType(source, R.id.tv_danceroom_comment, "field 'tvDanceroomComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_danceroom_price, "method 'onViewClicked'");
    llDanceroomPriceView = view;
    // The debouncing listener ignores a repeat tap that arrives before it re-enables itself, which
    // limits duplicate activity launches from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_danceroom_time, "method 'onViewClicked'");
    llDanceroomTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_danceroom_comment, "method 'onViewClicked'");
    llDanceroomCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DanceroomDetailFragment target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDanceroomImg = null;
    target.tvDanceroomName = null;
    target.tvDanceroomStudents = null;
    target.stlDanceroom = null;
    target.vpDanceroom = null;
    target.tvDanceroomPrice = null;
    target.tvDanceroomTime = null;
    target.tvDanceroomComment = null;

    // Nulling each listener removes the reference to the fragment captured by the anonymous class.
    llDanceroomPriceView.setOnClickListener(null);
    llDanceroomPriceView = null;
    llDanceroomTimeView.setOnClickListener(null);
    llDanceroomTimeView = null;
    llDanceroomCommentView.setOnClickListener(null);
    llDanceroomCommentView = null;
  }
}
