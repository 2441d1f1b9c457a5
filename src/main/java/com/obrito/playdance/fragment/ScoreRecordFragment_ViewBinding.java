/*
 * Binds ScoreRecordFragment's four view fields by resource id in the given root view and clears
 * them on unbind; a missing id or wrong view type makes the constructor throw, and unbind may run
 * only once.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class ScoreRecordFragment_ViewBinding implements Unbinder {
  private ScoreRecordFragment target;

  public ScoreRecordFragment_ViewBinding(ScoreRecordFragment target, View source) {
    this.target = target;

    target.rvScoreRecord = Utils.findRequiredViewAsType(source, R.id.rv_score_record, "field 'rvScoreRecord'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvNodataTitle = Utils.findRequiredViewAsType(source, R.id.tv_nodata_title, "field 'tvNodataTitle'", TextView.class);
    target.tvNodataDesc = Utils.findRequiredViewAsType(source, R.id.tv_nodata_desc, "field 'tvNodataDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreRecordFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScoreRecord = null;
    target.llNodata = null;
    target.tvNodataTitle = null;
    target.tvNodataDesc = null;
  }
}
