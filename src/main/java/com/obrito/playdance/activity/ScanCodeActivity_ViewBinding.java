/*
 * Wires the scan screen's back icon and code icon to ScanCodeActivity's onViewClicked, with no
 * field bindings. The constructor attaches both listeners, and unbind detaches them once.
 */
package com.obrito.playdance.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  private View viewScanBack;

  private View viewScanCode;

  /**
   * Uses the decor view, so the content view must already be set.
   */
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both views are required; a missing id throws, and the quoted text names the method in the
   * error. Each listener is debounced against rapid repeat taps.
   */
  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan_back, "method 'onViewClicked'");
    viewScanBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
    viewScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws; otherwise it clears both listeners so the views no longer refer to the
   * activity.
   */
  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewScanBack.setOnClickListener(null);
    viewScanBack = null;
    viewScanCode.setOnClickListener(null);
    viewScanCode = null;
  }
}
