/*
 * Shows one order's details and lets the user act on it. initView reads the order id and status
 * from the launching Intent, then sets the title, the description, the pay bar and a three-step
 * refund progress bar to match the status. initData posts the id to the order detail endpoint; on
 * success it fills the remaining text and image views and caches price, order number, phone and
 * product fields. onViewClicked uses those cached fields to dial, copy the order number, or open
 * the payment or refund screens, and can cancel the order through a second request.
 */
package com.obrito.playdance.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.OrderDetailBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The screen's state comes from two places: the Intent extras read in initView, and the fields
 * cached by the orderDetail callback. The click handlers rely on the callback's fields, so they
 * only carry real data after the detail request has succeeded.
 */
public class MyOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_orderdetail_title)
    TextView tvOrderdetailTitle;
    @BindView(R.id.tv_orderdetail_desc)
    TextView tvOrderdetailDesc;
    @BindView(R.id.tv_orderdetail_username)
    TextView tvOrderdetailUsername;
    @BindView(R.id.tv_orderdetail_userinfo)
    TextView tvOrderdetailUserinfo;
    @BindView(R.id.iv_orderdetail_course_img)
    ImageView ivOrderdetailCourseImg;
    @BindView(R.id.tv_orderdetail_course_title)
    TextView tvOrderdetailCourseTitle;
    @BindView(R.id.tv_orderdetail_course_info)
    TextView tvOrderdetailCourseInfo;
    @BindView(R.id.tv_orderdetail_course_price)
    TextView tvOrderdetailCoursePrice;
    @BindView(R.id.tv_orderdetail_createtime)
    TextView tvOrderdetailCreatetime;
    @BindView(R.id.tv_orderdetail_paytime)
    TextView tvOrderdetailPaytime;
    @BindView(R.id.tv_orderdetail_orderno)
    TextView tvOrderdetailOrderno;
    @BindView(R.id.tv_orderdetail_payall)
    TextView tvOrderdetailPayall;
    @BindView(R.id.tv_orderdetail_paymoney)
    TextView tvOrderdetailPaymoney;
    @BindView(R.id.tv_orderdetail_payback_course)
    TextView tvOrderdetailPaybackCourse;
    @BindView(R.id.tv_orderdetail_payback_price)
    TextView tvOrderdetailPaybackPrice;
    @BindView(R.id.tv_orderdetail_payback_number)
    TextView tvOrderdetailPaybackNumber;
    @BindView(R.id.tv_orderdetail_payback_time)
    TextView tvOrderdetailPaybackTime;
    @BindView(R.id.tv_orderdetail_payback_reason)
    TextView tvOrderdetailPaybackReason;
    @BindView(R.id.tv_orderdetail_payback)
    TextView tvOrderdetailPayback;
    @BindView(R.id.ll_orderdetail_pay)
    LinearLayout llOrderdetailPay;
    @BindView(R.id.tv_orderdetail_given)
    TextView tvOrderdetailGiven;
    /**
     * The refund progress bar is built from numbered pieces: three step icons, three step labels
     * and the four coloured segments below. initView recolours them per status, so a new refund
     * status has to set every one of them.
     */
    @BindView(R.id.ll_orderdetail_payback)
    LinearLayout llOrderdetailPayback;
    @BindView(R.id.iv_orderdetail_payback1)
    ImageView ivOrderdetailPayback1;
    @BindView(R.id.v_orderdetail_payback1)
    View vOrderdetailPayback1;
    @BindView(R.id.tv_orderdetail_payback1)
    TextView tvOrderdetailPayback1;
    @BindView(R.id.iv_orderdetail_payback2)
    ImageView ivOrderdetailPayback2;
    @BindView(R.id.v_orderdetail_payback2)
    View vOrderdetailPayback2;
    @BindView(R.id.tv_orderdetail_payback2)
    TextView tvOrderdetailPayback2;
    @BindView(R.id.iv_orderdetail_payback3)
    ImageView ivOrderdetailPayback3;
    @BindView(R.id.v_orderdetail_payback3)
    View vOrderdetailPayback3;
    @BindView(R.id.tv_orderdetail_payback3)
    TextView tvOrderdetailPayback3;
    @BindView(R.id.v_orderdetail_payback4)
    View vOrderdetailPayback4;
    @BindView(R.id.tv_orderdetail_course_send)
    TextView tvOrderdetailCourseSend;

    /**
     * The id of the order being shown, taken from the "id" extra. It is posted to both the detail
     * and the cancel endpoints, and passed on to the payment screen.
     */
    private int id;
    /**
     * The order status from the "status" extra; it selects the branch in initView and decides
     * whether the amount to pay goes into the description.
     */
    private int status;
    private int type;
    /**
     * Fields from here down to phone stay null or 0 until orderDetail's onSuccess assigns them
     * from the response. Before that, the pay, copy and call actions use those default values.
     */
    private double price;
    private String danceType;
    private String createTime;
    private int courseNum;
    private String typeStr;
    private String orderNo;
    private String phone;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order_detail);
    }

    @Override
    public void initView() {
        // getIntExtra falls back to 0 when an extra is missing, and status 0 matches no case
        // below, so the views keep their layout defaults.
        id = getIntent().getIntExtra("id", 0);
        status = getIntent().getIntExtra("status", 0);
        type = getIntent().getIntExtra("type", 0);
        Log.d("status", "" + status);
        // Going by the inline comments: 1 is awaiting payment, 2 completed, 3 refund requested, 4
        // refunding, 5 refunded, 6 to 8 refund failed and 10 closed. Any other value, such as 9,
        // leaves the layout untouched.
        switch (status){
            case 1:     //待付款
                tvOrderdetailTitle.setText("订单待付款");
                llOrderdetailPayback.setVisibility(View.GONE);
                llOrderdetailPay.setVisibility(View.VISIBLE);
                break;
            case 2:     //已完成
                tvOrderdetailTitle.setText("订单已完成");
                tvOrderdetailDesc.setText("感谢您对Go PlayDance的信任，期待您再次光临");
                llOrderdetailPayback.setVisibility(View.GONE);
                llOrderdetailPay.setVisibility(View.GONE);
                tvOrderdetailPayback.setVisibility(View.VISIBLE);
                break;
            case 3:     //已提交退款申请
                tvOrderdetailTitle.setText("已提交退款");
                tvOrderdetailDesc.setText("退款申请剩余：24小时50分20秒");
                llOrderdetailPayback.setVisibility(View.VISIBLE);
                llOrderdetailPay.setVisibility(View.GONE);
                // In every refund branch the segment colour #FF4117 marks segments already reached
                // and #F7F8FA those not yet reached. The label of the current step gets #ff7b7d86
                // and the other labels #ffbbbdc3, so here only the first step is active.
                ivOrderdetailPayback1.setImageResource(R.mipmap.order_payback_going);
                ivOrderdetailPayback2.setImageResource(R.mipmap.order_payback_undone);
                ivOrderdetailPayback3.setImageResource(R.mipmap.order_payback_undone);
                vOrderdetailPayback1.setBackgroundColor(Color.parseColor("#FF4117"));
                vOrderdetailPayback2.setBackgroundColor(Color.parseColor("#F7F8FA"));
                vOrderdetailPayback3.setBackgroundColor(Color.parseColor("#F7F8FA"));
                vOrderdetailPayback4.setBackgroundColor(Color.parseColor("#F7F8FA"));
                tvOrderdetailPayback1.setTextColor(Color.parseColor("#ff7b7d86"));
                tvOrderdetailPayback2.setTextColor(Color.parseColor("#ffbbbdc3"));
                tvOrderdetailPayback3.setTextColor(Color.parseColor("#ffbbbdc3"));
                break;
            case 4:     //退款中
                tvOrderdetailTitle.setText("退款中");
                tvOrderdetailDesc.setText("您的退款申请已通过，正在退款中");
                llOrderdetailPayback.setVisibility(View.VISIBLE);
                llOrderdetailPay.setVisibility(View.GONE);
                // Refunding: step one is done and step two is in progress, and three of the four
                // segments are filled.
                ivOrderdetailPayback1.setImageResource(R.mipmap.order_payback_done);
                ivOrderdetailPayback2.setImageResource(R.mipmap.order_payback_going);
                ivOrderdetailPayback3.setImageResource(R.mipmap.order_payback_undone);
                vOrderdetailPayback1.setBackgroundColor(Color.parseColor("#FF4117"));
                vOrderdetailPayback2.setBackgroundColor(Color.parseColor("#FF4117"));
                vOrderdetailPayback3.setBackgroundColor(Color.parseColor("#FF4117"));
                vOrderdetailPayback4.setBackgroundColor(Color.parseColor("#F7F8FA"));
                tvOrderdetailPayback1.setTextColor(Color.parseColor("#ffbbbdc3"));
                tvOrderdetailPayback2.setTextColor(Color.parseColor("#ff7b7d86"));
                tvOrderdetailPayback3.setTextColor(Color.parseColor("#ffbbbdc3"));
                break;
            case 5:     //已退款
                tvOrderdetailTitle.setText("已退款");
                tvOrderdetailDesc.setText("订单已退款完成");
                llOrderdetailPayback.setVisibility(View.VISIBLE);
                llOrderdetailPay.setVisibility(View.GONE);
                // Refunded: steps one and two are done, the third icon shows the in-progress
                // image, and all four segments are filled.
                ivOrderdetailPayback1.setImageResource(R.mipmap.order_payback_done);
                ivOrderdetailPayback2.setImageResource(R.mipmap.order_payback_done);
                ivOrderdetailPayback3.setImageResource(R.mipmap.order_payback_going);
                vOrderdetailPayback1.setBackgroundColor(Color.parseColor("#FF4117"));
                vOrderdetailPayback2.setBackgroundColor(Color.parseColor("#FF4117"));
                vOrderdetailPayback3.setBackgroundColor(Color.parseColor("#FF4117"));
                vOrderdetailPayback4.setBackgroundColor(Color.parseColor("#FF4117"));
                tvOrderdetailPayback1.setTextColor(Color.parseColor("#ffbbbdc3"));
                tvOrderdetailPayback2.setTextColor(Color.parseColor("#ffbbbdc3"));
                tvOrderdetailPayback3.setTextColor(Color.parseColor("#ff7b7d86"));
                break;
            // Statuses 6, 7 and 8 fall through to one shared failure layout.
            case 6:
            case 7:
            case 8:
                tvOrderdetailTitle.setText("退款失败");
                tvOrderdetailDesc.setText("很抱歉！您的退款申请未通过");
                llOrderdetailPayback.setVisibility(View.VISIBLE);
                llOrderdetailPay.setVisibility(View.GONE);
                ivOrderdetailPayback1.setImageResource(R.mipmap.order_payback_done);
                ivOrderdetailPayback2.setImageResource(R.mipmap.order_payback_done);
                ivOrderdetailPayback3.setImageResource(R.mipmap.order_payback_cancel);
                vOrderdetailPayback1.setBackgroundColor(Color.parseColor("#FF4117"));
                vOrderdetailPayback2.setBackgroundColor(Color.parseColor("#FF4117"));
                vOrderdetailPayback3.setBackgroundColor(Color.parseColor("#FF4117"));
                vOrderdetailPayback4.setBackgroundColor(Color.parseColor("#FF4117"));
                tvOrderdetailPayback1.setTextColor(Color.parseColor("#ffbbbdc3"));
                tvOrderdetailPayback2.setTextColor(Color.parseColor("#ffbbbdc3"));
                tvOrderdetailPayback3.setTextColor(Color.parseColor("#ff7b7d86"));
                // The failure case replaces the third step's label text with the failure wording,
                // next to the cancel icon.
                tvOrderdetailPayback3.setText("退款失败");
                break;
            case 10:     //已关闭
                tvOrderdetailTitle.setText("订单已取消");
                tvOrderdetailDesc.setText("订单已超过课支付时间，您可以重新预定");
                llOrderdetailPayback.setVisibility(View.GONE);
                llOrderdetailPay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only starts the detail request. The views are filled later, in the asynchronous callback.
     */
    @Override
    public void initData() {
        orderDetail();
    }

    /**
     * ButterKnife sends clicks on these six view ids to this single method, which switches on the
     * clicked view's id.
     */
    @OnClick({R.id.tv_orderdetail_call, R.id.tv_orderdetail_copy, R.id.tv_orderdetail_back, R.id.tv_orderdetail_pay_cancel, R.id.tv_orderdetail_pay, R.id.tv_orderdetail_payback})
    public void onViewClicked(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.tv_orderdetail_call:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. phone comes from the publisher phone in the detail response.
                it = new Intent(Intent.ACTION_DIAL);
                it.setData(Uri.parse("tel:" + phone));
                startActivity(it);
                break;
            case R.id.tv_orderdetail_copy:
                // Puts the cached order number on the system clipboard as plain text, then shows a
                // confirmation toast.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", orderNo);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort(mContext,"复制成功");
                break;
            case R.id.tv_orderdetail_back:
                onBackPressed();
                break;
            // Sends the cancel request; the screen only goes back once the server reports success.
            case R.id.tv_orderdetail_pay_cancel:    //取消预定
                orderCancel();
                break;
            case R.id.tv_orderdetail_pay:       //支付
                it = new Intent(mContext, PayOrderActivity.class);
                it.putExtra("id", id);
                // The price goes to the payment screen as a String, for example 99.0 becomes
                // "99.0". courseNum goes as an int and the product type as its display string
                // typeStr.
                it.putExtra("price", "" + price);
                it.putExtra("danceType", danceType);
                it.putExtra("createTime", createTime);
                it.putExtra("courseNum", courseNum);
                it.putExtra("type", typeStr);
                startActivity(it);
                break;

            case R.id.tv_orderdetail_payback:
                // The refund screen gets only the order number, so it is keyed by orderNo rather
                // than by the numeric id.
                it = new Intent(mContext, MyOrderPaybackActivity.class);
                it.putExtra("orderNo",orderNo);
                startActivity(it);
                break;
        }
    }


    /*
    *   订单详情
    */
    private void orderDetail() {
        // The body holds just the order id. The response JSON is parsed with Gson into
        // OrderDetailBean, and every value is read from its getObj() object.
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/order/detail", postMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                OrderDetailBean orderDetailBean = new Gson().fromJson(json, OrderDetailBean.class);
                price = orderDetailBean.getObj().getActualPrice();
                danceType = orderDetailBean.getObj().getProductInfo().getDanceType();
                createTime = orderDetailBean.getObj().getCreateTime();
                // The cast narrows the total class count to the int that is later put on the
                // payment Intent.
                courseNum = (int) orderDetailBean.getObj().getTotalClasses();
                typeStr = orderDetailBean.getObj().getProductTypeStr();
                orderNo = orderDetailBean.getObj().getOrderNo();
                phone = orderDetailBean.getObj().getPublishPhone();

                // Only an order awaiting payment replaces the description with the amount due, for
                // example "需付款  ¥99.0". The other statuses keep the text chosen in initView.
                if (status == 1) {      //待付款
                    tvOrderdetailDesc.setText("需付款  ¥" + price);
                }
                tvOrderdetailUsername.setText(orderDetailBean.getObj().getStudent().getName());
                tvOrderdetailUserinfo.setText(orderDetailBean.getObj().getStudent().getSexStr() + " " + orderDetailBean.getObj().getStudent().getAge() + "岁");
                // Both the creation-time and payment-time rows are filled from getCreateTime.
                tvOrderdetailCreatetime.setText(orderDetailBean.getObj().getCreateTime());
                tvOrderdetailPaytime.setText(orderDetailBean.getObj().getCreateTime());
                tvOrderdetailOrderno.setText(orderDetailBean.getObj().getOrderNo());
                // Sale price feeds the total and course price rows, and actual price feeds the
                // paid and refund amount rows. The two can differ.
                tvOrderdetailPayall.setText("¥" + orderDetailBean.getObj().getSalePrice());
                tvOrderdetailPaymoney.setText("¥" + orderDetailBean.getObj().getActualPrice());
                tvOrderdetailCoursePrice.setText("¥" + orderDetailBean.getObj().getSalePrice());
                tvOrderdetailPaybackPrice.setText("¥" + orderDetailBean.getObj().getActualPrice());
                tvOrderdetailCourseTitle.setText(orderDetailBean.getObj().getProductInfo().getName());
                // Product type 1 shows the total as a course count. Other types show paid class
                // hours, meaning the total minus the gifted amount, for example 12 total with 2
                // gifted shows 10.
                if(orderDetailBean.getObj().getProductInfo().getProductType()==1){
                    tvOrderdetailCourseInfo.setText(orderDetailBean.getObj().getProductInfo().getDanceType() + " " + orderDetailBean.getObj().getTotalClasses() + "课程");
                }else {
                    tvOrderdetailCourseInfo.setText(orderDetailBean.getObj().getProductInfo().getDanceType() + " " + (orderDetailBean.getObj().getTotalClasses()-orderDetailBean.getObj().getGiveAmount()) + "课时");
                    // The gift label is only written when something was gifted; otherwise it keeps
                    // its layout text.
                    if(orderDetailBean.getObj().getGiveAmount()>0){
                        tvOrderdetailCourseSend.setText("送"+orderDetailBean.getObj().getGiveAmount()+"课时");
                    }
                }

                // The refund section shows the full total, gifted hours included, unlike the
                // course info line above.
                tvOrderdetailPaybackCourse.setText(orderDetailBean.getObj().getTotalClasses() + " 课时");

                // Glide loads the product picture into the course image and shows image_default
                // until it arrives.
                Glide.with(mContext)
                        .load(orderDetailBean.getObj().getProductInfo().getPicFullUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.image_default))
                        .into(ivOrderdetailCourseImg);
            }

            @Override
            public void onError(String error) {
                // On failure only the error text is toasted. The cached fields keep their defaults
                // and the views keep the state set by initView.
                ToastUtils.showShort(mContext, error);
            }
        });
    }


    /*
    *   订单取消
    */
    private void orderCancel() {
        // Uses the same id-only body as the detail request, posted to the cancel endpoint.
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/order/orderCancel", postMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                ToastUtils.showShort(mContext, "订单已取消");
                // After a successful cancel the screen closes itself by going back, so it never
                // shows a stale status.
                onBackPressed();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick binding are attached here, after super.onCreate
        // returns. Any code that touches those views must run after this point.
        ButterKnife.bind(this);
    }
}
