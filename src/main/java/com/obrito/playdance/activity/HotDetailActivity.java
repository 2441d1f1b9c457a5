/*
 * Shows the detail page for one hot item. initView reads the item id and type from the launching
 * intent, picks the header label, sets up the WebView and ties the toolbar's visibility and
 * opacity to how far the app bar has collapsed. initData then calls hotDetail, which posts the id
 * to the detail endpoint. From the reply it loads the header picture and renders the returned HTML
 * body in the WebView. The id posted is whatever initView stored in the field before the request
 * is built.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.HotDetailBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

/**
 * @描述 热点详情
 */
public class HotDetailActivity extends BaseActivity {
    @BindView(R.id.tv_hot_detail_title)
    TextView tvHotDetailTitle;
    @BindView(R.id.iv_hot_detail)
    ImageView ivHotDetail;
    @BindView(R.id.wv_hot_detail)
    WebView wvHotDetail;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    /**
     * Item id sent to the detail endpoint; it falls back to 1 when the intent carries no "id"
     * extra.
     */
    private int id;
    /**
     * Chooses the header label: 1, which is also the default when the extra is absent, gives the
     * first label, and any other value gives the second.
     */
    private int type;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The status bar is transparent with dark icons, and the layout is not fitted to system
        // windows, so the header picture can draw beneath the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.0f)
                .init();
        setContentView(R.layout.activity_hot_detail);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 1);
        type = getIntent().getIntExtra("type", 1);

        tvHotDetailTitle.setText(type == 1 ? "资讯" : "赛事");

        // JavaScript and DOM storage let scripts in the returned detail HTML run. The wide
        // viewport and overview mode fit the page to the screen width.
        wvHotDetail.getSettings().setJavaScriptEnabled(true);
        wvHotDetail.getSettings().setDomStorageEnabled(true);
        wvHotDetail.getSettings().setUseWideViewPort(true);
        wvHotDetail.getSettings().setLoadWithOverviewMode(true);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses, so negating it gives the distance scrolled in pixels.
                int transY = -verticalOffset;
                if (transY < 200) {
                    toolbar.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                    if (transY < 450) {
                        // Opacity rises linearly between 200 and 450 pixels, e.g. 300 gives 255 *
                        // 300 / 450 = 170. Multiplying before dividing keeps integer division from
                        // truncating the value to 0.
                        int alpha = 255 * transY /450;
                        toolbar.getBackground().setAlpha(alpha);
                    } else {
                        toolbar.getBackground().setAlpha(255);
                    }
                }
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        hotDetail();
    }

    @OnClick(R.id.iv_hot_detail_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Posts the id and parses the reply into HotDetailBean. When its obj is null, neither the
     * picture nor the body is filled.
     */
    private void hotDetail() {
        HashMap map = new HashMap<>();
        map.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "search/hot/detail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                HotDetailBean bean = new Gson().fromJson(result, HotDetailBean.class);
                if (bean.getObj() != null) {
                    Glide.with(mContext).load(bean.getObj().getHeadPic()).into(ivHotDetail);
                    // The detail fragment is wrapped in a page whose viewport is the device width
                    // with zoom disabled, and whose CSS makes every element and image full width,
                    // so pictures scale to the screen.
                    wvHotDetail.loadDataWithBaseURL(null, "<html><head><meta " +
                        "name='viewport' content='width=device-width, initial-scale=1.0, " +
                        "maximum-scale=1.0, user-scalable=0'><style>" +
                        "*{ width: 100%; margin: 0; padding: 0 0; box-sizing: border-box;}" +
                        " img{ width: 100%;}</style></head><body>" + bean.getObj().getDetail() +
                        "</body></html>", "text/html", "utf-8", null);
                }
            }

            @Override
            public void onError(String error) {
                // A failed request only shows the error text as a short toast, and the page stays
                // empty.
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
