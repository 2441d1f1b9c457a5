/*
 * Shows a brand's works in two tabs, each a BrandWorkFragment paged by a ViewPager, keeping title
 * colors, count labels and indicator images in step. initView reads "id" and "type" and builds the
 * pager. A title tap or a swipe both end in showIndicator, which highlights one tab. Counts arrive
 * as BrandWorkNumBean events delivered on the main thread.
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
import com.obrito.playdance.fragment.BrandWorkFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品牌作品板块
 */
public class BrandWorkActivity extends BaseActivity {

    /**
     * Index 0 belongs to the first tab and index 1 to the second, matching the fragment order and
     * the event type minus one.
     */
    @BindViews({R.id.tv_brand_work_title1, R.id.tv_brand_work_title2})
    List<TextView> titles;

    @BindViews({R.id.tv_brand_work_num1, R.id.tv_brand_work_num2})
    List<TextView> nums;

    @BindViews({R.id.iv_brand_work_indicator1, R.id.iv_brand_work_indicator2})
    List<ImageView> indicators;

    @BindView(R.id.vp_brand_work)
    ViewPager vpBrandWork;

    private MyFragmentPagerAdapter mAdapter;
    /**
     * Filled once by initViewPager; position i holds the fragment created with first argument i +
     * 1.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private int id;
    private int type;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_brand_work);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        initViewPager();

    }

    @Override
    public void initData() {
    }

    /**
     * EventBus：更新对应标签的数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEventBus(BrandWorkNumBean event) {
        // event.type is 1-based: 1 updates nums index 0 and 2 updates index 1, and any other value
        // makes List.get throw. Adding the int to "" turns it into text, so 12 becomes "12".
        nums.get(event.type - 1).setText("" + event.num);
    }

    @OnClick({R.id.iv_brand_work_back, R.id.tv_brand_work_title1, R.id.tv_brand_work_title2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_brand_work_back:
                onBackPressed();
                break;
            case R.id.tv_brand_work_title1:
                // Highlights the tab before switching pages. If the page actually changes,
                // onPageSelected then applies the same highlight again.
                showIndicator(0);
                vpBrandWork.setCurrentItem(0);
                break;
            case R.id.tv_brand_work_title2:
                showIndicator(1);
                vpBrandWork.setCurrentItem(1);
                break;
        }
    }

    private void initViewPager() {
        //使用Fragment工厂创建Fragment
        mFragments.add(BrandWorkFragment.newInstance(1, id, type));
        mFragments.add(BrandWorkFragment.newInstance(2, id, type));
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vpBrandWork.setAdapter(mAdapter);
        // viewpager加载监听事件
        vpBrandWork.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlight in step when the user swipes instead of tapping a title.
                showIndicator(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    //选中展示
    private void showIndicator(int position) {
        // Covers exactly two tabs. The selected one gets the first color and a visible indicator;
        // the other gets the second color and an INVISIBLE indicator, which keeps its layout space
        // so the row does not shift.
        for (int i = 0; i < 2; i++) {
            if (position == i) {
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
