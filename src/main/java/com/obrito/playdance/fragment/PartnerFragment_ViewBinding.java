/*
 * Binds PartnerFragment's five view fields and sends taps on its rank and select text views to
 * target.onViewClicked. The tapped view is passed along, so one handler can tell the two apart.
 * The two clickable views are also kept in view7f090a35 and view7f090a36, because unbind needs
 * them to detach the listeners after the fragment's fields are cleared.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartnerFragment_ViewBinding implements Unbinder {
  private PartnerFragment target;

  private View view7f090a35;

  private View view7f090a36;

  public PartnerFragment_ViewBinding(final PartnerFragment target, View source) {
    this.target = target;

    target.rvPartner = Utils.findRequiredViewAsType(source, R.id.rv_partner, "field 'rvPartner'", RecyclerView.class);
    target.llPartnerSearch = Utils.findRequiredViewAsType(source, R.id.ll_partner_search, "field 'llPartnerSearch'", LinearLayout.class);
    target.srlPartner = Utils.findRequiredViewAsType(source, R.id.srl_partner, "field 'srlPartner'", SmartRefreshLayout.class);
    View view;
    // Looking up the plain View first and then casting keeps one reference for both the typed
    // field and listener registration.
    view = Utils.findRequiredView(source, R.id.tv_partner_rank, "field 'tvPartnerRank' and method 'onViewClicked'");
    target.tvPartnerRank = Utils.castView(view, R.id.tv_partner_rank, "field 'tvPartnerRank'", TextView.class);
    view7f090a35 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partner_select, "field 'tvPartnerSelect' and method 'onViewClicked'");
    target.tvPartnerSelect = Utils.castView(view, R.id.tv_partner_select, "field 'tvPartnerSelect'", TextView.class);
    view7f090a36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPartner = null;
    target.llPartnerSearch = null;
    target.srlPartner = null;
    target.tvPartnerRank = null;
    target.tvPartnerSelect = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // unbound fragment.
    view7f090a35.setOnClickListener(null);
    view7f090a35 = null;
    view7f090a36.setOnClickListener(null);
    view7f090a36 = null;
  }
}
