/*
 * Hosts two tab pages for one brand id, taken from the launching intent's "id" extra (0 when
 * absent). The pages are a BrandManageFragment and a BrandTurnoverFragment, each created with that
 * id. The pager adapter and the sliding tab strip share mTitles, so titles and fragments are
 * paired by index.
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
import com.obrito.playdance.fragment.BrandManageFragment;
import com.obrito.playdance.fragment.BrandTurnoverFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

/**
 * 加盟商-单个厂牌：管理和营业额两个标签页，都按 extra "id" 的厂牌加载。
 */
public class DanceBrandActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.stl_dancebrand)
    SlidingTabLayout stl_dancebrand;
    @BindView(R.id.vp_dancebrand)
    ViewPager vp_dancebrand;

    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dance_brand);
    }

    @Override
    public void initView() {
        int id = getIntent().getIntExtra("id", 0);
        tv_title.setText("厂牌");
        mTitles = new String[]{"管理", "营业额"};
        // Page order follows list order: index 0 pairs with 管理 and index 1 with 营业额. Adding a page
        // needs an entry in both the list and the titles array.
        mFragments.add(BrandManageFragment.newInstance(id));
        mFragments.add(BrandTurnoverFragment.newInstance(id));
        vp_dancebrand.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        // The strip is given the same titles as the adapter and follows the pager's current page.
        stl_dancebrand.setViewPager(vp_dancebrand, mTitles);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        onBackPressed();
    }
}
