/*
 * Binds a LiveRecorderActivity's layout to its view fields and click handlers, and undoes that
 * binding. The constructor looks up each required view under a root, casts it and assigns it on
 * the activity, and five views get a debounced listener that calls an activity method. unbind is
 * meant to run once: it nulls the activity's fields, detaches the listeners and clears the
 * references, and a second call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.CameraPreviewFrameView;

public class LiveRecorderActivity_ViewBinding implements Unbinder {
  private LiveRecorderActivity target;

  /**
   * Views with listeners are kept so unbind can detach them; four of them, all but the online
   * count, have no activity field.
   */
  private View viewOnlineCount;

  private View viewCloseLive;

  private View viewShare;

  private View viewLiveSetting;

  private View viewShowGoods;

  public LiveRecorderActivity_ViewBinding(LiveRecorderActivity target) {
    // The decor view is used as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LiveRecorderActivity_ViewBinding(final LiveRecorderActivity target, View source) {
    this.target = target;

    View view;
    target.cameraPreviewSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'cameraPreviewSurfaceView'", CameraPreviewFrameView.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.rvViewerAvatar = Utils.findRequiredViewAsType(source, R.id.rv_viewerAvatar, "field 'rvViewerAvatar'", RecyclerView.class);
    // Found once untyped, then cast, so one instance is used both for the field and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_onlineCount, "field 'tvOnLineCount' and method 'onClickShowOnlineUserList'");
    target.tvOnLineCount = Utils.castView(view, R.id.tv_onlineCount, "field 'tvOnLineCount'", TextView.class);
    viewOnlineCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowOnlineUserList();
      }
    });
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_likeCount, "field 'tvLikeCount'", TextView.class);
    // The avatar field here is bound as a plain ImageView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    // Close, share, settings and goods are bound for clicks only, with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_closeLive, "method 'closeLive'");
    viewCloseLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'shareLive'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareLive();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_liveSetting, "method 'lickLiveSetting'");
    viewLiveSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Repeat clicks arriving before the debounce reset are ignored, so the settings handler runs
      // once per quick tap.
      @Override
      public void doClick(View v) {
        target.lickLiveSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showGoods, "method 'onClickShowGoods'");
    viewShowGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowGoods();
      }
    });
  }

  @Override
  public void unbind() {
    LiveRecorderActivity target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraPreviewSurfaceView = null;
    target.rvChat = null;
    target.rvViewerAvatar = null;
    target.tvOnLineCount = null;
    target.tvLikeCount = null;
    target.ivAvatar = null;
    target.tvNickName = null;

    // The listeners capture the constructor's target, so removing them stops clicks from reaching
    // the activity after unbind.
    viewOnlineCount.setOnClickListener(null);
    viewOnlineCount = null;
    viewCloseLive.setOnClickListener(null);
    viewCloseLive = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewLiveSetting.setOnClickListener(null);
    viewLiveSetting = null;
    viewShowGoods.setOnClickListener(null);
    viewShowGoods = null;
  }
}
