/*
 * Binds NormalNoticeMessageFragment's five view fields by id and expected class once the layout is
 * inflated, and nulls them in unbind. The refreshLayout field is bound to the view with id
 * refreshView. A second unbind throws IllegalStateException because the first one clears the
 * target reference.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NormalNoticeMessageFragment_ViewBinding implements Unbinder {
  private NormalNoticeMessageFragment target;

  public NormalNoticeMessageFragment_ViewBinding(NormalNoticeMessageFragment target,
      View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_emptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptyDes = Utils.findRequiredViewAsType(source, R.id.tv_emptyDes, "field 'tvEmptyDes'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalNoticeMessageFragment target = this.target;
    // target is null only after an earlier unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.llEmpty = null;
    target.refreshLayout = null;
    target.tvEmptyTitle = null;
    target.tvEmptyDes = null;
  }
}
