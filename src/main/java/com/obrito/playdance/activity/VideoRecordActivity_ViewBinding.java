/*
 * Looks up fifteen views of the video recording screen, among them the GL preview surface and a
 * filter picker, and stores them into VideoRecordActivity's fields using ButterKnife helpers. No
 * click listeners are attached here, so unbind only clears the target reference and nulls those
 * same fields; calling it twice throws.
 */
package com.obrito.playdance.activity;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.ListBottomView;

public class VideoRecordActivity_ViewBinding implements Unbinder {
  private VideoRecordActivity target;

  /**
   * The one-argument form searches the activity's decor view, so it must run after the layout has
   * been set.
   */
  public VideoRecordActivity_ViewBinding(VideoRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoRecordActivity_ViewBinding(VideoRecordActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type stops binding with an
    // exception that names the field given in the string.
    target.ll_buttons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'll_buttons'", LinearLayout.class);
    target.ll_shoot_edit = Utils.findRequiredViewAsType(source, R.id.ll_shoot_edit, "field 'll_shoot_edit'", LinearLayout.class);
    target.ll_shoot_record = Utils.findRequiredViewAsType(source, R.id.ll_shoot_record, "field 'll_shoot_record'", LinearLayout.class);
    target.ll_videorecord_speed = Utils.findRequiredViewAsType(source, R.id.ll_videorecord_speed, "field 'll_videorecord_speed'", LinearLayout.class);
    target.record_mode_layout = Utils.findRequiredViewAsType(source, R.id.record_mode_layout, "field 'record_mode_layout'", RelativeLayout.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", GLSurfaceView.class);
    target.mFilterBottomView = Utils.findRequiredViewAsType(source, R.id.filter_select_view, "field 'mFilterBottomView'", ListBottomView.class);
    target.tv_shoot_import = Utils.findRequiredViewAsType(source, R.id.tv_shoot_import, "field 'tv_shoot_import'", TextView.class);
    target.tv_videorecord_flash = Utils.findRequiredViewAsType(source, R.id.tv_videorecord_flash, "field 'tv_videorecord_flash'", TextView.class);
    target.tv_videorecord_speed = Utils.findRequiredViewAsType(source, R.id.tv_videorecord_speed, "field 'tv_videorecord_speed'", TextView.class);
    // From here on the field names do not match the ids (mSpeedTextView takes
    // tv_videorecord_speed3, mRecordModeBtn60 takes record_video_15), so a layout change has to be
    // traced by id, not by field name.
    target.mSpeedTextView = Utils.findRequiredViewAsType(source, R.id.tv_videorecord_speed3, "field 'mSpeedTextView'", TextView.class);
    target.tv_videorecord_second = Utils.findRequiredViewAsType(source, R.id.tv_videorecord_second, "field 'tv_videorecord_second'", TextView.class);
    target.mRecordModeBtn = Utils.findRequiredViewAsType(source, R.id.record_mode_video, "field 'mRecordModeBtn'", TextView.class);
    target.mRecordModeBtn60 = Utils.findRequiredViewAsType(source, R.id.record_video_15, "field 'mRecordModeBtn60'", TextView.class);
    target.mCaptureModeBtn = Utils.findRequiredViewAsType(source, R.id.record_mode_picture, "field 'mCaptureModeBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoRecordActivity target = this.target;
    // A null target means unbind already ran; throwing makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_buttons = null;
    target.ll_shoot_edit = null;
    target.ll_shoot_record = null;
    target.ll_videorecord_speed = null;
    target.record_mode_layout = null;
    target.preview = null;
    target.mFilterBottomView = null;
    target.tv_shoot_import = null;
    target.tv_videorecord_flash = null;
    target.tv_videorecord_speed = null;
    target.mSpeedTextView = null;
    target.tv_videorecord_second = null;
    target.mRecordModeBtn = null;
    target.mRecordModeBtn60 = null;
    target.mCaptureModeBtn = null;
  }
}
