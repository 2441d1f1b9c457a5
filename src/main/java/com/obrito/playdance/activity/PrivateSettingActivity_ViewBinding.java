/*
 * Connects PrivateSettingActivity's annotated fields and click handler to views found under a root
 * view, and undoes that in unbind. The constructor looks up each required view by id and casts it
 * to the field's type. For every clickable view it keeps a reference and installs a debouncing
 * listener that hands the clicked view to onViewClicked. unbind clears the activity's fields and
 * removes those listeners, and it may run only once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class PrivateSettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private PrivateSettingActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131299037;

  private View view2131297303;

  private View view2131297304;

  private View view2131297305;

  private View view2131297306;

  private View view2131297257;

  private View view2131296988;

  public PrivateSettingActivity_ViewBinding(PrivateSettingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // content after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateSettingActivity_ViewBinding(final PrivateSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The string
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSettingPrivate = Utils.findRequiredViewAsType(source, R.id.ll_setting_private, "field 'llSettingPrivate'", LinearLayout.class);
    target.llSettingNotify = Utils.findRequiredViewAsType(source, R.id.ll_setting_notify, "field 'llSettingNotify'", LinearLayout.class);
    target.cbPrivateComment = Utils.findRequiredViewAsType(source, R.id.cb_private_comment, "field 'cbPrivateComment'", CheckBox.class);
    target.cbPrivatePraise = Utils.findRequiredViewAsType(source, R.id.cb_private_praise, "field 'cbPrivatePraise'", CheckBox.class);
    target.cbPrivateCourse = Utils.findRequiredViewAsType(source, R.id.cb_private_course, "field 'cbPrivateCourse'", CheckBox.class);
    target.ivPrivateFansall = Utils.findRequiredViewAsType(source, R.id.iv_private_fansall, "field 'ivPrivateFansall'", ImageView.class);
    target.ivPrivateFansper = Utils.findRequiredViewAsType(source, R.id.iv_private_fansper, "field 'ivPrivateFansper'", ImageView.class);
    target.ivPrivateMessageall = Utils.findRequiredViewAsType(source, R.id.iv_private_messageall, "field 'ivPrivateMessageall'", ImageView.class);
    target.ivPrivateMessageper = Utils.findRequiredViewAsType(source, R.id.iv_private_messageper, "field 'ivPrivateMessageper'", ImageView.class);
    // The blacklist text is both a field and a click target, so it is found once, cast for the
    // field, kept, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_private_blacklist, "field 'tvPrivateBlacklist' and method 'onViewClicked'");
    target.tvPrivateBlacklist = Utils.castView(view, R.id.tv_private_blacklist, "field 'tvPrivateBlacklist'", TextView.class);
    view2131299037 = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable runs on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvNotifySwitch = Utils.findRequiredViewAsType(source, R.id.tv_notify_switch, "field 'tvNotifySwitch'", TextView.class);
    target.cbNotifyPraise = Utils.findRequiredViewAsType(source, R.id.cb_notify_praise, "field 'cbNotifyPraise'", CheckBox.class);
    target.cbNotifyComment = Utils.findRequiredViewAsType(source, R.id.cb_notify_comment, "field 'cbNotifyComment'", CheckBox.class);
    target.cbNotifyFans = Utils.findRequiredViewAsType(source, R.id.cb_notify_fans, "field 'cbNotifyFans'", CheckBox.class);
    target.cbNotifyChat = Utils.findRequiredViewAsType(source, R.id.cb_notify_chat, "field 'cbNotifyChat'", CheckBox.class);
    target.cbNotifyInvite = Utils.findRequiredViewAsType(source, R.id.cb_notify_invite, "field 'cbNotifyInvite'", CheckBox.class);
    target.cbNotifyVideo = Utils.findRequiredViewAsType(source, R.id.cb_notify_video, "field 'cbNotifyVideo'", CheckBox.class);
    // The back arrow has no field, only a click binding, so only its view reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_fansall, "method 'onViewClicked'");
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_fansper, "method 'onViewClicked'");
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_messageall, "method 'onViewClicked'");
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_messageper, "method 'onViewClicked'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notify_switch, "method 'onViewClicked'");
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateSettingActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on the views. Any later use of them throws a
    // NullPointerException.
    target.tvTitle = null;
    target.llSettingPrivate = null;
    target.llSettingNotify = null;
    target.cbPrivateComment = null;
    target.cbPrivatePraise = null;
    target.cbPrivateCourse = null;
    target.ivPrivateFansall = null;
    target.ivPrivateFansper = null;
    target.ivPrivateMessageall = null;
    target.ivPrivateMessageper = null;
    target.tvPrivateBlacklist = null;
    target.tvNotifySwitch = null;
    target.cbNotifyPraise = null;
    target.cbNotifyComment = null;
    target.cbNotifyFans = null;
    target.cbNotifyChat = null;
    target.cbNotifyInvite = null;
    target.cbNotifyVideo = null;

    // Removing the listeners drops their references to the activity.
    view2131299037.setOnClickListener(null);
    view2131299037 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
  }
}
