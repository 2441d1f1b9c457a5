/*
 * Connects MyConversationListFragment's annotated fields to views in its layout and routes clicks
 * on the four notice rows to onViewClicked. The constructor looks up each id and fails if a view
 * is missing or has the wrong type. It keeps the clickable row views so that unbind can detach
 * their listeners. unbind reverses all of this once, nulling every field it set.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class MyConversationListFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call gets detected.
   */
  private MyConversationListFragment target;

  /**
   * The four clickable notice rows are kept here only so unbind can remove their click listeners.
   */
  private View view2131297255;

  private View view2131297253;

  private View view2131297254;

  private View view2131297256;

  public MyConversationListFragment_ViewBinding(final MyConversationListFragment target,
      View source) {
    this.target = target;

    // One temporary variable is reused for each clickable row between its lookup and its listener
    // setup.
    View view;
    target.tvNoticeServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_service_time, "field 'tvNoticeServiceTime'", TextView.class);
    target.tvNoticeServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_notice_service_desc, "field 'tvNoticeServiceDesc'", TextView.class);
    // A single lookup serves both the field assignment and the listener. The description string
    // names the field and method so a missing-view error says which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_notice_service, "field 'llNoticeService' and method 'onViewClicked'");
    target.llNoticeService = Utils.castView(view, R.id.ll_notice_service, "field 'llNoticeService'", LinearLayout.class);
    view2131297255 = view;
    // A debouncing listener ignores a click that arrives before the previous click's reset has
    // run. A quick double tap therefore starts SystemMessageActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The class row is bound the same way as the service row: its time and description fields
    // first, then the clickable container.
    target.tvNoticeClassTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_class_time, "field 'tvNoticeClassTime'", TextView.class);
    target.tvNoticeClassDesc = Utils.findRequiredViewAsType(source, R.id.tv_notice_class_desc, "field 'tvNoticeClassDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notice_class, "field 'llNoticeClass' and method 'onViewClicked'");
    target.llNoticeClass = Utils.castView(view, R.id.ll_notice_class, "field 'llNoticeClass'", LinearLayout.class);
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order row follows the same pattern.
    target.tvNoticeOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_order_time, "field 'tvNoticeOrderTime'", TextView.class);
    target.tvNoticeOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_notice_order_desc, "field 'tvNoticeOrderDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notice_order, "field 'llNoticeOrder' and method 'onViewClicked'");
    target.llNoticeOrder = Utils.castView(view, R.id.ll_notice_order, "field 'llNoticeOrder'", LinearLayout.class);
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wallet row follows the same pattern.
    target.tvNoticeWalletTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_wallet_time, "field 'tvNoticeWalletTime'", TextView.class);
    target.tvNoticeWalletDesc = Utils.findRequiredViewAsType(source, R.id.tv_notice_wallet_desc, "field 'tvNoticeWalletDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notice_wallet, "field 'llNoticeWallet' and method 'onViewClicked'");
    target.llNoticeWallet = Utils.castView(view, R.id.ll_notice_wallet, "field 'llNoticeWallet'", LinearLayout.class);
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only, with no click handling.
    target.flConversation = Utils.findRequiredViewAsType(source, R.id.fl_conversation, "field 'flConversation'", FrameLayout.class);
    target.tvNoticeServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_service_num, "field 'tvNoticeServiceNum'", TextView.class);
    target.tvNoticeClassNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_class_num, "field 'tvNoticeClassNum'", TextView.class);
    target.tvNoticeOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_order_num, "field 'tvNoticeOrderNum'", TextView.class);
    target.tvNoticeWalletNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_wallet_num, "field 'tvNoticeWalletNum'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  /**
   * unbind throws IllegalStateException if called a second time. It clears target before anything
   * else so that check holds even if a later step fails.
   */
  @Override
  public void unbind() {
    MyConversationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that belong to a layout that is
    // being discarded.
    target.tvNoticeServiceTime = null;
    target.tvNoticeServiceDesc = null;
    target.llNoticeService = null;
    target.tvNoticeClassTime = null;
    target.tvNoticeClassDesc = null;
    target.llNoticeClass = null;
    target.tvNoticeOrderTime = null;
    target.tvNoticeOrderDesc = null;
    target.llNoticeOrder = null;
    target.tvNoticeWalletTime = null;
    target.tvNoticeWalletDesc = null;
    target.llNoticeWallet = null;
    target.flConversation = null;
    target.tvNoticeServiceNum = null;
    target.tvNoticeClassNum = null;
    target.tvNoticeOrderNum = null;
    target.tvNoticeWalletNum = null;
    target.llNodata = null;

    // Each listener captures the fragment, so removing it drops the reference that the row view
    // holds back to the fragment.
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
  }
}
