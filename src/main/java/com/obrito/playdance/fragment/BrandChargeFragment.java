/*
 * Shows the staff under a brand in two tabs, one for each employment state, with a button that
 * opens the teacher creation screen. id and type arrive through newInstance arguments; initView
 * restores them before it builds the pager, so both child pages get the restored values. Each page
 * is a BrandTeacherFragment given type, id and a status of 1 or 2 that matches the tab order.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CreateTeacherActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

/**
 * 功能描述：品牌负责人
 */
public class BrandChargeFragment extends BaseFragment {
  @BindView(R.id.stl_brand_charge)
  SlidingTabLayout stlBrandCharge;
  @BindView(R.id.vp_brand_charge)
  ViewPager vpBrandCharge;
  @BindView(R.id.iv_brand_charge)
  ImageView ivBrandCharge;
  private int type;
  private int id;
  private String[] mTitles;
  private ArrayList<Fragment> mFragments = new ArrayList<>();
  private MyPagerAdapter mAdapter;
  
  public static BrandChargeFragment newInstance(int id,int type) {
    BrandChargeFragment fragment = new BrandChargeFragment();
    fragment.id = id;
    fragment.type = type;
    Bundle args = new Bundle();
    args.putInt("id", id);
    args.putInt("type", type);
    fragment.setArguments(args);
    return fragment;
  }
  
  @Override
  protected void lazyLoad() {
    
  }
  
  @Override
  protected int setContentViewById() {
    return R.layout.fragment_brand_charge;
  }
  
  @Override
  protected void initView(View view) {
    if (getArguments() != null) {
      // Field values act as defaults, so keys missing from the arguments leave id and type as they
      // were.
      id = getArguments().getInt("id", id);
      type = getArguments().getInt("type", type);
    }
    initViewPager();
    
  }
  
  /**
   * Only type is passed to the creation screen; id is not sent.
   */
  @OnClick(R.id.iv_brand_charge)
  public void onViewClicked() {
    it = new Intent(mContext, CreateTeacherActivity.class);
    it.putExtra("type",type);
    startActivity(it);
  }
  
  
  private void initViewPager() {
    // The labels mean employed and resigned; their order must match the order of the fragments
    // added below.
    mTitles = new String[]{"在职", "离职"};

    // The third argument is the status for that tab: 1 for the first label, 2 for the second.
    mFragments.add(BrandTeacherFragment.newInstance(type, id, 1));
    mFragments.add(BrandTeacherFragment.newInstance(type, id, 2));
    // getChildFragmentManager scopes the pages to this fragment rather than to the host activity.
    mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
    vpBrandCharge.setAdapter(mAdapter);
    // Runs after the pager has its adapter, so the tab strip can follow its pages and use the same
    // titles.
    stlBrandCharge.setViewPager(vpBrandCharge, mTitles);
  }
  
}
