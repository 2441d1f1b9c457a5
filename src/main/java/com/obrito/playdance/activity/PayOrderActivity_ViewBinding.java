/*
 * Binds PayOrderActivity to its layout: seven views are looked up by id into the activity's
 * fields, and the pay button and the back control get click handlers that both call the activity's
 * onViewClicked, which switches on view id. The pay button is both a bound field and a click
 * source, so it is found once, cast to TextView and reused for its listener. unbind clears every
 * field and listener, and a second call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View tvPayorderPayView;

  private View tvPayorderFourbackView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvPayorderPaypriceall = Utils.findRequiredViewAsType(source, R.id.tv_payorder_paypriceall, "field 'tvPayorderPaypriceall'", TextView.class);
    target.tvPayorderPaytime = Utils.findRequiredViewAsType(source, R.id.tv_payorder_paytime, "field 'tvPayorderPaytime'", TextView.class);
    target.rbPayorderAlipay = Utils.findRequiredViewAsType(source, R.id.rb_payorder_alipay, "field 'rbPayorderAlipay'", RadioButton.class);
    target.rbPayorderWechatpay = Utils.findRequiredViewAsType(source, R.id.rb_payorder_wechatpay, "field 'rbPayorderWechatpay'", RadioButton.class);
    target.rgPayorderPay = Utils.findRequiredViewAsType(source, R.id.rg_payorder_pay, "field 'rgPayorderPay'", RadioGroup.class);
    target.tvPayorderDesc = Utils.findRequiredViewAsType(source, R.id.tv_payorder_desc, "field 'tvPayorderDesc'", TextView.class);
    // The combined description names both uses, so a missing view reports the field and the
    // method; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_payorder_pay, "field 'tvPayorderPay' and method 'onViewClicked'");
    target.tvPayorderPay = Utils.castView(view, R.id.tv_payorder_pay, "field 'tvPayorderPay'", TextView.class);
    tvPayorderPayView = view;
    // Debouncing ignores further clicks until the main thread has handled the current one, so
    // repeat taps arriving before then are dropped and do not start a second payOrder request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payorder_fourback, "method 'onViewClicked'");
    tvPayorderFourbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayorderPaypriceall = null;
    target.tvPayorderPaytime = null;
    target.rbPayorderAlipay = null;
    target.rbPayorderWechatpay = null;
    target.rgPayorderPay = null;
    target.tvPayorderDesc = null;
    target.tvPayorderPay = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // handlers.
    tvPayorderPayView.setOnClickListener(null);
    tvPayorderPayView = null;
    tvPayorderFourbackView.setOnClickListener(null);
    tvPayorderFourbackView = null;
  }
}
