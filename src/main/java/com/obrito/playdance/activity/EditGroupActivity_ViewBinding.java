/*
 * Connects EditGroupActivity's annotated fields and click handlers to the inflated layout. The
 * title, save text, both edit texts and the avatar image become fields. The save text, avatar
 * container and back icon get debounced listeners that call onClickSave, onClickAvatar and
 * onClickBack. Each clickable view is kept so unbind can detach it, and unbind nulls the fields
 * and refuses a second call.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class EditGroupActivity_ViewBinding implements Unbinder {
  private EditGroupActivity target;

  private View viewTitleRight;

  private View viewAvatar;

  private View viewTitleBack;

  /**
   * Uses the decor view as the root, so setContentView must already have run or the required
   * lookups throw.
   */
  @UiThread
  public EditGroupActivity_ViewBinding(EditGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupActivity_ViewBinding(final EditGroupActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_title_right is found once because it is both the tvTitleRight field and the save click
    // target.
    View view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClickSave'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_groupName, "field 'etGroupName'", AppCompatEditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", AppCompatEditText.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // The listener sits on the vg_avatar container rather than on iv_avatar, so a tap anywhere in
    // that group opens the picker.
    view = Utils.findRequiredView(source, R.id.vg_avatar, "method 'onClickAvatar'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClickBack'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.etGroupName = null;
    target.etInfo = null;
    target.ivAvatar = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
