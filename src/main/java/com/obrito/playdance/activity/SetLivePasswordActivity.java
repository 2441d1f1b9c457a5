/*
 * Screen that sets the live setting to mode 1, chosen by the all row, or mode 2, chosen by the
 * password row, which also needs a password. Tapping a row stores the mode in livePermission,
 * moves the check icon and shows or hides the password input. A text watcher keeps the show and
 * clear icons visible only while the field has text. Saving checks that mode 2 has a non-blank
 * password, then posts the mode and the trimmed password and closes the screen on success.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

public class SetLivePasswordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_seePassword)
    AppCompatImageView ivSeePassword;
    @BindView(R.id.iv_clearPassword)
    AppCompatImageView ivClearPassword;
    @BindView(R.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R.id.iv_all)
    AppCompatImageView ivAll;
    @BindView(R.id.iv_needPassword)
    AppCompatImageView ivNeedPassword;
    @BindView(R.id.vg_all)
    LinearLayout vgAll;
    @BindView(R.id.vg_needPassword)
    LinearLayout vgNeedPassword;
    @BindView(R.id.vg_inputPassword)
    LinearLayout vgInputPassword;

    /**
     * 1 and 2 are the two values the rows set; it starts at 1 before any row is tapped.
     */
    private int livePermission = 1;


    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_set_live_password);
    }

    @Override
    public void initView() {
        tvTitle.setText("聊天设置");
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both icons follow whether the field is empty, so clearing the text hides them
                // too.
                if (s.length() > 0) {
                    ivSeePassword.setVisibility(View.VISIBLE);
                } else {
                    ivSeePassword.setVisibility(View.GONE);
                }
                if (s.length() > 0) {
                    ivClearPassword.setVisibility(View.VISIBLE);
                } else {
                    ivClearPassword.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.iv_title_back)
    public void onViewClickBack() {
        finish();
    }

    @OnClick(R.id.tv_save)
    void onClickSave() {
        // Only mode 2 needs a password, and a field holding only spaces counts as empty after
        // trim.
        if (livePermission == 2 && TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtils.s(this, "请输入密码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("livePermission", livePermission);
        // The trimmed password is sent in either mode, so mode 1 still carries whatever text the
        // field holds.
        map.put("livePwd", etPassword.getText().toString().trim());
        HttpBusiness.getInstance().postMap(mContext, "/front/setting/setLivePwd", map, true, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort(mContext, "直播设置保存成功");
                finish();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    @OnClick({R.id.iv_seePassword, R.id.iv_clearPassword, R.id.vg_all, R.id.vg_needPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_seePassword:
                // The field's selected flag serves as the shown or hidden state and is flipped on
                // each tap along with the eye icon.
                if (!etPassword.isSelected()) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    ivSeePassword.setImageResource(R.mipmap.login_cansee);
                    etPassword.setSelected(true);
                    if (!TextUtils.isEmpty(etPassword.getText())) {
                        // Puts the cursor after the last character once the transformation
                        // changes; this is skipped for an empty field.
                        etPassword.setSelection(etPassword.getText().length());
                    }
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    ivSeePassword.setImageResource(R.mipmap.login_cantsee);
                    etPassword.setSelected(false);
                    if (!TextUtils.isEmpty(etPassword.getText())) {
                        etPassword.setSelection(etPassword.getText().length());
                    }
                }
                break;
            case R.id.iv_clearPassword:
                // This triggers afterTextChanged, which hides the see and clear icons.
                etPassword.setText("");
                break;
            case R.id.vg_all:
                livePermission = 1;
                ivAll.setVisibility(View.VISIBLE);
                ivNeedPassword.setVisibility(View.GONE);
                // Hides the password input but keeps its text, which onClickSave still sends.
                vgInputPassword.setVisibility(View.GONE);
                break;
            case R.id.vg_needPassword:
                livePermission = 2;
                ivAll.setVisibility(View.GONE);
                ivNeedPassword.setVisibility(View.VISIBLE);
                vgInputPassword.setVisibility(View.VISIBLE);
                break;
        }
    }
}
