/*
 * Shows three tabbed record pages in a ViewPager. The type extra picks one title set for type 1
 * and another for any other value, and each page is a ScoreRecordFragment given its tab number (1
 * to 3) and that same type.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.fragment.ScoreRecordFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

public class ScoreRecordActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl_score_record)
    SlidingTabLayout stlScoreRecord;
    @BindView(R.id.vp_score_record)
    ViewPager vpScoreRecord;
    /**
     * Pages in tab order; their positions must match mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    private MyPagerAdapter mAdapter;
    /**
     * 1 selects the first title set; 0, the default when the extra is missing, falls to the other
     * set.
     */
    private int type;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_score_record);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);

        // The back icon is swapped for a cross; its click still just closes the screen.
        ivTitleBack.setImageResource(R.mipmap.cross_black);
        if (type == 1) {
            tvTitle.setText("积分记录");
        } else {
            tvTitle.setText("课时记录");
        }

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
     * Titles and fragments must stay the same length and order, since the tab layout labels pages
     * by position.
     */
    private void initViewPager() {
        if (type == 1) {
            mTitles = new String[]{"全部", "获取", "支出"};
        } else {
            mTitles = new String[]{"获得", "消耗", "失效"};
        }

        // The first argument is the tab number, matching the title at the same position.
        mFragments.add(ScoreRecordFragment.newInstance(1, type));
        mFragments.add(ScoreRecordFragment.newInstance(2, type));
        mFragments.add(ScoreRecordFragment.newInstance(3, type));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

        vpScoreRecord.setAdapter(mAdapter);
        // The tab layout is bound after the pager has its adapter and takes its labels from
        // mTitles.
        stlScoreRecord.setViewPager(vpScoreRecord, mTitles);
    }

}
