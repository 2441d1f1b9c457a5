/*
 * Binds GroupMemberListActivity's title, filter box, list, letter overlay and side bar by id. It
 * also wires the right title view to onClickAdd and the back icon to onClickBack. unbind() clears
 * those fields and both listeners, and a second unbind() throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.SideBar;

public class GroupMemberListActivity_ViewBinding implements Unbinder {
  private GroupMemberListActivity target;

  /**
   * Only the two clickable views are kept, so that unbind() can detach their listeners.
   */
  private View tvTitleRight;

  private View ivTitleBack;

  public GroupMemberListActivity_ViewBinding(GroupMemberListActivity target) {
    // Looks up views under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMemberListActivity_ViewBinding(final GroupMemberListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", AppCompatEditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    // This view serves both as the tvTitleRight field and as the add-member click target.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClickAdd'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClickBack'");
    ivTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    GroupMemberListActivity target = this.target;
    // Throws on repeat calls, because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.filterEdit = null;
    target.rvList = null;
    target.dialog = null;
    target.sideBar = null;
    target.tvTitleRight = null;

    // Removing the listeners drops their hidden reference to the activity.
    tvTitleRight.setOnClickListener(null);
    tvTitleRight = null;
    ivTitleBack.setOnClickListener(null);
    ivTitleBack = null;
  }
}
