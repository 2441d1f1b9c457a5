/*
 * Butter Knife binding that wires MyWorkActivity's title and list fields and its back-button
 * click, then undoes all of it in unbind.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class MyWorkActivity_ViewBinding implements Unbinder {
  private MyWorkActivity target;

  private View view7f0902dc;

  public MyWorkActivity_ViewBinding(MyWorkActivity target) {
    // The activity window's decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkActivity_ViewBinding(final MyWorkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMywork = Utils.findRequiredViewAsType(source, R.id.rv_mywork, "field 'rvMywork'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0902dc = view;
    // A debounced listener forwards back-button taps to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyWorkActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMywork = null;

    // The back view is kept in a field only so that its listener can be removed here.
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
  }
}
