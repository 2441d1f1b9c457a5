/*
 * Wires a CreateBrandActivity to its layout. Several views here are both activity fields and
 * clickable. Each of those is found once, cast into the activity's field, kept in a field of this
 * object, and given a debounced listener that forwards to target.onViewClicked. Clickable-only
 * views are kept here but not on the activity, and field-only views get no listener. unbind clears
 * all the activity fields and detaches all fourteen listeners, and a second call throws
 * IllegalStateException.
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
 * Binds CreateBrandActivity's views, as ButterKnife's processor would from its @BindView and @OnClick annotations.
 */
public class CreateBrandActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. Set to null by unbind, which marks the binding as cleared.
     */
    private CreateBrandActivity target;
    /**
     * These fourteen fields hold the views given click listeners, kept only so unbind can detach
     * them.
     */
    private View ivBrandsettingTwoBackView;
    private View tvBrandsettingLocationView;
    private View tvBrandsettingTimeView;
    private View ivBrandsettingVideoView;
    private View rrlBrandsettingVideoView;
    private View ivBrandsettingImgView;
    private View rrlBrandsettingImgshowView;
    private View llBrandsettingInfoView;
    private View llBrandsettingVideoView;
    private View tvBrandsettingBackView;
    private View ivBrandsettingThreeBackView;
    private View tvBrandsettingVideoSaveView;
    private View tvBrandsettingSaveView;
    private View tvBrandsettingInfosaveView;


    /**
     * Searches the window's decor view, so the activity's layout must already be set.
     */
    public CreateBrandActivity_ViewBinding(CreateBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. Each lookup's description names the field, the
     * method or both, so a missing-view error says which binding needs it.
     */
    public CreateBrandActivity_ViewBinding(final CreateBrandActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, because this one view serves both
        // bindings.
        view = Utils.findRequiredView(source, R.id.iv_brandsetting_two_back, "field 'ivBrandsettingTwoBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView, so a different view type at this id
        // fails here rather than at first use.
        target.ivBrandsettingTwoBack = Utils.castView(view, R.id.iv_brandsetting_two_back, "field 'ivBrandsettingTwoBack'", ImageView.class);
        ivBrandsettingTwoBackView = view;
        // The debouncing listener ignores a click that follows another before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable views call this one method, which tells them apart by the view
                // passed in.
                target.onViewClicked(p0);
            }
        });
        // A field with no click handler is found and cast in a single call, and nothing is kept
        // here for it.
        target.etBrandsettingName = Utils.findRequiredViewAsType(source, R.id.et_brandsetting_name, "field 'etBrandsettingName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_brandsetting_location, "field 'tvBrandsettingLocation' and method 'onViewClicked'");
        target.tvBrandsettingLocation = Utils.castView(view, R.id.tv_brandsetting_location, "field 'tvBrandsettingLocation'", TextView.class);
        tvBrandsettingLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBrandsettingAddress = Utils.findRequiredViewAsType(source, R.id.et_brandsetting_address, "field 'etBrandsettingAddress'", EditText.class);
        target.etBrandsettingPhone = Utils.findRequiredViewAsType(source, R.id.et_brandsetting_phone, "field 'etBrandsettingPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_brandsetting_time, "field 'tvBrandsettingTime' and method 'onViewClicked'");
        target.tvBrandsettingTime = Utils.castView(view, R.id.tv_brandsetting_time, "field 'tvBrandsettingTime'", TextView.class);
        tvBrandsettingTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_brandsetting_video, "field 'ivBrandsettingVideo' and method 'onViewClicked'");
        target.ivBrandsettingVideo = Utils.castView(view, R.id.iv_brandsetting_video, "field 'ivBrandsettingVideo'", ImageView.class);
        ivBrandsettingVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBrandsettingVideoadd = Utils.findRequiredViewAsType(source, R.id.iv_brandsetting_videoadd, "field 'ivBrandsettingVideoadd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rrl_brandsetting_video, "field 'rrlBrandsettingVideo' and method 'onViewClicked'");
        // Cast to the project's RoundRelativeLayout, so the layout must declare that class at this
        // id.
        target.rrlBrandsettingVideo = Utils.castView(view, R.id.rrl_brandsetting_video, "field 'rrlBrandsettingVideo'", RoundRelativeLayout.class);
        rrlBrandsettingVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_brandsetting_img, "field 'ivBrandsettingImg' and method 'onViewClicked'");
        target.ivBrandsettingImg = Utils.castView(view, R.id.iv_brandsetting_img, "field 'ivBrandsettingImg'", ImageView.class);
        ivBrandsettingImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBrandsettingImgshowadd = Utils.findRequiredViewAsType(source, R.id.iv_brandsetting_imgshowadd, "field 'ivBrandsettingImgshowadd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rrl_brandsetting_imgshow, "field 'rrlBrandsettingImgshow' and method 'onViewClicked'");
        target.rrlBrandsettingImgshow = Utils.castView(view, R.id.rrl_brandsetting_imgshow, "field 'rrlBrandsettingImgshow'", RoundRelativeLayout.class);
        rrlBrandsettingImgshowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBrandsettingVideotitle = Utils.findRequiredViewAsType(source, R.id.tv_brandsetting_videotitle, "field 'tvBrandsettingVideotitle'", TextView.class);
        // Bound as a TXCloudVideoView, so the layout must declare that class at this id.
        target.txvvBrandsettingVideo = Utils.findRequiredViewAsType(source, R.id.txvv_brandsetting_video, "field 'txvvBrandsettingVideo'", TXCloudVideoView.class);
        target.tvBrandsettingVideodesc = Utils.findRequiredViewAsType(source, R.id.tv_brandsetting_videodesc, "field 'tvBrandsettingVideodesc'", TextView.class);
        target.ivBrandsettingImgshow = Utils.findRequiredViewAsType(source, R.id.iv_brandsetting_imgshow, "field 'ivBrandsettingImgshow'", ImageView.class);
        target.tvBrandsettingTitle = Utils.findRequiredViewAsType(source, R.id.tv_brandsetting_title, "field 'tvBrandsettingTitle'", TextView.class);
        target.tvBrandsettingInfo = Utils.findRequiredViewAsType(source, R.id.tv_brandsetting_info, "field 'tvBrandsettingInfo'", TextView.class);
        target.tvBrandsettingVideo = Utils.findRequiredViewAsType(source, R.id.tv_brandsetting_video, "field 'tvBrandsettingVideo'", TextView.class);
        // The three step containers, indexed 0, 1 and 2 in the order one, two, three.
        target.layouts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.ll_brandsetting_one, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_brandsetting_two, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_brandsetting_three, "field 'layouts'", LinearLayout.class));
        // The views from here on are clickable only. No activity field refers to them, so they are
        // held only in this binding.
        view = Utils.findRequiredView(source, R.id.ll_brandsetting_info, "method 'onViewClicked'");
        llBrandsettingInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_brandsetting_video, "method 'onViewClicked'");
        llBrandsettingVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text back button and the two back icons all reach the same handler, which chooses
        // the step change by view id.
        view = Utils.findRequiredView(source, R.id.tv_brandsetting_back, "method 'onViewClicked'");
        tvBrandsettingBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_brandsetting_three_back, "method 'onViewClicked'");
        ivBrandsettingThreeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_brandsetting_video_save, "method 'onViewClicked'");
        tvBrandsettingVideoSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_brandsetting_save, "method 'onViewClicked'");
        tvBrandsettingSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the fourteen listeners.
        view = Utils.findRequiredView(source, R.id.tv_brandsetting_infosave, "method 'onViewClicked'");
        tvBrandsettingInfosaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local so the field can be cleared first, and the activity's
        // fields are then nulled through the local.
        CreateBrandActivity target = this.target;
        // A second unbind throws here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field, including those also held here for their listeners, so the
        // activity keeps no references into the old layout.
        target.ivBrandsettingTwoBack = null;
        target.etBrandsettingName = null;
        target.tvBrandsettingLocation = null;
        target.etBrandsettingAddress = null;
        target.etBrandsettingPhone = null;
        target.tvBrandsettingTime = null;
        target.ivBrandsettingVideo = null;
        target.ivBrandsettingVideoadd = null;
        target.rrlBrandsettingVideo = null;
        target.ivBrandsettingImg = null;
        target.ivBrandsettingImgshowadd = null;
        target.rrlBrandsettingImgshow = null;
        target.tvBrandsettingVideotitle = null;
        target.txvvBrandsettingVideo = null;
        target.tvBrandsettingVideodesc = null;
        target.ivBrandsettingImgshow = null;
        target.tvBrandsettingTitle = null;
        target.tvBrandsettingInfo = null;
        target.tvBrandsettingVideo = null;
        // The list is dropped; the three containers themselves are not changed.
        target.layouts = null;
        // Detaches every listener it attached, including those on views the activity also held,
        // because the views still exist after their activity fields were nulled above.
        ivBrandsettingTwoBackView.setOnClickListener(null);
        ivBrandsettingTwoBackView = null;
        tvBrandsettingLocationView.setOnClickListener(null);
        tvBrandsettingLocationView = null;
        tvBrandsettingTimeView.setOnClickListener(null);
        tvBrandsettingTimeView = null;
        ivBrandsettingVideoView.setOnClickListener(null);
        ivBrandsettingVideoView = null;
        rrlBrandsettingVideoView.setOnClickListener(null);
        rrlBrandsettingVideoView = null;
        ivBrandsettingImgView.setOnClickListener(null);
        ivBrandsettingImgView = null;
        rrlBrandsettingImgshowView.setOnClickListener(null);
        rrlBrandsettingImgshowView = null;
        llBrandsettingInfoView.setOnClickListener(null);
        llBrandsettingInfoView = null;
        llBrandsettingVideoView.setOnClickListener(null);
        llBrandsettingVideoView = null;
        tvBrandsettingBackView.setOnClickListener(null);
        tvBrandsettingBackView = null;
        ivBrandsettingThreeBackView.setOnClickListener(null);
        ivBrandsettingThreeBackView = null;
        tvBrandsettingVideoSaveView.setOnClickListener(null);
        tvBrandsettingVideoSaveView = null;
        tvBrandsettingSaveView.setOnClickListener(null);
        tvBrandsettingSaveView = null;
        // Same order as the others: remove the listener, then drop the reference.
        tvBrandsettingInfosaveView.setOnClickListener(null);
        tvBrandsettingInfosaveView = null;
    }
}
