/*
 * Hosts three pages in a NoScrollViewPager under three title tabs in the same order: a live list
 * at index 0, and DanceRecommendFragment instances built with 1 and 2 at indexes 1 and 2. Tab
 * clicks, swipes reported by the page-change listener and the opening selection all end in
 * setTitleText. That method restyles the tabs and switches the host MainActivity's bottom bar
 * colour and the status bar font between the live page and the others. Event-bus tags toggle the
 * pager's no-scroll flag, and the search icon opens SearchActivity.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.SearchActivity;
import com.obrito.playdance.adapter.MyFragmentPagerAdapter;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class DanceFragment extends BaseFragment {
    @BindView(R.id.vp_dance)
    NoScrollViewPager vp_dance ;
    @BindView(R.id.fl_dance)
    FrameLayout fl_dance ;
    @BindViews({R.id.tv_dance_live,R.id.tv_dance_like,R.id.tv_dance_recommend})
    List<TextView> textViews ;
    private MyFragmentPagerAdapter mAdapter;
    /**
     * The order of this list is the page index order, which must match the live, like, recommend
     * tab order that setTitleText and onClick use.
     */
    private ArrayList<Fragment> mFragments=new ArrayList<>() ;
    private FragmentManager manager ;
    private FragmentTransaction action ;
    private boolean showPro=true ;
    private int type ;

    public static DanceFragment newInstance(int type) {
        Bundle args = new Bundle();
        DanceFragment fragment = new DanceFragment();
        // type is kept in the arguments and a field. Only 1 is acted on: it moves the opening page from 2 to 0.
        args.putInt("type", type);
        fragment.setArguments(args);
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_dance;
    }

    @Override
    protected void initView(View rootView) {
        // The field set in newInstance is lost when the system recreates the fragment, but the
        // arguments survive, so reading them here restores type; the field value is only the
        // fallback default.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        initViewPager();
        // Runs after initViewPager has already selected page 2, so type 1 overrides that and opens
        // on the live page.
        if (type == 1){
            vp_dance.setCurrentItem(0);
            setTitleText(0);
        }

    }

    @OnClick({R.id.tv_dance_live,R.id.tv_dance_like,R.id.tv_dance_recommend,R.id.iv_dance_search})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_dance_live:
                // setTitleText is also called directly because ViewPager fires onPageSelected only
                // when the current item actually changes.
                vp_dance.setCurrentItem(0);
                setTitleText(0);
                break;
            case R.id.tv_dance_like:
                vp_dance.setCurrentItem(1);
                setTitleText(1);
                break;
            case R.id.tv_dance_recommend:
                vp_dance.setCurrentItem(2);
                setTitleText(2);
                break;
            case R.id.iv_dance_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break ;
        }
    }

    @Override
    public void doEventBus(String tag) {
        // "SeekScroll" clears the pager's no-scroll flag and "SeekStop" sets it; any other tag
        // leaves it unchanged.
        if (tag.equals("SeekScroll")) {
            vp_dance.setNoScroll(false);
        }
        if (tag.equals("SeekStop")) {
            vp_dance.setNoScroll(true);
        }
    }
    private void initViewPager() {
        mFragments.add(new DanceLiveListFragment()) ;
        mFragments.add(DanceRecommendFragment.newInstance(1)) ;
        mFragments.add(DanceRecommendFragment.newInstance(2)) ;
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        mAdapter=new MyFragmentPagerAdapter(getChildFragmentManager(),mFragments);
        vp_dance.setAdapter(mAdapter);
        vp_dance.setNoScroll(false) ;
        vp_dance.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // The default opening page is index 2, the recommend tab; initView may override it.
        vp_dance.setCurrentItem(2);
        setTitleText(2);
    }

    /**
     * With index 0 the chosen tab is dark and the others grey; with index 1 or 2 every tab is
     * white, and only the size, 20 against 15, marks the chosen one. textViews must hold exactly
     * three views, bound in live, like, recommend order.
     */
    private void setTitleText(int index) {
        for (int i = 0; i < 3; i++) {
            if (index == i) {
                textViews.get(i).setTextSize(20);



                if (index==0){
                    textViews.get(i).setTextColor(Color.parseColor("#FF2B2C30"));
                }else {
                    textViews.get(i).setTextColor(Color.parseColor("#ffffffff"));

                }
            } else {
                if (index==0){
                    textViews.get(i).setTextColor(Color.parseColor("#9A9CA6"));
                }else {
                    textViews.get(i).setTextColor(Color.parseColor("#ffffffff"));

                }
                textViews.get(i).setTextSize(15);

            }
        }
        // getActivity is null once the fragment is detached, and then only the tab styling
        // applies; the cast requires the host to be MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity!=null){
            // Page 0 pairs bottom colour 0 with a dark status bar font; any other page pairs
            // colour 1 with a light font.
            if (index==0){
                mainActivity.switchBottomColor(0) ;
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .keyboardEnable(true)
                        .statusBarColor(R.color.transparent)
                        .statusBarDarkFont(true, 0)
                        .init();
            }else {
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .keyboardEnable(true)
                        .statusBarColor(R.color.transparent)
                        .statusBarDarkFont(false, 0)
                        .init();
                mainActivity.switchBottomColor(1) ;
            }
        }
    }

    private void setFragment(int type){
        action = manager.beginTransaction();
        action.replace(R.id.fl_dance,DanceRecommendFragment.newInstance(type));
        action.commit();
    }

    @Override
    protected void lazyLoad() {

    }


}
