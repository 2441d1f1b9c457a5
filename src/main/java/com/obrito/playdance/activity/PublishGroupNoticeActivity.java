/*
 * Edits and publishes a group notice. getLaunchIntent packs the group id and the current notice
 * into extras, and initData reads them back, prefilling the editor. A text watcher shows the
 * characters left from maxNum and darkens the publish button while there is text. Publishing posts
 * the id, the trimmed text and status "0", and finishes on success.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

public class PublishGroupNoticeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private String groupId;
    /**
     * Only used for the counter. For example, 10 typed characters shows 130 left.
     */
    private int maxNum = 140;

    /**
     * The extra keys "groupId" and "groupSign" must match what initData reads.
     */
    public static Intent getLaunchIntent(Context context, String groupId, String notice) {
        Intent intent = new Intent(context, PublishGroupNoticeActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupSign", notice);
        return intent;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.publish_group_notice);
    }

    @Override
    public void initView() {
        tvTitle.setText("编辑群公告");
        tvTitleRight.setText("发布");
        tvTitleRight.setTextColor(Color.parseColor("#9A9CA6"));

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int currentNumber = maxNum - s.length();
                tvCount.setText(String.format("还可以输入%s字", currentNumber));
                // Grey while empty, dark once at least one character is typed.
                tvTitleRight.setTextColor(Color.parseColor(s.length() > 0 ? "#2B2C30" : "#9A9CA6"));
            }
        });


    }

    @Override
    public void initData() {
        groupId = getIntent().getStringExtra("groupId");
        String notice = getIntent().getStringExtra("groupSign");
        // A null or empty notice leaves the editor blank, so the hint or empty state shows.
        if (!TextUtils.isEmpty(notice)) {
            etContent.setText(notice);
        }

    }

    @OnClick(R.id.tv_title_right)
    void onClickPublish() {

        // Empty or whitespace-only text is ignored, with no message and no request.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("groupSign", etContent.getText().toString().trim());
        params.put("status", "0");

        // The screen closes only on success. On error the text stays so the user can retry.
        HttpBusiness.getInstance().postMap(mContext, "front/chat/setGroupSign", params, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.s(mContext, "发布成功");
                finish();
            }

            @Override
            public void onError(String error) {
                ToastUtils.s(mContext, error);
            }
        });

    }

    @OnClick(R.id.iv_title_back)
    public void onClickBack() {
        finish();
    }
}
