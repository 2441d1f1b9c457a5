/*
 * Income screen with a title, a back button and two swipeable tabs. Each tab is a
 * WalletIncomeFragment made from the id and type passed in the launching intent, plus a tab
 * number, 1 or 2. ButterKnife fills the annotated views, and initViewPager then joins the pager to
 * the sliding tab strip.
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
import com.obrito.playdance.fragment.WalletIncomeFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

public class WalletIncomeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl_wallet_income)
    SlidingTabLayout stlWalletIncome;
    @BindView(R.id.vp_wallet_income)
    ViewPager vpWalletIncome;
    private int type;
    private int id;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private String[] mTitles;


    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_income);
    }

    @Override
    public void initView() {
        // A missing extra gives 0, and that 0 is passed on unchanged to both fragments.
        type = getIntent().getIntExtra("type",0);
        id = getIntent().getIntExtra("id",0);
        tvTitle.setText("课程收益");
        initViewPager();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        onBackPressed();
    }
    private void initViewPager() {
        // Titles follow the same order as the fragments, so tab 0 shows the first title over the
        // fragment with tab number 1.
        mTitles = new String[]{"预计收益","结算收益"};
        // mFragments is only appended to, so a second call of this method would leave four pages
        // in the list.
        mFragments.add(WalletIncomeFragment.newInstance(id,type,1));
        mFragments.add(WalletIncomeFragment.newInstance(id,type,2));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpWalletIncome.setAdapter(mAdapter);
        // Runs after setAdapter, so the tab strip is built from a pager that already has its two
        // pages, with one title for each.
        stlWalletIncome.setViewPager(vpWalletIncome, mTitles);
    }
}
