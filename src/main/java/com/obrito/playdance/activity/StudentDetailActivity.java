/*
 * Shows one student's details in two swipeable tabs, information and homework, with a tab strip
 * linked to the pager. Intent extras are read in initView before the pager is built, because both
 * fragments are created with those values.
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
import com.obrito.playdance.fragment.StudentInfoFragment;
import com.obrito.playdance.fragment.StudentWorkFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

public class StudentDetailActivity extends BaseActivity {


    @BindView(R.id.stl_students)
    SlidingTabLayout stlStudents;
    @BindView(R.id.vp_students)
    ViewPager vpStudents;

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private String[] mTitles;

    /**
     * "id" goes to the homework fragment; "studentId" and "type" go to the information fragment.
     * All three default to 0 when the extra is absent.
     */
    private int id;
    private int studentId;
    private int type;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_student_detail);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        studentId = getIntent().getIntExtra("studentId", 0);
        type = getIntent().getIntExtra("type", 0);

        initViewPager();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Titles and fragments are matched by index, so their order must stay the same: "信息"
        // labels the information fragment and "作业" the homework fragment.
        mTitles = new String[]{"信息", "作业"};
        mFragments.add(StudentInfoFragment.newInstance(studentId, type));
        mFragments.add(StudentWorkFragment.newInstance(id));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpStudents.setAdapter(mAdapter);
        // The adapter is set first, so the tab strip can link to a populated pager.
        stlStudents.setViewPager(vpStudents, mTitles);
    }
}
