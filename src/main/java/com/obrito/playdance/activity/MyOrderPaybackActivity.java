/*
 * Shows the refund screen for one order and submits the refund request. The order number comes
 * from the launching intent in initView, and initData then posts it to the refund-init endpoint.
 * The JSON reply is parsed with Gson to fill the course title, type, refundable lessons, price,
 * fee, refund amount and picture. A confirm tap requires a non-empty reason, then posts the order
 * number and reason to the refund-apply endpoint; a successful reply closes the screen.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.OrderPaybackInitBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.RoundImageView;

import java.util.HashMap;

public class MyOrderPaybackActivity extends BaseActivity {

  @BindView(R.id.iv_order_payback)
  RoundImageView ivOrderPayback;
  @BindView(R.id.tv_order_payback_title)
  TextView tvOrderPaybackTitle;
  @BindView(R.id.tv_order_payback_type)
  TextView tvOrderPaybackType;
  @BindView(R.id.tv_order_payback_price)
  TextView tvOrderPaybackPrice;
  @BindView(R.id.tv_order_payback_course)
  TextView tvOrderPaybackCourse;
  @BindView(R.id.tv_order_payback_fee)
  TextView tvOrderPaybackFee;
  @BindView(R.id.tv_order_payback_backprice)
  TextView tvOrderPaybackBackprice;
  @BindView(R.id.et_order_payback_reson)
  EditText etOrderPaybackReson;
  @BindView(R.id.tv_order_payback_confirm)
  TextView tvOrderPaybackConfirm;

  /**
   * Null when the intent carries no "orderNo" extra. Both requests put it into their maps as is,
   * so it must be read in initView before initData sends the first request.
   */
  private String orderNo;

  @Override
  public void initContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_my_order_payback);
  }

  @Override
  public void initView() {
    orderNo = getIntent().getStringExtra("orderNo");
  }

  @Override
  public void initData() {
    courseRefundInit();
  }

  @OnClick({R.id.tv_order_payback_confirm, R.id.iv_order_payback_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_order_payback_confirm:
        // Only an empty field is rejected here; a reason made of spaces passes this check and is
        // sent as typed. The toast asks the user to enter a refund reason.
        if (TextUtils.isEmpty(etOrderPaybackReson.getText().toString())){
          ToastUtils.showShort(mContext, "请输入退款原因");
          return;
        }
        courseRefundApply();
        break;

      case R.id.iv_order_payback_back:
        onBackPressed();
        break;
    }
  }

  //申请退款
  private void courseRefundApply(){
    HashMap<String,String> map = new HashMap<>();
    map.put("orderNo", orderNo);
    map.put("reason", etOrderPaybackReson.getText().toString());

    HttpBusiness.getInstance().postMap(mContext, "front/order/courseRefundApply", map, false, new HttpCallBack() {
      @Override
      public void onSuccess(String result) {
        // On success the toast reports the refund as submitted, and the screen is left right away.
        ToastUtils.showShort(mContext, "退款已提交");
        onBackPressed();
      }

      @Override
      public void onError(String errorMessage) {
        ToastUtils.showShort(mContext, errorMessage);
      }
    });
  }

  //退款初始化
  private void courseRefundInit(){
    HashMap<String,String> map = new HashMap<>();
    map.put("orderNo", orderNo);

    HttpBusiness.getInstance().postMap(mContext, "front/order/courseRefundInit", map, false, new HttpCallBack() {
      @Override
      public void onSuccess(String result) {
        OrderPaybackInitBean orderPaybackInitBean = new Gson().fromJson(result, OrderPaybackInitBean.class);
        tvOrderPaybackTitle.setText(orderPaybackInitBean.getObj().getCourseName());
        // Order type 1 counts in lessons ("节课") and every other type counts in class hours ("课时").
        // For example, type 1 with 10 total classes reads as the dance type, two spaces, then
        // "10节课".
        if (orderPaybackInitBean.getObj().getOrderType() == 1){
          tvOrderPaybackType.setText(orderPaybackInitBean.getObj().getCourseDanceType() + "  " + orderPaybackInitBean.getObj().getCourseTotalclass() + "节课");
          tvOrderPaybackCourse.setText(orderPaybackInitBean.getObj().getRefundTotal() + "节课");
        }else{
          tvOrderPaybackType.setText(orderPaybackInitBean.getObj().getCourseDanceType() + "  " + orderPaybackInitBean.getObj().getCourseTotalclass() + "课时");
          tvOrderPaybackCourse.setText(orderPaybackInitBean.getObj().getRefundTotal() + "课时");
        }
        // Amounts are shown as the bean returns them, prefixed with the yuan sign, with no
        // formatting or rounding here.
        tvOrderPaybackPrice.setText("¥" + orderPaybackInitBean.getObj().getCoursePrice());
        tvOrderPaybackFee.setText("¥" + orderPaybackInitBean.getObj().getRefundFee());
        tvOrderPaybackBackprice.setText("¥" + orderPaybackInitBean.getObj().getRefundMoney());

        // Glide loads the course picture into the rounded image view without blocking the text
        // that is already set.
        Glide.with(mContext)
            .load(orderPaybackInitBean.getObj().getCoursePicUrl())
            .into(ivOrderPayback);
      }

      @Override
      public void onError(String errorMessage) {
        // Without the init data there is nothing to refund against, so an error shows the message
        // and leaves the screen.
        ToastUtils.showShort(mContext, errorMessage);
        onBackPressed();
      }
    });
  }
}
