/*
 * Connects PublishGroupNoticeActivity's title, publish button, editor and counter fields to views
 * under a root, and routes the publish and back clicks through debouncing listeners to
 * onClickPublish and onClickBack. unbind nulls the fields and detaches both listeners, and a
 * second call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class PublishGroupNoticeActivity_ViewBinding implements Unbinder {
  private PublishGroupNoticeActivity target;

  private View view2131299187;

  private View view2131296988;

  public PublishGroupNoticeActivity_ViewBinding(PublishGroupNoticeActivity target) {
    // Searches within the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PublishGroupNoticeActivity_ViewBinding(final PublishGroupNoticeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The publish text is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClickPublish'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131299187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPublish();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClickBack'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    PublishGroupNoticeActivity target = this.target;
    // Clearing target first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.etContent = null;
    target.tvCount = null;

    // Detaching the listeners releases their references to the activity.
    view2131299187.setOnClickListener(null);
    view2131299187 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}
