/*
 * Shows one dance room as two swipeable tabs, a room-detail page and an orders page, built from
 * values passed in the launching Intent. initView reads the id, type and display strings from the
 * Intent, hides the edit icon for type 3, then builds the pager. The strings are repacked into a
 * Bundle for the detail fragment, while the order fragment gets only the id. The back and edit
 * icons share one click handler that branches on the view id, and the edit branch hands the room
 * id to CreateDanceroomActivity with type 2.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.fragment.DanceRoomOrderFragment;
import com.obrito.playdance.fragment.DanceroomDetailFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

/**
 * 舞蹈室详情
 */
public class DanceroomDetailActivity extends BaseActivity {


    @BindView(R.id.stl_danceroom_detail)
    SlidingTabLayout stlDanceroomDetail;
    @BindView(R.id.vp_danceroom_detail)
    ViewPager vpDanceroomDetail;
    @BindView(R.id.iv_danceroom_detail_edit)
    ImageView ivDanceroomDetailEdit;

    /**
     * Tab labels; their index order must match mFragments, since the adapter and the tab strip
     * pair titles and pages by position.
     */
    private String[] mTitles;// 标题
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();// fragment列表
    private MyPagerAdapter mAdapter;

    /**
     * Room id from the "id" extra; it is 0 when the extra is absent and is passed on unchanged to
     * both fragments and to the edit screen.
     */
    private int danceRoomId;
    private int type;

    /**
     * Display strings copied from the Intent extras; a missing extra stays null and is put into
     * the detail fragment's Bundle as null.
     */
    private String danceroomName;
    private String danceroomImg;
    private String price;
    private String commentNum;
    private String studentNum;
    private String score;
    private String freeScope;


    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_danceroom_detail);
    }

    @Override
    public void initView() {
        danceRoomId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        danceroomName = getIntent().getStringExtra("danceroomName");
        danceroomImg = getIntent().getStringExtra("danceroomImg");
        price = getIntent().getStringExtra("price");
        commentNum = getIntent().getStringExtra("commentNum");

        studentNum = getIntent().getStringExtra("studentNum");
        score = getIntent().getStringExtra("score");
        freeScope = getIntent().getStringExtra("freeScope");

        // Type 3 hides the edit icon with INVISIBLE rather than GONE, so the header keeps the
        // icon's space.
        if (type == 3) {
            ivDanceroomDetailEdit.setVisibility(View.INVISIBLE);
        }


        // Must run after the extras are read, because the fragments' arguments are built from
        // these fields.
        initViewPager();

    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_danceroom_detail_back, R.id.iv_danceroom_detail_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_danceroom_detail_back:
                onBackPressed();
                break;
            case R.id.iv_danceroom_detail_edit:
                // Opens the create screen with type 2 and this room's id, so it works on the
                // existing room rather than starting empty.
                it = new Intent(mContext, CreateDanceroomActivity.class);
                it.putExtra("type", 2);
                it.putExtra("id", danceRoomId);
                startActivity(it);
                break;
        }
    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {


        mTitles = new String[]{"舞蹈室", "订单"};

        Bundle bundle = new Bundle();
        bundle.putInt("id", danceRoomId);
        bundle.putString("danceroomName", danceroomName);
        bundle.putString("danceroomImg", danceroomImg);
        bundle.putString("price", price);
        bundle.putString("commentNum", commentNum);
        bundle.putString("studentNum", studentNum);
        bundle.putString("score", score);
        bundle.putString("freeScope", freeScope);


        // The detail fragment receives every Intent value through the Bundle; the order fragment
        // needs only the room id.
        mFragments.add(DanceroomDetailFragment.newInstance(bundle));
        mFragments.add(DanceRoomOrderFragment.newInstance(danceRoomId));

        // The same fragment list and title array drive both the pager adapter and the tab strip,
        // so tab i always shows fragment i.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpDanceroomDetail.setAdapter(mAdapter);
        stlDanceroomDetail.setViewPager(vpDanceroomDetail, mTitles);
    }

}
