/*
 * Butter Knife binding for DanceRecommendFragment: the constructor finds the refresh layout,
 * vertical pager and progress bar inside the source view and stores them in the fragment's fields,
 * and unbind later sets those fields back to null. Each lookup is required, so a missing id or a
 * wrong view type fails at bind time.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class DanceRecommendFragment_ViewBinding implements Unbinder {
  private DanceRecommendFragment target;

  public DanceRecommendFragment_ViewBinding(DanceRecommendFragment target, View source) {
    this.target = target;

    target.srl_dance_item = Utils.findRequiredViewAsType(source, R.id.srl_dance_item, "field 'srl_dance_item'", SmartRefreshLayout.class);
    target.vvp_dance_item = Utils.findRequiredViewAsType(source, R.id.vvp_dance_item, "field 'vvp_dance_item'", VerticalViewPager.class);
    target.pbDance = Utils.findRequiredViewAsType(source, R.id.pb_dance, "field 'pbDance'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DanceRecommendFragment target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_dance_item = null;
    target.vvp_dance_item = null;
    target.pbDance = null;
  }
}
