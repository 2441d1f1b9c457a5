/*
 * Looks up CourseTimeRoomActivity's views, stores them in its fields, and sends clicks on six of
 * them to its single onViewClicked handler through ButterKnife's Utils helpers. Every lookup is
 * required, so a missing id or a view of the wrong type stops construction with an exception. Each
 * clickable view is also kept in a private field so that unbind can detach its listener. unbind
 * clears the activity's fields and these references and can succeed only once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class CourseTimeRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null is how unbind tells that the bindings
   * were already cleared.
   */
  private CourseTimeRoomActivity target;

  /**
   * The six private View fields each hold one clickable view, whether or not the activity has a
   * field for it, so unbind can remove its listener.
   */
  private View view7f0908aa;

  private View view7f0908a3;

  private View view7f0908ad;

  private View view7f0908a2;

  private View view7f0902dc;

  private View view7f0908a1;

  public CourseTimeRoomActivity_ViewBinding(CourseTimeRoomActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CourseTimeRoomActivity_ViewBinding(final CourseTimeRoomActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is missing or has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves three purposes: the view is cast into the activity field, kept for unbind,
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_coursetimeroom_stusent, "field 'tvCoursetimeroomStusent' and method 'onViewClicked'");
    target.tvCoursetimeroomStusent = Utils.castView(view, R.id.tv_coursetimeroom_stusent, "field 'tvCoursetimeroomStusent'", TextView.class);
    view7f0908aa = view;
    // A DebouncingOnClickListener ignores clicks until it re-enables itself, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler with the clicked view, so the activity must tell
        // the views apart, for example by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coursetimeroom_num, "field 'tvCoursetimeroomNum' and method 'onViewClicked'");
    target.tvCoursetimeroomNum = Utils.castView(view, R.id.tv_coursetimeroom_num, "field 'tvCoursetimeroomNum'", TextView.class);
    view7f0908a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coursetimeroom_timecost, "field 'tvCoursetimeroomTimecost' and method 'onViewClicked'");
    target.tvCoursetimeroomTimecost = Utils.castView(view, R.id.tv_coursetimeroom_timecost, "field 'tvCoursetimeroomTimecost'", TextView.class);
    view7f0908ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only display data, get no listener, and need nothing besides their field being
    // cleared in unbind.
    target.tvCoursetimeroomStusentshow = Utils.findRequiredViewAsType(source, R.id.tv_coursetimeroom_stusentshow, "field 'tvCoursetimeroomStusentshow'", TextView.class);
    target.tvCoursetimeroomNumshow = Utils.findRequiredViewAsType(source, R.id.tv_coursetimeroom_numshow, "field 'tvCoursetimeroomNumshow'", TextView.class);
    target.tvCoursetimeroomTimecostshow = Utils.findRequiredViewAsType(source, R.id.tv_coursetimeroom_timecostshow, "field 'tvCoursetimeroomTimecostshow'", TextView.class);
    target.rvCoursetimeroomRoom = Utils.findRequiredViewAsType(source, R.id.rv_coursetimeroom_room, "field 'rvCoursetimeroomRoom'", RecyclerView.class);
    target.ivCoursetimeroomRoom = Utils.findRequiredViewAsType(source, R.id.iv_coursetimeroom_room, "field 'ivCoursetimeroomRoom'", ImageView.class);
    target.tvCoursetimeroomRoomname = Utils.findRequiredViewAsType(source, R.id.tv_coursetimeroom_roomname, "field 'tvCoursetimeroomRoomname'", TextView.class);
    target.tvCoursetimeroomRoomaddress = Utils.findRequiredViewAsType(source, R.id.tv_coursetimeroom_roomaddress, "field 'tvCoursetimeroomRoomaddress'", TextView.class);
    target.tvCoursetimeroomRoomprice = Utils.findRequiredViewAsType(source, R.id.tv_coursetimeroom_roomprice, "field 'tvCoursetimeroomRoomprice'", TextView.class);
    target.tvCoursetimeroomRoomcapacity = Utils.findRequiredViewAsType(source, R.id.tv_coursetimeroom_roomcapacity, "field 'tvCoursetimeroomRoomcapacity'", TextView.class);
    target.rvCoursetimeroomCourse = Utils.findRequiredViewAsType(source, R.id.rv_coursetimeroom_course, "field 'rvCoursetimeroomCourse'", RecyclerView.class);
    target.tvCoursetimeroomStusentshow1 = Utils.findRequiredViewAsType(source, R.id.tv_coursetimeroom_stusentshow1, "field 'tvCoursetimeroomStusentshow1'", TextView.class);
    target.tvCoursetimeroomNumshow1 = Utils.findRequiredViewAsType(source, R.id.tv_coursetimeroom_numshow1, "field 'tvCoursetimeroomNumshow1'", TextView.class);
    target.tvCoursetimeroomTimecostshow1 = Utils.findRequiredViewAsType(source, R.id.tv_coursetimeroom_timecostshow1, "field 'tvCoursetimeroomTimecostshow1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coursetimeroom_confirm, "field 'tvCoursetimeroomConfirm' and method 'onViewClicked'");
    target.tvCoursetimeroomConfirm = Utils.castView(view, R.id.tv_coursetimeroom_confirm, "field 'tvCoursetimeroomConfirm'", TextView.class);
    view7f0908a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon and the choose-room view have no activity field, so their private reference is
    // the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coursetimeroom_chooseroom, "method 'onViewClicked'");
    view7f0908a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list keeps the order one, two, three; because each lookup is required and throws instead
    // of returning null, the list always has three entries.
    target.layouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ll_coursetimeroom_one, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_coursetimeroom_two, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_coursetimeroom_three, "field 'layouts'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    CourseTimeRoomActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCoursetimeroomStusent = null;
    target.tvCoursetimeroomNum = null;
    target.tvCoursetimeroomTimecost = null;
    target.tvCoursetimeroomStusentshow = null;
    target.tvCoursetimeroomNumshow = null;
    target.tvCoursetimeroomTimecostshow = null;
    target.rvCoursetimeroomRoom = null;
    target.ivCoursetimeroomRoom = null;
    target.tvCoursetimeroomRoomname = null;
    target.tvCoursetimeroomRoomaddress = null;
    target.tvCoursetimeroomRoomprice = null;
    target.tvCoursetimeroomRoomcapacity = null;
    target.rvCoursetimeroomCourse = null;
    target.tvCoursetimeroomStusentshow1 = null;
    target.tvCoursetimeroomNumshow1 = null;
    target.tvCoursetimeroomTimecostshow1 = null;
    target.tvCoursetimeroomConfirm = null;
    target.layouts = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity after unbind.
    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f0908a3.setOnClickListener(null);
    view7f0908a3 = null;
    view7f0908ad.setOnClickListener(null);
    view7f0908ad = null;
    view7f0908a2.setOnClickListener(null);
    view7f0908a2 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f0908a1.setOnClickListener(null);
    view7f0908a1 = null;
  }
}
