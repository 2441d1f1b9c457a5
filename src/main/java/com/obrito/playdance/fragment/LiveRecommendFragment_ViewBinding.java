/*
 * Connects LiveRecommendFragment's recycler and empty-view fields to the views with those ids in
 * the inflated layout, failing with an error naming the field if a view is absent or of another
 * type. unbind nulls both fields and the target reference, and throws if called a second time.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class LiveRecommendFragment_ViewBinding implements Unbinder {
  private LiveRecommendFragment target;

  public LiveRecommendFragment_ViewBinding(LiveRecommendFragment target, View source) {
    this.target = target;

    target.rvGoodsRecommend = Utils.findRequiredViewAsType(source, R.id.rv_goodsRecommend, "field 'rvGoodsRecommend'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsRecommend = null;
    target.llEmpty = null;
  }
}
