/*
 * Shows a product detail screen: an image banner with a page counter, and a scrolling body whose
 * header fades in and whose three tabs follow the scroll position. It also holds a horizontal
 * comment list, a vertical description list and a bottom sheet for choosing colour and size. All
 * content comes from a fixed list of four image addresses and fixed label lists built in this
 * class; initData does nothing. Tabs and scrolling share the offsets 1600 and 2250: tapping a tab
 * scrolls there, and scrolling past an offset selects that tab.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.view.LineBreakLayout;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.bn_goods_img)
    Banner bnGoodsImg;
    @BindView(R.id.tv_goods_imgnum)
    TextView tvGoodsImgnum;
    @BindView(R.id.iv_goods_collect)
    ImageView ivGoodsCollect;
    @BindView(R.id.nsv_goods)
    NestedScrollView nsvGoods;
    @BindView(R.id.stl_goods)
    CommonTabLayout stlGoods;
    @BindView(R.id.ll_goods_title)
    LinearLayout llGoodsTitle;
    @BindView(R.id.rv_goods_comment)
    RecyclerView rvGoodsComment;
    @BindView(R.id.rv_goods_desc)
    RecyclerView rvGoodsDesc;
    @BindView(R.id.tv_goods_originalprice)
    TextView tvGoodsOriginalprice;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_address)
    TextView tvGoodsAddress;
    @BindView(R.id.tv_goods_commentrate)
    TextView tvGoodsCommentrate;
    @BindView(R.id.tv_goods_commentnum)
    TextView tvGoodsCommentnum;
    @BindView(R.id.tv_goods_specs)
    TextView tvGoodsSpecs;
    @BindView(R.id.tv_goods_discount)
    TextView tvGoodsDiscount;

    /**
     * Image addresses shared by the banner and both lists; its size is the denominator of the page
     * counter.
     */
    private List<String> list = new ArrayList<>();
    private CanRVAdapter commentAdapter;
    private CanRVAdapter descAdapter;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Makes the status bar transparent with dark icons and lets content draw beneath it; this
        // runs before setContentView.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0f)
                .init();
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        list.add("http://store.media.example/FuySHh-DOxW0vFmJ3ZdlxBbEFmuU");
        list.add("http://store.media.example/FuySHh-DOxW0vFmJ3ZdlxBbEFmuU");
        list.add("http://store.media.example/FuySHh-DOxW0vFmJ3ZdlxBbEFmuU");
        list.add("http://store.media.example/FiuvDC4nHDJ03fbdbDzLh6IB9Vvu");
        // The counter is 1-based, so with four entries it starts at "1/4".
        tvGoodsImgnum.setText(1 + "/" + list.size());

        // Auto-looping is off, so pages change only when swiped; the lifecycle observer ties the
        // banner to this activity's lifecycle.
        bnGoodsImg.setAdapter(new BannerImageAdapter<String>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)
                .isAutoLoop(false)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // position is 0-based, and the expression is evaluated left to right, so
                        // position 2 gives 2 + 1 = 3 before string concatenation and shows "3/4".
                        tvGoodsImgnum.setText(position + 1 + "/" + list.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

        // Runs on every scroll change and sets both the title bar's look and the selected tab from
        // scrollY alone.
        nsvGoods.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below 200 px of scroll the floating title bar is hidden. From 200 to 449 its
                // background alpha grows linearly, e.g. scrollY 300 gives 255 * 300 / 450 = 170,
                // and from 450 on it is opaque.
                if (scrollY < 200) {
                    llGoodsTitle.setVisibility(View.GONE);
                } else {
                    llGoodsTitle.setVisibility(View.VISIBLE);
                    if (scrollY < 450) {
                        // 255 is multiplied first so that integer division keeps precision; doing
                        // scrollY / 450 first would give 0 throughout this range.
                        llGoodsTitle.getBackground().setAlpha(255 * scrollY / 450);
                    } else {
                        llGoodsTitle.getBackground().setAlpha(255);
                    }
                }

                // Same thresholds as onTabSelect below, so a tab tap that scrolls the view also
                // re-selects that tab here; e.g. scrollY 2000 selects tab 1.
                if (scrollY < 1600) {
                    stlGoods.setCurrentTab(0);
                } else if (scrollY >= 1600 && scrollY < 2250) {
                    stlGoods.setCurrentTab(1);
                } else {
                    stlGoods.setCurrentTab(2);
                }
            }
        });

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

        // Each tab entry supplies only a title; both icon ids are 0.
        CustomTabEntity goods = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "商品";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };

        CustomTabEntity comment = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "评价";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };

        CustomTabEntity detail = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "详情";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };

        // Insertion order fixes the tab indexes 0, 1 and 2 that both the scroll listener and
        // onTabSelect rely on.
        mTabEntities.add(goods);
        mTabEntities.add(comment);
        mTabEntities.add(detail);

        stlGoods.setTabData(mTabEntities);
        stlGoods.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Jumps without animation to each section's fixed offset; an index outside 0 to 2
                // does nothing.
                switch (position) {
                    case 0:
                        nsvGoods.scrollTo(0, 0);
                        break;
                    case 1:
                        nsvGoods.scrollTo(0, 1600);
                        break;
                    case 2:
                        nsvGoods.scrollTo(0, 2250);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        initRecycler();
    }

    /**
     * The switch acts only on the back view and the specs text; the other listed ids also reach it
     * but match no case.
     */
    @OnClick({2131296821, 2131296822, 2131296826, 2131298623, 2131298614, 2131297190, 2131296825, 2131298613, 2131298615})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_back:
                onBackPressed();
                break;
            case R.id.tv_goods_specs:
                showPop();
                break;
        }
    }

    private void initRecycler() {
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(mContext);
        // A horizontal layout places the comment cards side by side in one row.
        commentLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoodsComment.setLayoutManager(commentLayoutManager);
        commentAdapter = new CanRVAdapter<String>(rvGoodsComment, R.layout.item_goods_comment) {
            // Nothing is filled in, so each comment row shows its layout as inflated.
            @Override
            protected void setView(CanHolderHelper holderHelper, int index, String bean) {

            }

            @Override
            protected void setItemListener(CanHolderHelper holderHelper) {
            }
        };
        rvGoodsComment.setAdapter(commentAdapter);

        rvGoodsDesc.setLayoutManager(new LinearLayoutManager(mContext));
        descAdapter = new CanRVAdapter<String>(rvGoodsDesc, R.layout.item_goods_desc) {
            @Override
            protected void setView(CanHolderHelper holderHelper, int index, String bean) {
                // Each description row loads one image address from the list.
                ImageView img = holderHelper.getImageView(R.id.iv_goods_desc);
                Glide.with(mContext).load(bean).into(img);
            }

            @Override
            protected void setItemListener(CanHolderHelper holderHelper) {
            }
        };
        rvGoodsDesc.setAdapter(descAdapter);

        // Both lists receive the same image address list, so each shows four rows.
        commentAdapter.setList(list);
        descAdapter.setList(list);
    }

    /**
     * Opens a dialog anchored to the bottom of the screen that is dismissed by tapping outside;
     * its colour and size labels are filled in convertView.
     */
    private void showPop() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_goods_detail)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        LineBreakLayout lbl_color = holder.getView(R.id.lbl_pop_goods_color);
                        LineBreakLayout lbl_size = holder.getView(R.id.lbl_pop_goods_size);
                        // Four colour names and eleven sizes, from 33.5 to 43, are fixed here
                        // rather than taken from the product.
                        List<String> labels = new ArrayList<>();
                        labels.add("白色");
                        labels.add("红蓝经典");
                        labels.add("椒红色");
                        labels.add("深宝蓝");
                        List<String> labels1 = new ArrayList<>();
                        labels1.add("33.5");
                        labels1.add("34");
                        labels1.add("35");
                        labels1.add("36");
                        labels1.add("37");
                        labels1.add("38");
                        labels1.add("39");
                        labels1.add("40");
                        labels1.add("41");
                        labels1.add("42");
                        labels1.add("43");
                        lbl_color.setLables(labels, false);
                        lbl_size.setLables(labels1, false);
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }
}
