/*
 * Binds the views of BrandTeacherinfoFragment from an inflated view tree and wires its click
 * handlers. The constructor looks up each field by resource id, and any missing or wrongly typed
 * view stops binding with an error naming that field. Three views (the two value texts and the
 * exchange text) also get a click listener that forwards to target.onViewClicked, and they are
 * kept in fields so unbind can detach those listeners. unbind releases everything and may run only
 * once per binding.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BrandTeacherinfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null means the bindings were already cleared.
     */
    private BrandTeacherinfoFragment target;

    /**
     * Kept only so unbind can remove this view's click listener; the other two fields below serve
     * the same role.
     */
    private View view7f090b68;
    private View view7f090b6c;
    private View view7f090b64;

    /**
     * source is the fragment's root view; every lookup below must succeed, or construction throws
     * before any listener is attached.
     */
    public BrandTeacherinfoFragment_ViewBinding(final BrandTeacherinfoFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: the raw view is found first so that one instance can be
        // cast into the target field and also stored for listener removal.
        View view;
        target.stl_brandteacher_info = Utils.findRequiredViewAsType(source, R.id.stl_brandteacher_info, "field 'stl_brandteacher_info'", SlidingTabLayout.class);
        target.vp_brandteacher_info = Utils.findRequiredViewAsType(source, R.id.vp_brandteacher_info, "field 'vp_brandteacher_info'", ViewPager.class);
        target.civTeacherinfoHead = Utils.findRequiredViewAsType(source, R.id.civ_teacherinfo_head, "field 'civTeacherinfoHead'", CircleImageView.class);
        target.tvTeacherinfoName = Utils.findRequiredViewAsType(source, R.id.tv_teacherinfo_name, "field 'tvTeacherinfoName'", TextView.class);
        target.tvTeacherinfoLevel = Utils.findRequiredViewAsType(source, R.id.tv_teacherinfo_level, "field 'tvTeacherinfoLevel'", TextView.class);
        target.tvTeacherinfoOnetitle = Utils.findRequiredViewAsType(source, R.id.tv_teacherinfo_onetitle, "field 'tvTeacherinfoOnetitle'", TextView.class);
        // The description names both the field and the click method, so a missing view reports
        // both uses.
        view = Utils.findRequiredView(source, R.id.tv_teacherinfo_onevalue, "field 'tvTeacherinfoOnevalue' and method 'onViewClicked'");
        target.tvTeacherinfoOnevalue = Utils.castView(view, R.id.tv_teacherinfo_onevalue, "field 'tvTeacherinfoOnevalue'", TextView.class);
        view7f090b68 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three clickable views share onViewClicked, so the fragment must tell them
                // apart by clickedView's id.
                target.onViewClicked(clickedView);
            }
        });
        target.llTeacherinfoOne = Utils.findRequiredViewAsType(source, R.id.ll_teacherinfo_one, "field 'llTeacherinfoOne'", LinearLayout.class);
        target.tvTeacherinfoTwotitle = Utils.findRequiredViewAsType(source, R.id.tv_teacherinfo_twotitle, "field 'tvTeacherinfoTwotitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_teacherinfo_twovalue, "field 'tvTeacherinfoTwovalue' and method 'onViewClicked'");
        target.tvTeacherinfoTwovalue = Utils.castView(view, R.id.tv_teacherinfo_twovalue, "field 'tvTeacherinfoTwovalue'", TextView.class);
        view7f090b6c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llTeacherinfoTwo = Utils.findRequiredViewAsType(source, R.id.ll_teacherinfo_two, "field 'llTeacherinfoTwo'", LinearLayout.class);
        target.tvTeacherinfoThreetitle = Utils.findRequiredViewAsType(source, R.id.tv_teacherinfo_threetitle, "field 'tvTeacherinfoThreetitle'", TextView.class);
        target.tvTeacherinfoThreevalue = Utils.findRequiredViewAsType(source, R.id.tv_teacherinfo_threevalue, "field 'tvTeacherinfoThreevalue'", TextView.class);
        target.llTeacherinfoThree = Utils.findRequiredViewAsType(source, R.id.ll_teacherinfo_three, "field 'llTeacherinfoThree'", LinearLayout.class);
        target.ivTeacherinfoOnevalue = Utils.findRequiredViewAsType(source, R.id.iv_teacherinfo_onevalue, "field 'ivTeacherinfoOnevalue'", ImageView.class);
        target.ivTeacherinfoTwovalue = Utils.findRequiredViewAsType(source, R.id.iv_teacherinfo_twovalue, "field 'ivTeacherinfoTwovalue'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_teacherinfo_exchange, "field 'tvTeacherinfoExchange' and method 'onViewClicked'");
        target.tvTeacherinfoExchange = Utils.castView(view, R.id.tv_teacherinfo_exchange, "field 'tvTeacherinfoExchange'", TextView.class);
        view7f090b64 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is nulled before clearing, so a second unbind
        // call hits the exception instead of clearing again.
        BrandTeacherinfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so fragment code must not touch them
        // once unbound.
        target.stl_brandteacher_info = null;
        target.vp_brandteacher_info = null;
        target.civTeacherinfoHead = null;
        target.tvTeacherinfoName = null;
        target.tvTeacherinfoLevel = null;
        target.tvTeacherinfoOnetitle = null;
        target.tvTeacherinfoOnevalue = null;
        target.llTeacherinfoOne = null;
        target.tvTeacherinfoTwotitle = null;
        target.tvTeacherinfoTwovalue = null;
        target.llTeacherinfoTwo = null;
        target.tvTeacherinfoThreetitle = null;
        target.tvTeacherinfoThreevalue = null;
        target.llTeacherinfoThree = null;
        target.ivTeacherinfoOnevalue = null;
        target.ivTeacherinfoTwovalue = null;
        target.tvTeacherinfoExchange = null;

        // Removing the listeners drops the anonymous objects that still reference the old target.
        view7f090b68.setOnClickListener(null);
        view7f090b68 = null;
        view7f090b6c.setOnClickListener(null);
        view7f090b6c = null;
        view7f090b64.setOnClickListener(null);
        view7f090b64 = null;
    }
}
