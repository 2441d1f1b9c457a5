/*
 * Shows the user's orders in four fixed tabs over a ViewPager. Each tab is a MyOrderFragment, and
 * initView sets the title text and builds the pager with its tab strip. initData loads nothing,
 * and the back icon leaves the screen.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.fragment.MyOrderFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.stl_myorder)
    SlidingTabLayout stl_myorder;
    @BindView(R.id.vp_myorder)
    ViewPager vp_myorder;

    private MyPagerAdapter mAdapter;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order);
    }

    @Override
    public void initView() {
        tv_title.setText("我的订单");
        // The pager is built during view setup because its tabs are fixed and need no server data.
        initViewPager();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        onBackPressed();
    }

    private void initViewPager() {
        // Tab i pairs with MyOrderFragment.newInstance(i + 1). For example, the second title,
        // "待付款", gets 2, and the last, "退款", gets 4.
        mTitles = new String[] {"全部", "待付款", "待收货", "退款"};
        mFragments.add(MyOrderFragment.newInstance(1));
        mFragments.add(MyOrderFragment.newInstance(2));
        mFragments.add(MyOrderFragment.newInstance(3));
        mFragments.add(MyOrderFragment.newInstance(4));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp_myorder.setAdapter(mAdapter);
        // The tab strip takes the same title array the adapter uses, so labels match pages by
        // index.
        stl_myorder.setViewPager(vp_myorder, mTitles);

    }
}
