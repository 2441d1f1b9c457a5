/*
 * Shows a title bar and a tab strip over a swipeable pager with three music fragments. The first
 * tab is a recommend fragment, and the other two come from MusicCollectFragment with arguments 1
 * and 2. initContentView styles the status bar and sets the layout, and initView fills the title
 * and builds the pager. The back icon closes the screen through onBackPressed.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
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
import com.obrito.playdance.fragment.MusicCollectFragment;
import com.obrito.playdance.fragment.MusicRecommendFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

public class MusicActivity extends BaseActivity {


    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl_music)
    SlidingTabLayout stlMusic;
    @BindView(R.id.vp_music)
    ViewPager vpMusic;

    private String[] mTitles;
    private MyPagerAdapter mAdapter;
    /**
     * The fragments are added once in initViewPager, and their order lines up with mTitles index
     * by index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initContentView(Bundle bundle) {
        // Sets a black status bar with light text, with content fitted to system windows.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false, 0f)
                .init();
        setContentView(R.layout.activity_music);
    }

    @Override
    public void initView() {
        ivTitleBack.setImageResource(R.mipmap.cross_black);
        tvTitle.setText("选择音乐");
        initViewPager();
    }

    @Override
    public void initData() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void initViewPager() {
        mTitles = new String[]{"推荐", "收藏", "最近"};

        mFragments.add(new MusicRecommendFragment());
        // Arguments 1 and 2 make the second and third tabs from the same fragment class.
        mFragments.add(MusicCollectFragment.newInstance(1));
        mFragments.add(MusicCollectFragment.newInstance(2));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpMusic.setAdapter(mAdapter);
        // The tab strip is attached after the pager has its adapter, and it uses the same titles
        // array.
        stlMusic.setViewPager(vpMusic, mTitles);
    }
}
