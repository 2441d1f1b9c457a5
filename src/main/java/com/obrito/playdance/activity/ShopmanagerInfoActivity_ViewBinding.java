/*
 * Binds a ShopmanagerInfoActivity's sixteen view fields from its layout and forwards clicks on
 * four views to its onViewClicked. The right title icon and the manager row are both stored fields
 * and click targets; the back icon and the no-data link are click targets only. Each clickable
 * view is kept in a field of this binder so unbind can clear its listener. unbind also nulls every
 * bound field in the activity and refuses a second call.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopmanagerInfoActivity_ViewBinding implements Unbinder {
  private ShopmanagerInfoActivity target;

  private View view2131296990;

  private View view2131297235;

  private View view2131296988;

  private View view2131298756;

  /**
   * Searches the window's decor view, which holds the content layout only after it has been set,
   * so build the binder after that point.
   */
  public ShopmanagerInfoActivity_ViewBinding(ShopmanagerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopmanagerInfoActivity_ViewBinding(final ShopmanagerInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type makes the lookup throw, with the quoted text naming
    // the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.civManager = Utils.findRequiredViewAsType(source, R.id.civ_manager, "field 'civManager'", CircleImageView.class);
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    target.tvManagerLevel = Utils.findRequiredViewAsType(source, R.id.tv_manager_level, "field 'tvManagerLevel'", TextView.class);
    target.tvManagerLeft = Utils.findRequiredViewAsType(source, R.id.tv_manager_left, "field 'tvManagerLeft'", TextView.class);
    target.tvManagerTotal = Utils.findRequiredViewAsType(source, R.id.tv_manager_total, "field 'tvManagerTotal'", TextView.class);
    target.tvManagerIncomeExpect = Utils.findRequiredViewAsType(source, R.id.tv_manager_income_expect, "field 'tvManagerIncomeExpect'", TextView.class);
    target.tvManagerIncomeMonth = Utils.findRequiredViewAsType(source, R.id.tv_manager_income_month, "field 'tvManagerIncomeMonth'", TextView.class);
    target.tvManagerIncomeClose = Utils.findRequiredViewAsType(source, R.id.tv_manager_income_close, "field 'tvManagerIncomeClose'", TextView.class);
    target.tvManagerContinueExpect = Utils.findRequiredViewAsType(source, R.id.tv_manager_continue_expect, "field 'tvManagerContinueExpect'", TextView.class);
    target.tvManagerContinueMonth = Utils.findRequiredViewAsType(source, R.id.tv_manager_continue_month, "field 'tvManagerContinueMonth'", TextView.class);
    target.tvManagerContinueClose = Utils.findRequiredViewAsType(source, R.id.tv_manager_continue_close, "field 'tvManagerContinueClose'", TextView.class);
    // This view is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view2131296990 = view;
    // Debounced: a second tap before the listener resets does not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llManagerWallet = Utils.findRequiredViewAsType(source, R.id.ll_manager_wallet, "field 'llManagerWallet'", LinearLayout.class);
    target.llManagerNodata = Utils.findRequiredViewAsType(source, R.id.ll_manager_nodata, "field 'llManagerNodata'", LinearLayout.class);
    // Same pattern as the title icon: one lookup serves both the LinearLayout field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_manager, "field 'llManager' and method 'onViewClicked'");
    target.llManager = Utils.castView(view, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-data link has no field in the activity; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_manager_nodata, "method 'onViewClicked'");
    view2131298756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopmanagerInfoActivity target = this.target;
    // The target doubles as the bound flag; once it is nulled, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.civManager = null;
    target.tvManagerName = null;
    target.tvManagerLevel = null;
    target.tvManagerLeft = null;
    target.tvManagerTotal = null;
    target.tvManagerIncomeExpect = null;
    target.tvManagerIncomeMonth = null;
    target.tvManagerIncomeClose = null;
    target.tvManagerContinueExpect = null;
    target.tvManagerContinueMonth = null;
    target.tvManagerContinueClose = null;
    target.ivTitleRight = null;
    target.llManagerWallet = null;
    target.llManagerNodata = null;
    target.llManager = null;

    // Listeners are cleared before the stored views are dropped, so these views stop referencing
    // the activity through their listeners.
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131298756.setOnClickListener(null);
    view2131298756 = null;
  }
}
