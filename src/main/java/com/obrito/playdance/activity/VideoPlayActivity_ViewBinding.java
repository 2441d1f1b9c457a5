/*
 * Connects VideoPlayActivity to its layout: it finds the pager by id and stores it in the
 * activity's field, and routes taps on the back icon and the comment text to onViewClicked. unbind
 * removes both listeners and clears every stored reference.
 */
package com.obrito.playdance.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  private View ivDancePlay;

  private View tvDancePlay;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the string names the field or method in
    // that error.
    target.vvpDanceItem = Utils.findRequiredViewAsType(source, R.id.vvp_dance_item, "field 'vvpDanceItem'", VerticalViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_dance_play, "method 'onViewClicked'");
    ivDancePlay = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dance_play, "method 'onViewClicked'");
    tvDancePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvpDanceItem = null;

    ivDancePlay.setOnClickListener(null);
    ivDancePlay = null;
    tvDancePlay.setOnClickListener(null);
    tvDancePlay = null;
  }
}
