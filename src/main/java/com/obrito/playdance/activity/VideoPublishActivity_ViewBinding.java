/*
 * Wires the views of the video publish screen into VideoPublishActivity's fields using
 * ButterKnife's lookup helpers, and routes clicks on eight of them to the activity's single
 * onViewClicked handler. The constructor must run after the activity's layout is inflated, because
 * every lookup is required and fails if its id is absent or the view has the wrong type. The
 * clickable views are also kept in this object's own fields, so that unbind can later detach their
 * listeners and clear the activity's references. After unbind the binding cannot be used again.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class VideoPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings were already
   * cleared, which unbind treats as an error.
   */
  private VideoPublishActivity target;

  /**
   * Each of these View fields keeps one click target so unbind can remove its listener;
   * ivTitleBackView is the only reference to the back button, since the activity gets no field for
   * it.
   */
  private View tvVideoPublishOpenView;

  private View tvVideoPublishPrivateView;

  private View tvVideoPublishLocationView;

  private View tvVideoPublishRecommendView;

  private View tvVideoPublishKindView;

  private View tvVideoPublishSaveView;

  private View tvVideoPublishView;

  private View ivTitleBackView;

  public VideoPublishActivity_ViewBinding(VideoPublishActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPublishActivity_ViewBinding(final VideoPublishActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step; a missing id or a wrong type
    // raises an exception whose message names the field given in the string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etVideoPublishContent = Utils.findRequiredViewAsType(source, R.id.et_video_publish_content, "field 'etVideoPublishContent'", EditText.class);
    target.ivVideoPublishVideo = Utils.findRequiredViewAsType(source, R.id.iv_video_publish_video, "field 'ivVideoPublishVideo'", ImageView.class);
    // Clickable views are fetched first as a plain View, so the same object can be cast into the
    // activity field, kept here for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_video_publish_open, "field 'tvVideoPublishOpen' and method 'onViewClicked'");
    target.tvVideoPublishOpen = Utils.castView(view, R.id.tv_video_publish_open, "field 'tvVideoPublishOpen'", TextView.class);
    tvVideoPublishOpenView = view;
    // DebouncingOnClickListener absorbs rapid repeated taps; every bound view calls the same
    // onViewClicked, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_publish_private, "field 'tvVideoPublishPrivate' and method 'onViewClicked'");
    target.tvVideoPublishPrivate = Utils.castView(view, R.id.tv_video_publish_private, "field 'tvVideoPublishPrivate'", TextView.class);
    tvVideoPublishPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_publish_location, "field 'tvVideoPublishLocation' and method 'onViewClicked'");
    target.tvVideoPublishLocation = Utils.castView(view, R.id.tv_video_publish_location, "field 'tvVideoPublishLocation'", TextView.class);
    tvVideoPublishLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_publish_recommend, "field 'tvVideoPublishRecommend' and method 'onViewClicked'");
    target.tvVideoPublishRecommend = Utils.castView(view, R.id.tv_video_publish_recommend, "field 'tvVideoPublishRecommend'", TextView.class);
    tvVideoPublishRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_publish_kind, "field 'tvVideoPublishKind' and method 'onViewClicked'");
    target.tvVideoPublishKind = Utils.castView(view, R.id.tv_video_publish_kind, "field 'tvVideoPublishKind'", TextView.class);
    tvVideoPublishKindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_publish_save, "field 'tvVideoPublishSave' and method 'onViewClicked'");
    target.tvVideoPublishSave = Utils.castView(view, R.id.tv_video_publish_save, "field 'tvVideoPublishSave'", TextView.class);
    tvVideoPublishSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description text and the save icon are bound without listeners, so taps on them are not
    // forwarded to the activity.
    target.tvVideoPublishDesc = Utils.findRequiredViewAsType(source, R.id.tv_video_publish_desc, "field 'tvVideoPublishDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_video_publish, "field 'tvVideoPublish' and method 'onViewClicked'");
    target.tvVideoPublish = Utils.castView(view, R.id.tv_video_publish, "field 'tvVideoPublish'", TextView.class);
    tvVideoPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideoPublishSave = Utils.findRequiredViewAsType(source, R.id.iv_video_publish_save, "field 'ivVideoPublishSave'", ImageView.class);
    // The back button only gets a listener and no activity field, so its description string
    // mentions the method alone.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPublishActivity target = this.target;
    // A second call throws instead of silently succeeding, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its view references, so code that uses them after
    // unbind hits null rather than a detached view.
    target.tvTitle = null;
    target.etVideoPublishContent = null;
    target.ivVideoPublishVideo = null;
    target.tvVideoPublishOpen = null;
    target.tvVideoPublishPrivate = null;
    target.tvVideoPublishLocation = null;
    target.tvVideoPublishRecommend = null;
    target.tvVideoPublishKind = null;
    target.tvVideoPublishSave = null;
    target.tvVideoPublishDesc = null;
    target.tvVideoPublish = null;
    target.ivVideoPublishSave = null;

    // Each listener is removed before the stored view is dropped, which ends the anonymous
    // listener's hold on the activity.
    tvVideoPublishOpenView.setOnClickListener(null);
    tvVideoPublishOpenView = null;
    tvVideoPublishPrivateView.setOnClickListener(null);
    tvVideoPublishPrivateView = null;
    tvVideoPublishLocationView.setOnClickListener(null);
    tvVideoPublishLocationView = null;
    tvVideoPublishRecommendView.setOnClickListener(null);
    tvVideoPublishRecommendView = null;
    tvVideoPublishKindView.setOnClickListener(null);
    tvVideoPublishKindView = null;
    tvVideoPublishSaveView.setOnClickListener(null);
    tvVideoPublishSaveView = null;
    tvVideoPublishView.setOnClickListener(null);
    tvVideoPublishView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
