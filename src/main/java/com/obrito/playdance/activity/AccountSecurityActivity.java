/*
 * Shows the account's bound phone and email and sends each row to a follow-up screen. baseInfo
 * runs on every onResume, fills the phone and email fields from the server reply, and writes them
 * into the two labels. The click handler reads those same fields to choose the type code passed to
 * ModifyAccountActivity, and to decide whether ModifyPwdActivity may open. Until the first reply
 * arrives both fields are empty, so a tap made then is handled as if nothing were bound.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

/**
 * 账号安全：显示绑定的手机号和邮箱，进入修改密码、更新或绑定手机号/邮箱。
 */
public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound phone from the last baseInfo reply, or empty when unbound or not yet loaded. Sent as
     * an extra to the next screens.
     */
    private String phone = "";
    /**
     * Bound email, filled the same way as phone.
     */
    private String email = "";

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_security);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("账号安全");
        findViewById(R.id.iv_title_back).setOnClickListener(this);
        findViewById(R.id.ll_account_security_phone).setOnClickListener(this);
        findViewById(R.id.ll_account_security_email).setOnClickListener(this);
        findViewById(R.id.tv_account_security_pwd).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every return, so a phone or email changed on the next screen shows here.
        baseInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.ll_account_security_phone:
                // 1 updates the bound phone, 3 binds one.
                startModifyAccount(TextUtils.isEmpty(phone) ? 3 : 1);
                break;
            case R.id.ll_account_security_email:
                // 2 updates the bound email, 4 binds one.
                startModifyAccount(TextUtils.isEmpty(email) ? 4 : 2);
                break;
            case R.id.tv_account_security_pwd:
                // Changing the password needs at least one bound contact. With neither, only a
                // toast is shown and no screen opens.
                if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
                    ToastUtils.showShort(mContext, "请先绑定手机号或邮箱");
                    return;
                }
                it = new Intent(mContext, ModifyPwdActivity.class);
                // Both contacts are passed, even when one of them is empty.
                it.putExtra("phone", phone);
                it.putExtra("email", email);
                startActivity(it);
                break;
        }
    }

    /**
     * Opens ModifyAccountActivity with the type code chosen in onClick and both current contacts.
     * The receiving screen reads type to tell phone from email and update from bind.
     */
    private void startModifyAccount(int type) {
        it = new Intent(mContext, ModifyAccountActivity.class);
        it.putExtra("type", type);
        it.putExtra("phone", phone);
        it.putExtra("email", email);
        startActivity(it);
    }

    /**
     * 我的基础信息：obj.phone 和 obj.email，未绑定时为空。
     */
    private void baseInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/user/baseInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                JsonObject obj = JsonParser.parseString(result).getAsJsonObject().getAsJsonObject("obj");
                // A missing key and a JSON null both become empty. The label then shows 未绑定 and
                // the row opens the bind type (3 or 4) instead of the update type.
                phone = obj.has("phone") && !obj.get("phone").isJsonNull() ? obj.get("phone").getAsString() : "";
                email = obj.has("email") && !obj.get("email").isJsonNull() ? obj.get("email").getAsString() : "";
                ((TextView) findViewById(R.id.tv_account_security_phone)).setText(TextUtils.isEmpty(phone) ? "未绑定" : phone);
                ((TextView) findViewById(R.id.tv_account_security_email)).setText(TextUtils.isEmpty(email) ? "未绑定" : email);
            }

            @Override
            public void onError(String error) {
                // On failure phone and email keep their previous values, so the labels and the
                // click routing stay as they were.
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
