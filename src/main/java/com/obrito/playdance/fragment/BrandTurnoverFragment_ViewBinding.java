/*
 * Connects a BrandTurnoverFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It sends taps on five views to the fragment's
 * single onClick, which must tell them apart by the view passed in. Those five clickable views are
 * also held here so unbind can detach their listeners. unbind clears both the fragment's view
 * fields and the listeners, and it works only once: a second call throws.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class BrandTurnoverFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BrandTurnoverFragment target;

  /**
   * The clicked views are held here as well as in the fragment, so unbind can still reach them
   * after nulling the fragment's fields.
   */
  private View llBrandturnoverClick;

  private View llBrandCoursepaybackClick;

  private View tvTurnoverRoomPaybackClick;

  private View llBrandDanceroomClick;

  private View tvTurnoverOutaddClick;

  /**
   * source is the root of the fragment's layout. If any id below is missing or has the wrong view
   * type, the lookup throws, so the layout must contain every one of them.
   */
  public BrandTurnoverFragment_ViewBinding(BrandTurnoverFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the fragment field, remembered
    // here and given a listener.
    View view;
    target.tvTurnoverTotal = Utils.findRequiredViewAsType(source, R.id.tv_turnover_total, "field 'tvTurnoverTotal'", TextView.class);
    target.tvTurnoverLeft = Utils.findRequiredViewAsType(source, R.id.tv_turnover_left, "field 'tvTurnoverLeft'", TextView.class);
    target.tvTurnoverEnd = Utils.findRequiredViewAsType(source, R.id.tv_turnover_end, "field 'tvTurnoverEnd'", TextView.class);
    target.tvTurnoverFee = Utils.findRequiredViewAsType(source, R.id.tv_turnover_fee, "field 'tvTurnoverFee'", TextView.class);
    target.tvTurnoverIncome = Utils.findRequiredViewAsType(source, R.id.tv_turnover_income, "field 'tvTurnoverIncome'", TextView.class);
    // The description names both the field and the method, so the error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.ll_brandturnover, "field 'llBrandturnover' and method 'onClick'");
    target.llBrandturnover = Utils.castView(view, R.id.ll_brandturnover, "field 'llBrandturnover'", LinearLayout.class);
    llBrandturnoverClick = view;
    // The debouncing listener collapses rapid repeated taps into one call to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTurnoverPayback = Utils.findRequiredViewAsType(source, R.id.tv_turnover_payback, "field 'tvTurnoverPayback'", TextView.class);
    target.tvTurnoverPaybackNum = Utils.findRequiredViewAsType(source, R.id.tv_turnover_payback_num, "field 'tvTurnoverPaybackNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand_coursepayback, "field 'llBrandCoursepayback' and method 'onClick'");
    target.llBrandCoursepayback = Utils.castView(view, R.id.ll_brand_coursepayback, "field 'llBrandCoursepayback'", LinearLayout.class);
    llBrandCoursepaybackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTurnoverRoomTotal = Utils.findRequiredViewAsType(source, R.id.tv_turnover_room_total, "field 'tvTurnoverRoomTotal'", TextView.class);
    target.tvTurnoverRoomExpect = Utils.findRequiredViewAsType(source, R.id.tv_turnover_room_expect, "field 'tvTurnoverRoomExpect'", TextView.class);
    target.tvTurnoverRoomIncome = Utils.findRequiredViewAsType(source, R.id.tv_turnover_room_income, "field 'tvTurnoverRoomIncome'", TextView.class);
    // Unlike the other bound clickable views, this one is a TextView, but it shares the same
    // onClick handler.
    view = Utils.findRequiredView(source, R.id.tv_turnover_room_payback, "field 'tvTurnoverRoomPayback' and method 'onClick'");
    target.tvTurnoverRoomPayback = Utils.castView(view, R.id.tv_turnover_room_payback, "field 'tvTurnoverRoomPayback'", TextView.class);
    tvTurnoverRoomPaybackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand_danceroom, "field 'llBrandDanceroom' and method 'onClick'");
    target.llBrandDanceroom = Utils.castView(view, R.id.ll_brand_danceroom, "field 'llBrandDanceroom'", LinearLayout.class);
    llBrandDanceroomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTurnoverOut = Utils.findRequiredViewAsType(source, R.id.tv_turnover_out, "field 'tvTurnoverOut'", TextView.class);
    target.rvTurnoverOut = Utils.findRequiredViewAsType(source, R.id.rv_turnover_out, "field 'rvTurnoverOut'", RecyclerView.class);
    target.tvTurnoverReward = Utils.findRequiredViewAsType(source, R.id.tv_turnover_reward, "field 'tvTurnoverReward'", TextView.class);
    target.llTurnoverOut = Utils.findRequiredViewAsType(source, R.id.ll_turnover_out, "field 'llTurnoverOut'", LinearLayout.class);
    // Bound only for its click, with no fragment field, so this binding holds the only stored
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_turnover_outadd, "method 'onClick'");
    tvTurnoverOutaddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fragment's fields are reset.
    BrandTurnoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTurnoverTotal = null;
    target.tvTurnoverLeft = null;
    target.tvTurnoverEnd = null;
    target.tvTurnoverFee = null;
    target.tvTurnoverIncome = null;
    target.llBrandturnover = null;
    target.tvTurnoverPayback = null;
    target.tvTurnoverPaybackNum = null;
    target.llBrandCoursepayback = null;
    target.tvTurnoverRoomTotal = null;
    target.tvTurnoverRoomExpect = null;
    target.tvTurnoverRoomIncome = null;
    target.tvTurnoverRoomPayback = null;
    target.llBrandDanceroom = null;
    target.tvTurnoverOut = null;
    target.rvTurnoverOut = null;
    target.tvTurnoverReward = null;
    target.llTurnoverOut = null;

    // Each anonymous listener captures target, so the listeners are removed to keep the views from
    // holding the fragment after unbinding.
    llBrandturnoverClick.setOnClickListener(null);
    llBrandturnoverClick = null;
    llBrandCoursepaybackClick.setOnClickListener(null);
    llBrandCoursepaybackClick = null;
    tvTurnoverRoomPaybackClick.setOnClickListener(null);
    tvTurnoverRoomPaybackClick = null;
    llBrandDanceroomClick.setOnClickListener(null);
    llBrandDanceroomClick = null;
    tvTurnoverOutaddClick.setOnClickListener(null);
    tvTurnoverOutaddClick = null;
  }
}
