/*
 * Shows three class lists as tabs in a ViewPager, each tab backed by its own CmineItemFragment.
 * initView reads an int id from the launching intent, sets the title and builds the pager. The tab
 * titles and fragments are paired by index through MyPagerAdapter. The same titles array is also
 * given to the SlidingTabLayout. initData does nothing, so any loading is left to the fragments.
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
import com.obrito.playdance.fragment.CmineItemFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

public class BrandClassActivity extends BaseActivity {


    @BindView(R.id.vp_myorder)
    ViewPager vpMyorder;
    @BindView(R.id.stl_myorder)
    SlidingTabLayout stlMyorder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    private int id;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_brand_class);
    }

    @Override
    public void initView() {
        // When the intent carries no "id" extra, id is 0, and that value is passed to all three
        // fragments.
        id = getIntent().getIntExtra("id",0);
        tvTitle.setText("班级");

        initViewPager();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void initViewPager() {

        // Each fragment gets a different code (101, 102, 103) together with id. The order of the
        // titles here must match the order in which the fragments are added, because the adapter
        // pairs them by index.
        mTitles = new String[]{"进行中", "已放假", "已结束"};
        mFragments.add(CmineItemFragment.newInstance(101, id));
        mFragments.add(CmineItemFragment.newInstance(102,id));
        mFragments.add(CmineItemFragment.newInstance(103, id));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpMyorder.setAdapter(mAdapter);
        stlMyorder.setViewPager(vpMyorder, mTitles);

    }
}
