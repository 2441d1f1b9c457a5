/*
 * Binds the dance-play fragment's view fields from an inflated root view and sends taps on eight
 * views to the fragment's single onClick method. The constructor looks up each view by id and
 * casts it into the matching fragment field. For each clickable view it also keeps its own
 * reference and attaches a debouncing listener. unbind reverses this exactly once: it nulls every
 * fragment field, then detaches and drops the eight stored click views. The constructor must
 * therefore run after the layout exists, and unbind must not be called twice.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.MarqueeTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DancePlayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private DancePlayFragment target;

  /**
   * These eight references exist only so unbind can remove the listeners later. The share
   * container, for example, has no fragment field, so this is its only reference.
   */
  private View ivPlayThunClickView;
  private View civVideoplayHeadClickView;
  private View tvDanceplayCommentClickView;
  private View ivVideoplayFollowClickView;
  private View llDanceplayPraiseClickView;
  private View llDanceplayLinkClickView;
  private View llDanceplayAdClickView;
  private View llDanceplayShareClickView;

  /**
   * Butter Knife's required lookups throw if an id is absent from source or the view has a
   * different type. The field name in each description string appears in that failure message, so
   * a layout change fails loudly here rather than later as a null field.
   */
  public DancePlayFragment_ViewBinding(final DancePlayFragment target, View source) {
    this.target = target;

    target.iv_dance_play = Utils.findRequiredViewAsType(source, R.id.iv_dance_play, "field 'iv_dance_play'", ImageView.class);
    target.txvv_dance_play = Utils.findRequiredViewAsType(source, R.id.txvv_dance_play, "field 'txvv_dance_play'", TXCloudVideoView.class);
    // Each clickable view uses the same pattern on this one local variable: a plain lookup, then a
    // cast into the fragment field, then storage in its click-view field, then a listener.
    // Reordering these steps would lose either the typed field or the reference that unbind needs.
    View view;
    view = Utils.findRequiredView(source, R.id.ivPlayThun, "field 'ivPlayThun' and method 'onClick'");
    target.ivPlayThun = Utils.castView(view, R.id.ivPlayThun, "field 'ivPlayThun'", ImageView.class);
    ivPlayThunClickView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one is
    // released. Every listener forwards to the same target.onClick, so the fragment must tell
    // sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVideoplayKind = Utils.findRequiredViewAsType(source, R.id.tv_videoplay_kind, "field 'tvVideoplayKind'", TextView.class);
    target.tvVideoplayLocation = Utils.findRequiredViewAsType(source, R.id.tv_videoplay_location, "field 'tvVideoplayLocation'", TextView.class);
    target.tvVideoplayContent = Utils.findRequiredViewAsType(source, R.id.tv_videoplay_content, "field 'tvVideoplayContent'", TextView.class);
    // The avatar is typed as the circle-image library's view, so the layout must use that class at
    // this id or the cast throws.
    view = Utils.findRequiredView(source, R.id.civ_videoplay_head, "field 'civVideoplayHead' and method 'onClick'");
    target.civVideoplayHead = Utils.castView(view, R.id.civ_videoplay_head, "field 'civVideoplayHead'", CircleImageView.class);
    civVideoplayHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVideoplayName = Utils.findRequiredViewAsType(source, R.id.tv_videoplay_name, "field 'tvVideoplayName'", TextView.class);
    target.tvDanceplayPraise = Utils.findRequiredViewAsType(source, R.id.tv_danceplay_praise, "field 'tvDanceplayPraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_danceplay_comment, "field 'tvDanceplayComment' and method 'onClick'");
    target.tvDanceplayComment = Utils.castView(view, R.id.tv_danceplay_comment, "field 'tvDanceplayComment'", TextView.class);
    tvDanceplayCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDanceplayShare = Utils.findRequiredViewAsType(source, R.id.tv_danceplay_share, "field 'tvDanceplayShare'", TextView.class);
    // The follow button is both a typed field and a click source, so it follows the lookup, cast
    // and store pattern.
    view = Utils.findRequiredView(source, R.id.iv_videoplay_follow, "field 'ivVideoplayFollow' and method 'onClick'");
    target.ivVideoplayFollow = Utils.castView(view, R.id.iv_videoplay_follow, "field 'ivVideoplayFollow'", ImageView.class);
    ivVideoplayFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDanceplayPraise = Utils.findRequiredViewAsType(source, R.id.iv_danceplay_praise, "field 'ivDanceplayPraise'", ImageView.class);
    // The two progress indicators are bound as plain ProgressBar, so any ProgressBar subclass
    // placed in the layout at these ids will satisfy the cast.
    target.sbDanceplay = Utils.findRequiredViewAsType(source, R.id.sb_danceplay, "field 'sbDanceplay'", ProgressBar.class);
    target.llVideoplayUser = Utils.findRequiredViewAsType(source, R.id.ll_videoplay_user, "field 'llVideoplayUser'", LinearLayout.class);
    target.ivDanceplayShare = Utils.findRequiredViewAsType(source, R.id.iv_danceplay_share, "field 'ivDanceplayShare'", ImageView.class);
    // The music line is typed as the app's MarqueeTextView, so a plain TextView at this id would
    // fail the cast.
    target.tvVideoplayMusic = Utils.findRequiredViewAsType(source, R.id.tv_videoplay_music, "field 'tvVideoplayMusic'", MarqueeTextView.class);
    target.llDanceplayControl = Utils.findRequiredViewAsType(source, R.id.ll_danceplay_control, "field 'llDanceplayControl'", LinearLayout.class);
    target.llDanceplaySeek = Utils.findRequiredViewAsType(source, R.id.ll_danceplay_seek, "field 'llDanceplaySeek'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_danceplay_praise, "field 'llDanceplayPraise' and method 'onClick'");
    target.llDanceplayPraise = Utils.castView(view, R.id.ll_danceplay_praise, "field 'llDanceplayPraise'", LinearLayout.class);
    llDanceplayPraiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDanceplayCurrent = Utils.findRequiredViewAsType(source, R.id.tv_danceplay_current, "field 'tvDanceplayCurrent'", TextView.class);
    target.tvDanceplayTotal = Utils.findRequiredViewAsType(source, R.id.tv_danceplay_total, "field 'tvDanceplayTotal'", TextView.class);
    target.sbDanceplaySeek = Utils.findRequiredViewAsType(source, R.id.sb_danceplay_seek, "field 'sbDanceplaySeek'", ProgressBar.class);
    // The link and ad rows are whole LinearLayouts that receive taps, while their inner image and
    // text views below are bound for display only.
    view = Utils.findRequiredView(source, R.id.ll_danceplay_link, "field 'llDanceplayLink' and method 'onClick'");
    target.llDanceplayLink = Utils.castView(view, R.id.ll_danceplay_link, "field 'llDanceplayLink'", LinearLayout.class);
    llDanceplayLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDanceplayLink = Utils.findRequiredViewAsType(source, R.id.iv_danceplay_link, "field 'ivDanceplayLink'", ImageView.class);
    target.tvDanceplayLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_danceplay_link_title, "field 'tvDanceplayLinkTitle'", TextView.class);
    target.tvDanceplayLinkDesc = Utils.findRequiredViewAsType(source, R.id.tv_danceplay_link_desc, "field 'tvDanceplayLinkDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_danceplay_ad, "field 'llDanceplayAd' and method 'onClick'");
    target.llDanceplayAd = Utils.castView(view, R.id.ll_danceplay_ad, "field 'llDanceplayAd'", LinearLayout.class);
    llDanceplayAdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDanceplayAd = Utils.findRequiredViewAsType(source, R.id.tv_danceplay_ad, "field 'tvDanceplayAd'", TextView.class);
    target.ivVideoplayLive = Utils.findRequiredViewAsType(source, R.id.iv_videoplay_live, "field 'ivVideoplayLive'", ImageView.class);
    target.flVideoplayLive = Utils.findRequiredViewAsType(source, R.id.fl_videoplay_live, "field 'flVideoplayLive'", FrameLayout.class);
    target.rlVideoplayLive = Utils.findRequiredViewAsType(source, R.id.rl_videoplay_live, "field 'rlVideoplayLive'", RelativeLayout.class);
    target.llDanceplayUser = Utils.findRequiredViewAsType(source, R.id.ll_danceplay_user, "field 'llDanceplayUser'", LinearLayout.class);
    target.llVideoplayBottom = Utils.findRequiredViewAsType(source, R.id.ll_videoplay_bottom, "field 'llVideoplayBottom'", LinearLayout.class);
    target.tvDanceplayGesture = Utils.findRequiredViewAsType(source, R.id.tv_danceplay_gesture, "field 'tvDanceplayGesture'", TextView.class);
    // The share row is bound only for clicks. Its description names just the method, and nothing
    // is written into the fragment.
    view = Utils.findRequiredView(source, R.id.ll_danceplay_share, "method 'onClick'");
    llDanceplayShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. Clearing
   * this.target before the field writes means a failure partway through still leaves the binding
   * marked as cleared.
   */
  @Override
  public void unbind() {
    DancePlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment keeps no views after unbind. Any fragment code that
    // touches these fields afterwards will get a NullPointerException.
    target.iv_dance_play = null;
    target.txvv_dance_play = null;
    target.ivPlayThun = null;
    target.tvVideoplayKind = null;
    target.tvVideoplayLocation = null;
    target.tvVideoplayContent = null;
    target.civVideoplayHead = null;
    target.tvVideoplayName = null;
    target.tvDanceplayPraise = null;
    target.tvDanceplayComment = null;
    target.tvDanceplayShare = null;
    target.ivVideoplayFollow = null;
    target.ivDanceplayPraise = null;
    target.sbDanceplay = null;
    target.llVideoplayUser = null;
    target.ivDanceplayShare = null;
    target.tvVideoplayMusic = null;
    target.llDanceplayControl = null;
    target.llDanceplaySeek = null;
    target.llDanceplayPraise = null;
    target.tvDanceplayCurrent = null;
    target.tvDanceplayTotal = null;
    target.sbDanceplaySeek = null;
    target.llDanceplayLink = null;
    target.ivDanceplayLink = null;
    target.tvDanceplayLinkTitle = null;
    target.tvDanceplayLinkDesc = null;
    target.llDanceplayAd = null;
    target.tvDanceplayAd = null;
    target.ivVideoplayLive = null;
    target.flVideoplayLive = null;
    target.rlVideoplayLive = null;
    target.llDanceplayUser = null;
    target.llVideoplayBottom = null;
    target.tvDanceplayGesture = null;

    // Each anonymous listener captured target, so the views drop their path to the fragment only
    // when the listener is detached. The reference is dropped afterwards.
    ivPlayThunClickView.setOnClickListener(null);
    ivPlayThunClickView = null;
    civVideoplayHeadClickView.setOnClickListener(null);
    civVideoplayHeadClickView = null;
    tvDanceplayCommentClickView.setOnClickListener(null);
    tvDanceplayCommentClickView = null;
    ivVideoplayFollowClickView.setOnClickListener(null);
    ivVideoplayFollowClickView = null;
    llDanceplayPraiseClickView.setOnClickListener(null);
    llDanceplayPraiseClickView = null;
    llDanceplayLinkClickView.setOnClickListener(null);
    llDanceplayLinkClickView = null;
    llDanceplayAdClickView.setOnClickListener(null);
    llDanceplayAdClickView = null;
    llDanceplayShareClickView.setOnClickListener(null);
    llDanceplayShareClickView = null;
  }
}
