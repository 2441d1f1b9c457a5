/*
 * Binds the two views of ModifyImgActivity to its fields and routes their clicks to onViewClicked.
 * Each view is found in the given source view, cast to its field type, and given a debouncing
 * click listener. The view references are kept so that unbind can detach those listeners; unbind
 * then clears every reference and throws if called a second time.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class ModifyImgActivity_ViewBinding implements Unbinder {
  private ModifyImgActivity target;

  private View ivModifyImgView;

  private View tvModifyImgView;

  /**
   * The decor view is searched, so the activity's content view must already be set before binding.
   */
  public ModifyImgActivity_ViewBinding(ModifyImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyImgActivity_ViewBinding(final ModifyImgActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error thrown when the id is not found in the layout.
    view = Utils.findRequiredView(source, R.id.iv_modify_img, "field 'ivModifyImg' and method 'onViewClicked'");
    target.ivModifyImg = Utils.castView(view, R.id.iv_modify_img, "field 'ivModifyImg'", ImageView.class);
    ivModifyImgView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_img, "field 'tvModifyImg' and method 'onViewClicked'");
    target.tvModifyImg = Utils.castView(view, R.id.tv_modify_img, "field 'tvModifyImg'", TextView.class);
    tvModifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyImgActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivModifyImg = null;
    target.tvModifyImg = null;

    // Removing the listeners stops the views from holding callbacks that reference the activity.
    ivModifyImgView.setOnClickListener(null);
    ivModifyImgView = null;
    tvModifyImgView.setOnClickListener(null);
    tvModifyImgView = null;
  }
}
