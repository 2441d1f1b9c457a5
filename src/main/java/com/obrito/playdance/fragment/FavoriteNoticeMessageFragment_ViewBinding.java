/*
 * Butter Knife binding for FavoriteNoticeMessageFragment: the constructor finds the message list,
 * empty view and refresh layout in the source view and assigns them to the fragment's fields,
 * failing at once if any id is missing or has another type. unbind sets the three fields back to
 * null.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FavoriteNoticeMessageFragment_ViewBinding implements Unbinder {
  private FavoriteNoticeMessageFragment target;

  public FavoriteNoticeMessageFragment_ViewBinding(FavoriteNoticeMessageFragment target,
      View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteNoticeMessageFragment target = this.target;
    // A repeated unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.llEmpty = null;
    target.refreshLayout = null;
  }
}
