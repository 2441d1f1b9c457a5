/*
 * Connects VideoTrimActivity's seven view fields to views looked up by id under a root view, and
 * sets them back to null on unbind. The one-argument constructor searches the whole window, while
 * the two-argument one takes any root. A binding can be unbound only once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.CropVideoView;
import com.obrito.playdance.view.VideoFrameListView;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoTrimActivity_ViewBinding implements Unbinder {
    private VideoTrimActivity target;

    public VideoTrimActivity_ViewBinding(VideoTrimActivity target) {
        // The decor view is the root of the activity's window, so the layout must already be set,
        // or the lookups below find nothing.
        this(target, target.getWindow().getDecorView());
    }

    public VideoTrimActivity_ViewBinding(VideoTrimActivity target, View source) {
        this.target = target;
        
        // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view
        // has another type. So the layout must hold all seven ids with these view classes.
        target.mPreviewLayout = Utils.findRequiredViewAsType(source, R.id.preview_layout, "field 'mPreviewLayout'", RelativeLayout.class);
        target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", PLVideoTextureView.class);
        target.mCropVideoView = Utils.findRequiredViewAsType(source, R.id.crop_video_view, "field 'mCropVideoView'", CropVideoView.class);
        target.mVideoFrameListView = Utils.findRequiredViewAsType(source, R.id.video_frames_view, "field 'mVideoFrameListView'", VideoFrameListView.class);
        target.mStartTimeText = Utils.findRequiredViewAsType(source, R.id.start_time_text, "field 'mStartTimeText'", TextView.class);
        target.mEndTimeText = Utils.findRequiredViewAsType(source, R.id.end_time_text, "field 'mEndTimeText'", TextView.class);
        target.mDurationText = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'mDurationText'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local and the field cleared before the views are released, so a
        // second unbind sees null and throws instead of running again.
        VideoTrimActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // After this the activity keeps no reference to these views through the bound fields.
        target.mPreviewLayout = null;
        target.mPreview = null;
        target.mCropVideoView = null;
        target.mVideoFrameListView = null;
        target.mStartTimeText = null;
        target.mEndTimeText = null;
        target.mDurationText = null;
    }
}
