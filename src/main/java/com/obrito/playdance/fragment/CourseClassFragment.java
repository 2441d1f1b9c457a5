/*
 * Hosts three tabs, all, studying and graduated, each a CclassItemFragment for status 1, 2 or 3,
 * in a ViewPager linked to a sliding tab strip.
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

public class CourseClassFragment extends BaseFragment {

    @BindView(R.id.stl_course_class)
    SlidingTabLayout stl_course_class;
    @BindView(R.id.vp_course_class)
    ViewPager vp_course_class;
    private String[] mTitles;//选项卡条目名称
    private ArrayList<Fragment> mFragments = new ArrayList<>();//选项卡fragment集合

    private MyPagerAdapter mAdapter;

    @Override
    protected void initView(View view) {
        initViewPager();
    }

    /**
     * Nothing is fetched here; each tab fragment loads its own data.
     */
    @Override
    protected void lazyLoad() {
    }

    private void initViewPager() {
        //TabLayout
        mTitles = new String[]{"全部", "学习中", "已毕业"};
        mFragments.add(CclassItemFragment.newInstance(1));
        mFragments.add(CclassItemFragment.newInstance(2));
        mFragments.add(CclassItemFragment.newInstance(3));

        // The child fragment manager is used because the pages are nested in this fragment;
        // mTitles and mFragments must stay in the same order, index 0 being status 1.
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        vp_course_class.setAdapter(mAdapter);
        stl_course_class.setViewPager(vp_course_class, mTitles);

    }


    @Override
    protected int setContentViewById() {
        return R.layout.fragment_course_class;
    }

}
