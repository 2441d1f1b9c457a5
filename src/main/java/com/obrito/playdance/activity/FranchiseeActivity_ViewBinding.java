/*
 * Binds FranchiseeActivity's title text and franchisee list from a view tree, routes back-view
 * clicks to its onClick, and lets unbind release them once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class FranchiseeActivity_ViewBinding implements Unbinder {
  private FranchiseeActivity target;

  private View view7f0902dc;

  public FranchiseeActivity_ViewBinding(FranchiseeActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FranchiseeActivity_ViewBinding(final FranchiseeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing under source or belongs to a view of another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_franchisee = Utils.findRequiredViewAsType(source, R.id.rv_franchisee, "field 'rv_franchisee'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FranchiseeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_franchisee = null;

    // Removing the listener drops its reference to target.
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
  }
}
