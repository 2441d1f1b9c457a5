/*
 * Connects MusicRecommendFragment to its inflated layout. The constructor looks up both
 * RecyclerViews into the fragment's fields and attaches debounced click listeners to the three
 * rank entries, each forwarding to onViewClicked. unbind undoes this once, clearing the fields and
 * listeners.
 */
package com.obrito.playdance.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class MusicRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MusicRecommendFragment target;

  private View view7f0903de;

  private View view7f0903df;

  private View view7f0903e0;

  public MusicRecommendFragment_ViewBinding(final MusicRecommendFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id, so a layout that drops one of these
    // views fails here.
    target.rvMusicRecommend = Utils.findRequiredViewAsType(source, R.id.rv_music_recommend, "field 'rvMusicRecommend'", RecyclerView.class);
    target.rvMusicRecommendType = Utils.findRequiredViewAsType(source, R.id.rv_music_recommend_type, "field 'rvMusicRecommendType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_music_recommend_hot, "method 'onViewClicked'");
    view7f0903de = view;
    // Debouncing drops rapid repeat clicks, so a double tap opens the rank screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_music_recommend_new, "method 'onViewClicked'");
    view7f0903df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_music_recommend_up, "method 'onViewClicked'");
    view7f0903e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicRecommendFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMusicRecommend = null;
    target.rvMusicRecommendType = null;

    // Listeners are removed so the views no longer reference the fragment.
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
    view7f0903df.setOnClickListener(null);
    view7f0903df = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
  }
}
