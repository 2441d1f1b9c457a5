/*
 * Connects CommentActivity's title, summary text, comment list and five star images to its fields
 * and routes back-icon clicks to onViewClicked(). unbind clears those fields and the listener, and
 * may be called only once.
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

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View view2131296988;

  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCommentScore = Utils.findRequiredViewAsType(source, R.id.tv_comment_score, "field 'tvCommentScore'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view argument, since the back icon is the only click
        // target.
        target.onViewClicked();
      }
    });
    // All five lookups are required, so none is null and the list keeps the iv_comment_1 to
    // iv_comment_5 order that the score drawing indexes.
    target.ivScores = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_comment_1, "field 'ivScores'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_comment_2, "field 'ivScores'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_comment_3, "field 'ivScores'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_comment_4, "field 'ivScores'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_comment_5, "field 'ivScores'", ImageView.class));
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind fails here instead of touching the cleared listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommentScore = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.ivScores = null;

    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}
