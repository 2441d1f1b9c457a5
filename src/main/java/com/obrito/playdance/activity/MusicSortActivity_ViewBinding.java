/*
 * Connects a MusicSortActivity to its layout. It stores the title text, the sliding tab strip and
 * the ViewPager in the activity's fields and gives the back icon a debounced listener that calls
 * onViewClicked. unbind clears those fields and the listener, and it throws if called a second
 * time.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class MusicSortActivity_ViewBinding implements Unbinder {
  private MusicSortActivity target;

  private View view7f0902dc;

  public MusicSortActivity_ViewBinding(MusicSortActivity target) {
    // Uses the decor view as the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MusicSortActivity_ViewBinding(final MusicSortActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stlMusicSort = Utils.findRequiredViewAsType(source, R.id.stl_music_sort, "field 'stlMusicSort'", SlidingTabLayout.class);
    target.vpMusicSort = Utils.findRequiredViewAsType(source, R.id.vp_music_sort, "field 'vpMusicSort'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    // The back icon is held here so unbind can detach its listener.
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MusicSortActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stlMusicSort = null;
    target.vpMusicSort = null;

    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
  }
}
