/*
 * Shows a two-page pager of hot-item fragments, created with arguments 1 and 2, under two tab
 * labels. A tap on a label or a swipe both reach showIndicator. It styles the label at the chosen
 * index as selected and the other as unselected, so the labels track the page either way.
 */
package com.obrito.playdance.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.MyFragmentPagerAdapter;
import com.obrito.playdance.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BlockHotFragment extends BaseFragment {
    /**
     * Order in this list is the index showIndicator uses: the first label is page 0 and the second
     * is page 1.
     */
    @BindViews({R.id.tv_block_hot_news, R.id.tv_block_hot_game})
    List<TextView> titles;
    @BindView(R.id.vp_block_hot)
    ViewPager vpBlockHot;
    private MyFragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_block_hot;
    }

    @Override
    protected void initView(View v) {
        initViewPager();
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.tv_block_hot_news, R.id.tv_block_hot_game})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_block_hot_news:
                showIndicator(0);
                // setCurrentItem also triggers onPageSelected when the page changes; the direct
                // showIndicator call still styles the label when the tapped page is already
                // current.
                vpBlockHot.setCurrentItem(0);
                break;
            case R.id.tv_block_hot_game:
                showIndicator(1);
                vpBlockHot.setCurrentItem(1);
                break;
        }
    }

    private void initViewPager() {
        mFragments.add(HotItemFragment.newInstance(1));
        mFragments.add(HotItemFragment.newInstance(2));
        mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        vpBlockHot.setAdapter(mAdapter);
        vpBlockHot.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the label styling in step with swipes, which do not go through the click
                // handler.
                showIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void showIndicator(int position) {
        // The bound 2 matches the two labels and two pages.
        for (int i = 0; i < 2; i++) {
            if (position == i) {
                titles.get(i).setTextColor(Color.parseColor("#ff2b2c30"));
                titles.get(i).setBackgroundResource(R.drawable.solid_gray_40);
            } else {
                titles.get(i).setTextColor(Color.parseColor("#ff9a9ca6"));
                // Resource id 0 removes the background from the unselected label.
                titles.get(i).setBackgroundResource(0);
            }
        }
    }
}
