/*
 * Shows a course passed in as the "courseInfo" extra and takes payment for it in two server steps.
 * Pressing submit posts the course id and personal total to create a room order, then posts the
 * returned order id with the chosen pay method to get payment parameters. Method 1 hands a payment
 * string to Alipay on a worker thread, and the result comes back through mHandler on the main
 * thread; any other method builds a WeChat pay request. The radio group writes payType, and either
 * a success status or the "WechatPay" event closes the screen.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.CreateCourseBean;
import com.obrito.playdance.bean.PayInfoBean;
import com.obrito.playdance.bean.PayResult;
import com.obrito.playdance.bean.WxPayBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.RoundImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class CourseTeacherPayActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_teacher_course)
    RoundImageView ivTeacherCourse;
    @BindView(R.id.tv_teacher_course_title)
    TextView tvTeacherCourseTitle;
    @BindView(R.id.tv_teacher_course_type)
    TextView tvTeacherCourseType;
    @BindView(R.id.tv_teacher_course_num)
    TextView tvTeacherCourseNum;
    @BindView(R.id.tv_teacher_course_time)
    TextView tvTeacherCourseTime;
    @BindView(R.id.tv_teacher_course_price)
    TextView tvTeacherCoursePrice;
    @BindView(R.id.tv_teacher_course_students)
    TextView tvTeacherCourseStudents;
    @BindView(R.id.tv_teacher_course_room)
    TextView tvTeacherCourseRoom;
    @BindView(R.id.tv_teacher_course_roomprice)
    TextView tvTeacherCourseRoomprice;
    @BindView(R.id.rg_teacher_course_pay)
    RadioGroup rgTeacherCoursePay;

    /**
     * 1 selects Alipay and 2 selects WeChat; the value stays 1 if the radio group never fires.
     */
    private int payType = 1;
    private CreateCourseBean.ObjBean bean;

    /**
     * Created on the main thread with no looper argument, so it binds to that thread's looper and
     * handleMessage can show toasts and close the screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1, the code that toAlipay sends, is handled; other messages are
            // ignored.
            if (msg.what == 1) {
                Log.d("alipay", (String) msg.obj);
                PayResult payResult = new PayResult((String) msg.obj);

                payResult.getResult();

                String memo = payResult.getMemo();

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showShort(mContext, "支付成功");
                    onBackPressed();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.showShort(mContext, memo);
                } else {
                    // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                    ToastUtils.showShort(mContext, memo);
                }
            }
        }
    };

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_teacher_pay);
    }

    @Override
    public void initView() {
        tvTitle.setText("发布课程");
        // Both the extras bundle and this extra must exist, or initView throws
        // NullPointerException. The bean is kept for roomOrder.
        bean = (CreateCourseBean.ObjBean) getIntent().getExtras().getSerializable("courseInfo");
        Glide.with(mContext).load(bean.getPicFullUrl()).into(ivTeacherCourse);
        tvTeacherCourseTitle.setText(bean.getName());
        tvTeacherCourseType.setText(bean.getDanceType());
        tvTeacherCourseNum.setText(bean.getTotalClasses() + "节课");
        tvTeacherCourseTime.setText(bean.getCostTime() + "分钟/节课");
        tvTeacherCoursePrice.setText("¥" + bean.getPrice());
        tvTeacherCourseStudents.setText(bean.getStudentAmount());
        tvTeacherCourseRoom.setText(bean.getDanceroomName());
        // The concatenation turns the total into text; the same total is later posted as the
        // amount.
        tvTeacherCourseRoomprice.setText(bean.getPersonalPayTotal()+"");
        rgTeacherCoursePay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves payType unchanged.
                switch (checkedId) {
                    case R.id.rb_teacher_course_alipay:
                        payType = 1;
                        break;
                    case R.id.rb_teacher_course_wechatpay:
                        payType = 2;
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_teacher_course_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_teacher_course_submit:
                roomOrder();
                break;
        }
    }

    /**
     * Step one creates the room order. payOrder runs only on success, with the id from the
     * response, so step two always follows a successful step one.
     */
    private void roomOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", bean.getId());
        // The amount is the same personal total shown in the room price view.
        map.put("amount", bean.getPersonalPayTotal());
        HttpBusiness.getInstance().postMap(mContext, "front/order/roomOrder", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // This local bean hides the course field of the same name; only the order id is
                // taken from it.
                PayInfoBean bean = gson.fromJson(response, PayInfoBean.class);
                payOrder(bean.getObj().getId());
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    /**
     * Step two: payType is read once when building the request, and that same value picks the
     * payment branch when the response arrives.
     */
    private void payOrder(int orderId) {
        // Copying payType into a final local lets the anonymous callback use it. It also ties the
        // branch to the value that was sent, even if the user switches methods while the request
        // is pending.
        final int requestPayType = payType;
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("payType", requestPayType);
        HttpBusiness.getInstance().postMap(mContext, "front/order/payOrder", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                PayInfoBean bean = gson.fromJson(response, PayInfoBean.class);
                // Any value other than 1 takes the WeChat branch, so the radio group's two values
                // map onto the two branches.
                if (requestPayType == 1) {
                    toAlipay(bean.getObj().getPayInfo());
                } else {
                    // Copies the five server-provided WeChat fields into a WxPayBean for
                    // startWechatPay.
                    WxPayBean wxPayBean = new WxPayBean();
                    wxPayBean.setPrepayid(bean.getObj().getWeChatPay().getPrepayid());
                    wxPayBean.setPartnerid(bean.getObj().getWeChatPay().getPartnerid());
                    wxPayBean.setNoncestr(bean.getObj().getWeChatPay().getNoncestr());
                    wxPayBean.setSign(bean.getObj().getWeChatPay().getSign());
                    wxPayBean.setTimestamp(bean.getObj().getWeChatPay().getTimestamp());
                    startWechatPay(wxPayBean);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    public void toAlipay(String payinfo) {

        // 在子线程中发起支付，结果交给 mHandler 处理
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CourseTeacherPayActivity.this);
                // PayTask.pay blocks until Alipay returns, which is why it runs on this worker
                // thread. The Message with what 1 carries the raw result string back to mHandler.
                String result = alipay.pay(payinfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Overrides the base class's string-event hook. Only the exact string "WechatPay" closes the
     * screen, and other strings are ignored.
     */
    @Override
    public void doEventBus(String type) {
        if (type.equals("WechatPay")) {
            onBackPressed();
        }
    }

    private void startWechatPay(WxPayBean bean) {
        // The API is created and registered with the same app id that is set on the request, and
        // registration happens before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID_PLACEHOLDER";
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        // A fixed package value, not taken from the server response.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        // Only sends the request and does not see the outcome; the screen closes only when
        // doEventBus receives "WechatPay".
        api.sendReq(request);
    }
}
