package com.obrito.playdance.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.OrderDetailBean;
import com.obrito.playdance.bean.RefundDetailBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class RefundActivity extends BaseActivity {
    @BindView(R.id.tv_refund_detail_title)
    TextView tvRefundDetailTitle;
    @BindView(R.id.civ_refund_detail_head)
    CircleImageView civRefundDetailHead;
    @BindView(R.id.tv_refund_detail_name)
    TextView tvRefundDetailName;
    @BindView(R.id.tv_refund_detail_createtime)
    TextView tvRefundDetailCreatetime;
    @BindView(R.id.ll_refund_detail_head)
    LinearLayout llRefundDetailHead;
    @BindView(R.id.tv_refund_detail_info)
    TextView tvRefundDetailInfo;
    @BindView(R.id.tv_refund_detail_student)
    TextView tvRefundDetailStudent;
    @BindView(R.id.tv_refund_detail_age)
    TextView tvRefundDetailAge;
    @BindView(R.id.tv_refund_detail_course)
    TextView tvRefundDetailCourse;
    @BindView(R.id.tv_refund_detail_costcourse)
    TextView tvRefundDetailCostcourse;
    @BindView(R.id.ll_refund_detail_costcourse)
    LinearLayout llRefundDetailCostcourse;
    @BindView(R.id.tv_refund_detail_price)
    TextView tvRefundDetailPrice;
    @BindView(R.id.tv_refund_detail_type)
    TextView tvRefundDetailType;
    @BindView(R.id.tv_refund_detail_refundcourse)
    TextView tvRefundDetailRefundcourse;
    @BindView(R.id.tv_refund_detail_refundmoney)
    TextView tvRefundDetailRefundmoney;
    @BindView(R.id.tv_refund_detail_call)
    TextView tvRefundDetailCall;
    @BindView(R.id.tv_refund_detail_refuse)
    TextView tvRefundDetailRefuse;
    @BindView(R.id.tv_refund_detail_agree)
    TextView tvRefundDetailAgree;
    @BindView(R.id.ll_refund_detail_refund)
    LinearLayout llRefundDetailRefund;
    @BindView(R.id.tv_refund_detail_status)
    TextView tvRefundDetailStatus;
    @BindView(R.id.tv_refund_detail_endmoney)
    TextView tvRefundDetailEndmoney;
    @BindView(R.id.tv_refund_detail_endtime)
    TextView tvRefundDetailEndtime;
    @BindView(R.id.ll_refund_detail_result)
    LinearLayout llRefundDetailResult;
    @BindView(R.id.ll_refund_detail_endmoney)
    LinearLayout llRefundDetailEndmoney;
    @BindView(R.id.tv_refund_detail_give)
    TextView tvRefundDetailGive;
    @BindView(R.id.tv_refund_detail_payfree)
    TextView tvRefundDetailPayfree;

    private int id;
    private int type;
    private int status;
    private String phone;
    private String orderNo;
    private PopupWindow mPopWindow;
    private String name, picUrl, course, time, money;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.background)
                .statusBarDarkFont(true, 0f)
                .init();
        setContentView(R.layout.activity_refund);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", 0);
        if (type == 4 || type == 7) {
            if (status == 1) {
                llRefundDetailCostcourse.setVisibility(View.GONE);
                llRefundDetailRefund.setVisibility(View.GONE);
                tvRefundDetailInfo.setVisibility(View.GONE);
            }
            llRefundDetailResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        if (type == 4 || type == 7) {
            if (status == 1) {
                orderDetail();
            } else {
                refundDetail();
            }
        }
    }

    @OnClick({R.id.iv_refund_detail_back, R.id.tv_refund_detail_agree, R.id.tv_refund_detail_refuse, R.id.tv_refund_detail_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_refund_detail_back:
                onBackPressed();
                break;
            case R.id.tv_refund_detail_agree:
                showPopRefund();
                break;
            case R.id.tv_refund_detail_refuse:
                showPop();
                break;
            case R.id.tv_refund_detail_call:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
        }
    }

    private void showPopRefund() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_refund_agree, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        ImageView ivBack = contentView.findViewById(R.id.iv_poprefund_back);
        CircleImageView civHead = contentView.findViewById(R.id.civ_poprefund);
        TextView tvName = contentView.findViewById(R.id.tv_poprefund_name);
        TextView tvTime = contentView.findViewById(R.id.tv_poprefund_time);
        TextView tvCourse = contentView.findViewById(R.id.tv_poprefund_course);
        TextView tvMoney = contentView.findViewById(R.id.tv_poprefund_money);
        TextView tvConfirm = contentView.findViewById(R.id.tv_poprefund_confirm);
        Glide.with(mContext).load(picUrl).into(civHead);
        tvName.setText(name);
        tvTime.setText(time + "  购买");
        tvCourse.setText(course + "课时");
        tvMoney.setText("¥" + money);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseRefundSuccess();
            }
        });
        View parentView = LayoutInflater.from(mContext).inflate(R.layout.activity_refund, null);
        mPopWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    private void showPop() {
        NiceDialog.init().setLayoutId(R.layout.pop_refund).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tvCancel = holder.getView(R.id.tv_pop_refund_cancel);
                TextView tvAgree = holder.getView(R.id.tv_pop_refund_agree);
                tvAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        courseRefundFailed();
                        dialog.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setOutCancel(true)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    private void orderDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/order/detail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String success) {
                OrderDetailBean orderDetailBean = new Gson().fromJson(success, OrderDetailBean.class);
                Glide.with(mContext).load(orderDetailBean.getObj().getBuyPicUrl()).into(civRefundDetailHead);
                tvRefundDetailName.setText(orderDetailBean.getObj().getBuyNickName());
                tvRefundDetailCreatetime.setText(orderDetailBean.getObj().getCreateTime() + "  购买");
                tvRefundDetailStudent.setText(orderDetailBean.getObj().getStudent().getName());
                tvRefundDetailAge.setText(orderDetailBean.getObj().getStudent().getSexStr() + " " + orderDetailBean.getObj().getStudent().getAge() + "岁");
                tvRefundDetailCourse.setText(orderDetailBean.getObj().getTotalClasses() + "课时");
                tvRefundDetailCostcourse.setText(orderDetailBean.getObj().getUsedClasses() + "课时");
                tvRefundDetailPrice.setText("¥" + orderDetailBean.getObj().getSalePrice());
                tvRefundDetailGive.setText(orderDetailBean.getObj().getGiveAmount() + "课时");
                tvRefundDetailPayfree.setText("¥" + orderDetailBean.getObj().getTicketDeductPrice());
                if (orderDetailBean.getObj().getIsFirst() == 1) {
                    tvRefundDetailType.setText("首次购买");
                } else {
                    tvRefundDetailType.setText("续课");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    private void refundDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/order/refundDetail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String success) {
                RefundDetailBean refundDetailBean = new Gson().fromJson(success, RefundDetailBean.class);
                orderNo = refundDetailBean.getObj().getRefundOrderNo();
                phone = refundDetailBean.getObj().getStudentPhone();
                name = refundDetailBean.getObj().getUserName();
                picUrl = refundDetailBean.getObj().getUserPicUrl();
                course = refundDetailBean.getObj().getRefundCourse() + "";
                time = refundDetailBean.getObj().getPayTime();
                money = refundDetailBean.getObj().getRefundMoney()+"";
                Glide.with(mContext).load(refundDetailBean.getObj().getUserPicUrl()).into(civRefundDetailHead);
                tvRefundDetailName.setText(refundDetailBean.getObj().getUserName());
                tvRefundDetailCreatetime.setText(refundDetailBean.getObj().getPayTime() + "  购买");
                tvRefundDetailStudent.setText(refundDetailBean.getObj().getStudentName());
                tvRefundDetailAge.setText(refundDetailBean.getObj().getStudentSex() + " " + refundDetailBean.getObj().getStudentAge() + "岁");
                tvRefundDetailCourse.setText(refundDetailBean.getObj().getCourseAmount() + "课时");
                tvRefundDetailCostcourse.setText(refundDetailBean.getObj().getCourseUsed() + "课时");
                tvRefundDetailPrice.setText("¥" + refundDetailBean.getObj().getPayActual());
                tvRefundDetailGive.setText(refundDetailBean.getObj().getGiveAmount() + "课时");
                tvRefundDetailPayfree.setText("¥" + refundDetailBean.getObj().getTicketDeductPrice());
                if (refundDetailBean.getObj().getIsFirst() == 1) {
                    tvRefundDetailType.setText("首次购买");
                } else {
                    tvRefundDetailType.setText("续课");
                }
                tvRefundDetailRefundcourse.setText(refundDetailBean.getObj().getRefundCourse() + "课时");
                tvRefundDetailRefundmoney.setText("¥" + refundDetailBean.getObj().getRefundMoney());
                tvRefundDetailEndmoney.setText("¥" + refundDetailBean.getObj().getRefundMoney());
                tvRefundDetailEndtime.setText(refundDetailBean.getObj().getHandleTime());
                if (refundDetailBean.getObj().getStatus() == 3) {
                    llRefundDetailResult.setVisibility(View.VISIBLE);
                    tvRefundDetailRefuse.setVisibility(View.GONE);
                    tvRefundDetailAgree.setVisibility(View.GONE);
                    tvRefundDetailStatus.setText("已退款");
                } else if (refundDetailBean.getObj().getStatus() == 4) {
                    llRefundDetailResult.setVisibility(View.VISIBLE);
                    llRefundDetailEndmoney.setVisibility(View.GONE);
                    tvRefundDetailRefuse.setVisibility(View.GONE);
                    tvRefundDetailAgree.setVisibility(View.GONE);
                    tvRefundDetailStatus.setText("退款失败");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    private void courseRefundSuccess() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        HttpBusiness.getInstance().postMap(mContext, "front/order/courseRefundSuccess", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String success) {
                ToastUtils.showShort(mContext, "退款成功");
                mPopWindow.dismiss();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    private void courseRefundFailed() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        HttpBusiness.getInstance().postMap(mContext, "front/order/courseRefundFailed", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String success) {
                ToastUtils.showShort(mContext, "退款已拒绝");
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
        ButterKnife.bind(this);
    }
}
