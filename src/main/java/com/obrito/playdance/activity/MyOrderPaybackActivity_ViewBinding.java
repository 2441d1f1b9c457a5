/*
 * Connects MyOrderPaybackActivity to the views of its window. The constructor finds nine views by
 * id, type-checks them and stores them in the activity's fields. Taps on the confirm text and the
 * back image are routed to onViewClicked through debounced listeners, and both clickable views are
 * kept here so that unbind can detach those listeners. Unbind clears the fields and may run only
 * once; a second call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.RoundImageView;

public class MyOrderPaybackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. Unbind uses a null here to detect a repeated call.
   */
  private MyOrderPaybackActivity target;

  private View tvOrderPaybackConfirmView;

  /**
   * The back image has no field in the activity, so this is the binding's only reference to it.
   */
  private View ivOrderPaybackBackView;

  public MyOrderPaybackActivity_ViewBinding(MyOrderPaybackActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderPaybackActivity_ViewBinding(final MyOrderPaybackActivity target, View source) {
    this.target = target;

    View view;
    target.ivOrderPayback = Utils.findRequiredViewAsType(source, R.id.iv_order_payback, "field 'ivOrderPayback'", RoundImageView.class);
    target.tvOrderPaybackTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_payback_title, "field 'tvOrderPaybackTitle'", TextView.class);
    target.tvOrderPaybackType = Utils.findRequiredViewAsType(source, R.id.tv_order_payback_type, "field 'tvOrderPaybackType'", TextView.class);
    target.tvOrderPaybackPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_payback_price, "field 'tvOrderPaybackPrice'", TextView.class);
    target.tvOrderPaybackCourse = Utils.findRequiredViewAsType(source, R.id.tv_order_payback_course, "field 'tvOrderPaybackCourse'", TextView.class);
    target.tvOrderPaybackFee = Utils.findRequiredViewAsType(source, R.id.tv_order_payback_fee, "field 'tvOrderPaybackFee'", TextView.class);
    target.tvOrderPaybackBackprice = Utils.findRequiredViewAsType(source, R.id.tv_order_payback_backprice, "field 'tvOrderPaybackBackprice'", TextView.class);
    target.etOrderPaybackReson = Utils.findRequiredViewAsType(source, R.id.et_order_payback_reson, "field 'etOrderPaybackReson'", EditText.class);
    // The confirm view is looked up once for both the field and its click handler, and castView
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_order_payback_confirm, "field 'tvOrderPaybackConfirm' and method 'onViewClicked'");
    target.tvOrderPaybackConfirm = Utils.castView(view, R.id.tv_order_payback_confirm, "field 'tvOrderPaybackConfirm'", TextView.class);
    tvOrderPaybackConfirmView = view;
    // A second tap that arrives before the debounce resets is dropped. This keeps a fast double
    // tap on confirm from reaching the refund request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_payback_back, "method 'onViewClicked'");
    ivOrderPaybackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderPaybackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderPayback = null;
    target.tvOrderPaybackTitle = null;
    target.tvOrderPaybackType = null;
    target.tvOrderPaybackPrice = null;
    target.tvOrderPaybackCourse = null;
    target.tvOrderPaybackFee = null;
    target.tvOrderPaybackBackprice = null;
    target.etOrderPaybackReson = null;
    target.tvOrderPaybackConfirm = null;

    // Each listener captured the activity, so it is removed from its view rather than relying on
    // clearing the target field.
    tvOrderPaybackConfirmView.setOnClickListener(null);
    tvOrderPaybackConfirmView = null;
    ivOrderPaybackBackView.setOnClickListener(null);
    ivOrderPaybackBackView = null;
  }
}
