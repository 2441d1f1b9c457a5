/*
 * Shows one teacher's pages in three tabs, with the title and the page set chosen by the intent's
 * type. Types 1 and 2 each give three ShopTeacherFragment pages. The id extra is handed to every
 * page and to the screens opened from the work and leave icons. initView reads the extras before
 * building the pager, since both the title and the fragment codes depend on them.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.fragment.ShopTeacherFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

public class ShopTeacherActivity extends BaseActivity {

    @BindView(R.id.tv_shopteacher_title)
    TextView tvShopteacherTitle;
    @BindView(R.id.stl_shopteacher)
    SlidingTabLayout stlShopteacher;
    @BindView(R.id.vp_shopteacher)
    ViewPager vpShopteacher;

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    /**
     * type comes from the intent and defaults to 0; only 1 and 2 are handled, and any other value
     * leaves the title unchanged and the page list empty.
     */
    private int type, id;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_teacher);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        if (type == 1) {
            tvShopteacherTitle.setText("班主任");
        } else if (type == 2) {
            tvShopteacherTitle.setText("舞蹈导师");
        }
        initViewPager();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_shopteacher_back, R.id.iv_shopteacher_leave, R.id.iv_shopteacher_work})
    public void onViewClicked(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.iv_shopteacher_back:
                onBackPressed();
                break;
            case R.id.iv_shopteacher_work:
                it = new Intent(mContext, BrandWorkActivity.class);
                it.putExtra("id", id);
                // The work screen receives type shifted by one: type 1 sends 2, type 2 sends 3.
                it.putExtra("type", type + 1);
                startActivity(it);
                break;
            case R.id.iv_shopteacher_leave:
                it = new Intent(mContext, LeaveOrderActivity.class);
                it.putExtra("id", id);
                startActivity(it);
                break;
        }
    }

    private void initViewPager() {
        // Titles line up with pages by index: title 0 goes with code 1 or 11, title 1 with 2 or
        // 12, and title 2 with 3 or 13.
        mTitles = new String[]{"班级", "课程", "学员"};
        if (type == 1) {
            mFragments.add(ShopTeacherFragment.newInstance(1, id));
            mFragments.add(ShopTeacherFragment.newInstance(2, id));
            mFragments.add(ShopTeacherFragment.newInstance(3, id));
        } else if (type == 2) {
            mFragments.add(ShopTeacherFragment.newInstance(11, id));
            mFragments.add(ShopTeacherFragment.newInstance(12, id));
            mFragments.add(ShopTeacherFragment.newInstance(13, id));
        }
        // The pager gets its adapter before the tab strip is linked to it, and the same titles
        // array feeds both.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpShopteacher.setAdapter(mAdapter);
        stlShopteacher.setViewPager(vpShopteacher, mTitles);
    }
}
