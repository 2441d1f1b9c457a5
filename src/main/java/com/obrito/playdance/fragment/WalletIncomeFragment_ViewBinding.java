/*
 * Binds WalletIncomeFragment's two annotated views by id in the constructor, and unbind nulls them
 * and clears the target, throwing if unbind is called a second time.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class WalletIncomeFragment_ViewBinding implements Unbinder {
    private WalletIncomeFragment target;

    public WalletIncomeFragment_ViewBinding(WalletIncomeFragment target, View source) {
        this.target = target;

        target.llWalletIncome = Utils.findRequiredViewAsType(source, R.id.ll_wallet_income, "field 'llWalletIncome'", LinearLayout.class);
        target.rvWalletIncome = Utils.findRequiredViewAsType(source, R.id.rv_wallet_income, "field 'rvWalletIncome'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WalletIncomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWalletIncome = null;
        target.rvWalletIncome = null;
    }
}
