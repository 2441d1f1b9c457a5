/*
 * Binds a WalletIncomeActivity's title text, sliding tab strip and view pager from its layout into
 * the activity's fields, and sends clicks on the back row to the activity's onViewClicked. Every
 * lookup is required, so the constructor throws if an id is missing or a view has the wrong type.
 * unbind reverses the work once: it clears the fields and the listener.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class WalletIncomeActivity_ViewBinding implements Unbinder {
    private WalletIncomeActivity target;

    /**
     * Holds the back-row view so that unbind can detach its click listener.
     */
    private View view7f0902dc;

    public WalletIncomeActivity_ViewBinding(WalletIncomeActivity target) {
        // Looks views up from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public WalletIncomeActivity_ViewBinding(final WalletIncomeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.stlWalletIncome = Utils.findRequiredViewAsType(source, R.id.stl_wallet_income, "field 'stlWalletIncome'", SlidingTabLayout.class);
        target.vpWalletIncome = Utils.findRequiredViewAsType(source, R.id.vp_wallet_income, "field 'vpWalletIncome'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f0902dc = view;
        // DebouncingOnClickListener ignores repeat clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WalletIncomeActivity target = this.target;
        // A second unbind throws instead of clearing again, because the first call sets target to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.stlWalletIncome = null;
        target.vpWalletIncome = null;

        // Removing the listener drops the anonymous class's reference to the final target, so the
        // view no longer keeps the activity reachable.
        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
    }
}
