/*
 * Wires CommentNoticeMessageFragment's message list, empty view and refresh layout to required
 * views under the root (the refresh layout has the id refreshView), and nulls them on unbind. A
 * missing or wrongly typed view fails during construction, and a second unbind throws
 * IllegalStateException.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentNoticeMessageFragment_ViewBinding implements Unbinder {
  private CommentNoticeMessageFragment target;

  public CommentNoticeMessageFragment_ViewBinding(CommentNoticeMessageFragment target,
      View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentNoticeMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.rvMessage = null;
    target.llEmpty = null;
    target.refreshLayout = null;
  }
}
