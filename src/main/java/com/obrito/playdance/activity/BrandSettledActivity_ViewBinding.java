/*
 * Binds the views of BrandSettledActivity's layout to its fields and sends every click to its
 * single onViewClicked(View) handler, which must tell the views apart by id. The constructor looks
 * up each id under a root view and casts it into the matching activity field. For clickable ids it
 * also attaches a debouncing listener and keeps the view in a private field. unbind() undoes both
 * halves: it nulls the activity's fields, detaches every listener it attached, and drops its own
 * reference to the activity, so it can run only once per binding.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

/**
 * Holds the activity only between construction and unbind(); a null target marks the binding as
 * already cleared.
 */
public class BrandSettledActivity_ViewBinding implements Unbinder {
  private BrandSettledActivity target;

  /**
   * Each of these View fields keeps one clickable view so unbind() can remove its listener; the
   * back and next buttons are stored nowhere else.
   */
  private View tvBrandsettledTypeView;

  private View tvBrandsettledAreaView;

  private View tvBrandsettledRoomView;

  private View tvBrandsettledTeacherView;

  private View tvBrandsettledLocationView;

  private View ivBrandsettledBack1View;

  private View tvBrandsettledNext1View;

  private View ivBrandsettledBack2View;

  private View tvBrandsettledNext2View;

  private View ivBrandsettledBack3View;

  private View tvBrandsettledNext3View;

  private View ivBrandsettledBack4View;

  private View tvBrandsettledNext4View;

