/*
 * A fragment that only supplies the fragment_my_wallet_card layout: newInstance attaches an empty
 * arguments bundle, and initView and lazyLoad do nothing.
 */
package com.obrito.playdance.fragment;

import android.os.Bundle;
import android.view.View;

import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseFragment;

public class MyWalletCardFragment extends BaseFragment {

    public static MyWalletCardFragment newInstance(int arg) {
        Bundle bundle = new Bundle();
        MyWalletCardFragment myWalletCardFragment = new MyWalletCardFragment();
        myWalletCardFragment.setArguments(bundle);
        return myWalletCardFragment;
    }

    @Override
    protected int setContentViewById() { return R.layout.fragment_my_wallet_card; }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void lazyLoad() {

    }
}
