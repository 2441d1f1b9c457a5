/*
 * Lets the user edit one profile field (nickname, Dance ID or signature), chosen by the integer
 * "type" extra, then sends it to the server and hands the new value back to the caller. initView
 * reads the extras and sets up a shared title, a description and two edit boxes: the single-line
 * box for types 1 and 2, the remark box otherwise. A save tap rejects empty input, packs the value
 * into a result Intent keyed by field name with the type as result code, and starts one of three
 * POST requests to the same endpoint. On success each request shows a toast, posts the
 * "ModifyUserInfo" string on the default EventBus and goes back; on error it replaces the result
 * with RESULT_CANCELED.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PersonalItemActivity extends BaseActivity {

    @BindView(R.id.tv_personal_item_title)
    TextView tvPersonalItemTitle;
    @BindView(R.id.tv_personal_item_desc)
    TextView tvPersonalItemDesc;
    @BindView(R.id.et_personal_item_name)
    EditText etPersonalItemName;
    @BindView(R.id.et_personal_item_remark)
    EditText etPersonalItemRemark;

    /**
     * Defaults to 0 when the extra is missing, and any value other than 1 or 2 takes the signature
     * path in both initView and onViewClicked.
     */
    private int type;//1 编辑昵称，2 舞蹈DanceID，3 编辑签名

    /**
     * The starting values from the launching Intent are each read only for their own type and only
     * prefill the edit box; save reads the box, not these fields.
     */
    private String name;

    private String danceId;

    private String remark;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_item);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // If the caller omits the extra, name is null and setText shows an empty box; the same
            // holds for danceId and remark below.
            name = getIntent().getStringExtra("name");
            tvPersonalItemTitle.setText("编辑昵称");
            tvPersonalItemDesc.setText("好的昵称可以更好的彰显你的个性！");
            etPersonalItemName.setHint("请输入您的昵称");
            // Types 1 and 2 share etPersonalItemName, so the save branch reads that box for both,
            // while the remark box stays hidden.
            etPersonalItemName.setVisibility(View.VISIBLE);
            etPersonalItemRemark.setVisibility(View.GONE);
            etPersonalItemName.setText(name);
        } else if (type == 2) {
            danceId = getIntent().getStringExtra("danceId");
            tvPersonalItemTitle.setText("设置Dance ID");
            tvPersonalItemDesc.setText("设置后好友可通过Dance ID找到你，且只能设置一次");
            etPersonalItemName.setHint("字数6到12包含字母与数字");
            etPersonalItemName.setVisibility(View.VISIBLE);
            etPersonalItemRemark.setVisibility(View.GONE);
            etPersonalItemName.setText(danceId);
        } else {
            remark = getIntent().getStringExtra("remark");
            tvPersonalItemTitle.setText("编辑签名");
            tvPersonalItemDesc.setText("有趣的个性签名会吸引更多粉丝哦");
            etPersonalItemRemark.setHint("请输入签名 最多200字");
            etPersonalItemName.setVisibility(View.GONE);
            etPersonalItemRemark.setVisibility(View.VISIBLE);
            etPersonalItemRemark.setText(remark);
        }
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.iv_personal_item_back, R.id.tv_personal_item_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_personal_item_back:
                onBackPressed();
                break;
            case R.id.tv_personal_item_save:
                // The result Intent and Bundle are rebuilt on each save tap, so extras from an
                // earlier tap never carry over.
                it = new Intent();
                bundle = new Bundle();
                if (type == 1) {
                    // Only an empty string is rejected; whitespace such as " " passes and is sent
                    // as typed.
                    if (TextUtils.isEmpty(etPersonalItemName.getText().toString())) {
                        ToastUtils.showShort(mContext, "请输入昵称");
                        return;
                    }
                    bundle.putString("name", etPersonalItemName.getText().toString());
                    it.putExtras(bundle);
                    // The result code is the type itself (1, 2 or another value) rather than
                    // RESULT_OK, so the caller must match on that value. It is set before the
                    // request so that the success path's onBackPressed returns it.
                    setResult(type, it);
                    modifyName();
                } else if (type == 2) {
                    if (TextUtils.isEmpty(etPersonalItemName.getText().toString())) {
                        ToastUtils.showShort(mContext, "请设置Dance ID");
                        return;
                    }
                    bundle.putString("danceId", etPersonalItemName.getText().toString());
                    it.putExtras(bundle);
                    setResult(type, it);
                    modifyDanceId();
                } else {
                    if (TextUtils.isEmpty(etPersonalItemRemark.getText().toString())) {
                        ToastUtils.showShort(mContext, "请编辑签名");
                        return;
                    }
                    bundle.putString("remark", etPersonalItemRemark.getText().toString());
                    it.putExtras(bundle);
                    setResult(type, it);
                    modifyRemark();
                }
                break;
        }
    }

    private void modifyName() {//昵称
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", etPersonalItemName.getText().toString());
        // All three requests go to the same endpoint and differ only in the single key sent:
        // nickname, danceNumber or remark. The text is read from the box again here, so it matches
        // the result bundle unless the user edits it while the request runs.
        HttpBusiness.getInstance().postMap(mContext, "front/user/modify", params, true, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(mContext, "修改成功");
                // Any EventBus subscriber for String events can react to this value, and all three
                // success paths post the same string.
                EventBus.getDefault().post("ModifyUserInfo");
                onBackPressed();
            }

            @Override
            public void onError(String data) {
                // On failure the earlier result is replaced by RESULT_CANCELED with no data, and
                // the screen stays open so the user can correct the input and save again.
                setResult(RESULT_CANCELED);
                ToastUtils.showShort(mContext, data);
            }
        });
    }

    private void modifyDanceId() {//danceId
        HashMap<String, String> params = new HashMap<>();
        params.put("danceNumber", etPersonalItemName.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/user/modify", params, true, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(mContext, "修改成功");
                EventBus.getDefault().post("ModifyUserInfo");
                onBackPressed();
            }

            @Override
            public void onError(String data) {
                setResult(RESULT_CANCELED);
                ToastUtils.showShort(mContext, data);
            }
        });
    }

    private void modifyRemark() {//个性签名
        HashMap<String, String> params = new HashMap<>();
        params.put("remark", etPersonalItemRemark.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/user/modify", params, true, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(mContext, "修改成功");
                EventBus.getDefault().post("ModifyUserInfo");
                onBackPressed();
            }

            @Override
            public void onError(String data) {
                setResult(RESULT_CANCELED);
                ToastUtils.showShort(mContext, data);
            }
        });
    }

}
