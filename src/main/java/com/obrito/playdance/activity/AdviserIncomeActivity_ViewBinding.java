/*
 * Connects AdviserIncomeActivity's annotated fields to views from the layout and wires the left
 * title text's click to onViewClicked; unbind later clears those references and the listener. Each
 * lookup is required, so a missing view id fails during construction rather than leaving a null
 * field.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class AdviserIncomeActivity_ViewBinding implements Unbinder {
    private AdviserIncomeActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View viewTitleLeft;

    public AdviserIncomeActivity_ViewBinding(AdviserIncomeActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public AdviserIncomeActivity_ViewBinding(final AdviserIncomeActivity target, View source) {
        this.target = target;

        View view;
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onViewClicked'");
        target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        viewTitleLeft = view;
        // The debouncing listener filters out rapid repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAdviserMoney = Utils.findRequiredViewAsType(source, R.id.tv_adviser_money, "field 'tvAdviserMoney'", TextView.class);
        target.rvAdviser = Utils.findRequiredViewAsType(source, R.id.rv_adviser, "field 'rvAdviser'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AdviserIncomeActivity target = this.target;
        // A second call throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitleLeft = null;
        target.tvTitle = null;
        target.tvAdviserMoney = null;
        target.rvAdviser = null;

        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
    }
}
