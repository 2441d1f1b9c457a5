/*
 * Binds BlackListActivity's title, list and empty-state views to its fields and routes back-arrow
 * clicks to onViewClicked(). The constructor that takes only the activity uses its decor view as
 * the lookup root, so the content view must already be set. Every lookup is required and throws if
 * the id is missing. unbind() nulls the fields, detaches the click listener and may be called only
 * once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  private View ivTitleBackView;

  public BlackListActivity_ViewBinding(BlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvBlacklist = Utils.findRequiredViewAsType(source, R.id.rv_blacklist, "field 'rvBlacklist'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    // The back arrow has no field in the activity, only a click method. Its view is therefore kept
    // here solely so unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BlackListActivity target = this.target;
    // Because the target is cleared on the first call, calling unbind() a second time throws here
    // instead of acting on a released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvBlacklist = null;
    target.llNodata = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
