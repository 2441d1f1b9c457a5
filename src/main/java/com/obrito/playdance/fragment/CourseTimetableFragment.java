/*
 * Shows two timetable tabs, each backed by a CtimetableItemFragment that receives a status code.
 * initView builds the pager, the adapter and the tab strip once, and lazyLoad loads nothing.
 */
package com.obrito.playdance.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

public class CourseTimetableFragment extends BaseFragment {
    @BindView(R.id.stl_course_timetable)
    SlidingTabLayout stl_course_timetable;
    @BindView(R.id.vp_course_timetable)
    ViewPager vp_course_timetable;
    private MyPagerAdapter mAdapter;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_course_timetable;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        initViewPager();
    }

    private void initViewPager() {
        // Tab order matches the codes: "待上课" gets code 1 and "已结束" gets code 2. The titles array
        // and the pages list have to keep the same length.
        mTitles = new String[]{"待上课", "已结束"};
        mFragments.add(CtimetableItemFragment.newInstance(1));
        mFragments.add(CtimetableItemFragment.newInstance(2));
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        vp_course_timetable.setAdapter(mAdapter);
        stl_course_timetable.setViewPager(vp_course_timetable, mTitles);
    }
}
