/*
 * Finds the selection screen's time label and its two RecyclerViews by id and stores them into the
 * VideoSelectActivity fields declared with @BindView. unbind nulls those fields and throws if it
 * is called a second time.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class VideoSelectActivity_ViewBinding implements Unbinder {
  private VideoSelectActivity target;

  public VideoSelectActivity_ViewBinding(VideoSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoSelectActivity_ViewBinding(VideoSelectActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type throws with the field named in
    // the message.
    target.tv_videoselect_time = Utils.findRequiredViewAsType(source, R.id.tv_videoselect_time, "field 'tv_videoselect_time'", TextView.class);
    target.mMediaRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_select, "field 'mMediaRecyclerView'", RecyclerView.class);
    target.mMediaChosenView = Utils.findRequiredViewAsType(source, R.id.rv_video_selected, "field 'mMediaChosenView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoSelectActivity target = this.target;
    // The first unbind nulls target, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_videoselect_time = null;
    target.mMediaRecyclerView = null;
    target.mMediaChosenView = null;
  }
}
