/*
 * Shows music categories as swipeable tabs. initContentView sets a black status bar with light
 * icons and inflates the layout, and initView reads the starting tab index from the launching
 * intent. initData then posts a typeList request. When the response arrives, each returned
 * category becomes one tab title and one MusicSortFragment keyed by the category id. The pager and
 * tab strip are then attached and the requested page is selected, while a failed request only
 * shows a short toast.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.MusicTypeBean;
import com.obrito.playdance.fragment.MusicSortFragment;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MusicSortActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl_music_sort)
    SlidingTabLayout stlMusicSort;
    @BindView(R.id.vp_music_sort)
    ViewPager vpMusicSort;

    private MyPagerAdapter mAdapter;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int pos;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false, 0f)
                .init();
        setContentView(R.layout.activity_music_sort);
    }

    @Override
    public void initView() {
        // Defaults to 0, the first tab, when the intent has no "pos" extra. It is read here so it
        // is ready when the network callback selects a page.
        pos = getIntent().getIntExtra("pos", 0);
        tvTitle.setText("音乐分类");
    }

    @Override
    public void initData() {
        typeList();
    }

    /**
     * Only delegates to the base implementation and adds no behavior of its own.
     */
    @Override
    public void finish() {
        super.finish();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void typeList() {
        // Asks the server for page 1 with a page size of 20, so one response supplies the whole
        // tab set.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        HttpBusiness.getInstance().postMap(mContext,
                "front/videoMusic/typeList",
                params,false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String res) {
                        // The category list is read again on each use. Titles and fragments are
                        // filled at the same index, so with three categories, tab i and page i
                        // both belong to category i.
                        MusicTypeBean typeBean = new Gson().fromJson(res, MusicTypeBean.class);
                        //text标题
                        mTitles = new String[typeBean.getObj().getList().size()];
                        for (int i = 0; i < typeBean.getObj().getList().size(); i++) {
                            mTitles[i] = typeBean.getObj().getList().get(i).getName();
                            mFragments.add(MusicSortFragment.newInstance(typeBean.getObj().getList().get(i).getId()));
                        }
                        // The adapter and the tab strip both index the titles and fragments by
                        // position, so the two must keep the same length and order.
                        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
                        vpMusicSort.setAdapter(mAdapter);
                        stlMusicSort.setViewPager(vpMusicSort, mTitles);
                        // ViewPager clamps an out-of-range index. For example, pos 5 with three
                        // categories selects the last page.
                        vpMusicSort.setCurrentItem(pos);
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }
}
