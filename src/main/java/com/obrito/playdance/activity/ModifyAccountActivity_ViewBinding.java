/*
 * Connects `ModifyAccountActivity`'s annotated fields to their views, and routes clicks on the
 * five annotated ids to `onViewClicked`. The constructor looks up each view under the given root,
 * assigns it to the activity, and attaches a debouncing click listener to each clickable view.
 * `unbind` reverses this once: it clears the activity's fields and detaches every listener it
 * added.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class ModifyAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by `unbind`, which lets a second unbind be
   * detected.
   */
  private ModifyAccountActivity target;

  /**
   * The clickable views are kept so that `unbind` can remove their listeners, including the back
   * image, which has no field on the activity.
   */
  private View view7f0909cc;

  private View view7f0909ca;

  private View view7f0909cd;

  private View view7f0909c9;

  private View view7f090272;

  /**
   * Binds against the window's decor view, so every id is looked up across the whole activity
   * layout.
   */
  public ModifyAccountActivity_ViewBinding(ModifyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAccountActivity_ViewBinding(final ModifyAccountActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, so a layout change fails at
    // bind time instead of leaving a null field.
    target.tvModifyAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_modify_account_phone, "field 'tvModifyAccountPhone'", TextView.class);
    target.etModifyAccountCodeone = Utils.findRequiredViewAsType(source, R.id.et_modify_account_codeone, "field 'etModifyAccountCodeone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_account_sendcodeone, "field 'tvModifyAccountSendcodeone' and method 'onViewClicked'");
    target.tvModifyAccountSendcodeone = Utils.castView(view, R.id.tv_modify_account_sendcodeone, "field 'tvModifyAccountSendcodeone'", TextView.class);
    view7f0909cc = view;
    // Every listener forwards to the same `onViewClicked`, which branches on the view id; the
    // debouncing wrapper drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_account_next, "field 'tvModifyAccountNext' and method 'onViewClicked'");
    target.tvModifyAccountNext = Utils.castView(view, R.id.tv_modify_account_next, "field 'tvModifyAccountNext'", TextView.class);
    view7f0909ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvModifyAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_modify_account_title, "field 'tvModifyAccountTitle'", TextView.class);
    target.tvModifyAccountDesc = Utils.findRequiredViewAsType(source, R.id.tv_modify_account_desc, "field 'tvModifyAccountDesc'", TextView.class);
    target.tvModifyAccountArea = Utils.findRequiredViewAsType(source, R.id.tv_modify_account_area, "field 'tvModifyAccountArea'", TextView.class);
    target.etModifyAccountPhone = Utils.findRequiredViewAsType(source, R.id.et_modify_account_phone, "field 'etModifyAccountPhone'", EditText.class);
    target.etModifyAccountCodetwo = Utils.findRequiredViewAsType(source, R.id.et_modify_account_codetwo, "field 'etModifyAccountCodetwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_account_sendcodetwo, "field 'tvModifyAccountSendcodetwo' and method 'onViewClicked'");
    target.tvModifyAccountSendcodetwo = Utils.castView(view, R.id.tv_modify_account_sendcodetwo, "field 'tvModifyAccountSendcodetwo'", TextView.class);
    view7f0909cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_account_modify, "field 'tvModifyAccountModify' and method 'onViewClicked'");
    target.tvModifyAccountModify = Utils.castView(view, R.id.tv_modify_account_modify, "field 'tvModifyAccountModify'", TextView.class);
    view7f0909c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back image is bound only for its click, because the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.iv_modify_account_back, "method 'onViewClicked'");
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The panels are listed as one then two; `showLayout` relies on this order, where `step` 0
    // selects the first panel.
    target.layouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ll_modify_account_one, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_modify_account_two, "field 'layouts'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    ModifyAccountActivity target = this.target;
    // Calling `unbind` a second time throws, because `target` was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModifyAccountPhone = null;
    target.etModifyAccountCodeone = null;
    target.tvModifyAccountSendcodeone = null;
    target.tvModifyAccountNext = null;
    target.tvModifyAccountTitle = null;
    target.tvModifyAccountDesc = null;
    target.tvModifyAccountArea = null;
    target.etModifyAccountPhone = null;
    target.etModifyAccountCodetwo = null;
    target.tvModifyAccountSendcodetwo = null;
    target.tvModifyAccountModify = null;
    target.layouts = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    view7f0909cc.setOnClickListener(null);
    view7f0909cc = null;
    view7f0909ca.setOnClickListener(null);
    view7f0909ca = null;
    view7f0909cd.setOnClickListener(null);
    view7f0909cd = null;
    view7f0909c9.setOnClickListener(null);
    view7f0909c9 = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
  }
}
