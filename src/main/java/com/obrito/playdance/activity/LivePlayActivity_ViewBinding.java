/*
 * Binds a LivePlayActivity's layout to the activity's view fields and click handlers, and undoes
 * that binding. The constructor finds each required view under a root view, casts it to the
 * field's type and assigns it on the activity. Seven of those views also get a debounced click
 * listener that calls an activity method, and each of those views is kept in a private field here.
 * unbind is meant to run once after construction: it nulls the activity's view fields, detaches
 * the seven listeners and drops every reference, and a second call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.HeartRelativeLayout;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.wapchief.likestarlibrary.like.TCHeartLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivePlayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private LivePlayActivity target;

  /**
   * Each view given a listener is held so unbind can detach it; for the menu, anchor and close
   * views this is the only reference, as the activity gets no field for them.
   */
  private View viewOnlineCount;

  private View viewShowGoods;

  private View viewClickLike;

  private View viewComment;

  private View viewMenu;

  private View viewAnchor;

  private View viewCloseLive;

  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    // The window's decor view is the root, so ids are searched across the whole window; the
    // content view must already be set or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, quoting the description string, if the id is
    // absent or the view has the wrong type; binding stops there, and fields assigned before that
    // point stay set.
    target.pLVideoView = Utils.findRequiredViewAsType(source, R.id.plVideoView, "field 'pLVideoView'", PLVideoTextureView.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.rvViewerAvatar = Utils.findRequiredViewAsType(source, R.id.rv_viewerAvatar, "field 'rvViewerAvatar'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    // A view that is both a field and a click target is found once untyped, then cast, so the same
    // instance serves the field, the listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.tv_onlineCount, "field 'tvOnLineCount' and method 'onClickShowOnlineUserList'");
    target.tvOnLineCount = Utils.castView(view, R.id.tv_onlineCount, "field 'tvOnLineCount'", TextView.class);
    viewOnlineCount = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs on the main
    // thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls go through the captured final parameter, not this.target, so they still reach the
        // activity after unbind clears the field; that is why unbind detaches every listener.
        target.onClickShowOnlineUserList();
      }
    });
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_likeCount, "field 'tvLikeCount'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_showGoods, "field 'ivShowGoods' and method 'onClickShowGoods'");
    target.ivShowGoods = Utils.castView(view, R.id.iv_showGoods, "field 'ivShowGoods'", ImageView.class);
    viewShowGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clickLike, "field 'ivClickLike' and method 'onClickLike'");
    target.ivClickLike = Utils.castView(view, R.id.iv_clickLike, "field 'ivClickLike'", ImageView.class);
    viewClickLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'sendComment'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendComment();
      }
    });
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'mHeartLayout'", TCHeartLayout.class);
    target.video_record_layout = Utils.findRequiredViewAsType(source, R.id.video_record_layout, "field 'video_record_layout'", HeartRelativeLayout.class);
    // Menu, anchor and close are click targets only; no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'clickLiveSetting'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLiveSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_anchor, "method 'onClickAnchor'");
    viewAnchor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAnchor();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_closeLive, "method 'onClickCloseLive'");
    viewCloseLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseLive();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared before the activity's fields are
    // nulled.
    LivePlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding the old layout's views.
    target.pLVideoView = null;
    target.rvChat = null;
    target.rvViewerAvatar = null;
    target.ivAvatar = null;
    target.tvOnLineCount = null;
    target.tvLikeCount = null;
    target.tvNickName = null;
    target.ivFollow = null;
    target.llTop = null;
    target.ivShowGoods = null;
    target.ivClickLike = null;
    target.tvComment = null;
    target.mHeartLayout = null;
    target.video_record_layout = null;

    // These views are non-null here because the constructor either bound all seven or threw.
    viewOnlineCount.setOnClickListener(null);
    viewOnlineCount = null;
    viewShowGoods.setOnClickListener(null);
    viewShowGoods = null;
    viewClickLike.setOnClickListener(null);
    viewClickLike = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewAnchor.setOnClickListener(null);
    viewAnchor = null;
    viewCloseLive.setOnClickListener(null);
    viewCloseLive = null;
  }
}
