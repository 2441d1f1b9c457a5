/*
 * Binds WebviewActivity's title text and its two web views from the window's view tree, and sends
 * clicks on the back icon to onViewClicked(). That method takes no argument because only one view
 * triggers it. unbind clears the three fields and the listener, and throws if called a second
 * time.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class WebviewActivity_ViewBinding implements Unbinder {
    private WebviewActivity target;

    /**
     * Kept so that unbind can remove the back icon's listener.
     */
    private View view7f0902dc;

    public WebviewActivity_ViewBinding(WebviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.wvPrivacy = Utils.findRequiredViewAsType(source, R.id.wv_privacy, "field 'wvPrivacy'", WebView.class);
        target.wvAd = Utils.findRequiredViewAsType(source, R.id.wv_ad, "field 'wvAd'", WebView.class);
        // The back icon has no field in the activity, so it is found only to attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view7f0902dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WebviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any repeat call fail the check above.
        this.target = null;

        target.tvTitle = null;
        target.wvPrivacy = null;
        target.wvAd = null;

        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
    }
}
