/*
 * Shows the user's collected items in two fixed tabs over a ViewPager. The layout is set first,
 * and then initView writes the title and builds the pager. No network data is loaded here, and
 * each tab's content comes from its own MyCollectFragment. The back icon leaves the screen, and a
 * tap on the right title text matches a case that performs no action.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.fragment.MyCollectFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.stl_mycollect)
    SlidingTabLayout stlMycollect;
    @BindView(R.id.vp_mycollect)
    ViewPager vpMycollect;
    private MyPagerAdapter mAdapter;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collect);
    }

    @Override
    public void initView() {
        tvTitle.setText("我的收藏");
        // The pager is built in initView because it needs only fixed titles. initData has nothing
        // to do.
        initViewPager();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        // The id of the clicked view picks the action, because the binding routes both click
        // sources to this one method.
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_title_right:
                break;
        }
    }

    private void initViewPager(){
        // Titles and fragments line up by index: "课程" pairs with newInstance(1) and "商品" pairs
        // with newInstance(2).
        mTitles = new String[] {"课程", "商品"};
        mFragments.add(MyCollectFragment.newInstance(1));
        mFragments.add(MyCollectFragment.newInstance(2));
        // The adapter and the tab strip read the same title array, so tab labels and pages stay in
        // step.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpMycollect.setAdapter(mAdapter);
        stlMycollect.setViewPager(vpMycollect, mTitles);

    }
}
