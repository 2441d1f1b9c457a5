/*
 * Binds the dance-room settings screen's views into a CreateDanceroomActivity and sends taps on
 * twelve views to its onViewClicked(View). The constructor looks everything up under a root view.
 * Text inputs, labels, image views and a TXCloudVideoView are stored as fields, and three
 * LinearLayouts are gathered into one list. Clickable views get a DebouncingOnClickListener, kept
 * in a private field here. unbind() may run once and reverses the binding by nulling each activity
 * field and detaching each listener.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obrito.playdance.R;
import com.obrito.playdance.view.RoundRelativeLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binds CreateDanceroomActivity's views, as ButterKnife's processor would from its @BindView and @OnClick annotations.
 */
public class CreateDanceroomActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(); null marks the bindings as already cleared, so a second unbind()
     * throws.
     */
    private CreateDanceroomActivity target;
    /**
     * Twelve views whose listeners this binder installed, held only so unbind() can detach them;
     * the last eight are click-only and have no activity field.
     */
    private View ivDanceroomsettingImgView;
    private View ivDanceroomsettingVideoView;
    private View rrlDanceroomsettingVideoView;
    private View rrlDanceroomsettingImgshowView;
    private View tvDanceroomsettingBackView;
    private View tvDanceroomsettingSaveView;
    private View ivDanceroomsettingInfobackView;
    private View ivDanceroomsettingVideobackView;
    private View tvDanceroomsettingVideosaveView;
    private View tvDanceroomsettingInfosaveView;
    private View llDanceroomsettingInfoView;
    private View llDanceroomsettingVideoView;


    /**
     * Searches from the window's decor view, so the activity's layout must already be set before
     * this runs, or the first required lookup throws.
     */
    public CreateDanceroomActivity_ViewBinding(CreateDanceroomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each step assigns into the activity at once; if a required view is missing or of the wrong
     * type, the IllegalStateException leaves earlier fields and listeners in place.
     */
    public CreateDanceroomActivity_ViewBinding(final CreateDanceroomActivity target, View source) {
        this.target = target;

        View view;
        // The image view is fetched once as a View and then cast, so the field, the listener and
        // the unbind() reference all point at the same instance.
        view = Utils.findRequiredView(source, R.id.iv_danceroomsetting_img, "field 'ivDanceroomsettingImg' and method 'onViewClicked'");
        target.ivDanceroomsettingImg = Utils.castView(view, R.id.iv_danceroomsetting_img, "field 'ivDanceroomsettingImg'", ImageView.class);
        ivDanceroomsettingImgView = view;
        // The closure captures target until unbind() removes the listener; debouncing drops a
        // click that arrives before the main-thread re-enable posted by a previous click has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_danceroomsetting_video, "field 'ivDanceroomsettingVideo' and method 'onViewClicked'");
        target.ivDanceroomsettingVideo = Utils.castView(view, R.id.iv_danceroomsetting_video, "field 'ivDanceroomsettingVideo'", ImageView.class);
        ivDanceroomsettingVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Three EditText inputs; a layout that uses another widget type for any of these ids fails
        // the type check in findRequiredViewAsType.
        target.etDanceroomsettingName = Utils.findRequiredViewAsType(source, R.id.et_danceroomsetting_name, "field 'etDanceroomsettingName'", EditText.class);
        target.etDanceroomsettingArea = Utils.findRequiredViewAsType(source, R.id.et_danceroomsetting_area, "field 'etDanceroomsettingArea'", EditText.class);
        target.etDanceroomsettingCapacity = Utils.findRequiredViewAsType(source, R.id.et_danceroomsetting_capacity, "field 'etDanceroomsettingCapacity'", EditText.class);
        target.tvDanceroomsettingInfo = Utils.findRequiredViewAsType(source, R.id.tv_danceroomsetting_info, "field 'tvDanceroomsettingInfo'", TextView.class);
        target.tvDanceroomsettingVideo = Utils.findRequiredViewAsType(source, R.id.tv_danceroomsetting_video, "field 'tvDanceroomsettingVideo'", TextView.class);
        target.tvDanceroomsettingTitle = Utils.findRequiredViewAsType(source, R.id.tv_danceroomsetting_title, "field 'tvDanceroomsettingTitle'", TextView.class);
        target.tvDanceroomsettingVideotitle = Utils.findRequiredViewAsType(source, R.id.tv_danceroomsetting_videotitle, "field 'tvDanceroomsettingVideotitle'", TextView.class);
        target.tvDanceroomsettingVideodesc = Utils.findRequiredViewAsType(source, R.id.tv_danceroomsetting_videodesc, "field 'tvDanceroomsettingVideodesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rrl_danceroomsetting_video, "field 'rrlDanceroomsettingVideo' and method 'onViewClicked'");
        // RoundRelativeLayout is the app's own view class; castView only checks that the found
        // view is an instance of it, and otherwise throws IllegalStateException.
        target.rrlDanceroomsettingVideo = Utils.castView(view, R.id.rrl_danceroomsetting_video, "field 'rrlDanceroomsettingVideo'", RoundRelativeLayout.class);
        rrlDanceroomsettingVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rrl_danceroomsetting_imgshow, "field 'rrlDanceroomsettingImgshow' and method 'onViewClicked'");
        target.rrlDanceroomsettingImgshow = Utils.castView(view, R.id.rrl_danceroomsetting_imgshow, "field 'rrlDanceroomsettingImgshow'", RoundRelativeLayout.class);
        rrlDanceroomsettingImgshowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The video view is stored without a listener, so unbind() only nulls this field.
        target.txvvDanceroomsettingVideo = Utils.findRequiredViewAsType(source, R.id.txvv_danceroomsetting_video, "field 'txvvDanceroomsettingVideo'", TXCloudVideoView.class);
        target.ivDanceroomsettingVideoadd = Utils.findRequiredViewAsType(source, R.id.iv_danceroomsetting_videoadd, "field 'ivDanceroomsettingVideoadd'", ImageView.class);
        target.ivDanceroomsettingImgshow = Utils.findRequiredViewAsType(source, R.id.iv_danceroomsetting_imgshow, "field 'ivDanceroomsettingImgshow'", ImageView.class);
        target.ivDanceroomsettingImgshowadd = Utils.findRequiredViewAsType(source, R.id.iv_danceroomsetting_imgshowadd, "field 'ivDanceroomsettingImgshowadd'", ImageView.class);
        // listFilteringNull builds a list in argument order and skips nulls. Each required lookup
        // either returns a view or throws, so layouts always ends with three entries: index 0 is
        // ll_danceroomsetting_one, 1 is _two and 2 is _three. All three error messages use the
        // label 'layouts'.
        target.layouts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.ll_danceroomsetting_one, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_danceroomsetting_two, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_danceroomsetting_three, "field 'layouts'", LinearLayout.class));
        // Click-only bindings start here: the label names only the method, and the private field
        // is the sole reference unbind() has to the view.
        view = Utils.findRequiredView(source, R.id.tv_danceroomsetting_back, "method 'onViewClicked'");
        tvDanceroomsettingBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All twelve handlers call the same onViewClicked with the tapped view, which is
                // the only thing that tells the sources apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_danceroomsetting_save, "method 'onViewClicked'");
        tvDanceroomsettingSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_danceroomsetting_infoback, "method 'onViewClicked'");
        ivDanceroomsettingInfobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_danceroomsetting_videoback, "method 'onViewClicked'");
        ivDanceroomsettingVideobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_danceroomsetting_videosave, "method 'onViewClicked'");
        tvDanceroomsettingVideosaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_danceroomsetting_infosave, "method 'onViewClicked'");
        tvDanceroomsettingInfosaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_danceroomsetting_info, "method 'onViewClicked'");
        llDanceroomsettingInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_danceroomsetting_video, "method 'onViewClicked'");
        llDanceroomsettingVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateDanceroomActivity target = this.target;
        // Clearing this.target first makes a repeated call fail fast with IllegalStateException
        // instead of detaching listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDanceroomsettingImg = null;
        target.ivDanceroomsettingVideo = null;
        target.etDanceroomsettingName = null;
        target.etDanceroomsettingArea = null;
        target.etDanceroomsettingCapacity = null;
        target.tvDanceroomsettingInfo = null;
        target.tvDanceroomsettingVideo = null;
        target.tvDanceroomsettingTitle = null;
        target.tvDanceroomsettingVideotitle = null;
        target.tvDanceroomsettingVideodesc = null;
        target.rrlDanceroomsettingVideo = null;
        target.rrlDanceroomsettingImgshow = null;
        target.txvvDanceroomsettingVideo = null;
        target.ivDanceroomsettingVideoadd = null;
        target.ivDanceroomsettingImgshow = null;
        target.ivDanceroomsettingImgshowadd = null;
        // Only the list reference is cleared; the three layouts are not changed.
        target.layouts = null;
        // Detaching each listener breaks the view-to-activity link held by its closure; nulling
        // the field then drops this binder's reference to the view.
        ivDanceroomsettingImgView.setOnClickListener(null);
        ivDanceroomsettingImgView = null;
        ivDanceroomsettingVideoView.setOnClickListener(null);
        ivDanceroomsettingVideoView = null;
        rrlDanceroomsettingVideoView.setOnClickListener(null);
        rrlDanceroomsettingVideoView = null;
        rrlDanceroomsettingImgshowView.setOnClickListener(null);
        rrlDanceroomsettingImgshowView = null;
        tvDanceroomsettingBackView.setOnClickListener(null);
        tvDanceroomsettingBackView = null;
        tvDanceroomsettingSaveView.setOnClickListener(null);
        tvDanceroomsettingSaveView = null;
        ivDanceroomsettingInfobackView.setOnClickListener(null);
        ivDanceroomsettingInfobackView = null;
        ivDanceroomsettingVideobackView.setOnClickListener(null);
        ivDanceroomsettingVideobackView = null;
        tvDanceroomsettingVideosaveView.setOnClickListener(null);
        tvDanceroomsettingVideosaveView = null;
        tvDanceroomsettingInfosaveView.setOnClickListener(null);
        tvDanceroomsettingInfosaveView = null;
        llDanceroomsettingInfoView.setOnClickListener(null);
        llDanceroomsettingInfoView = null;
        // This last pair matches the last listener set in the constructor; every listener added
        // there needs a removal here.
        llDanceroomsettingVideoView.setOnClickListener(null);
        llDanceroomsettingVideoView = null;
    }
}
