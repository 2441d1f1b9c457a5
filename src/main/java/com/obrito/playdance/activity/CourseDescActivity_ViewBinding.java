/*
 * Connects the CourseDescActivity layout to the activity. The constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches debouncing click listeners that all
 * forward to the activity's single onViewClicked method. unbind reverses this by nulling the same
 * fields and detaching every listener the constructor set. The private click* fields keep each
 * clickable view so unbind can reach it, including the seven that have no field on the activity.
 * Construction must come after the layout is inflated, and unbind may be called only once.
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

public class CourseDescActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private CourseDescActivity target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener. The anonymous
     * listeners capture the activity, so leaving them attached would keep the activity reachable
     * from the view tree.
     */
    private View clickVideoView;
    private View clickImgView;
    private View clickRrlImgshowView;
    private View clickRrlVideoView;
    private View clickOnebackView;
    private View clickKindView;
    private View clickOnesaveView;
    private View clickTwobackView;
    private View clickTwosaveView;
    private View clickImgbackView;
    private View clickImgsaveView;

    /**
     * Uses the window's decor view as the lookup root, so it must run after setContentView. Before
     * that the ids are not in the tree, and the first required lookup throws
     * IllegalStateException.
     */
    public CourseDescActivity_ViewBinding(CourseDescActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseDescActivity_ViewBinding(final CourseDescActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // missing from source or the view is not of the given class. A layout change that drops or
        // retypes one of these views therefore fails here at bind time rather than later with a
        // null.
        target.tvCoursedescKind =
                Utils.findRequiredViewAsType(source, R.id.tv_coursedesc_kind, "field 'tvCoursedescKind'", TextView.class);
        target.etCoursedescName =
                Utils.findRequiredViewAsType(source, R.id.et_coursedesc_name, "field 'etCoursedescName'", EditText.class);
        target.etCoursedescDesc =
                Utils.findRequiredViewAsType(source, R.id.et_coursedesc_desc, "field 'etCoursedescDesc'", EditText.class);
        target.etCoursedescPrice =
                Utils.findRequiredViewAsType(source, R.id.et_coursedesc_price, "field 'etCoursedescPrice'", EditText.class);
        // Shared scratch variable. For views that are both fields and click sources, the view is
        // found once untyped, cast for the field, and kept for the listener.
        View view;
        // The description names both the field and the method, so an error message says which
        // binding needed this id.
        view = Utils.findRequiredView(source, R.id.iv_coursedesc_video, "field 'ivCoursedescVideo' and method 'onViewClicked'");
        target.ivCoursedescVideo =
                Utils.castView(view, R.id.iv_coursedesc_video, "field 'ivCoursedescVideo'", ImageView.class);
        clickVideoView = view;
        // DebouncingOnClickListener ignores further clicks until a runnable it posted to the view
        // has run on the main thread. That guard is shared by all such listeners, so a quick
        // double tap across any two of these views reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here forwards the clicked view itself, so onViewClicked can tell
                // the eleven sources apart only from that argument, for example by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_coursedesc_img, "field 'ivCoursedescImg' and method 'onViewClicked'");
        target.ivCoursedescImg =
                Utils.castView(view, R.id.iv_coursedesc_img, "field 'ivCoursedescImg'", ImageView.class);
        clickImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCoursedescVideotitle =
                Utils.findRequiredViewAsType(source, R.id.tv_coursedesc_videotitle, "field 'tvCoursedescVideotitle'", TextView.class);
        target.tvCoursedescVideodesc =
                Utils.findRequiredViewAsType(source, R.id.tv_coursedesc_videodesc, "field 'tvCoursedescVideodesc'", TextView.class);
        target.ivCoursedescImgshow =
                Utils.findRequiredViewAsType(source, R.id.iv_coursedesc_imgshow, "field 'ivCoursedescImgshow'", ImageView.class);
        target.ivCoursedescImgshowadd =
                Utils.findRequiredViewAsType(source, R.id.iv_coursedesc_imgshowadd, "field 'ivCoursedescImgshowadd'", ImageView.class);
        target.txvvCoursedescVideo =
                Utils.findRequiredViewAsType(source, R.id.txvv_coursedesc_video, "field 'txvvCoursedescVideo'", TXCloudVideoView.class);
        target.ivCoursedescVideoadd =
                Utils.findRequiredViewAsType(source, R.id.iv_coursedesc_videoadd, "field 'ivCoursedescVideoadd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rrl_coursedesc_imgshow, "field 'rrlCoursedescImgshow' and method 'onViewClicked'");
        target.rrlCoursedescImgshow =
                Utils.castView(view, R.id.rrl_coursedesc_imgshow, "field 'rrlCoursedescImgshow'", RoundRelativeLayout.class);
        clickRrlImgshowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rrl_coursedesc_video, "field 'rrlCoursedescVideo' and method 'onViewClicked'");
        target.rrlCoursedescVideo =
                Utils.castView(view, R.id.rrl_coursedesc_video, "field 'rrlCoursedescVideo'", RoundRelativeLayout.class);
        clickRrlVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view and the six after it have no activity field. Only the listener is bound, and
        // the click* field is the sole reference kept to the view.
        view = Utils.findRequiredView(source, R.id.iv_coursedesc_oneback, "method 'onViewClicked'");
        clickOnebackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coursedesc_kind, "method 'onViewClicked'");
        clickKindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coursedesc_onesave, "method 'onViewClicked'");
        clickOnesaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_coursedesc_twoback, "method 'onViewClicked'");
        clickTwobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coursedesc_twosave, "method 'onViewClicked'");
        clickTwosaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_coursedesc_imgback, "method 'onViewClicked'");
        clickImgbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coursedesc_imgsave, "method 'onViewClicked'");
        clickImgsaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views are collected in the order one, two, three, so layouts.get(0) is ll_coursedesc_one
        // and get(2) is ll_coursedesc_three. The lookups are required and never yield null, so the
        // null filter removes nothing and the list always has three entries.
        target.layouts =
                Utils.listFilteringNull(
                        Utils.findRequiredViewAsType(source, R.id.ll_coursedesc_one, "field 'layouts'", LinearLayout.class),
                        Utils.findRequiredViewAsType(source, R.id.ll_coursedesc_two, "field 'layouts'", LinearLayout.class),
                        Utils.findRequiredViewAsType(source, R.id.ll_coursedesc_three, "field 'layouts'", LinearLayout.class));
    }

    @Override
    public void unbind() {
        // Reads and clears target before anything else, so a repeated call hits the null check and
        // throws instead of running the clean-up twice.
        CourseDescActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field the constructor assigned is cleared here, layouts included. This lets the
        // views be collected once the activity drops the binding, and a later use of a field fails
        // with a NullPointerException instead of touching a detached view.
        target.tvCoursedescKind = null;
        target.etCoursedescName = null;
        target.etCoursedescDesc = null;
        target.etCoursedescPrice = null;
        target.ivCoursedescVideo = null;
        target.ivCoursedescImg = null;
        target.tvCoursedescVideotitle = null;
        target.tvCoursedescVideodesc = null;
        target.ivCoursedescImgshow = null;
        target.ivCoursedescImgshowadd = null;
        target.txvvCoursedescVideo = null;
        target.ivCoursedescVideoadd = null;
        target.rrlCoursedescImgshow = null;
        target.rrlCoursedescVideo = null;
        target.layouts = null;

        // Each listener is removed before its reference is dropped; after this no bound view
        // points back to the activity.
        clickVideoView.setOnClickListener(null);
        clickVideoView = null;
        clickImgView.setOnClickListener(null);
        clickImgView = null;
        clickRrlImgshowView.setOnClickListener(null);
        clickRrlImgshowView = null;
        clickRrlVideoView.setOnClickListener(null);
        clickRrlVideoView = null;
        clickOnebackView.setOnClickListener(null);
        clickOnebackView = null;
        clickKindView.setOnClickListener(null);
        clickKindView = null;
        clickOnesaveView.setOnClickListener(null);
        clickOnesaveView = null;
        clickTwobackView.setOnClickListener(null);
        clickTwobackView = null;
        clickTwosaveView.setOnClickListener(null);
        clickTwosaveView = null;
        clickImgbackView.setOnClickListener(null);
        clickImgbackView = null;
        clickImgsaveView.setOnClickListener(null);
        clickImgsaveView = null;
    }
}
