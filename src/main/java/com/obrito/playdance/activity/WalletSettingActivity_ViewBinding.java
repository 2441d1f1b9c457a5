/*
 * Connects WalletSettingActivity's bound fields to views in its layout and sends clicks on five of
 * them to onViewClicked(View), which tells them apart by id. Each clickable view is found once,
 * cast into its field, kept in its own view field and given a debouncing listener. The title,
 * status and name labels are bound without listeners. The constructor throws if an id is missing
 * or a type does not match. unbind may run once: it nulls every field and removes each listener.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class WalletSettingActivity_ViewBinding implements Unbinder {
    private WalletSettingActivity target;

    /**
     * One field for each clickable view, kept only so that unbind can remove its listener.
     */
    private View view7f0902dc;
    private View view7f090b72;
    private View view7f090bda;
    private View view7f090bdc;
    private View view7f09045a;

    public WalletSettingActivity_ViewBinding(WalletSettingActivity target) {
        // Looks views up from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public WalletSettingActivity_ViewBinding(final WalletSettingActivity target, View source) {
        this.target = target;

        View view;
        // The view is found untyped first because it serves both the field and the listener;
        // castView then checks it against ImageView.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        view7f0902dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view p0 through, because the activity's switch chooses the
                // action by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onViewClicked'");
        target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        view7f090b72 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title has no click handler, so one call finds it and checks its type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw_setting_account, "field 'tvWithdrawSettingAccount' and method 'onViewClicked'");
        target.tvWithdrawSettingAccount = Utils.castView(view, R.id.tv_withdraw_setting_account, "field 'tvWithdrawSettingAccount'", TextView.class);
        view7f090bda = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_setting_pwd, "field 'tvWithdrawSettingPwd' and method 'onViewClicked'");
        target.tvWithdrawSettingPwd = Utils.castView(view, R.id.tv_withdraw_setting_pwd, "field 'tvWithdrawSettingPwd'", TextView.class);
        view7f090bdc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // payInit is the only writer of the status and name labels, so they need no listener.
        target.tvWithdrawSettingStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_setting_status, "field 'tvWithdrawSettingStatus'", TextView.class);
        target.tvWithdrawSettingName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_setting_name, "field 'tvWithdrawSettingName'", TextView.class);
        // The whole account row is the click target that opens the unbind dialog, so it is bound
        // as a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_withdraw_setting_account, "field 'llWithdrawSettingAccount' and method 'onViewClicked'");
        target.llWithdrawSettingAccount = Utils.castView(view, R.id.ll_withdraw_setting_account, "field 'llWithdrawSettingAccount'", LinearLayout.class);
        view7f09045a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletSettingActivity target = this.target;
        // Guards against a second unbind; target is cleared right after, so any later call fails
        // here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitleLeft = null;
        target.tvTitle = null;
        target.tvWithdrawSettingAccount = null;
        target.tvWithdrawSettingPwd = null;
        target.tvWithdrawSettingStatus = null;
        target.tvWithdrawSettingName = null;
        target.llWithdrawSettingAccount = null;

        // Each stored view loses its listener, which held the activity through the final target
        // parameter.
        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
        view7f090b72.setOnClickListener(null);
        view7f090b72 = null;
        view7f090bda.setOnClickListener(null);
        view7f090bda = null;
        view7f090bdc.setOnClickListener(null);
        view7f090bdc = null;
        view7f09045a.setOnClickListener(null);
        view7f09045a = null;
    }
}
