/*
 * Builds the dance-teacher screen: a title bar, a two-tab pager and a bottom popup for publishing.
 * initView sets the title and the right-hand icon, then builds the pager, binding the tab strip to
 * it only after the adapter is in place. The right icon opens the popup, whose course row starts
 * CreateCourseActivity and whose close icon dismisses it.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.fragment.BlockStoreFragment;
import com.obrito.playdance.fragment.ShopTeacherFragment;
import com.obrito.playdance.view.MyPagerAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;

public class PersonalTeacherActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.stl_personal_teacher)
    SlidingTabLayout stlPersonalTeacher;
    @BindView(R.id.vp_personal_teacher)
    ViewPager vpPersonalTeacher;

    private MyPagerAdapter mAdapter;
    /**
     * mTitles and mFragments are parallel arrays: index 0 is the course tab and index 1 the
     * goods-window tab, so their order sets the tab order.
     */
    private String[] mTitles;
    /**
     * Filled only in initViewPager; each further call would append two more fragments to the same
     * list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_teacher);
    }

    @Override
    public void initView() {
        tvTitle.setText("舞蹈导师");
        ivTitleRight.setImageResource(R.mipmap.shopmanager_add);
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
                showPop();
                break;
        }
    }

    private void initViewPager() {
        mTitles = new String[]{"舞蹈课程", "商品橱窗"};
        mFragments.add(ShopTeacherFragment.newInstance(30, 1));
        mFragments.add(BlockStoreFragment.newInstance(1));

        // The adapter receives both the fragment list and the titles, so the two must stay the
        // same length.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // The adapter is set first so that the tab strip, bound next with the same titles, builds
        // its tabs from a pager that already has pages.
        vpPersonalTeacher.setAdapter(mAdapter);
        stlPersonalTeacher.setViewPager(vpPersonalTeacher, mTitles);
    }

    private void showPop() {
        // A new dialog is built on every tap of the right icon and shown through the activity's
        // fragment manager, so no dialog state is kept between openings.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_teacher_publish)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        LinearLayout llCourse = holder.getView(R.id.ll_pop_teacher_course);
                        LinearLayout llGoods = holder.getView(R.id.ll_pop_teacher_goods);
                        LinearLayout llLive = holder.getView(R.id.ll_pop_teacher_live);
                        ImageView ivClose = holder.getView(R.id.iv_pop_teacher_close);
                        llCourse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Starts course creation with id 0 and type 3 as extras, then
                                // dismisses the popup so it is not still showing when the user
                                // comes back.
                                it = new Intent(mContext, CreateCourseActivity.class);
                                it.putExtra("id", 0);
                                it.putExtra("type", 3);
                                startActivity(it);
                                dialog.dismiss();
                            }
                        });
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)     //point outside to cancel
                .setShowBottom(true)    //displayed in the bottom of the screen
                .setAnimStyle(R.style.pop_anim)   //set animation
                .show(getSupportFragmentManager());              //show
    }


}
