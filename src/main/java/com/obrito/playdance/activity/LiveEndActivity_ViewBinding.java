/*
 * Binds LiveEndActivity's avatar, name, description and four stat views to its fields, and sends
 * clicks on the close button to onClickClose(). Each lookup throws if the layout lacks the id or
 * the view has another type. unbind clears every field and the close listener once, and a second
 * call throws IllegalStateException because target is already null.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveEndActivity_ViewBinding implements Unbinder {
  private LiveEndActivity target;

  /**
   * The close button is not a field on the target; this reference exists only so unbind can detach
   * its listener.
   */
  private View closeViewRef;

  /**
   * Uses the window's decor view as the root, so the content view must be set before binding or
   * every required lookup throws.
   */
  public LiveEndActivity_ViewBinding(LiveEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveEndActivity_ViewBinding(final LiveEndActivity target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvWatchTime = Utils.findRequiredViewAsType(source, R.id.tv_watchTime, "field 'tvWatchTime'", TextView.class);
    target.tvWatchPeople = Utils.findRequiredViewAsType(source, R.id.tv_watchPeople, "field 'tvWatchPeople'", TextView.class);
    target.tvNewFans = Utils.findRequiredViewAsType(source, R.id.tv_newFans, "field 'tvNewFans'", TextView.class);
    target.tvGetLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_getLikeCount, "field 'tvGetLikeCount'", TextView.class);
    // Looked up only to attach the click handler; no field is assigned, and a missing iv_close
    // still throws.
    View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    closeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickClose is package-private, and the listener can call it only because this class
        // lives in the same package.
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    LiveEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvDes = null;
    target.tvWatchTime = null;
    target.tvWatchPeople = null;
    target.tvNewFans = null;
    target.tvGetLikeCount = null;

    // Removing the listener drops the view's hold on the anonymous listener, which captures the
    // activity.
    closeViewRef.setOnClickListener(null);
    closeViewRef = null;
  }
}
