/*
 * Binds each view field of CommentCourseActivity to its layout id and sends clicks on the left
 * title text and the confirm button to onViewClicked through debouncing listeners. unbind nulls
 * the fields and detaches both listeners, and it may run only once per binding.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class CommentCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CommentCourseActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View viewTvTitleLeft;

  private View viewTvCommentcourseConfirm;

  /**
   * Uses the activity window's decor view as the root to search for ids.
   */
  public CommentCourseActivity_ViewBinding(CommentCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentCourseActivity_ViewBinding(final CommentCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // is not of the expected class.
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onViewClicked'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    viewTvTitleLeft = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already handled, so a
    // quick double tap on cancel or confirm runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvCommentcourseTeacher = Utils.findRequiredViewAsType(source, R.id.rv_commentcourse_teacher, "field 'rvCommentcourseTeacher'", RecyclerView.class);
    target.tvCommentcourseTeacher = Utils.findRequiredViewAsType(source, R.id.tv_commentcourse_teacher, "field 'tvCommentcourseTeacher'", TextView.class);
    target.etCommentcourseTeacher = Utils.findRequiredViewAsType(source, R.id.et_commentcourse_teacher, "field 'etCommentcourseTeacher'", EditText.class);
    target.rvCommentcourseRoom = Utils.findRequiredViewAsType(source, R.id.rv_commentcourse_room, "field 'rvCommentcourseRoom'", RecyclerView.class);
    target.tvCommentcourseRoom = Utils.findRequiredViewAsType(source, R.id.tv_commentcourse_room, "field 'tvCommentcourseRoom'", TextView.class);
    target.etCommentcourseRoom = Utils.findRequiredViewAsType(source, R.id.et_commentcourse_room, "field 'etCommentcourseRoom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commentcourse_confirm, "field 'tvCommentcourseConfirm' and method 'onViewClicked'");
    target.tvCommentcourseConfirm = Utils.castView(view, R.id.tv_commentcourse_confirm, "field 'tvCommentcourseConfirm'", TextView.class);
    viewTvCommentcourseConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentCourseActivity target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.rvCommentcourseTeacher = null;
    target.tvCommentcourseTeacher = null;
    target.etCommentcourseTeacher = null;
    target.rvCommentcourseRoom = null;
    target.tvCommentcourseRoom = null;
    target.etCommentcourseRoom = null;
    target.tvCommentcourseConfirm = null;

    // Removing the listeners lets the views stop referring to the activity through the anonymous
    // click handlers.
    viewTvTitleLeft.setOnClickListener(null);
    viewTvTitleLeft = null;
    viewTvCommentcourseConfirm.setOnClickListener(null);
    viewTvCommentcourseConfirm = null;
  }
}
