/*
 * Binds PrepareLiveRecorderActivity's camera preview, live-title input, location label, image row,
 * password and notice labels and cover image, and attaches click handlers to seven views. Each
 * handler makes a no-argument call to its own method on the activity, so nothing is told apart by
 * view id. The location label and cover image are both fields and click targets, so they are
 * looked up once and cast. unbind nulls the seven fields, detaches every listener and throws if
 * called again.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.CameraPreviewFrameView;
import com.obrito.playdance.view.RoundImageView;

public class PrepareLiveRecorderActivity_ViewBinding implements Unbinder {
    private PrepareLiveRecorderActivity target;

    private View view7f090081;
    private View view7f0909b1;
    private View view7f090262;
    private View view7f0901ba;
    private View view7f0901d4;
    private View view7f0902c8;
    private View view7f09027f;

    public PrepareLiveRecorderActivity_ViewBinding(PrepareLiveRecorderActivity target) {
        // The search starts from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PrepareLiveRecorderActivity_ViewBinding(final PrepareLiveRecorderActivity target, View source) {
        this.target = target;

        View view;
        // The preview and title input are required: a layout without either id makes this
        // constructor throw, naming the field.
        target.cameraPreviewSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'cameraPreviewSurfaceView'", CameraPreviewFrameView.class);
        target.etLiveTitle = Utils.findRequiredViewAsType(source, R.id.et_LiveTitle, "field 'etLiveTitle'", AppCompatEditText.class);
        // The location label is found once, cast to TextView and kept in view7f0909b1, so unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_locationCity, "field 'tvLocationCity' and method 'onClickLocation'");
        target.tvLocationCity = Utils.castView(view, R.id.tv_locationCity, "field 'tvLocationCity'", TextView.class);
        view7f0909b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLocation();
            }
        });
        // llAddImage, tvLivePasswordState and tvNoticeTime are bound as fields only, and this
        // binding attaches no click handler to them.
        target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_addImage, "field 'llAddImage'", LinearLayout.class);
        target.tvLivePasswordState = Utils.findRequiredViewAsType(source, R.id.tv_livePasswordState, "field 'tvLivePasswordState'", TextView.class);
        target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_noticeTime, "field 'tvNoticeTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_livePhoto, "field 'ivLivePhoto' and method 'onViewClicked'");
        target.ivLivePhoto = Utils.castView(view, R.id.iv_livePhoto, "field 'ivLivePhoto'", RoundImageView.class);
        view7f090262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, since this activity's onViewClicked takes no
                // argument.
                target.onViewClicked();
            }
        });
        // The beauty, camera-turn, start, password and notice icons are click targets only; no
        // activity field holds them, so the stored views here are the only references kept to
        // them.
        view = Utils.findRequiredView(source, R.id.iv_beautiful, "method 'onClickBeautiful'");
        view7f0901ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBeautiful();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera_turn, "method 'onClickCameraTurn'");
        view7f0901d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCameraTurn();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_startRecorder, "method 'onClickStartRecorder'");
        view7f090081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStartRecorder();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setPassword, "method 'onClickSetPassword'");
        view7f0902c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSetPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClickNotice'");
        view7f09027f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNotice();
            }
        });
    }

    @Override
    public void unbind() {
        PrepareLiveRecorderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind fail at the check above.
        this.target = null;

        target.cameraPreviewSurfaceView = null;
        target.etLiveTitle = null;
        target.tvLocationCity = null;
        target.llAddImage = null;
        target.tvLivePasswordState = null;
        target.tvNoticeTime = null;
        target.ivLivePhoto = null;

        // Each stored view is detached and then dropped in turn, after which none of the seven
        // listeners still reaches the activity.
        view7f0909b1.setOnClickListener(null);
        view7f0909b1 = null;
        view7f090262.setOnClickListener(null);
        view7f090262 = null;
        view7f0901ba.setOnClickListener(null);
        view7f0901ba = null;
        view7f0901d4.setOnClickListener(null);
        view7f0901d4 = null;
        view7f090081.setOnClickListener(null);
        view7f090081 = null;
        view7f0902c8.setOnClickListener(null);
        view7f0902c8 = null;
        view7f09027f.setOnClickListener(null);
        view7f09027f = null;
    }
}
