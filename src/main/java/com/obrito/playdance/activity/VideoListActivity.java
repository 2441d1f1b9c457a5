/*
 * Shows two VideoListFragment pages, titled course and lesson, under a sliding tab bar. Both the
 * back icon and the right title button only close the screen.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.fragment.VideoListFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

/**
 * 推荐视频：选择要关联到视频的课程或课时。选中项由 VideoListFragment 存入 SPUtil，发布页读取。
 */
public class VideoListActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_list);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("推荐视频");
        findViewById(R.id.iv_title_back).setOnClickListener(this);
        findViewById(R.id.tv_title_right).setOnClickListener(this);

        // Titles and fragments are matched by position, so the two arrays must keep the same order
        // and length.
        String[] mTitles = new String[]{"课程", "课时"};
        ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
        // Argument 1 goes with the first title and 2 with the second.
        mFragments.add(VideoListFragment.newInstance(1));
        mFragments.add(VideoListFragment.newInstance(2));
        ViewPager vp = findViewById(R.id.vp_video_list);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        ((SlidingTabLayout) findViewById(R.id.stl_video_list)).setViewPager(vp, mTitles);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // The pick is already stored on tap, so both buttons only close the screen.
        onBackPressed();
    }
}
