/*
 * Butter Knife binding for DanceRoomOrderFragment: it assigns the pager and the three view lists,
 * and wires the buy and drawback titles to onViewClicked through debouncing click listeners. The
 * two clickable views are kept in fields so that unbind can detach their listeners after clearing
 * the fragment's view fields.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class DanceRoomOrderFragment_ViewBinding implements Unbinder {
  private DanceRoomOrderFragment target;

  private View buyView;

  private View drawbackView;

  public DanceRoomOrderFragment_ViewBinding(final DanceRoomOrderFragment target, View source) {
    this.target = target;

    View view;
    target.vpDanceroomOrder = Utils.findRequiredViewAsType(source, R.id.vp_danceroom_order, "field 'vpDanceroomOrder'", ViewPager.class);
    // The buy and drawback titles are each looked up twice, once here for the click listener and
    // again as entries in titles; both lookups return the same view.
    view = Utils.findRequiredView(source, R.id.tv_danceroom_order_buy, "method 'onViewClicked'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_danceroom_order_drawback, "method 'onViewClicked'");
    drawbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookups never yield null, so the filtered lists keep both entries in order, buy
    // first, which matches the indexes showIndicator uses.
    target.titles = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_danceroom_order_buy, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_danceroom_order_drawback, "field 'titles'", TextView.class));
    target.nums = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_danceroom_order_buynum, "field 'nums'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_danceroom_order_drawbacknum, "field 'nums'", TextView.class));
    target.indicators = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_danceroom_order_indicator1, "field 'indicators'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_danceroom_order_indicator2, "field 'indicators'", ImageView.class));
  }

  @Override
  public void unbind() {
    DanceRoomOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpDanceroomOrder = null;
    target.titles = null;
    target.nums = null;
    target.indicators = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // into it after unbinding.
    buyView.setOnClickListener(null);
    buyView = null;
    drawbackView.setOnClickListener(null);
    drawbackView = null;
  }
}
