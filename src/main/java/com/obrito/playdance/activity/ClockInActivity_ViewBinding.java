/*
 * Connects the clock-in screen's views to the fields of a ClockInActivity and routes clicks on
 * eight of them to its onViewClicked(View). The constructor looks up each view by id in the given
 * root and stores it in the target's field. For clickable views it also keeps the view in a
 * private field and attaches a debouncing listener. unbind may run only once; it clears the
 * target's fields and removes every listener the constructor set.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class ClockInActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ClockInActivity target;

  /**
   * Each view field below keeps a clicked view only so unbind can remove its listener; nothing
   * else reads them.
   */
  private View view2131298354;

  private View view2131298361;

  private View view2131298358;

  private View view2131298368;

  private View view2131298352;

  private View view2131298365;

  private View view2131298370;

  private View view2131296988;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, otherwise the required lookups below find nothing and fail.
   */
  public ClockInActivity_ViewBinding(ClockInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from the layout or the view has another type. A layout change that drops or retypes one of
    // these ids therefore makes binding fail at once rather than leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClockinScore = Utils.findRequiredViewAsType(source, R.id.tv_clockin_score, "field 'tvClockinScore'", TextView.class);
    target.tvClockinContinue = Utils.findRequiredViewAsType(source, R.id.tv_clockin_continue, "field 'tvClockinContinue'", TextView.class);
    target.tvClockinDayscore = Utils.findRequiredViewAsType(source, R.id.tv_clockin_dayscore, "field 'tvClockinDayscore'", TextView.class);
    // The confirm view is both a field and a click target, so it is found once, cast, saved for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_clockin_confirm, "field 'tvClockinConfirm' and method 'onViewClicked'");
    target.tvClockinConfirm = Utils.castView(view, R.id.tv_clockin_confirm, "field 'tvClockinConfirm'", TextView.class);
    view2131298354 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once. Every clickable view here goes to
    // the same method, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvClockin = Utils.findRequiredViewAsType(source, R.id.rv_clockin, "field 'rvClockin'", RecyclerView.class);
    target.tvClockinPublishnum = Utils.findRequiredViewAsType(source, R.id.tv_clockin_publishnum, "field 'tvClockinPublishnum'", TextView.class);
    target.tvClockinPublishtip = Utils.findRequiredViewAsType(source, R.id.tv_clockin_publishtip, "field 'tvClockinPublishtip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clockin_publishscore, "field 'tvClockinPublishscore' and method 'onViewClicked'");
    target.tvClockinPublishscore = Utils.castView(view, R.id.tv_clockin_publishscore, "field 'tvClockinPublishscore'", TextView.class);
    view2131298361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClockinInvitenum = Utils.findRequiredViewAsType(source, R.id.tv_clockin_invitenum, "field 'tvClockinInvitenum'", TextView.class);
    target.tvClockinInvitetip = Utils.findRequiredViewAsType(source, R.id.tv_clockin_invitetip, "field 'tvClockinInvitetip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clockin_invitescore, "field 'tvClockinInvitescore' and method 'onViewClicked'");
    target.tvClockinInvitescore = Utils.castView(view, R.id.tv_clockin_invitescore, "field 'tvClockinInvitescore'", TextView.class);
    view2131298358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClockinSignnum = Utils.findRequiredViewAsType(source, R.id.tv_clockin_signnum, "field 'tvClockinSignnum'", TextView.class);
    target.tvClockinSigntip = Utils.findRequiredViewAsType(source, R.id.tv_clockin_signtip, "field 'tvClockinSigntip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clockin_signscore, "field 'tvClockinSignscore' and method 'onViewClicked'");
    target.tvClockinSignscore = Utils.castView(view, R.id.tv_clockin_signscore, "field 'tvClockinSignscore'", TextView.class);
    view2131298368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClockinCommentnum = Utils.findRequiredViewAsType(source, R.id.tv_clockin_commentnum, "field 'tvClockinCommentnum'", TextView.class);
    target.tvClockinCommenttip = Utils.findRequiredViewAsType(source, R.id.tv_clockin_commenttip, "field 'tvClockinCommenttip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clockin_commentscore, "field 'tvClockinCommentscore' and method 'onViewClicked'");
    target.tvClockinCommentscore = Utils.castView(view, R.id.tv_clockin_commentscore, "field 'tvClockinCommentscore'", TextView.class);
    view2131298352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClockinSharenum = Utils.findRequiredViewAsType(source, R.id.tv_clockin_sharenum, "field 'tvClockinSharenum'", TextView.class);
    target.tvClockinSharetip = Utils.findRequiredViewAsType(source, R.id.tv_clockin_sharetip, "field 'tvClockinSharetip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clockin_sharescore, "field 'tvClockinSharescore' and method 'onViewClicked'");
    target.tvClockinSharescore = Utils.castView(view, R.id.tv_clockin_sharescore, "field 'tvClockinSharescore'", TextView.class);
    view2131298365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Work score gets a click listener but, unlike the other score rows, has no number or tip
    // views bound alongside it.
    view = Utils.findRequiredView(source, R.id.tv_clockin_workscore, "field 'tvClockinWorkscore' and method 'onViewClicked'");
    target.tvClockinWorkscore = Utils.castView(view, R.id.tv_clockin_workscore, "field 'tvClockinWorkscore'", TextView.class);
    view2131298370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is bound for its click only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClockInActivity target = this.target;
    // A second call fails here instead of reaching the already cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the view tree.
    target.tvTitle = null;
    target.tvClockinScore = null;
    target.tvClockinContinue = null;
    target.tvClockinDayscore = null;
    target.tvClockinConfirm = null;
    target.rvClockin = null;
    target.tvClockinPublishnum = null;
    target.tvClockinPublishtip = null;
    target.tvClockinPublishscore = null;
    target.tvClockinInvitenum = null;
    target.tvClockinInvitetip = null;
    target.tvClockinInvitescore = null;
    target.tvClockinSignnum = null;
    target.tvClockinSigntip = null;
    target.tvClockinSignscore = null;
    target.tvClockinCommentnum = null;
    target.tvClockinCommenttip = null;
    target.tvClockinCommentscore = null;
    target.tvClockinSharenum = null;
    target.tvClockinSharetip = null;
    target.tvClockinSharescore = null;
    target.tvClockinWorkscore = null;

    // Removing each listener breaks the link from the view back to the target that the anonymous
    // listener holds.
    view2131298354.setOnClickListener(null);
    view2131298354 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
    view2131298358.setOnClickListener(null);
    view2131298358 = null;
    view2131298368.setOnClickListener(null);
    view2131298368 = null;
    view2131298352.setOnClickListener(null);
    view2131298352 = null;
    view2131298365.setOnClickListener(null);
    view2131298365 = null;
    view2131298370.setOnClickListener(null);
    view2131298370 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}
