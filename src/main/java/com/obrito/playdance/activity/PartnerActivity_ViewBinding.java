/*
 * Binds PartnerActivity's annotated fields to views found under a root view and routes six
 * clickable views to its onViewClicked through debouncing listeners. The one-argument constructor
 * uses the window's decor view as that root. Each clickable view is also kept in a field of its
 * own so that unbind can later remove its listener. unbind clears every binding and can run only
 * once, since it nulls target and a second call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PartnerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private PartnerActivity target;

  /**
   * These view fields keep the six click targets for unbind; each name stands as written.
   */
  private View view7f090a2a;

  private View view7f090a32;

  private View view7f090a30;

  private View view7f09028a;

  private View view7f090a3a;

  private View view7f090a3b;

  public PartnerActivity_ViewBinding(PartnerActivity target) {
    // Uses the activity's decor view as the root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerActivity_ViewBinding(final PartnerActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type throws an error whose message includes the
    // quoted field description.
    target.vp_partner = Utils.findRequiredViewAsType(source, R.id.vp_partner, "field 'vp_partner'", ViewPager.class);
    target.tvPartnerInvitecode = Utils.findRequiredViewAsType(source, R.id.tv_partner_invitecode, "field 'tvPartnerInvitecode'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, kept
    // for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_partner_code, "field 'tvPartnerCode' and method 'onViewClicked'");
    target.tvPartnerCode = Utils.castView(view, R.id.tv_partner_code, "field 'tvPartnerCode'", TextView.class);
    view7f090a2a = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_link, "field 'tvPartnerLink' and method 'onViewClicked'");
    target.tvPartnerLink = Utils.castView(view, R.id.tv_partner_link, "field 'tvPartnerLink'", TextView.class);
    view7f090a32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPartnerShareCode = Utils.findRequiredViewAsType(source, R.id.iv_partner_share_code, "field 'ivPartnerShareCode'", ImageView.class);
    target.civPartnerShare = Utils.findRequiredViewAsType(source, R.id.civ_partner_share, "field 'civPartnerShare'", CircleImageView.class);
    target.tvPartnerShareName = Utils.findRequiredViewAsType(source, R.id.tv_partner_share_name, "field 'tvPartnerShareName'", TextView.class);
    target.tvPartnerShareCode = Utils.findRequiredViewAsType(source, R.id.tv_partner_share_code, "field 'tvPartnerShareCode'", TextView.class);
    target.llPartnerShare = Utils.findRequiredViewAsType(source, R.id.ll_partner_share, "field 'llPartnerShare'", LinearLayout.class);
    target.tvPartnerTitle = Utils.findRequiredViewAsType(source, R.id.tv_partner_title, "field 'tvPartnerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_partner_grade, "field 'tvPartnerGrade' and method 'onViewClicked'");
    target.tvPartnerGrade = Utils.castView(view, R.id.tv_partner_grade, "field 'tvPartnerGrade'", TextView.class);
    view7f090a30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, title1 and title2 are bound only for clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_partner_back, "method 'onViewClicked'");
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_title1, "method 'onViewClicked'");
    view7f090a3a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_title2, "method 'onViewClicked'");
    view7f090a3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title views are looked up again for the list; listFilteringNull drops null entries, so
    // each list keeps the order 1 then 2 that showIndicator indexes by page position.
    target.titles = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_partner_title1, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_partner_title2, "field 'titles'", TextView.class));
    target.nums = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_partner_num1, "field 'nums'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_partner_num2, "field 'nums'", TextView.class));
    target.indicators = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_partner_indicator1, "field 'indicators'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_partner_indicator2, "field 'indicators'", ImageView.class));
  }

  @Override
  public void unbind() {
    PartnerActivity target = this.target;
    // Calling unbind twice fails here rather than clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views from a layout that is being
    // released.
    target.vp_partner = null;
    target.tvPartnerInvitecode = null;
    target.tvPartnerCode = null;
    target.tvPartnerLink = null;
    target.ivPartnerShareCode = null;
    target.civPartnerShare = null;
    target.tvPartnerShareName = null;
    target.tvPartnerShareCode = null;
    target.llPartnerShare = null;
    target.tvPartnerTitle = null;
    target.tvPartnerGrade = null;
    target.titles = null;
    target.nums = null;
    target.indicators = null;

    // Removing each listener stops later clicks from calling back into the activity.
    view7f090a2a.setOnClickListener(null);
    view7f090a2a = null;
    view7f090a32.setOnClickListener(null);
    view7f090a32 = null;
    view7f090a30.setOnClickListener(null);
    view7f090a30 = null;
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f090a3a.setOnClickListener(null);
    view7f090a3a = null;
    view7f090a3b.setOnClickListener(null);
    view7f090a3b = null;
  }
}
