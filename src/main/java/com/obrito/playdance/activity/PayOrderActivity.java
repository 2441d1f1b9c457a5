/*
 * Shows a pending course order's price, description and a 30-minute payment countdown, then pays
 * the order through Alipay or WeChat. initView reads the order details from the launching intent
 * and starts the timer. The pay button posts the order id and payType to the server, and the
 * returned pay info goes either to the Alipay SDK on a background thread or into a WeChat PayReq.
 * Alipay's result returns to the main thread through mHandler. Alipay status 9000 and a
 * "WechatPay" event-bus message each close the page via onBackPressed.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.PayInfoBean;
import com.obrito.playdance.bean.PayResult;
import com.obrito.playdance.bean.WxPayBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.DateUtil;
import com.obrito.playdance.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.tv_payorder_paypriceall)
    TextView tvPayorderPaypriceall;
    @BindView(R.id.tv_payorder_paytime)
    TextView tvPayorderPaytime;
    @BindView(R.id.rb_payorder_alipay)
    RadioButton rbPayorderAlipay;
    @BindView(R.id.rb_payorder_wechatpay)
    RadioButton rbPayorderWechatpay;
    @BindView(R.id.rg_payorder_pay)
    RadioGroup rgPayorderPay;
    @BindView(R.id.tv_payorder_desc)
    TextView tvPayorderDesc;
    private int payId;//订单id
    private int courseNum;//课程节数
    private String danceType;//舞蹈类型
    private String price;//支付价格
    private String createTime;//订单创建时间
    private int payType = 1; //支付类型 1表示支付宝 其他表示微信
    private String type;//单位
    @BindView(R.id.tv_payorder_pay)
    TextView tvPayorderPay;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor("#F8F8F9")
                .statusBarDarkFont(true, 0f)
                .init();
        setContentView(R.layout.activity_pay_order);
    }

    @Override
    public void initView() {
        // Missing int extras default to 0 and missing string extras to null, so an absent unit
        // shows as the text "null" in the description.
        payId = getIntent().getIntExtra("id", 0);
        courseNum = getIntent().getIntExtra("courseNum", 0);
        danceType = getIntent().getStringExtra("danceType");
        price = getIntent().getStringExtra("price");
        createTime = getIntent().getStringExtra("createTime");
        type = getIntent().getStringExtra("type");
        tvPayorderPaypriceall.setText(price);
        // Example: danceType "Jazz", courseNum 10 and type "节" give "Jazz  10节", with two spaces
        // before the count.
        tvPayorderDesc.setText(danceType + "  " + courseNum + type);
        long nowTime = System.currentTimeMillis();
        long createTimelong = DateUtil.getTimeStrToSecond(createTime);
        // The deadline is the parsed creation time plus 30 * 60 * 1000 = 1,800,000 ms; created at
        // T and opened at T + 1,200,000, the timer runs for 600,000 ms, i.e. 10 minutes.
        long surplusTime = createTimelong + 30 * 60 * 1000 - nowTime;
        if (surplusTime > 0) {
            CountDownTimer countDownTimer = new CountDownTimer(surplusTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Above 60 seconds the label shows minutes:seconds, e.g. 1530 s gives "25:30";
                    // 60 seconds or fewer show the bare count, such as "45".
                    long time = millisUntilFinished / 1000;
                    if (time > 60) {
                        tvPayorderPaytime.setText("剩余支付时间 " + (time / 60) + ":" + (time % 60));
                    }else{
                        tvPayorderPaytime.setText("剩余支付时间 "+time);
                    }
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
        } else {
            // An order already past its deadline shows zero and starts no timer.
            tvPayorderPaytime.setText("剩余支付时间 0");
        }
    }

    @Override
    public void initData() {

    }



    /**
     * The view binding routes both ids here; the switch separates the back control from the pay
     * button by view id.
     */
    @OnClick({R.id.tv_payorder_fourback, R.id.tv_payorder_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_payorder_fourback:
                onBackPressed();
                break;
            case R.id.tv_payorder_pay:
                payOrder();
                break;
            default:
                break;
        }
    }

    private void payOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", payId);
        map.put("payType", payType);
        // onSuccess receives the response body as a string, which is parsed into PayInfoBean
        // before choosing the payment channel.
        HttpBusiness.getInstance().postMap(mContext, "front/order/payOrder", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                PayInfoBean payInfoBean = new Gson().fromJson(data, PayInfoBean.class);
                // payType is read when the response arrives, not when the request was sent.
                if (payType == 1) {
                    toAlipay(payInfoBean.getObj().getPayInfo());
                } else {
                    // Copies the prepay id, partner id, nonce, signature and timestamp from the
                    // server's WeChat block into a WxPayBean for startWechatPay.
                    WxPayBean wechatInfoBean = new WxPayBean();
                    wechatInfoBean.setPrepayid(payInfoBean.getObj().getWeChatPay().getPrepayid());
                    wechatInfoBean.setPartnerid(payInfoBean.getObj().getWeChatPay().getPartnerid());
                    wechatInfoBean.setNoncestr(payInfoBean.getObj().getWeChatPay().getNoncestr());
                    wechatInfoBean.setSign(payInfoBean.getObj().getWeChatPay().getSign());
                    wechatInfoBean.setTimestamp(payInfoBean.getObj().getWeChatPay().getTimestamp());
                    startWechatPay(wechatInfoBean);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    public void toAlipay(final String payinfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.pay blocks until the user finishes in Alipay, which is why it runs on
                // its own thread; the true flag asks the SDK to show its loading indicator.
                PayTask alipay = new PayTask(PayOrderActivity.this);
                String result = alipay.pay(payinfo, true);

                // The raw result string is posted with what = 1 so that handleMessage can parse it
                // and update the UI on the main thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during field initialization on the thread that constructs the activity, so its
     * messages are handled on that thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Log.d("alipay", (String) msg.obj);
                // PayResult splits the raw Alipay string into its result, memo and status parts.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String memo = payResult.getMemo();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ToastUtils.showShort(mContext, "支付成功");
                    // After status 9000 the page closes and the user returns to the previous
                    // screen.
                    onBackPressed();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    //支付宝返回此码代表支付结果待确认, 最终交易是否成功以服务端异步通知为准(小概率状态)
                    ToastUtils.showShort(mContext, memo);

                } else {
                    // Any other status shows the memo and leaves the page open, so the pay button
                    // can be pressed again.
                    ToastUtils.showShort(mContext, memo);

                }

            }
        }
    };

    @Override
    public void doEventBus(String message) {
        // Only the exact message "WechatPay" closes the page; every other event-bus message is
        // ignored here.
        if (message.equals("WechatPay")) {
            onBackPressed();
        }
    }

    /**
     * 微信支付
     */
    private void startWechatPay(WxPayBean wechatInfoBean) {

        // The api object is registered with the app id before sendReq, and the same id goes into
        // request.appId.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = wechatInfoBean.getPartnerid();
        request.prepayId = wechatInfoBean.getPrepayid();
        // packageValue is the fixed string the WeChat app-pay request uses; the other fields come
        // from the server response and must match its signature.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wechatInfoBean.getNoncestr();
        request.timeStamp = wechatInfoBean.getTimestamp();
        request.sign = wechatInfoBean.getSign();
        // sendReq only hands the request to the WeChat app and does not wait for the outcome; on
        // this path the page closes only through doEventBus.
        api.sendReq(request);
    }
}
