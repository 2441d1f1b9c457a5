/*
 * Shows a web page chosen by the intent's type extra, which defaults to 1. Types 1 and 2 load
 * fixed addresses into wvPrivacy under a fixed title, types 5 and 6 load the intent's url into
 * wvAd, and any other value loads nothing. Only wvAd gets a custom WebViewClient: it keeps http
 * and https links inside the view, hands other schemes to the system and copies each finished
 * page's title into the header. For type 6, both the title back icon and the back key start
 * MainActivity before going back.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;

public class WebviewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_privacy)
    WebView wvPrivacy;
    @BindView(R.id.wv_ad)
    WebView wvAd;

    /**
     * The address loaded by the visible web view; for types 5 and 6 it comes from the url extra.
     */
    private String url;
    private int type;
    private int id;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void initView() {
        // type decides both the page and the back behaviour, so it is read before anything loads.
        type = getIntent().getIntExtra("type", 1);
        wvPrivacy.getSettings().setJavaScriptEnabled(true);//支持js
        wvPrivacy.getSettings().setDomStorageEnabled(true);
        wvAd.getSettings().setJavaScriptEnabled(true);//支持js
        wvAd.getSettings().setDomStorageEnabled(true);

        wvAd.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // A link without an http or https prefix goes to an ACTION_VIEW intent. If no
                    // app can take it, the exception path returns false and the WebView handles
                    // the link itself.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Web links load in wvAd itself, and returning true reports the link as handled.
                wvAd.loadUrl(url);
                return true;
            }

            /**
             * 页面加载完成时,获取H5中的title，然后显示到对应的textview上
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // An empty page title leaves the header text as it was.
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });

        // Types 1 and 2 use wvPrivacy, which has no custom client, so the header keeps the fixed
        // text set here.
        if (type == 1) {
            url = "http://terms.vendor.example/";
            tvTitle.setText("用户协议");
            wvPrivacy.setVisibility(View.VISIBLE);
            wvAd.setVisibility(View.GONE);
            wvPrivacy.loadUrl(url);
        } else if (type == 2) {
            url = "http://privacy.vendor.example/";
            tvTitle.setText("隐私政策");
            wvPrivacy.setVisibility(View.VISIBLE);
            wvAd.setVisibility(View.GONE);
            wvPrivacy.loadUrl(url);
        } else if (type == 5 || type == 6) {
            id = getIntent().getIntExtra("id", 1);
            url = getIntent().getStringExtra("url");
            wvPrivacy.setVisibility(View.GONE);
            wvAd.setVisibility(View.VISIBLE);
            wvAd.loadUrl(url);
        }
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        // Type 6 opens MainActivity and then goes back; every other type only goes back.
        if (type == 6){
            startActivity(new Intent(mContext, MainActivity.class));
            onBackPressed();
        }else {
            onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same type 6 rule as the title back icon and is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 6){
                startActivity(new Intent(mContext, MainActivity.class));
                onBackPressed();
            }else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
