/*
 * Butter Knife binding for NoticeLivePlayActivity that looks up eight views into the activity's
 * fields and attaches debounced click listeners for watch, follow and close. unbind clears those
 * fields and detaches the listeners.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoticeLivePlayActivity_ViewBinding implements Unbinder {
  private NoticeLivePlayActivity target;

  private View view7f090bc6;

  private View view7f09092d;

  private View view7f0901e2;

  public NoticeLivePlayActivity_ViewBinding(NoticeLivePlayActivity target) {
    // The window's decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeLivePlayActivity_ViewBinding(final NoticeLivePlayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.ivNoticeImageView = Utils.findRequiredViewAsType(source, R.id.iv_noticeImageView, "field 'ivNoticeImageView'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_noticeTime, "field 'tvNoticeTime'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // tv_watchLive is both a field and a click target, so it is found once, cast into the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_watchLive, "field 'tvWatchLive' and method 'onClickWatchLive'");
    target.tvWatchLive = Utils.castView(view, R.id.tv_watchLive, "field 'tvWatchLive'", TextView.class);
    view7f090bc6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWatchLive();
      }
    });
    // tv_follow is bound the same way and routes its taps to onClickFollow.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClickFollow'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view7f09092d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFollow();
      }
    });
    // iv_close has no field, and the view is held only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeLivePlayActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNoticeImageView = null;
    target.tvTitle = null;
    target.tvNoticeTime = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvDes = null;
    target.tvWatchLive = null;
    target.tvFollow = null;

    // Listeners are removed so the views stop holding references back to the activity through the
    // captured target.
    view7f090bc6.setOnClickListener(null);
    view7f090bc6 = null;
    view7f09092d.setOnClickListener(null);
    view7f09092d = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
  }
}
