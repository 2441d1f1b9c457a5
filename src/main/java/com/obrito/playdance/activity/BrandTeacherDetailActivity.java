/*
 * Shows one staff member's details as two tabs. The first is a profile tab that
 * BrandTeacherinfoFragment builds from a bundle of the launch extras. The second is an income tab
 * that BrandTeacherIncomeFragment builds from the user id and the role. initView() must read the
 * extras before initViewPager() runs, because both the tab titles and the fragment arguments come
 * from those fields. The edit icon opens CreateTeacherActivity in an edit mode chosen by role, and
 * skipType 2 hides that icon.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.fragment.BrandTeacherIncomeFragment;
import com.obrito.playdance.fragment.BrandTeacherinfoFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

public class BrandTeacherDetailActivity extends BaseActivity {
    @BindView(R.id.iv_title_edit)
    ImageView ivTitleEdit;
    @BindView(R.id.stl_brandteacher_detail)
    SlidingTabLayout stl_brandteacher_detail;
    @BindView(R.id.vp_brandteacher_detail)
    ViewPager vp_brandteacher_detail;
    /**
     * Role: 1 is mentor, 2 head teacher and 3 course consultant. It picks the first tab's title
     * and the edit mode.
     */
    private int type;
    private int skipType;
    // tab titles
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    /**
     * id goes to the editor and the info tab, while userId goes to both tabs and is the only
     * identifier the income tab receives; both default to 1 when the extra is missing.
     */
    private int id;
    private int userId;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_brandteacher_detail);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 1);
        skipType = getIntent().getIntExtra("skipType", 1);
        id = getIntent().getIntExtra("id", 1);
        userId = getIntent().getIntExtra("userId", 1);

        if(skipType==2){
            // INVISIBLE keeps the icon's space in the title bar, but the icon can no longer be
            // tapped.
            ivTitleEdit.setVisibility(View.INVISIBLE);
        }

        initViewPager();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_title_edit:
                // The edit mode is the role plus 10, so role 2 opens the editor with type 12; for
                // any other role the edit icon does nothing.
                if (type == 1) {
                    it = new Intent(mContext, CreateTeacherActivity.class);
                    it.putExtra("type", 11);
                    it.putExtra("id", id);
                    startActivity(it);
                } else if (type == 2) {
                    it = new Intent(mContext, CreateTeacherActivity.class);
                    it.putExtra("type", 12);
                    it.putExtra("id", id);
                    startActivity(it);
                } else if (type == 3) {
                    it = new Intent(mContext, CreateTeacherActivity.class);
                    it.putExtra("type", 13);
                    it.putExtra("id", id);
                    startActivity(it);
                }
                break;
            default:
                break;
        }
    }

    private void initViewPager() {
        if (type == 1) {
            mTitles = new String[]{"导师", "收益"};
        } else if (type == 2) {
            mTitles = new String[]{"班主任", "收益"};
        } else if (type == 3) {
            mTitles = new String[]{"课程顾问", "收益"};
        }

        // The info tab gets all four values in one bundle, while the income tab needs only userId
        // and type.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("skipType", skipType);
        bundle.putInt("id", id);
        bundle.putInt("userId", userId);
        mFragments.add(BrandTeacherinfoFragment.newInstance(bundle));
        mFragments.add(BrandTeacherIncomeFragment.newInstance(userId, type));
        // The adapter and the tab strip share mTitles, whose two entries match the two fragments
        // added above in order.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp_brandteacher_detail.setAdapter(mAdapter);
        stl_brandteacher_detail.setViewPager(vp_brandteacher_detail, mTitles);
    }

}
