/*
 * Connects a MusicRankActivity to its layout. The constructor looks up the title text, the ranking
 * RecyclerView and the no-data layout by id and stores them in the activity's fields. It also
 * gives the back icon a debounced click listener that calls onViewClicked. unbind undoes all of
 * this and may run only once for each binding object.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class MusicRankActivity_ViewBinding implements Unbinder {
  private MusicRankActivity target;

  private View view7f0902dc;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view
   * or the required lookups fail.
   */
  public MusicRankActivity_ViewBinding(MusicRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicRankActivity_ViewBinding(final MusicRankActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMusicRank = Utils.findRequiredViewAsType(source, R.id.rv_music_rank, "field 'rvMusicRank'", RecyclerView.class);
    target.llMusicRankNodata = Utils.findRequiredViewAsType(source, R.id.ll_music_rank_nodata, "field 'llMusicRankNodata'", LinearLayout.class);
    // The back icon is kept in a field only so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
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
    MusicRankActivity target = this.target;
    // A second call finds target already nulled by the first call and throws instead of clearing
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMusicRank = null;
    target.llMusicRankNodata = null;

    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
  }
}
