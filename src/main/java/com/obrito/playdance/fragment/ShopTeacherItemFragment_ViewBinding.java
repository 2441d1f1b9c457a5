/*
 * Looks up the fragment's three views in the given root by id and assigns them to its fields.
 * unbind later clears those fields.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopTeacherItemFragment_ViewBinding implements Unbinder {
  private ShopTeacherItemFragment target;

  public ShopTeacherItemFragment_ViewBinding(ShopTeacherItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and it
    // names the field in its message.
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.srlShopteacher = Utils.findRequiredViewAsType(source, R.id.srl_shopteacher, "field 'srlShopteacher'", SmartRefreshLayout.class);
    target.rvShopteacher = Utils.findRequiredViewAsType(source, R.id.rv_shopteacher, "field 'rvShopteacher'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopTeacherItemFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNodata = null;
    target.srlShopteacher = null;
    target.rvShopteacher = null;
  }
}
