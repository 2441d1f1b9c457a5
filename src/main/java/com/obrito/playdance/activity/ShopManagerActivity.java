/*
 * Brand management screen: it fetches the user's managed brand from the server, keeps its details
 * in fields, shows student, dance room and teacher counts, and builds a five-tab pager for that
 * brand. initData starts the fetch; a successful response fills the fields, updates the counts and
 * then builds the pager. Posting "CreateBrand" on the event bus repeats the fetch and rebuilds the
 * pager. Clicks on the count rows and icons open other screens, passing the stored brand id and,
 * for dance rooms, every stored detail as intent extras.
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
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.BrandShopBean;
import com.obrito.playdance.fragment.BrandChargeFragment;
import com.obrito.playdance.fragment.CourseMineFragment;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopManagerActivity extends BaseActivity {

    @BindView(R.id.stl_shopmanager)
    SlidingTabLayout stl_shopmanager;
    @BindView(R.id.tv_shopmanager_students)
    TextView tvShopmanagerStudents;
    @BindView(R.id.tv_shopmanager_danceroom)
    TextView tvShopmanagerDanceroom;
    @BindView(R.id.tv_shopmanager_teacher)
    TextView tvShopmanagerTeacher;

    @BindView(R.id.vp_shopmanager)
    ViewPager vp_shopmanager;

    /**
     * Fields below start as 0 or null and are filled only by a successful managerBrand response; a
     * click before then sends those defaults in its extras.
     */
    private int id;
    private String brandName;
    private String brandImg;
    private String brandVideo;
    private String brandAddress;
    private String roomNum;
    private String phone;
    /**
     * lat is taken from the response's y value and lgt from its x value.
     */
    private double lat;
    private double lgt;

    /**
     * Titles and fragments are paired by position, so both must keep the same length and order.
     */
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @Override
    public void initView() {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_manager);
    }

    @Override
    public void initData() {
        managerBrand();
    }

    @Override
    public void doEventBus(String message) {
        // Any other event message is ignored.
        if (message.equals("CreateBrand")) {
            managerBrand();
        }
    }

    @OnClick({R.id.iv_title_back, R.id.ll_shopmanager_students, R.id.ll_shopmanager_danceroom, R.id.ll_shopmanager_teacher, R.id.iv_shopmanager_work, R.id.iv_shopmanager_leave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.ll_shopmanager_students:
                Intent intent0 = new Intent(mContext, StudentsActivity.class);
                intent0.putExtra("id", id);
                startActivity(intent0);
                break;
            case R.id.ll_shopmanager_danceroom:
                Intent intent1 = new Intent(mContext, DanceRoomActivity.class);
                intent1.putExtra("id", id);
                // The dance room screen receives the full brand record as separate extras, with
                // roomNum as a string and lat and lgt as doubles.
                intent1.putExtra("type", 1);
                intent1.putExtra("brandName", brandName);
                intent1.putExtra("brandImg", brandImg);
                intent1.putExtra("brandVideo", brandVideo);
                intent1.putExtra("brandAddress", brandAddress);
                intent1.putExtra("roomNum", roomNum);
                intent1.putExtra("phone", phone);
                intent1.putExtra("lat", lat);
                intent1.putExtra("lgt", lgt);
                startActivity(intent1);
                break;
            case R.id.ll_shopmanager_teacher:
                Intent intent2 = new Intent(mContext, BrandTeacherActivity.class);
                intent2.putExtra("id", id);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case R.id.iv_shopmanager_work:
                Intent intent3 = new Intent(mContext, BrandWorkActivity.class);
                intent3.putExtra("id", id);
                intent3.putExtra("type", 1);
                startActivity(intent3);
                break;
            case R.id.iv_shopmanager_leave:
                Intent intent4 = new Intent(mContext, LeaveOrderActivity.class);
                intent4.putExtra("id", id);
                startActivity(intent4);
                break;
        }
    }

    private void initViewPager() {
        // The list is cleared first because this runs after every fetch; without it a refetch
        // would append five more fragments next to the old ones.
        mFragments.clear();
        mTitles = new String[]{"班级", "课时", "课程管理", "班主任", "顾问"};
        // The second argument picks the fragment's mode: three CourseMineFragment tabs with 2, 3
        // and 4, then two BrandChargeFragment tabs with 2 and 3, all for the same brand id.
        mFragments.add(CourseMineFragment.newInstance(id, 2));
        mFragments.add(CourseMineFragment.newInstance(id, 3));
        mFragments.add(CourseMineFragment.newInstance(id, 4));
        mFragments.add(BrandChargeFragment.newInstance(id, 2));
        mFragments.add(BrandChargeFragment.newInstance(id, 3));

        // A new adapter replaces the old one on each rebuild, and the tab strip is linked to the
        // pager with the same titles array.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp_shopmanager.setAdapter(mAdapter);
        stl_shopmanager.setViewPager(vp_shopmanager, mTitles);
    }

    private void managerBrand() {
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/managerBrand", map, false, new HttpCallBack() {

            @Override
            public void onSuccess(String s) {
                // The response body is parsed with Gson, and all values come from its obj part.
                BrandShopBean bean = new Gson().fromJson(s, BrandShopBean.class);
                id = bean.getObj().getId();
                brandName = bean.getObj().getName();
                brandImg = bean.getObj().getPicFullUrl();
                brandVideo = bean.getObj().getVideoFullUrl();
                brandAddress = bean.getObj().getFullAddress();
                // The count is turned into text by string concatenation, for example 3 becomes
                // "3", and the same count also fills the dance room label below.
                roomNum = bean.getObj().getDanceroomAmount() + "";
                phone = bean.getObj().getContactPhone();
                lat = bean.getObj().getY();
                lgt = bean.getObj().getX();

                tvShopmanagerStudents.setText(bean.getObj().getStudentAmount() + "");
                tvShopmanagerDanceroom.setText(bean.getObj().getDanceroomAmount() + "");
                tvShopmanagerTeacher.setText(bean.getObj().getTeacherAmount() + "");

                // Built only after the id is known, since every tab fragment is created with it.
                initViewPager();
            }

            @Override
            public void onError(String s) {
                // On error only a toast appears; the stored fields keep their earlier values and
                // the pager is not built or rebuilt.
                ToastUtils.showShort(mContext, s);
            }

        });
    }

}
