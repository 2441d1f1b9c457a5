/*
 * Shows a summary screen after a live session ends. The caller passes the session result as a JSON
 * string under the "result" extra. initData parses that string into LiveEndBean and fills the
 * watch time, viewer, new fans and like count views. It then fills the avatar and name from stored
 * user info under "UserHead" and "UserName". The close button finishes the screen.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.LiveEndBean;
import com.obrito.playdance.util.SPUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveEndActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_watchTime)
    TextView tvWatchTime;
    @BindView(R.id.tv_watchPeople)
    TextView tvWatchPeople;
    @BindView(R.id.tv_newFans)
    TextView tvNewFans;
    @BindView(R.id.tv_getLikeCount)
    TextView tvGetLikeCount;

    public static Intent getLaunchIntent(Context from, String result) {
        Intent intent = new Intent(from, LiveEndActivity.class);
        intent.putExtra("result", result);
        return intent;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Makes the status bar transparent with light text and stops the layout from fitting
        // system windows; this is set up before the content view is inflated.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0f)
                .init();

        setContentView(R.layout.act_live_end);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        String result = getIntent().getStringExtra("result");
        // A missing or empty result leaves the four stat views at their layout defaults, but the
        // avatar and name below are still set.
        if (!TextUtils.isEmpty(result)) {
            LiveEndBean.ObjBean objBean = new Gson().fromJson(result, LiveEndBean.class).obj;
            tvWatchTime.setText(objBean.time);
            tvWatchPeople.setText(objBean.watch);
            tvNewFans.setText(objBean.fans);
            tvGetLikeCount.setText(objBean.click);
        }
        // The error image is shown if the stored avatar fails to load.
        Glide.with(this).load(SPUtil.getInfo("UserHead")).error(R.mipmap.head_defalt4).into(ivAvatar);
        tvUserName.setText(SPUtil.getInfo("UserName"));
    }

    @OnClick(R.id.iv_close)
    void onClickClose() {
        finish();
    }
}
