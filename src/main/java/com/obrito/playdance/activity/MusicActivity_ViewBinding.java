/*
 * Binds MusicActivity's back icon, title, tab strip and pager from the window's views. Clicks on
 * the back icon reach onViewClicked through a debouncing listener. The back icon's view is also
 * kept here so unbind can remove its listener after clearing the activity's fields. A second
 * unbind throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class MusicActivity_ViewBinding implements Unbinder {
    private MusicActivity target;

    /**
     * This is the only clickable view, so it is the only listener unbind must detach.
     */
    private View ivTitleBackView;

    public MusicActivity_ViewBinding(MusicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MusicActivity_ViewBinding(final MusicActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        ivTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.stlMusic = Utils.findRequiredViewAsType(source, R.id.stl_music, "field 'stlMusic'", SlidingTabLayout.class);
        target.vpMusic = Utils.findRequiredViewAsType(source, R.id.vp_music, "field 'vpMusic'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MusicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitle = null;
        target.stlMusic = null;
        target.vpMusic = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
    }
}
