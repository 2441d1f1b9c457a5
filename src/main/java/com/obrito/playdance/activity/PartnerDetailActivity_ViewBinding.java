/*
 * Binds a PartnerDetailActivity to its layout: the constructor looks up six views by resource id
 * and stores them in the activity's fields, then gives the back arrow and the head row click
 * handlers that both forward to the activity's single onViewClicked, which tells them apart by
 * view id. The two clicked views are kept here so unbind can later detach their listeners. unbind
 * may run only once, and afterwards the activity's bound fields are null.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PartnerDetailActivity_ViewBinding implements Unbinder {
  private PartnerDetailActivity target;

  private View ivPartnerDetailBackView;

  private View llPartnerDetailHeadView;

  /**
   * With no explicit root, the whole window's decor view is searched, so this form only works once
   * the activity's content view has been set.
   */
  public PartnerDetailActivity_ViewBinding(PartnerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerDetailActivity_ViewBinding(final PartnerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source hierarchy or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvPartnerDetailName = Utils.findRequiredViewAsType(source, R.id.tv_partner_detail_name, "field 'tvPartnerDetailName'", TextView.class);
    target.tvPartnerDetailCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_partner_detail_createtime, "field 'tvPartnerDetailCreatetime'", TextView.class);
    target.tvPartnerDetailLevel = Utils.findRequiredViewAsType(source, R.id.tv_partner_detail_level, "field 'tvPartnerDetailLevel'", TextView.class);
    target.tvPartnerDetailLink = Utils.findRequiredViewAsType(source, R.id.tv_partner_detail_link, "field 'tvPartnerDetailLink'", TextView.class);
    target.tvPartnerDetailRecommend = Utils.findRequiredViewAsType(source, R.id.tv_partner_detail_recommend, "field 'tvPartnerDetailRecommend'", TextView.class);
    target.civPartnerDetailHead = Utils.findRequiredViewAsType(source, R.id.civ_partner_detail_head, "field 'civPartnerDetailHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_partner_detail_back, "method 'onViewClicked'");
    ivPartnerDetailBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_partner_detail_head, "method 'onViewClicked'");
    llPartnerDetailHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerDetailActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartnerDetailName = null;
    target.tvPartnerDetailCreatetime = null;
    target.tvPartnerDetailLevel = null;
    target.tvPartnerDetailLink = null;
    target.tvPartnerDetailRecommend = null;
    target.civPartnerDetailHead = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    ivPartnerDetailBackView.setOnClickListener(null);
    ivPartnerDetailBackView = null;
    llPartnerDetailHeadView.setOnClickListener(null);
    llPartnerDetailHeadView = null;
  }
}
