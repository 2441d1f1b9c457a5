/*
 * Shows two StudentsFragment pages in a ViewPager with sliding tabs, both built for the same id
 * from the launching intent. initView reads that id before initViewPager creates the fragments, so
 * they receive it; initData does nothing.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.fragment.StudentsFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

public class StudentsActivity extends BaseActivity {


    @BindView(R.id.stl_students)
    SlidingTabLayout stl_students;
    @BindView(R.id.vp_students)
    ViewPager vp_students;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    private int factoryId;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_students);
    }

    @Override
    public void initView() {
        factoryId = getIntent().getIntExtra("id", 0);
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
        mTitles = new String[]{"学员", "已毕业"};
        // The first argument picks the page kind, 1 for the first tab and 2 for the second.
        // mFragments and mTitles must stay in the same order so each tab label matches its page.
        mFragments.add(StudentsFragment.newInstance(1, factoryId));
        mFragments.add(StudentsFragment.newInstance(2, factoryId));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp_students.setAdapter(mAdapter);
        // The tab layout is attached only after the pager has its adapter, so it can read the
        // pages.
        stl_students.setViewPager(vp_students, mTitles);
    }
}
