/*
 * Shows a staff list screen whose title depends on the role passed in the launching intent, with
 * two swipeable tabs (employed and departed). Each tab is backed by its own BrandTeacherFragment.
 * initView() reads the intent extras before building the pager, so both fragments receive the same
 * role, skipType and id and differ only in their last argument. The title-bar add icon opens
 * CreateTeacherActivity, and skipType 2 hides that icon.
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
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.fragment.BrandTeacherFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

public class BrandTeacherActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.stl_brandteacher)
    SlidingTabLayout stl_brandteacher;
    @BindView(R.id.vp_brandteacher)
    ViewPager vp_brandteacher;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

    // tab titles
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    /**
     * Role from the intent: 1 is brand mentor, 2 head teacher and 3 course consultant; any other
     * value leaves the title text unchanged.
     */
    private int type;
    private int id;
    private int skipType;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_brand_teacher);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 1);
        skipType = getIntent().getIntExtra("skipType", 1);
        // All three extras default to 1 when absent, so a launch with no extras shows the
        // brand-mentor list with the add icon visible and id 1.
        id = getIntent().getIntExtra("id", 1);
        ivTitleRight.setImageResource(R.mipmap.shopmanager_add);
        switch (type) {
            case 1:
                tv_title.setText("厂牌导师");
                break;
            case 2:
                tv_title.setText("班主任");
                break;
            case 3:
                tv_title.setText("课程顾问");
                break;
        }

        // GONE removes the add icon from the layout, so with skipType 2 its click case cannot be
        // reached by a tap.
        if(skipType==2){
            ivTitleRight.setVisibility(View.GONE);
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
                it = new Intent(mContext, CreateTeacherActivity.class);
                it.putExtra("type", 1);
                startActivity(it);
                break;
        }
    }


    /**
     * Titles and fragments are added in the same order, so tab 0 is employed (last argument 1) and
     * tab 1 is departed (last argument 2). The adapter and the tab strip both take mTitles, which
     * keeps them aligned. A second call would append duplicate fragments to mFragments.
     */
    private void initViewPager() {
        mTitles = new String[]{"在职", "离职"};
        mFragments.add(BrandTeacherFragment.newInstance(type, skipType, id, 1));
        mFragments.add(BrandTeacherFragment.newInstance(type, skipType, id, 2));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp_brandteacher.setAdapter(mAdapter);
        stl_brandteacher.setViewPager(vp_brandteacher, mTitles);
    }
}
