/*
 * Binds StudentWorkFragment's RecyclerView field to rv_mywork in the layout and clears it again in
 * unbind, which throws if called a second time.
 */
package com.obrito.playdance.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class StudentWorkFragment_ViewBinding implements Unbinder {
  private StudentWorkFragment target;

  public StudentWorkFragment_ViewBinding(StudentWorkFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout lacks rv_mywork or if that view is not a RecyclerView.
    target.rvMywork = Utils.findRequiredViewAsType(source, R.id.rv_mywork, "field 'rvMywork'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMywork = null;
  }
}