  /**
   * This form searches the whole window's decor view, so it works only after the activity has set
   * its content view; before that, the first required lookup throws.
   */
  @UiThread
  public BrandSettledActivity_ViewBinding(BrandSettledActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a wrong view type throws IllegalStateException
   * naming the field or method from the description string, so the layout must contain all of
   * these ids.
   */
  @UiThread
  public BrandSettledActivity_ViewBinding(final BrandSettledActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found once, cast into the activity field where
    // there is one, remembered for unbind(), then given a listener.
    View view;
    target.cbBrandsettled = Utils.findRequiredViewAsType(source, R.id.cb_brandsettled, "field 'cbBrandsettled'", CheckBox.class);
    target.etBrandsettledName = Utils.findRequiredViewAsType(source, R.id.et_brandsettled_name, "field 'etBrandsettledName'", EditText.class);
    target.tvBrandsettledTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_brandsettled_title3, "field 'tvBrandsettledTitle3'", TextView.class);
    // This view is both a field and a click source, so it is found untyped first and then cast
    // separately, rather than with one typed lookup.
    view = Utils.findRequiredView(source, R.id.tv_brandsettled_type, "field 'tvBrandsettledType' and method 'onViewClicked'");
    target.tvBrandsettledType = Utils.castView(view, R.id.tv_brandsettled_type, "field 'tvBrandsettledType'", TextView.class);
    tvBrandsettledTypeView = view;
    // The debouncing listener drops a rapid second tap while the first is still being handled, and
    // it forwards the view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brandsettled_area, "field 'tvBrandsettledArea' and method 'onViewClicked'");
    target.tvBrandsettledArea = Utils.castView(view, R.id.tv_brandsettled_area, "field 'tvBrandsettledArea'", TextView.class);
    tvBrandsettledAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brandsettled_room, "field 'tvBrandsettledRoom' and method 'onViewClicked'");
    target.tvBrandsettledRoom = Utils.castView(view, R.id.tv_brandsettled_room, "field 'tvBrandsettledRoom'", TextView.class);
    tvBrandsettledRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brandsettled_teacher, "field 'tvBrandsettledTeacher' and method 'onViewClicked'");
    target.tvBrandsettledTeacher = Utils.castView(view, R.id.tv_brandsettled_teacher, "field 'tvBrandsettledTeacher'", TextView.class);
    tvBrandsettledTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brandsettled_location, "field 'tvBrandsettledLocation' and method 'onViewClicked'");
    target.tvBrandsettledLocation = Utils.castView(view, R.id.tv_brandsettled_location, "field 'tvBrandsettledLocation'", TextView.class);
    tvBrandsettledLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBrandsettledAddress = Utils.findRequiredViewAsType(source, R.id.et_brandsettled_address, "field 'etBrandsettledAddress'", EditText.class);
    target.tvBrandsettledTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_brandsettled_title4, "field 'tvBrandsettledTitle4'", TextView.class);
    target.etBrandsettledDesc = Utils.findRequiredViewAsType(source, R.id.et_brandsettled_desc, "field 'etBrandsettledDesc'", EditText.class);
    target.rvBrandsettledImg = Utils.findRequiredViewAsType(source, R.id.rv_brandsettled_img, "field 'rvBrandsettledImg'", RecyclerView.class);
    // The back and next buttons have no activity field; only the private View field set below
    // keeps them reachable for unbind().
    view = Utils.findRequiredView(source, R.id.iv_brandsettled_back1, "method 'onViewClicked'");
    ivBrandsettledBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brandsettled_next1, "method 'onViewClicked'");
    tvBrandsettledNext1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brandsettled_back2, "method 'onViewClicked'");
    ivBrandsettledBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brandsettled_next2, "method 'onViewClicked'");
    tvBrandsettledNext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brandsettled_back3, "method 'onViewClicked'");
    ivBrandsettledBack3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brandsettled_next3, "method 'onViewClicked'");
    tvBrandsettledNext3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brandsettled_back4, "method 'onViewClicked'");
    ivBrandsettledBack4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brandsettled_next4, "method 'onViewClicked'");
    tvBrandsettledNext4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Collects the four step layouts into one list, in order from layout1 to layout4. Each lookup
    // is required and throws rather than returning null, so the null filter never drops an entry
    // and the list always has four items.
    target.layouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ll_brandsettled_layout1, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_brandsettled_layout2, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_brandsettled_layout3, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_brandsettled_layout4, "field 'layouts'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the member can be nulled before cleanup; a second
    // call then sees null and throws.
    BrandSettledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be collected even if the activity
    // outlives this binding.
    target.cbBrandsettled = null;
    target.etBrandsettledName = null;
    target.tvBrandsettledTitle3 = null;
    target.tvBrandsettledType = null;
    target.tvBrandsettledArea = null;
    target.tvBrandsettledRoom = null;
    target.tvBrandsettledTeacher = null;
    target.tvBrandsettledLocation = null;
    target.etBrandsettledAddress = null;
    target.tvBrandsettledTitle4 = null;
    target.etBrandsettledDesc = null;
    target.rvBrandsettledImg = null;
    target.layouts = null;

    // The listeners are removed as well because each anonymous listener captures the activity.
    // These stored views are non-null here, because the constructor either set all of them or
    // threw before the binding existed.
    tvBrandsettledTypeView.setOnClickListener(null);
    tvBrandsettledTypeView = null;
    tvBrandsettledAreaView.setOnClickListener(null);
    tvBrandsettledAreaView = null;
    tvBrandsettledRoomView.setOnClickListener(null);
    tvBrandsettledRoomView = null;
    tvBrandsettledTeacherView.setOnClickListener(null);
    tvBrandsettledTeacherView = null;
    tvBrandsettledLocationView.setOnClickListener(null);
    tvBrandsettledLocationView = null;
    ivBrandsettledBack1View.setOnClickListener(null);
    ivBrandsettledBack1View = null;
    tvBrandsettledNext1View.setOnClickListener(null);
    tvBrandsettledNext1View = null;
    ivBrandsettledBack2View.setOnClickListener(null);
    ivBrandsettledBack2View = null;
    tvBrandsettledNext2View.setOnClickListener(null);
    tvBrandsettledNext2View = null;
    ivBrandsettledBack3View.setOnClickListener(null);
    ivBrandsettledBack3View = null;
    tvBrandsettledNext3View.setOnClickListener(null);
    tvBrandsettledNext3View = null;
    ivBrandsettledBack4View.setOnClickListener(null);
    ivBrandsettledBack4View = null;
    tvBrandsettledNext4View.setOnClickListener(null);
    tvBrandsettledNext4View = null;
  }
}
