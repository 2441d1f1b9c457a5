package com.obrito.playdance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View viewCall;

  private View viewRefuse;

  private View viewAgree;

  private View viewBack;

  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.tvRefundDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_title, "field 'tvRefundDetailTitle'", TextView.class);
    target.civRefundDetailHead = Utils.findRequiredViewAsType(source, R.id.civ_refund_detail_head, "field 'civRefundDetailHead'", CircleImageView.class);
    target.tvRefundDetailName = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_name, "field 'tvRefundDetailName'", TextView.class);
    target.tvRefundDetailCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_createtime, "field 'tvRefundDetailCreatetime'", TextView.class);
    target.llRefundDetailHead = Utils.findRequiredViewAsType(source, R.id.ll_refund_detail_head, "field 'llRefundDetailHead'", LinearLayout.class);
    target.tvRefundDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_info, "field 'tvRefundDetailInfo'", TextView.class);
    target.tvRefundDetailStudent = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_student, "field 'tvRefundDetailStudent'", TextView.class);
    target.tvRefundDetailAge = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_age, "field 'tvRefundDetailAge'", TextView.class);
    target.tvRefundDetailCourse = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_course, "field 'tvRefundDetailCourse'", TextView.class);
    target.tvRefundDetailCostcourse = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_costcourse, "field 'tvRefundDetailCostcourse'", TextView.class);
    target.llRefundDetailCostcourse = Utils.findRequiredViewAsType(source, R.id.ll_refund_detail_costcourse, "field 'llRefundDetailCostcourse'", LinearLayout.class);
    target.tvRefundDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_price, "field 'tvRefundDetailPrice'", TextView.class);
    target.tvRefundDetailType = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_type, "field 'tvRefundDetailType'", TextView.class);
    target.tvRefundDetailRefundcourse = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_refundcourse, "field 'tvRefundDetailRefundcourse'", TextView.class);
    target.tvRefundDetailRefundmoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_refundmoney, "field 'tvRefundDetailRefundmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_detail_call, "field 'tvRefundDetailCall' and method 'onViewClicked'");
    target.tvRefundDetailCall = Utils.castView(view, R.id.tv_refund_detail_call, "field 'tvRefundDetailCall'", TextView.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_detail_refuse, "field 'tvRefundDetailRefuse' and method 'onViewClicked'");
    target.tvRefundDetailRefuse = Utils.castView(view, R.id.tv_refund_detail_refuse, "field 'tvRefundDetailRefuse'", TextView.class);
    viewRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_detail_agree, "field 'tvRefundDetailAgree' and method 'onViewClicked'");
    target.tvRefundDetailAgree = Utils.castView(view, R.id.tv_refund_detail_agree, "field 'tvRefundDetailAgree'", TextView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRefundDetailRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund_detail_refund, "field 'llRefundDetailRefund'", LinearLayout.class);
    target.tvRefundDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_status, "field 'tvRefundDetailStatus'", TextView.class);
    target.tvRefundDetailEndmoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_endmoney, "field 'tvRefundDetailEndmoney'", TextView.class);
    target.tvRefundDetailEndtime = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_endtime, "field 'tvRefundDetailEndtime'", TextView.class);
    target.llRefundDetailResult = Utils.findRequiredViewAsType(source, R.id.ll_refund_detail_result, "field 'llRefundDetailResult'", LinearLayout.class);
    target.llRefundDetailEndmoney = Utils.findRequiredViewAsType(source, R.id.ll_refund_detail_endmoney, "field 'llRefundDetailEndmoney'", LinearLayout.class);
    target.tvRefundDetailGive = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_give, "field 'tvRefundDetailGive'", TextView.class);
    target.tvRefundDetailPayfree = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_payfree, "field 'tvRefundDetailPayfree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refund_detail_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundDetailTitle = null;
    target.civRefundDetailHead = null;
    target.tvRefundDetailName = null;
    target.tvRefundDetailCreatetime = null;
    target.llRefundDetailHead = null;
    target.tvRefundDetailInfo = null;
    target.tvRefundDetailStudent = null;
    target.tvRefundDetailAge = null;
    target.tvRefundDetailCourse = null;
    target.tvRefundDetailCostcourse = null;
    target.llRefundDetailCostcourse = null;
    target.tvRefundDetailPrice = null;
    target.tvRefundDetailType = null;
    target.tvRefundDetailRefundcourse = null;
    target.tvRefundDetailRefundmoney = null;
    target.tvRefundDetailCall = null;
    target.tvRefundDetailRefuse = null;
    target.tvRefundDetailAgree = null;
    target.llRefundDetailRefund = null;
    target.tvRefundDetailStatus = null;
    target.tvRefundDetailEndmoney = null;
    target.tvRefundDetailEndtime = null;
    target.llRefundDetailResult = null;
    target.llRefundDetailEndmoney = null;
    target.tvRefundDetailGive = null;
    target.tvRefundDetailPayfree = null;

    viewCall.setOnClickListener(null);
    viewCall = null;
    viewRefuse.setOnClickListener(null);
    viewRefuse = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
