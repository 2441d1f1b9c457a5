/*
 * Wires FollowActivity's views and back-view click from a view tree, and undoes that wiring on
 * unbind. The constructor looks up seven views by id and stores them in the activity's fields,
 * then attaches a click listener to the back view that calls onViewClicked. unbind clears those
 * fields and that listener, and may run only once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  private View view7f0902dc;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public FollowActivity_ViewBinding(FollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view found has another type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvFollow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rvFollow'", RecyclerView.class);
    target.ivNadata = Utils.findRequiredViewAsType(source, R.id.iv_nadata, "field 'ivNadata'", ImageView.class);
    target.tvNadataTitle = Utils.findRequiredViewAsType(source, R.id.tv_nadata_title, "field 'tvNadataTitle'", TextView.class);
    target.tvNadataDesc = Utils.findRequiredViewAsType(source, R.id.tv_nadata_desc, "field 'tvNadataDesc'", TextView.class);
    target.llNadata = Utils.findRequiredViewAsType(source, R.id.ll_nadata, "field 'llNadata'", LinearLayout.class);
    target.srlFollow = Utils.findRequiredViewAsType(source, R.id.srl_follow, "field 'srlFollow'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0902dc = view;
    // DebouncingOnClickListener filters out a rapid second tap, so a double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FollowActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvFollow = null;
    target.ivNadata = null;
    target.tvNadataTitle = null;
    target.tvNadataDesc = null;
    target.llNadata = null;
    target.srlFollow = null;

    // The back view is kept in view7f0902dc so that its listener, which holds target, can be
    // removed here.
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
  }
}
