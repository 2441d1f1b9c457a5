/*
 * Builds the wallet screen as a tab strip over a ViewPager, with one MyWalletFragment per wallet
 * kind. initView reads the launch extras type (default 1) and isPartner (default false) and
 * decides whether the tab strip and the settings icon appear. It then calls initViewPager, which
 * turns the pair into parallel title and fragment lists and hands them to the adapter and the tab
 * strip. The right title-bar icon opens WalletSettingActivity.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.fragment.MyWalletFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.stl_mywallet)
    SlidingTabLayout stlMywallet;
    @BindView(R.id.vp_mywallet)
    ViewPager vpMywallet;
    /**
     * Role code from the launch intent; initViewPager switches on it to choose the tabs, and the
     * same value is passed on to the matching fragment.
     */
    private int type;
    private boolean isPartner;
    /**
     * Grows only by appends, so initViewPager must run once per activity or the tabs would repeat.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Parallel to mFragments: index i is the title for fragment i, so both must be filled in the
     * same order.
     */
    private String[] mTitles;
    private MyPagerAdapter mAdapter;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Sets up the immersive status bar before setContentView, with the background colour and
        // dark status-bar icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.background)
                .statusBarDarkFont(true, 0f)
                .init();
        setContentView(R.layout.activity_my_wallet);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 1);
        isPartner = getIntent().getBooleanExtra("isPartner", false);
        tv_title.setText("钱包");
        // Types 1 and 11 hide the tab strip unless the user is a partner, because they then have
        // only the single ordinary wallet; every other type shows the strip and the settings icon.
        if (type == 1 || type == 11) {
            if (isPartner) {
                stlMywallet.setVisibility(View.VISIBLE);
                ivTitleRight.setImageResource(R.mipmap.wallet_more);
            } else {
                stlMywallet.setVisibility(View.GONE);
            }
        } else {
            stlMywallet.setVisibility(View.VISIBLE);
            ivTitleRight.setImageResource(R.mipmap.wallet_more);
        }

        initViewPager();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_title_right:
                startActivity(new Intent(mContext, WalletSettingActivity.class));
                break;
        }
    }

    /**
     * The ordinary wallet (fragment type 1) is always the last tab, and role-specific wallets come
     * before it; for example, type 2 with isPartner true yields titles 导师, 合伙人, 普通 over fragments
     * 2, 3, 1.
     */
    private void initViewPager() {
        switch (type) {
            case 1:
            case 11:
                //普通用户
                if (isPartner) {
                    //普通用户中的合伙人
                    mTitles = new String[]{"合伙人钱包", "普通钱包"};
                    mFragments.add(MyWalletFragment.newInstance(3));
                    mFragments.add(MyWalletFragment.newInstance(1));
                } else {
                    mTitles = new String[]{"普通钱包"};
                    mFragments.add(MyWalletFragment.newInstance(1));
                }
                break;
            // Types 12 through 15 and 21 each add their own wallet, created with the same number
            // as the type, in front of the ordinary one.
            case 12:
                //店长
                mTitles = new String[]{"店长钱包", "普通钱包"};
                mFragments.add(MyWalletFragment.newInstance(12));
                mFragments.add(MyWalletFragment.newInstance(1));
                break;
            case 13:
                //班主任
                mTitles = new String[]{"班主任钱包", "普通钱包"};
                mFragments.add(MyWalletFragment.newInstance(13));
                mFragments.add(MyWalletFragment.newInstance(1));
                break;
            case 14:
                //导师
                mTitles = new String[]{"导师钱包", "普通钱包"};
                mFragments.add(MyWalletFragment.newInstance(14));
                mFragments.add(MyWalletFragment.newInstance(1));
                break;
            case 15:
                //顾问
                mTitles = new String[]{"顾问钱包", "普通钱包"};
                mFragments.add(MyWalletFragment.newInstance(15));
                mFragments.add(MyWalletFragment.newInstance(1));
                break;
            // Type 2 uses fragment 2 for its own wallet, and a partner also gets fragment 3, which
            // is the same partner wallet used by types 1 and 11.
            case 2:
                if (isPartner) {
                    //合伙人
                    mTitles = new String[]{"导师钱包", "合伙人钱包", "普通钱包"};
                    mFragments.add(MyWalletFragment.newInstance(2));
                    mFragments.add(MyWalletFragment.newInstance(3));
                    mFragments.add(MyWalletFragment.newInstance(1));
                } else {
                    mTitles = new String[]{"导师钱包", "普通钱包"};
                    mFragments.add(MyWalletFragment.newInstance(2));
                    mFragments.add(MyWalletFragment.newInstance(1));
                }
                break;
            case 21:
                //厂牌
                mTitles = new String[]{"厂牌钱包", "普通钱包"};
                mFragments.add(MyWalletFragment.newInstance(21));
                mFragments.add(MyWalletFragment.newInstance(1));
                break;
            // Any type without a case of its own lands here with one tab.
            default:
                mTitles = new String[]{"普通钱包"};
                mFragments.add(MyWalletFragment.newInstance(1));
                break;
        }

        // The adapter and setViewPager receive the same mTitles, so the tab labels line up with
        // the pages only while the array and the fragment list have equal length.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpMywallet.setAdapter(mAdapter);
        stlMywallet.setViewPager(vpMywallet, mTitles);

    }
}
