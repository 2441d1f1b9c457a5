/*
 * Connects PersonalInfoActivity's profile layout to the activity. The constructor fills the
 * activity's pager, toolbar, app bar, avatar, text and image fields, and gathers three title
 * labels and three number labels into two ordered lists. It also routes clicks from twelve views
 * to the activity's one onViewClicked(View) handler. All lookups run in the constructor and throw
 * on a missing id or a wrong type, so construction stops at the first bad view. unbind nulls those
 * fields and detaches every listener, and it may be called only once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; a null here means unbind has already run.
     */
    private PersonalInfoActivity target;
    /**
     * Twelve click targets kept only so unbind can remove their listeners; four of them are also
     * stored in activity fields, while the other eight are held only here.
     */
    private View civPersonalinfoView;
    private View ivPersonalinfoBgView;
    private View tvPersonalinfoEditView;
    private View tvPersonalinfoSignView;
    private View ivPersonalinfoBackView;
    private View ivPersonalinfoShareView;
    private View ivPersonalinfoTitleshareView;
    private View llPersonalinfoTitle1View;
    private View llPersonalinfoTitle2View;
    private View llPersonalinfoTitle3View;
    private View llPersonalinfoFollowView;
    private View llPersonalinfoFansView;

    /**
     * Uses the window's decor view as the search root, so it must run after the content view is
     * set or every required lookup throws.
     */
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // The pager, toolbar and app bar are plain fields with no click handling; the class
        // argument makes the lookup check the type, e.g. a view with id appBar that is not an
        // AppBarLayout throws here.
        target.vp_personal_info = Utils.findRequiredViewAsType(source, R.id.vp_personal_info, "field 'vp_personal_info'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        // A view that is both a field and a click target is fetched untyped once and then cast, so
        // the field and the view stored for unbinding are the same object.
        view = Utils.findRequiredView(source, R.id.civ_personalinfo, "field 'civPersonalinfo' and method 'onViewClicked'");
        target.civPersonalinfo = Utils.castView(view, R.id.civ_personalinfo, "field 'civPersonalinfo'", CircleImageView.class);
        civPersonalinfoView = view;
        // The debouncing listener filters rapid repeat taps before calling doClick, so the
        // avatar's handler does not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Ten display-only fields: none of them gets a listener, so tapping these labels reaches
        // no handler unless a clickable parent catches it.
        target.tvPersonalinfoName = Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_name, "field 'tvPersonalinfoName'", TextView.class);
        target.tvPersonalinfoId = Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_id, "field 'tvPersonalinfoId'", TextView.class);
        target.tvPersonalinfoPraise = Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_praise, "field 'tvPersonalinfoPraise'", TextView.class);
        target.tvPersonalinfoFollow = Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_follow, "field 'tvPersonalinfoFollow'", TextView.class);
        target.tvPersonalinfoFans = Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_fans, "field 'tvPersonalinfoFans'", TextView.class);
        target.tvPersonalinfoRemark = Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_remark, "field 'tvPersonalinfoRemark'", TextView.class);
        target.tvPersonalinfoAge = Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_age, "field 'tvPersonalinfoAge'", TextView.class);
        target.tvPersonalinfoDancetype = Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_dancetype, "field 'tvPersonalinfoDancetype'", TextView.class);
        target.tvPersonalinfoLocation = Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_location, "field 'tvPersonalinfoLocation'", TextView.class);
        target.ivPersonalinfoSex = Utils.findRequiredViewAsType(source, R.id.iv_personalinfo_sex, "field 'ivPersonalinfoSex'", ImageView.class);
        // The background image, the edit label and the sign label follow the same
        // fetch-cast-listen pattern as the avatar.
        view = Utils.findRequiredView(source, R.id.iv_personalinfo_bg, "field 'ivPersonalinfoBg' and method 'onViewClicked'");
        target.ivPersonalinfoBg = Utils.castView(view, R.id.iv_personalinfo_bg, "field 'ivPersonalinfoBg'", ImageView.class);
        ivPersonalinfoBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personalinfo_edit, "field 'tvPersonalinfoEdit' and method 'onViewClicked'");
        target.tvPersonalinfoEdit = Utils.castView(view, R.id.tv_personalinfo_edit, "field 'tvPersonalinfoEdit'", TextView.class);
        tvPersonalinfoEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personalinfo_sign, "field 'tvPersonalinfoSign' and method 'onViewClicked'");
        target.tvPersonalinfoSign = Utils.castView(view, R.id.tv_personalinfo_sign, "field 'tvPersonalinfoSign'", TextView.class);
        tvPersonalinfoSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views carry only a listener; the back icon, both share icons, the three
        // title rows and the follow and fans rows all go to onViewClicked, which must branch on
        // v's id.
        view = Utils.findRequiredView(source, R.id.iv_personalinfo_back, "method 'onViewClicked'");
        ivPersonalinfoBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_personalinfo_share, "method 'onViewClicked'");
        ivPersonalinfoShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_personalinfo_titleshare, "method 'onViewClicked'");
        ivPersonalinfoTitleshareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title rows are the clickable containers, and their labels tv_personalinfo_title1..3
        // are collected into tvTitles further down, so a tap passes the row, not the label.
        view = Utils.findRequiredView(source, R.id.ll_personalinfo_title1, "method 'onViewClicked'");
        llPersonalinfoTitle1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personalinfo_title2, "method 'onViewClicked'");
        llPersonalinfoTitle2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personalinfo_title3, "method 'onViewClicked'");
        llPersonalinfoTitle3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personalinfo_follow, "method 'onViewClicked'");
        llPersonalinfoFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personalinfo_fans, "method 'onViewClicked'");
        llPersonalinfoFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Builds the list in the order title1, title2, title3 for indexed access; each required
        // lookup throws rather than returning null, so the null filtering never shortens it and
        // tvTitles.get(0) is always the first title.
        target.tvTitles = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_title1, "field 'tvTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_title2, "field 'tvTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_title3, "field 'tvTitles'", TextView.class));
        // Built the same way from num1..num3, so index i in tvNums lines up with index i in
        // tvTitles, e.g. index 2 pairs title3 with num3.
        target.tvNums = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_num1, "field 'tvNums'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_num2, "field 'tvNums'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_personalinfo_num3, "field 'tvNums'", TextView.class));
    }

    @Override
    public void unbind() {
        // Reading and nulling target before any clearing makes a repeat call throw
        // IllegalStateException instead of touching the views a second time.
        PersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor, including both lists, is nulled so the activity no
        // longer refers to the old view tree.
        target.vp_personal_info = null;
        target.toolbar = null;
        target.appBar = null;
        target.civPersonalinfo = null;
        target.tvPersonalinfoName = null;
        target.tvPersonalinfoId = null;
        target.tvPersonalinfoPraise = null;
        target.tvPersonalinfoFollow = null;
        target.tvPersonalinfoFans = null;
        target.tvPersonalinfoRemark = null;
        target.tvPersonalinfoAge = null;
        target.tvPersonalinfoDancetype = null;
        target.tvPersonalinfoLocation = null;
        target.ivPersonalinfoSex = null;
        target.ivPersonalinfoBg = null;
        target.tvPersonalinfoEdit = null;
        target.tvPersonalinfoSign = null;
        target.tvTitles = null;
        target.tvNums = null;

        // Each listener captured target, so removing it stops the view from keeping the activity
        // reachable; the stored view references are dropped right after.
        civPersonalinfoView.setOnClickListener(null);
        civPersonalinfoView = null;
        ivPersonalinfoBgView.setOnClickListener(null);
        ivPersonalinfoBgView = null;
        tvPersonalinfoEditView.setOnClickListener(null);
        tvPersonalinfoEditView = null;
        tvPersonalinfoSignView.setOnClickListener(null);
        tvPersonalinfoSignView = null;
        ivPersonalinfoBackView.setOnClickListener(null);
        ivPersonalinfoBackView = null;
        ivPersonalinfoShareView.setOnClickListener(null);
        ivPersonalinfoShareView = null;
        ivPersonalinfoTitleshareView.setOnClickListener(null);
        ivPersonalinfoTitleshareView = null;
        llPersonalinfoTitle1View.setOnClickListener(null);
        llPersonalinfoTitle1View = null;
        llPersonalinfoTitle2View.setOnClickListener(null);
        llPersonalinfoTitle2View = null;
        llPersonalinfoTitle3View.setOnClickListener(null);
        llPersonalinfoTitle3View = null;
        llPersonalinfoFollowView.setOnClickListener(null);
        llPersonalinfoFollowView = null;
        llPersonalinfoFansView.setOnClickListener(null);
        llPersonalinfoFansView = null;
    }
}
