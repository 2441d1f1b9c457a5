/*
 * Connects MyOrderDetailActivity to the views of its window. The constructor looks up each view by
 * resource id and stores thirty-three of them in the activity's fields. It also attaches a
 * debounced click listener to six views, and each listener forwards to the activity's
 * onViewClicked. The six clickable views are also kept here so that unbind can later detach their
 * listeners. Construction must come after the activity's layout is in place, and unbind may be
 * called only once.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here marks the bindings as already
   * released, and unbind checks this before doing anything else.
   */
  private MyOrderDetailActivity target;

  /**
   * Holds the payback text view as a plain View only so that unbind can remove its click listener;
   * the typed reference lives in the activity's own field.
   */
  private View tvOrderdetailPaybackView;

  /**
   * The back, copy, call, cancel and pay views have no activity field, so these references are the
   * only place the binding keeps them, again just for clearing listeners in unbind.
   */
  private View tvOrderdetailBackView;

  private View tvOrderdetailCopyView;

  private View tvOrderdetailCallView;

  private View tvOrderdetailPayCancelView;

  private View tvOrderdetailPayView;

  /**
   * Searches the whole window by using the decor view as the root, so the layout must already be
   * set on the activity. Any required id not found there makes the lookup throw rather than leave
   * a null field.
   */
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the looked-up view long enough to attach a listener
    // and to record it in the matching field above.
    View view;
    // Each lookup both finds the view by id and checks that it is of the given class. The quoted
    // text names the field in the error thrown when the id is absent or the type differs.
    target.tvOrderdetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_title, "field 'tvOrderdetailTitle'", TextView.class);
    target.tvOrderdetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_desc, "field 'tvOrderdetailDesc'", TextView.class);
    target.ivOrderdetailPayback1 = Utils.findRequiredViewAsType(source, R.id.iv_orderdetail_payback1, "field 'ivOrderdetailPayback1'", ImageView.class);
    // These plain View lookups skip the type check, so any view class with these ids is accepted.
    target.vOrderdetailPayback1 = Utils.findRequiredView(source, R.id.v_orderdetail_payback1, "field 'vOrderdetailPayback1'");
    target.vOrderdetailPayback2 = Utils.findRequiredView(source, R.id.v_orderdetail_payback2, "field 'vOrderdetailPayback2'");
    target.ivOrderdetailPayback2 = Utils.findRequiredViewAsType(source, R.id.iv_orderdetail_payback2, "field 'ivOrderdetailPayback2'", ImageView.class);
    target.vOrderdetailPayback3 = Utils.findRequiredView(source, R.id.v_orderdetail_payback3, "field 'vOrderdetailPayback3'");
    target.vOrderdetailPayback4 = Utils.findRequiredView(source, R.id.v_orderdetail_payback4, "field 'vOrderdetailPayback4'");
    target.ivOrderdetailPayback3 = Utils.findRequiredViewAsType(source, R.id.iv_orderdetail_payback3, "field 'ivOrderdetailPayback3'", ImageView.class);
    target.tvOrderdetailPayback1 = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_payback1, "field 'tvOrderdetailPayback1'", TextView.class);
    target.tvOrderdetailPayback2 = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_payback2, "field 'tvOrderdetailPayback2'", TextView.class);
    target.tvOrderdetailPayback3 = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_payback3, "field 'tvOrderdetailPayback3'", TextView.class);
    target.tvOrderdetailPaybackCourse = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_payback_course, "field 'tvOrderdetailPaybackCourse'", TextView.class);
    target.tvOrderdetailPaybackPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_payback_price, "field 'tvOrderdetailPaybackPrice'", TextView.class);
    target.tvOrderdetailPaybackTime = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_payback_time, "field 'tvOrderdetailPaybackTime'", TextView.class);
    target.tvOrderdetailPaybackNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_payback_number, "field 'tvOrderdetailPaybackNumber'", TextView.class);
    target.tvOrderdetailPaybackReason = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_payback_reason, "field 'tvOrderdetailPaybackReason'", TextView.class);
    target.tvOrderdetailUsername = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_username, "field 'tvOrderdetailUsername'", TextView.class);
    target.tvOrderdetailUserinfo = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_userinfo, "field 'tvOrderdetailUserinfo'", TextView.class);
    target.ivOrderdetailCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_orderdetail_course_img, "field 'ivOrderdetailCourseImg'", ImageView.class);
    target.tvOrderdetailCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_course_title, "field 'tvOrderdetailCourseTitle'", TextView.class);
    target.tvOrderdetailCourseInfo = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_course_info, "field 'tvOrderdetailCourseInfo'", TextView.class);
    target.tvOrderdetailCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_course_price, "field 'tvOrderdetailCoursePrice'", TextView.class);
    target.tvOrderdetailCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_createtime, "field 'tvOrderdetailCreatetime'", TextView.class);
    target.tvOrderdetailPaytime = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_paytime, "field 'tvOrderdetailPaytime'", TextView.class);
    target.tvOrderdetailOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_orderno, "field 'tvOrderdetailOrderno'", TextView.class);
    target.tvOrderdetailPayall = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_payall, "field 'tvOrderdetailPayall'", TextView.class);
    target.tvOrderdetailGiven = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_given, "field 'tvOrderdetailGiven'", TextView.class);
    target.tvOrderdetailPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_paymoney, "field 'tvOrderdetailPaymoney'", TextView.class);
    target.llOrderdetailPayback = Utils.findRequiredViewAsType(source, R.id.ll_orderdetail_payback, "field 'llOrderdetailPayback'", LinearLayout.class);
    target.llOrderdetailPay = Utils.findRequiredViewAsType(source, R.id.ll_orderdetail_pay, "field 'llOrderdetailPay'", LinearLayout.class);
    // One lookup serves both the field and the click handler. castView then checks that the same
    // view is a TextView before it is stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_payback, "field 'tvOrderdetailPayback' and method 'onViewClicked'");
    target.tvOrderdetailPayback = Utils.castView(view, R.id.tv_orderdetail_payback, "field 'tvOrderdetailPayback'", TextView.class);
    tvOrderdetailPaybackView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled, so a fast double tap reaches onViewClicked once. The activity tells which
    // view was tapped from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderdetailCourseSend = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_course_send, "field 'tvOrderdetailCourseSend'", TextView.class);
    // From here on the lookups only attach click handling. The activity has no field for these
    // views, which is why the error text mentions only the method.
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_back, "method 'onViewClicked'");
    tvOrderdetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_copy, "method 'onViewClicked'");
    tvOrderdetailCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_call, "method 'onViewClicked'");
    tvOrderdetailCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_pay_cancel, "method 'onViewClicked'");
    tvOrderdetailPayCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_pay, "method 'onViewClicked'");
    tvOrderdetailPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still null the activity's fields.
    MyOrderDetailActivity target = this.target;
    // A second call finds the field already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from referencing views of a layout that is
    // being torn down. Any later use of these fields in the activity throws NullPointerException.
    target.tvOrderdetailTitle = null;
    target.tvOrderdetailDesc = null;
    target.ivOrderdetailPayback1 = null;
    target.vOrderdetailPayback1 = null;
    target.vOrderdetailPayback2 = null;
    target.ivOrderdetailPayback2 = null;
    target.vOrderdetailPayback3 = null;
    target.vOrderdetailPayback4 = null;
    target.ivOrderdetailPayback3 = null;
    target.tvOrderdetailPayback1 = null;
    target.tvOrderdetailPayback2 = null;
    target.tvOrderdetailPayback3 = null;
    target.tvOrderdetailPaybackCourse = null;
    target.tvOrderdetailPaybackPrice = null;
    target.tvOrderdetailPaybackTime = null;
    target.tvOrderdetailPaybackNumber = null;
    target.tvOrderdetailPaybackReason = null;
    target.tvOrderdetailUsername = null;
    target.tvOrderdetailUserinfo = null;
    target.ivOrderdetailCourseImg = null;
    target.tvOrderdetailCourseTitle = null;
    target.tvOrderdetailCourseInfo = null;
    target.tvOrderdetailCoursePrice = null;
    target.tvOrderdetailCreatetime = null;
    target.tvOrderdetailPaytime = null;
    target.tvOrderdetailOrderno = null;
    target.tvOrderdetailPayall = null;
    target.tvOrderdetailGiven = null;
    target.tvOrderdetailPaymoney = null;
    target.llOrderdetailPayback = null;
    target.llOrderdetailPay = null;
    target.tvOrderdetailPayback = null;
    target.tvOrderdetailCourseSend = null;

    // Listeners must be removed explicitly because each anonymous listener captured the
    // constructor's target parameter. Clearing this.target alone would leave the views still
    // referring to the activity.
    tvOrderdetailPaybackView.setOnClickListener(null);
    tvOrderdetailPaybackView = null;
    tvOrderdetailBackView.setOnClickListener(null);
    tvOrderdetailBackView = null;
    tvOrderdetailCopyView.setOnClickListener(null);
    tvOrderdetailCopyView = null;
    tvOrderdetailCallView.setOnClickListener(null);
    tvOrderdetailCallView = null;
    tvOrderdetailPayCancelView.setOnClickListener(null);
    tvOrderdetailPayCancelView = null;
    tvOrderdetailPayView.setOnClickListener(null);
    tvOrderdetailPayView = null;
  }
}
