/*
 * Binds the list view of BrandTeacherFragment from its inflated layout and clears it in unbind; a
 * second unbind call throws IllegalStateException.
 */
package com.obrito.playdance.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class BrandTeacherFragment_ViewBinding implements Unbinder {
  private BrandTeacherFragment target;

  public BrandTeacherFragment_ViewBinding(BrandTeacherFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a RecyclerView.
    target.rv_brandeacher = Utils.findRequiredViewAsType(source, R.id.rv_brandeacher, "field 'rv_brandeacher'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_brandeacher = null;
  }
}
