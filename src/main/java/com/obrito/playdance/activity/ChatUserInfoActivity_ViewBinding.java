/*
 * Connects ChatUserInfoActivity's fields and click handlers to views in its layout. The
 * constructor looks up each view by id and either assigns it to an activity field or attaches a
 * debouncing listener that calls the matching activity method. It also keeps every clickable view
 * so unbind can detach them. Every lookup is required, so construction needs the content view
 * already set. unbind clears the fields and listeners and may run only once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class ChatUserInfoActivity_ViewBinding implements Unbinder {
  private ChatUserInfoActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners afterwards.
   */
  private View viewNoticeSetting;
  private View viewSwitchTop;
  private View viewAddBlackList;
  private View viewTitleBack;
  private View viewUserHomePage;
  private View viewDeleteMessage;
  private View viewReport;

  public ChatUserInfoActivity_ViewBinding(ChatUserInfoActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChatUserInfoActivity_ViewBinding(final ChatUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that are both a field and a click target are found once, cast for the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_chatNoticeSetting, "field 'tvChatNoticeSetting' and method 'onClickNoticeSetting'");
    target.tvChatNoticeSetting = Utils.castView(view, R.id.tv_chatNoticeSetting, "field 'tvChatNoticeSetting'", TextView.class);
    viewNoticeSetting = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNoticeSetting();
      }
    });
    target.iv_userAvatar = Utils.findRequiredViewAsType(source, R.id.iv_userAvatar, "field 'iv_userAvatar'", ImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_top, "field 'switchTop' and method 'onClickSwitchTop'");
    target.switchTop = Utils.castView(view, R.id.switch_top, "field 'switchTop'", SwitchCompat.class);
    viewSwitchTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addBlackList, "field 'tvAddBlackList' and method 'addBlackList'");
    target.tvAddBlackList = Utils.castView(view, R.id.tv_addBlackList, "field 'tvAddBlackList'", TextView.class);
    viewAddBlackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBlackList();
      }
    });
    // The back, home page, delete and report views have click handlers only and no activity field.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClickBack'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userHomePage, "method 'onClickUserHomePage'");
    viewUserHomePage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserHomePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deleteMessage, "method 'deleteMessage'");
    viewDeleteMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClickReport'");
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReport();
      }
    });
  }

  @Override
  public void unbind() {
    ChatUserInfoActivity target = this.target;
    // Because target is nulled below, a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvChatNoticeSetting = null;
    target.iv_userAvatar = null;
    target.tv_nickName = null;
    target.switchTop = null;
    target.tvAddBlackList = null;

    // Removing each listener drops the reference from the view back to the activity.
    viewNoticeSetting.setOnClickListener(null);
    viewNoticeSetting = null;
    viewSwitchTop.setOnClickListener(null);
    viewSwitchTop = null;
    viewAddBlackList.setOnClickListener(null);
    viewAddBlackList = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewUserHomePage.setOnClickListener(null);
    viewUserHomePage = null;
    viewDeleteMessage.setOnClickListener(null);
    viewDeleteMessage = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
  }
}
