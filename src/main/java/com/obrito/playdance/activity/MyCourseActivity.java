/*
 * Hosts three course pages (timetable, classes and the user's own courses) in a ViewPager, with
 * three text headers acting as tabs. Tapping a header moves the pager and restyles the headers,
 * and swiping fires onPageSelected, which restyles them too, so both paths end in setTitleText. A
 * separate timetable icon opens BrandTimetableActivity with a "type" extra of 3, and the back icon
 * leaves the screen.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.MyFragmentPagerAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.fragment.CourseClassFragment;
import com.obrito.playdance.fragment.CourseMineFragment;
import com.obrito.playdance.fragment.CourseTimetableFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity {

    /**
     * The order of this list sets the index that setTitleText uses: 0 is timetable, 1 is class and
     * 2 is course. It matches the page order built in initViewPager.
     */
    @BindViews({R.id.tv_mycourse_timetable,
            R.id.tv_mycourse_class, R.id.tv_mycourse_course})
    List<TextView> textViews;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private MyFragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_course);
    }

    @Override
    public void initView() {
        initViewPager();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_mycourse_back, R.id.tv_mycourse_timetable,
            R.id.tv_mycourse_class, R.id.tv_mycourse_course,
            R.id.iv_mycourse_timetable})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mycourse_back:
                onBackPressed();
                break;
            case R.id.tv_mycourse_timetable:
                // setTitleText is called directly as well. Tapping the header that is already
                // selected changes no page, so onPageSelected would not restyle anything.
                viewPager.setCurrentItem(0);
                setTitleText(0);
                break;
            case R.id.tv_mycourse_class:
                viewPager.setCurrentItem(1);
                setTitleText(1);
                break;
            case R.id.tv_mycourse_course:
                viewPager.setCurrentItem(2);
                setTitleText(2);
                break;
            case R.id.iv_mycourse_timetable:
                // Opens the brand timetable screen and passes type 3 as an extra.
                Intent it = new Intent(mContext, BrandTimetableActivity.class);
                it.putExtra("type",3);
                startActivity(it);
                break;
            default:
                break;
        }
    }

    private void initViewPager(){
        mFragments.add(new CourseTimetableFragment());
        mFragments.add(new CourseClassFragment());
        // The third page is a CourseMineFragment created with the arguments 1 and 1.
        mFragments.add(CourseMineFragment.newInstance(1, 1));
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mAdapter);
        // Keeps the header styling in sync when the user swipes instead of tapping.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTitleText(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Restyles all three headers so that only one looks selected. For example, currentItem 1 makes
     * the class header bold with the dark color and the solid_white_30 background, while the other
     * two get the grey color, no background and normal weight.
     */
    private void setTitleText(int currentItem){
        // The bound of 3 relies on textViews holding exactly the three header views.
        for (int i = 0; i < 3; i++){
            // Bold is set on the view's own paint rather than through a typeface.
            TextPaint tp = textViews.get(i).getPaint();
            if (currentItem == i){
                textViews.get(i).setTextColor(Color.parseColor("#ff2b2c30"));
                textViews.get(i).setBackgroundResource(R.drawable.solid_white_30);
                tp.setFakeBoldText(true);
            }else {
                textViews.get(i).setTextColor(Color.parseColor("#ff9a9ca6"));
                // Resource id 0 removes any background.
                textViews.get(i).setBackgroundResource(0);
                tp.setFakeBoldText(false);
            }
        }
    }
}
