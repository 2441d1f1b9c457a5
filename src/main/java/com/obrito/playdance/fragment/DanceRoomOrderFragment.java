/*
 * Two-tab order screen for one dance room. newInstance records the room id, and initView restores
 * it and builds a pager with two PartnerFragment pages that both receive it. Tapping either title
 * or swiping the pager calls showIndicator, which recolors the titles and counts and shows the
 * indicator under the selected tab only. The three view lists, the pager pages and showIndicator's
 * loop all rely on the same order, with index 0 for buy and index 1 for drawback.
 */
package com.obrito.playdance.fragment;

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
import com.obrito.playdance.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DanceRoomOrderFragment extends BaseFragment {
    @BindView(R.id.vp_danceroom_order)
    ViewPager vpDanceroomOrder;
    @BindViews({R.id.tv_danceroom_order_buy, R.id.tv_danceroom_order_drawback})
    List<TextView> titles;
    @BindViews({R.id.tv_danceroom_order_buynum, R.id.tv_danceroom_order_drawbacknum})
    List<TextView> nums;
    @BindViews({R.id.iv_danceroom_order_indicator1, R.id.iv_danceroom_order_indicator2})
    List<ImageView> indicators;

    private MyFragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int id;

    /**
     * The id is stored in the arguments bundle and read back in initView,
     * which hands it to both order pages.
     */
    public static DanceRoomOrderFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        DanceRoomOrderFragment danceRoomOrderFragment = new DanceRoomOrderFragment();
        danceRoomOrderFragment.id = id;
        bundle.putInt("id", id);
        danceRoomOrderFragment.setArguments(bundle);

        return danceRoomOrderFragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_dance_room_order;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // The field value is only the fallback here; the arguments bundle survives re-creation
            // of the fragment by the system, while the field restarts at 0.
            id = getArguments().getInt("id", id);
        }
        initViewPager();
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.tv_danceroom_order_buy, R.id.tv_danceroom_order_drawback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_danceroom_order_buy:
                // Calling showIndicator directly matters when the tapped tab is already current,
                // because setCurrentItem then fires no onPageSelected.
                showIndicator(0);
                vpDanceroomOrder.setCurrentItem(0);
                break;
            case R.id.tv_danceroom_order_drawback:
                showIndicator(1);
                vpDanceroomOrder.setCurrentItem(1);
                break;

            default:
                break;
        }
    }

    private void initViewPager() {
        // Both pages share the first argument 3 and the room id, and differ only in the second
        // argument, 1 or 2. The page order must match the title order.
        mFragments.add(PartnerFragment.newInstance(3, 1, id));
        mFragments.add(PartnerFragment.newInstance(3, 2, id));
        mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        vpDanceroomOrder.setAdapter(mAdapter);
        vpDanceroomOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void showIndicator(int position) {
        // The bound 2 equals the size of each bound list, so adding a tab means extending the
        // lists, the pages and this bound together.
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
