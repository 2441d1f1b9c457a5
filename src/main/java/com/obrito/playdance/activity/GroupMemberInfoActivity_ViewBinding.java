/*
 * Binds the group member info screen's views into the GroupMemberInfoActivity fields and wires ten
 * clickable views to its handler methods. The constructor looks up every view by id under a root
 * view, and ButterKnife throws if any required view is missing. Each click listener calls back
 * into the same target activity. unbind() reverses all of this: it nulls the activity's view
 * fields and detaches every listener, and it may run only once per binding.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupMemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), so a null here also marks the binding as already released.
   */
  private GroupMemberInfoActivity target;

  /**
   * Each clickable view is kept here so that unbind() can detach its listener. Five of them are
   * also stored in target fields. The other five (home page, remove, chat, back, report) are
   * referenced only by this binding.
   */
  private View tvFollow;

  private View tvSettingManage;

  private View tvGiveGroup;

  private View tvAddBlackList;

  private View switchShutUp;

  private View tvUserHomePage;

  private View tvRemoveGroup;

  private View tvSingleChat;

  private View ivTitleBack;

  private View tvReport;

  public GroupMemberInfoActivity_ViewBinding(GroupMemberInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMemberInfoActivity_ViewBinding(final GroupMemberInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is absent or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_memberLevel, "field 'tvMemberLevel'", TextView.class);
    target.llGroupMaster = Utils.findRequiredViewAsType(source, R.id.ll_groupMaster, "field 'llGroupMaster'", LinearLayout.class);
    // Views that are both a field and a click target are found once, cast for the field, kept raw
    // for unbind(), then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClickFollow'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollow = view;
    // DebouncingOnClickListener ignores a repeat click that arrives while an earlier one is still
    // being dispatched, so a fast double tap calls onClickFollow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settingManage, "field 'tvSettingManage' and method 'onClickSettingManage'");
    target.tvSettingManage = Utils.castView(view, R.id.tv_settingManage, "field 'tvSettingManage'", TextView.class);
    tvSettingManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettingManage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_giveGroup, "field 'tvGiveGroup' and method 'onClickGiveGroup'");
    target.tvGiveGroup = Utils.castView(view, R.id.tv_giveGroup, "field 'tvGiveGroup'", TextView.class);
    tvGiveGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGiveGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addBlackList, "field 'tvAddBlackList' and method 'addBlackList'");
    target.tvAddBlackList = Utils.castView(view, R.id.tv_addBlackList, "field 'tvAddBlackList'", TextView.class);
    tvAddBlackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBlackList();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_shutUp, "field 'switchShutUp' and method 'onClickShutUp'");
    target.switchShutUp = Utils.castView(view, R.id.switch_shutUp, "field 'switchShutUp'", SwitchCompat.class);
    switchShutUp = view;
    // The switch toggles itself before its click listener runs, so onClickShutUp already sees the
    // new checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShutUp();
      }
    });
    // Bound for its click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_userHomePage, "method 'onClickUserHome'");
    tvUserHomePage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_removeGroup, "method 'onClickRemoveGroup'");
    tvRemoveGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemoveGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_singleChat, "method 'onClickChat'");
    tvSingleChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChat();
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
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClickReport'");
    tvReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReport();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local so its fields can still be cleared after the binding's own
    // reference is dropped.
    GroupMemberInfoActivity target = this.target;
    // A second unbind() call fails here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvDes = null;
    target.tvMemberLevel = null;
    target.llGroupMaster = null;
    target.tvFollow = null;
    target.tvSettingManage = null;
    target.tvGiveGroup = null;
    target.tvAddBlackList = null;
    target.switchShutUp = null;

    // Each anonymous listener holds the target, so removing them stops a view that outlives the
    // activity from keeping the activity reachable.
    tvFollow.setOnClickListener(null);
    tvFollow = null;
    tvSettingManage.setOnClickListener(null);
    tvSettingManage = null;
    tvGiveGroup.setOnClickListener(null);
    tvGiveGroup = null;
    tvAddBlackList.setOnClickListener(null);
    tvAddBlackList = null;
    switchShutUp.setOnClickListener(null);
    switchShutUp = null;
    tvUserHomePage.setOnClickListener(null);
    tvUserHomePage = null;
    tvRemoveGroup.setOnClickListener(null);
    tvRemoveGroup = null;
    tvSingleChat.setOnClickListener(null);
    tvSingleChat = null;
    ivTitleBack.setOnClickListener(null);
    ivTitleBack = null;
    tvReport.setOnClickListener(null);
    tvReport = null;
  }
}
