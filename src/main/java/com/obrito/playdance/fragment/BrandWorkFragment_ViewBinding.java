/*
 * Connects BrandWorkFragment's view fields to the views with matching ids under a root view, and
 * sends clicks on the charge and teacher labels to onViewClicked. The constructor does all the
 * binding at once, and unbind undoes it by clearing every field and both click listeners. unbind
 * can succeed only once, because it sets target to null.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandWorkFragment_ViewBinding implements Unbinder {
  private BrandWorkFragment target;

  /**
   * The two label views are kept so that unbind can remove their click listeners.
   */
  private View chargeView;

  private View teacherView;

  public BrandWorkFragment_ViewBinding(final BrandWorkFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the view is missing or is of another
    // type.
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rvBrandWork = Utils.findRequiredViewAsType(source, R.id.rv_brand_work, "field 'rvBrandWork'", RecyclerView.class);
    target.srlBrandWork = Utils.findRequiredViewAsType(source, R.id.srl_brand_work, "field 'srlBrandWork'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_brand_work_charge, "field 'tvBrandWorkCharge' and method 'onViewClicked'");
    target.tvBrandWorkCharge = Utils.castView(view, R.id.tv_brand_work_charge, "field 'tvBrandWorkCharge'", TextView.class);
    chargeView = view;
    // Clicks reach onViewClicked through a debouncing listener, which drops quick repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand_work_teacher, "field 'tvBrandWorkTeacher' and method 'onViewClicked'");
    target.tvBrandWorkTeacher = Utils.castView(view, R.id.tv_brand_work_teacher, "field 'tvBrandWorkTeacher'", TextView.class);
    teacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBrandWorknum = Utils.findRequiredViewAsType(source, R.id.tv_brand_worknum, "field 'tvBrandWorknum'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandWorkFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNodata = null;
    target.rvBrandWork = null;
    target.srlBrandWork = null;
    target.tvBrandWorkCharge = null;
    target.tvBrandWorkTeacher = null;
    target.tvBrandWorknum = null;

    // Removing the listeners drops the views' references to the fragment.
    chargeView.setOnClickListener(null);
    chargeView = null;
    teacherView.setOnClickListener(null);
    teacherView = null;
  }
}
