/*
 * Shows revenue or refund lists for one course or dance room as tabbed pages of
 * CourseTurnoverFragment. initView reads the "type" and "id" intent extras (both default to 1),
 * sets the title from type, and then builds the tab titles and fragments. MyPagerAdapter pairs the
 * fragments with the titles for the ViewPager, and SlidingTabLayout draws tabs for the same pager.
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
import com.obrito.playdance.fragment.CourseTurnoverFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

/**
 * 营收页面
 */
public class CourseTurnoverActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tv_title;

  //顶部分类标题
  private String[] mTitles;
  //对应Fragment
  private ArrayList<Fragment> mFragments = new ArrayList<>();

  //adapter
  private MyPagerAdapter mAdapter;

  //营收类
  @BindView(R.id.stl_courseturnover)
  SlidingTabLayout stl_courseturnover;
  @BindView(R.id.vp_courseturnove)
  ViewPager vp_courseturnove;

  /**
   * 1 is course revenue, 2 is dance room, 3 is course refund and 4 is dance room refund, as the
   * titles set in initView show.
   */
  private int type;

  private int id;//课程编号（课程营收/退款）、舞蹈室编号（舞蹈室营收/退款）

  @Override
  public void initContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_course_turnover);
  }

  @Override
  public void initView() {
    type = getIntent().getIntExtra("type",1);
    id = getIntent().getIntExtra("id",1);
    // Any type other than 1 to 4 leaves the title as the layout sets it.
    if(type ==1) {
      tv_title.setText("课程营业额");
    }
    else if(type==2) {
      tv_title.setText("舞蹈室");
    }
    else if(type==3) {
      tv_title.setText("课程退款");
    }
    else if(type==4) {
      tv_title.setText("舞蹈室退款");
    }
    initViewPager();
  }

  @Override
  public void initData() {
  }

  @OnClick({R.id.iv_title_back})
  public void onClick() {
    onBackPressed();
  }

  private void initViewPager() {
    // Types 1 and 2 get three tabs; every other type gets the two refund tabs.
    if(type == 1) {
      mTitles = new String[]{"营业额", "未消课", "结算收益"};
    }
    else if(type==2) {
      mTitles = new String[]{"营业额", "预计收益", "结算收益"};

    }
    else {
      mTitles = new String[]{"已退款", "退款中"};

    }
    // Each page code is type times ten plus the tab's 1-based position, so type 3 gives 31 and 32;
    // only types 1 to 4 add pages.
    if(type==1) {
      mFragments.add(CourseTurnoverFragment.newInstance(11,id));
      mFragments.add(CourseTurnoverFragment.newInstance(12,id));
      mFragments.add(CourseTurnoverFragment.newInstance(13,id));
    }
    else if(type ==2) {
      mFragments.add(CourseTurnoverFragment.newInstance(21,id));
      mFragments.add(CourseTurnoverFragment.newInstance(22,id));
      mFragments.add(CourseTurnoverFragment.newInstance(23,id));
    }
    else if(type==3) {//课程退款
      mFragments.add(CourseTurnoverFragment.newInstance(31,id));
      mFragments.add(CourseTurnoverFragment.newInstance(32,id));
    }
    else if(type == 4){//舞蹈室退款
      mFragments.add(CourseTurnoverFragment.newInstance(41,id));
      mFragments.add(CourseTurnoverFragment.newInstance(42,id));
    }

    // Fragments and titles are matched by index, so their order here is the tab order.
    mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    vp_courseturnove.setAdapter(mAdapter);
    // Runs after setAdapter so the tab strip is attached to a pager that already has pages,
    // labelled from mTitles.
    stl_courseturnover.setViewPager(vp_courseturnove,mTitles);
  }
}
