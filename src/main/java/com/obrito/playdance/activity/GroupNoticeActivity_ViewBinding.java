/*
 * Binds GroupNoticeActivity's title, empty layout, content text, edit label and publish button by
 * id. It routes both the edit label and the publish button to onClickPublish, and the back icon to
 * onClickBack. unbind() nulls the five view fields and detaches all three listeners. It throws if
 * called again.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class GroupNoticeActivity_ViewBinding implements Unbinder {
  private GroupNoticeActivity target;

  /**
   * Raw references to the three click targets, kept only so that unbind() can remove their
   * listeners.
   */
  private View tvTitleRight;

  private View btnPublish;

  private View ivTitleBack;

  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupNoticeActivity_ViewBinding(final GroupNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The first of two views that share onClickPublish, so editing and first publishing open the
    // same screen.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClickPublish'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPublish();
      }
    });
    // Plain field lookup placed between the click bindings; the order of lookups does not change
    // the result.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClickPublish'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublish = view;
    // This gets its own debouncing listener, separate from the title-right one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClickBack'");
    ivTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    GroupNoticeActivity target = this.target;
    // Guards against a second unbind(), since the target reference is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llEmpty = null;
    target.tvTitleRight = null;
    target.tvContent = null;
    target.btnPublish = null;

    // Detaching the listeners drops their reference to the activity together with the view fields.
    tvTitleRight.setOnClickListener(null);
    tvTitleRight = null;
    btnPublish.setOnClickListener(null);
    btnPublish = null;
    ivTitleBack.setOnClickListener(null);
    ivTitleBack = null;
  }
}
