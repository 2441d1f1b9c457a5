/*
 * Wires CertifyActivity's annotated fields and click handler to views found under a root view. The
 * constructor assigns the name and ID-number inputs, the two photo images, their add icons and the
 * confirm button to the activity's fields. It gives the front photo, back photo, confirm button
 * and back arrow a debounced listener that forwards to onViewClicked. unbind nulls those fields,
 * detaches the four listeners and throws if it is called again.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class CertifyActivity_ViewBinding implements Unbinder {
  private CertifyActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can detach them.
   */
  private View ivCertifyFrontView;
  private View ivCertifyBackgroundView;
  private View tvCertifyConfirmView;
  private View ivCertifyBackView;

  public CertifyActivity_ViewBinding(CertifyActivity target) {
    // Binds against the decor view, so all ids are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CertifyActivity_ViewBinding(final CertifyActivity target, View source) {
    this.target = target;

    View view;
    target.etCertifyName = Utils.findRequiredViewAsType(source, R.id.et_certify_name, "field 'etCertifyName'", EditText.class);
    target.etCertifyIdcard = Utils.findRequiredViewAsType(source, R.id.et_certify_idcard, "field 'etCertifyIdcard'", EditText.class);
    // The description mentions both the field and the method, so a missing view's error says which
    // binding needs it.
    view = Utils.findRequiredView(source, R.id.iv_certify_front, "field 'ivCertifyFront' and method 'onViewClicked'");
    target.ivCertifyFront = Utils.castView(view, R.id.iv_certify_front, "field 'ivCertifyFront'", ImageView.class);
    ivCertifyFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_certify_background, "field 'ivCertifyBackground' and method 'onViewClicked'");
    target.ivCertifyBackground = Utils.castView(view, R.id.iv_certify_background, "field 'ivCertifyBackground'", ImageView.class);
    ivCertifyBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certify_confirm, "field 'tvCertifyConfirm' and method 'onViewClicked'");
    target.tvCertifyConfirm = Utils.castView(view, R.id.tv_certify_confirm, "field 'tvCertifyConfirm'", TextView.class);
    tvCertifyConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These add icons are bound as fields only and get no click listener.
    target.ivCertifyFrontadd = Utils.findRequiredViewAsType(source, R.id.iv_certify_frontadd, "field 'ivCertifyFrontadd'", ImageView.class);
    target.ivCertifyBackgroundadd = Utils.findRequiredViewAsType(source, R.id.iv_certify_backgroundadd, "field 'ivCertifyBackgroundadd'", ImageView.class);
    // The back arrow is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_certify_back, "method 'onViewClicked'");
    ivCertifyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertifyActivity target = this.target;
    // Binding state is single-use: once target is null, any further unbind is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCertifyName = null;
    target.etCertifyIdcard = null;
    target.ivCertifyFront = null;
    target.ivCertifyBackground = null;
    target.tvCertifyConfirm = null;
    target.ivCertifyFrontadd = null;
    target.ivCertifyBackgroundadd = null;

    // Each of the four click views has its listener removed, matching the four listeners set in
    // the constructor.
    ivCertifyFrontView.setOnClickListener(null);
    ivCertifyFrontView = null;
    ivCertifyBackgroundView.setOnClickListener(null);
    ivCertifyBackgroundView = null;
    tvCertifyConfirmView.setOnClickListener(null);
    tvCertifyConfirmView = null;
    ivCertifyBackView.setOnClickListener(null);
    ivCertifyBackView = null;
  }
}
