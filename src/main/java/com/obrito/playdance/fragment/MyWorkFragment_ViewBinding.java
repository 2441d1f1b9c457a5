/*
 * Binds the eight views of the my-work layout into MyWorkFragment's fields by id and clears them
 * again in unbind. The constructor throws if any id is missing or has the wrong type. unbind may
 * run only once: it nulls the target reference before clearing the fields, and it rejects a second
 * call.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWorkFragment_ViewBinding implements Unbinder {
  private MyWorkFragment target;

  public MyWorkFragment_ViewBinding(MyWorkFragment target, View source) {
    this.target = target;

    // Every view here is field-only, with no click binding, so unbind has no listeners to remove.
    target.rvMywork = Utils.findRequiredViewAsType(source, R.id.rv_mywork, "field 'rvMywork'", RecyclerView.class);
    target.stlMywork = Utils.findRequiredViewAsType(source, R.id.stl_mywork, "field 'stlMywork'", SlidingTabLayout.class);
    target.vpMywork = Utils.findRequiredViewAsType(source, R.id.vp_mywork, "field 'vpMywork'", ViewPager.class);
    target.srlMywork = Utils.findRequiredViewAsType(source, R.id.srl_mywork, "field 'srlMywork'", SmartRefreshLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodataTitle = Utils.findRequiredViewAsType(source, R.id.tv_nodata_title, "field 'tvNodataTitle'", TextView.class);
    target.tvNodataDesc = Utils.findRequiredViewAsType(source, R.id.tv_nodata_desc, "field 'tvNodataDesc'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkFragment target = this.target;
    // A repeated unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMywork = null;
    target.stlMywork = null;
    target.vpMywork = null;
    target.srlMywork = null;
    target.ivNodata = null;
    target.tvNodataTitle = null;
    target.tvNodataDesc = null;
    target.llNodata = null;
  }
}
