/*
 * Looks up every view that TeachActivity declares with @BindView in a given hierarchy and assigns
 * each one to its field. It also attaches debounced click listeners to the certify, confirm and
 * back views. All three forward to the single onViewClicked, which tells them apart by view id.
 * The three click targets are kept in fields so that unbind can detach their listeners later.
 * unbind nulls every field on the activity and removes every listener, so the activity no longer
 * holds views and the views no longer hold the activity; a second call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class TeachActivity_ViewBinding implements Unbinder {
  private TeachActivity target;

  private View view7f090b4a;

  private View view7f090b4b;

  private View view7f0902dc;

  @UiThread
  public TeachActivity_ViewBinding(TeachActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachActivity_ViewBinding(final TeachActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description names both the field and the method, so an error for a missing view lists
    // every binding that needs this id.
    view = Utils.findRequiredView(source, R.id.tv_teachapply_certify, "field 'tvTeachapplyCertify' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so changing this widget's type in the
    // layout fails at bind time.
    target.tvTeachapplyCertify = Utils.castView(view, R.id.tv_teachapply_certify, "field 'tvTeachapplyCertify'", TextView.class);
    view7f090b4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTeachapplyVideo = Utils.findRequiredViewAsType(source, R.id.tv_teachapply_video, "field 'tvTeachapplyVideo'", TextView.class);
    target.tvTeachapplyFans = Utils.findRequiredViewAsType(source, R.id.tv_teachapply_fans, "field 'tvTeachapplyFans'", TextView.class);
    target.tvTeachapplyPraise = Utils.findRequiredViewAsType(source, R.id.tv_teachapply_praise, "field 'tvTeachapplyPraise'", TextView.class);
    // The checkbox gets no listener; its state is read only when confirm is tapped.
    target.cbTeachapply = Utils.findRequiredViewAsType(source, R.id.cb_teachapply, "field 'cbTeachapply'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_teachapply_confirm, "field 'tvTeachapplyConfirm' and method 'onViewClicked'");
    target.tvTeachapplyConfirm = Utils.castView(view, R.id.tv_teachapply_confirm, "field 'tvTeachapplyConfirm'", TextView.class);
    view7f090b4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeachapplyVideotitle = Utils.findRequiredViewAsType(source, R.id.tv_teachapply_videotitle, "field 'tvTeachapplyVideotitle'", TextView.class);
    target.tvTeachapplyFanstitle = Utils.findRequiredViewAsType(source, R.id.tv_teachapply_fanstitle, "field 'tvTeachapplyFanstitle'", TextView.class);
    target.tvTeachapplyPraisetitle = Utils.findRequiredViewAsType(source, R.id.tv_teachapply_praisetitle, "field 'tvTeachapplyPraisetitle'", TextView.class);
    // The back icon is bound only to the method, with no field, so view7f0902dc is the only
    // reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0902dc = view;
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
    TeachActivity target = this.target;
    // Fails fast if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvTeachapplyCertify = null;
    target.tvTeachapplyVideo = null;
    target.tvTeachapplyFans = null;
    target.tvTeachapplyPraise = null;
    target.cbTeachapply = null;
    target.tvTeachapplyConfirm = null;
    target.tvTeachapplyVideotitle = null;
    target.tvTeachapplyFanstitle = null;
    target.tvTeachapplyPraisetitle = null;

    // Each of the three listeners captured the activity, so each must be removed, not just the
    // field references.
    view7f090b4a.setOnClickListener(null);
    view7f090b4a = null;
    view7f090b4b.setOnClickListener(null);
    view7f090b4b = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
  }
}
