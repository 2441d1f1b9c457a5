/*
 * Binds BlockHotFragment's views from an inflated layout: it stores the pager, routes taps on the
 * two title text views to the fragment's onViewClicked, and collects those same two text views
 * into the titles list. The constructor runs once the layout exists, and unbind runs once when the
 * view goes away, nulling the fragment's fields and detaching both listeners so the views stop
 * referring to the fragment.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class BlockHotFragment_ViewBinding implements Unbinder {
  private BlockHotFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment has no field of its own for
   * this view.
   */
  private View viewTvBlockHotNews;

  private View viewTvBlockHotGame;

  public BlockHotFragment_ViewBinding(final BlockHotFragment target, View source) {
    this.target = target;

    View view;
    target.vpBlockHot = Utils.findRequiredViewAsType(source, R.id.vp_block_hot, "field 'vpBlockHot'", ViewPager.class);
    // A required lookup throws if the id is absent from the layout, and its message names the
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_block_hot_news, "method 'onViewClicked'");
    viewTvBlockHotNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_block_hot_game, "method 'onViewClicked'");
    viewTvBlockHotGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looks up the same two views again as TextViews; the list order is news then game, so index 0
    // is news and index 1 is game.
    target.titles = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_block_hot_news, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_block_hot_game, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    BlockHotFragment target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBlockHot = null;
    target.titles = null;

    viewTvBlockHotNews.setOnClickListener(null);
    viewTvBlockHotNews = null;
    viewTvBlockHotGame.setOnClickListener(null);
    viewTvBlockHotGame = null;
  }
}
