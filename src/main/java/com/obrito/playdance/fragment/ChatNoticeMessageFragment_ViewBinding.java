/*
 * Wires ChatNoticeMessageFragment's four @BindView fields, the chat list, recommendation list,
 * recommendation container and empty view, to required views of the expected types under the root,
 * and nulls them on unbind. A missing id or wrong view type fails during construction.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class ChatNoticeMessageFragment_ViewBinding implements Unbinder {
  private ChatNoticeMessageFragment target;

  public ChatNoticeMessageFragment_ViewBinding(ChatNoticeMessageFragment target, View source) {
    this.target = target;

    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.rvCommend = Utils.findRequiredViewAsType(source, R.id.rv_commend, "field 'rvCommend'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatNoticeMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a second unbind throw IllegalStateException.
    this.target = null;

    target.rvChat = null;
    target.rvCommend = null;
    target.llRecommend = null;
    target.llEmpty = null;
  }
}
