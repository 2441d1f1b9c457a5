/*
 * Connects a DanceRoomActivity to its views: the constructor fills seven view fields and sends
 * clicks on the add button, back arrow and brand row to onViewClicked, and unbind later clears the
 * fields and detaches the three listeners.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class DanceRoomActivity_ViewBinding implements Unbinder {
  private DanceRoomActivity target;

  /**
   * The three views with listeners are held here so unbind can remove those listeners.
   */
  private View view7f090219;

  private View view7f0902dc;

  private View view7f09038a;

  public DanceRoomActivity_ViewBinding(DanceRoomActivity target) {
    // The decor view is used as the lookup root, covering the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DanceRoomActivity_ViewBinding(final DanceRoomActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is absent from the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDanceroomImg = Utils.findRequiredViewAsType(source, R.id.iv_danceroom_img, "field 'ivDanceroomImg'", ImageView.class);
    target.tvDanceroomName = Utils.findRequiredViewAsType(source, R.id.tv_danceroom_name, "field 'tvDanceroomName'", TextView.class);
    target.tvDanceroomAddress = Utils.findRequiredViewAsType(source, R.id.tv_danceroom_address, "field 'tvDanceroomAddress'", TextView.class);
    target.tvDanceroomNum = Utils.findRequiredViewAsType(source, R.id.tv_danceroom_num, "field 'tvDanceroomNum'", TextView.class);
    target.rvDanceroom = Utils.findRequiredViewAsType(source, R.id.rv_danceroom, "field 'rvDanceroom'", RecyclerView.class);
    // The add button is looked up once and serves both as the ivDanceroomAdd field and as a click
    // source; castView checks its type.
    view = Utils.findRequiredView(source, R.id.iv_danceroom_add, "field 'ivDanceroomAdd' and method 'onViewClicked'");
    target.ivDanceroomAdd = Utils.castView(view, R.id.iv_danceroom_add, "field 'ivDanceroomAdd'", ImageView.class);
    view7f090219 = view;
    // Each debouncing listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_danceroom_brand, "method 'onViewClicked'");
    view7f09038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DanceRoomActivity target = this.target;
    // A second unbind throws rather than running on already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDanceroomImg = null;
    target.tvDanceroomName = null;
    target.tvDanceroomAddress = null;
    target.tvDanceroomNum = null;
    target.rvDanceroom = null;
    target.ivDanceroomAdd = null;

    // Dropping the listeners releases the anonymous listeners that hold the activity.
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;
  }
}
