/*
 * Receives WeChat's callbacks for this app id through IWXAPI.handleIntent. The first intent is
 * handled in onCreate and later ones in onNewIntent, which leaves only the result handling to the
 * onReq and onResp callbacks.
 */
package com.obrito.playdance.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obrito.playdance.okhttp.Const;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果：WeChat 以此类名回调。支付成功（errCode 0）时发送 Const.ebWechatPay，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Const.WxPayAppId);
        // handleIntent answers false for an intent that WeChat did not send; nothing is left to
        // show then.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the callback now being handled.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not acted on; the screen only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            EventBus.getDefault().post(Const.ebWechatPay);
        }
        finish();
    }
}
