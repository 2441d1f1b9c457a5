/*
 * Hosts the block screen: a city picker, a search entry and a tabbed pager of five child
 * fragments. initView builds the pager, pairing each title with the fragment at the same index.
 * Picking a city starts ChooseAreaActivity for a result with request code 1. When it returns
 * result code 1, the chosen name is shown and the code is posted on the default EventBus as a
 * CityCodeBean for any subscriber.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.ChooseAreaActivity;
import com.obrito.playdance.activity.SearchActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.CityCodeBean;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BlockFragment extends BaseFragment {
    @BindView(R.id.tv_block_city)
    TextView tv_block_city;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private MyPagerAdapter mAdapter;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    /**
     * Both start empty and are set only by a returned area pick.
     */
    private String city="",cityName="";

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_block;
    }

    @Override
    protected void initView(View v) {
        initViewPager();
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.tv_block_city, R.id.tv_block_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_block_city://选择城市
                it = new Intent(mContext, ChooseAreaActivity.class);
                it.putExtra("type", 2);
                startActivityForResult(it, 1);
                break;
            case R.id.tv_block_search://搜索
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    private void initViewPager() {
        // Titles and fragments are paired by index, so both must keep the same order and length;
        // the course fragment appears twice, with arguments 1 and 2.
        mTitles = new String[]{"发现", "课时", "课程", "热点", "商城"};
        mFragments.add(new BlockFindFragment());
        mFragments.add(BlockCourseFragment.newInstance(1));
        mFragments.add(BlockCourseFragment.newInstance(2));
        mFragments.add(new BlockHotFragment());
        mFragments.add(BlockStoreFragment.newInstance(1));

        // The child fragment manager scopes the page fragments to this fragment rather than to the
        // activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager, mTitles);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1; the area screen is started with "type" 2 from this fragment.
        if (requestCode == 1 && resultCode == 1) {
            city = data.getStringExtra("city");
            cityName = data.getStringExtra("cityName");
            tv_block_city.setText(cityName);
            CityCodeBean cityCodeBean=new CityCodeBean();
            cityCodeBean.setCityCode(city);
            EventBus.getDefault().post(cityCodeBean);
        }
    }
}
