/*
 * Binds the city label, tab layout and pager into the block fragment, and sends clicks on the city
 * label and the search view to its onClick. The search view has no field on the fragment, so only
 * this class holds it, and unbind uses that reference to clear its listener. unbind runs once; a
 * second call throws.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class BlockFragment_ViewBinding implements Unbinder {
  private BlockFragment target;

  private View tvBlockCityView;

  private View tvBlockSearchView;

  public BlockFragment_ViewBinding(final BlockFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_block_city, "field 'tv_block_city' and method 'onClick'");
    target.tv_block_city = Utils.castView(view, R.id.tv_block_city, "field 'tv_block_city'", TextView.class);
    tvBlockCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The lookup message names only the method, since this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.tv_block_search, "method 'onClick'");
    tvBlockSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_block_city = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Both listeners capture the fragment, so they are removed before the references are dropped.
    tvBlockCityView.setOnClickListener(null);
    tvBlockCityView = null;
    tvBlockSearchView.setOnClickListener(null);
    tvBlockSearchView = null;
  }
}
