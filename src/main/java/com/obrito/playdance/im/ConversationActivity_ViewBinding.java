/*
 * Connects ConversationActivity's title views and click handlers to its layout. The constructor
 * looks up the title text, menu icon and back icon by id, keeps the two clickable views, and
 * routes their taps through debouncing listeners to onClickUserInformation and onClickFinish.
 * unbind reverses all of this and may run only once.
 */
package com.obrito.playdance.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

/**
 * 聊天
 */

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View view2131296990;

  private View view2131296988;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups fail with an error naming the field or method when the layout lacks the
    // id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClickUserInformation'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClickFinish'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitleRight = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}
