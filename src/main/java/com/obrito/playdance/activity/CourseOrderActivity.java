/*
 * Shows an order-record screen with two tabs held in a ViewPager, each tab a PartnerFragment built
 * from the launch extras "id" and "type". The title views, count views and indicator images are
 * parallel two-element lists, so page position, tab index and list index line up. Tab taps and
 * page swipes both lead to showIndicator, which restyles the tabs. Count events from the event bus
 * write into the matching count view.
 */
package com.obrito.playdance.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.MyFragmentPagerAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.BrandWorkNumBean;
import com.obrito.playdance.fragment.PartnerFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_courseorder)
    ViewPager vpCourseorder;
    /**
     * The order of the ids fixes the list index: index 0 is the first tab and index 1 the second,
     * and showIndicator and doEventBus both depend on that order.
     */
    @BindViews({R.id.tv_courseorder_title1, R.id.tv_courseorder_title2})
    List<TextView> titles;
    @BindViews({R.id.tv_courseorder_num1, R.id.tv_courseorder_num2})
    List<TextView> nums;
    @BindViews({R.id.iv_courseorder_indicator1, R.id.iv_courseorder_indicator2})
    List<ImageView> indicators;

    /**
     * Read from the launch intent in initView, defaulting to 0 when the extra is absent, and
     * passed unchanged to both fragments.
     */
    private int type;
    private int id;
    private MyFragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_order);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id",0);
        type = getIntent().getIntExtra("type",0);
        tvTitle.setText("订单记录");
        initViewPager();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_courseorder_title1, R.id.tv_courseorder_title2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_courseorder_title1:
                // Restyling directly keeps the tabs in step even when the pager is already on this
                // page and no selection event follows.
                showIndicator(0);
                vpCourseorder.setCurrentItem(0);
                break;
            case R.id.tv_courseorder_title2:
                showIndicator(1);
                vpCourseorder.setCurrentItem(1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEventBus(BrandWorkNumBean bean) {
        // The event type counts from 1: type 1 writes the first count view and type 2 the second,
        // while any other type throws IndexOutOfBoundsException. The string concatenation turns
        // the number into text before it is shown.
        nums.get(bean.type - 1).setText(bean.num + "");
    }

    private void initViewPager() {
        // The two pages differ only in the second argument, 1 or 2, and the order in which they
        // are added decides which tab each page belongs to.
        mFragments.add(PartnerFragment.newInstance(7,1,type,id));
        mFragments.add(PartnerFragment.newInstance(7,2,type,id));
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vpCourseorder.setAdapter(mAdapter);
        vpCourseorder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach this listener as well as taps, so the tab styling follows whichever
                // page becomes current.
                showIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showIndicator(int tag) {
        // Every tab is restyled on each call. The chosen tab gets the darker color and a visible
        // indicator, and the other gets the grey color with INVISIBLE, which hides the indicator
        // but keeps its space so the layout does not shift. A tag outside 0..1 leaves both tabs
        // unselected.
        for (int i = 0; i < 2; i++) {
            if (tag == i) {
                titles.get(i).setTextColor(Color.parseColor("#ff2b2c30"));
                nums.get(i).setTextColor(Color.parseColor("#ff2b2c30"));
                indicators.get(i).setVisibility(View.VISIBLE);
            } else {
                titles.get(i).setTextColor(Color.parseColor("#7B7D86"));
                nums.get(i).setTextColor(Color.parseColor("#7B7D86"));
                indicators.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }
}
