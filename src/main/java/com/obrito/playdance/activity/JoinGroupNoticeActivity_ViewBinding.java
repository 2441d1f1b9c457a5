/*
 * Binds the title text, list and back button of JoinGroupNoticeActivity's layout to its fields.
 * The back button calls onViewClicked() through a debouncing listener. unbind undoes this once,
 * and a second call throws IllegalStateException.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class JoinGroupNoticeActivity_ViewBinding implements Unbinder {
  private JoinGroupNoticeActivity target;

  /**
   * The back button has no field on the target and is kept only so unbind can clear its listener.
   */
  private View backViewRef;

  public JoinGroupNoticeActivity_ViewBinding(JoinGroupNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinGroupNoticeActivity_ViewBinding(final JoinGroupNoticeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Throws if the layout has no iv_title_back, so the layout and this binding must stay in step.
    View view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    backViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JoinGroupNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    backViewRef.setOnClickListener(null);
    backViewRef = null;
  }
}
