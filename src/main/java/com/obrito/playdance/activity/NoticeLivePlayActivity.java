/*
 * Shows a live-broadcast notice passed in as a serializable bean, filling in the title, start time
 * and cover image, then loads the host's profile by the bean's userId. The fetched profile is kept
 * in userBean and drives the name, remark, avatar, follow label and watch-button style. userBean
 * stays null until that request succeeds. Follow taps read userBean.hasAtt to choose between
 * follow and unfollow, and each success callback rewrites hasAtt so the next tap goes the other
 * way.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.LiveListBean;
import com.obrito.playdance.bean.UserInfoBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class NoticeLivePlayActivity extends BaseActivity {
    @BindView(R.id.iv_noticeImageView)
    AppCompatImageView ivNoticeImageView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_noticeTime)
    TextView tvNoticeTime;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_des)
    TextView tvDes;

    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_watchLive)
    TextView tvWatchLive;
    private UserInfoBean.ObjBean userBean;


    /**
     * initData reads the bean back from the same "bean" extra that this method puts in.
     */
    public static Intent getLaunchIntent(Context context, LiveListBean.ObjBean.ListBean bean) {
        Intent intent = new Intent(context, NoticeLivePlayActivity.class);
        intent.putExtra("bean", bean);
        return intent;
    }


    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The status bar is made transparent with light text and content is not fitted to system
        // windows, all set before the layout is inflated.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.0f)
                .init();
        setContentView(R.layout.act_notice_live_play);
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        LiveListBean.ObjBean.ListBean bean = (LiveListBean.ObjBean.ListBean) getIntent().getSerializableExtra("bean");
        // Without a bean nothing is filled in and no profile request is made, so follow taps stay
        // ignored.
        if (bean != null) {
            tvTitle.setText(bean.liveName);
            // noticeTime is inserted as-is after the start-time label, with no reformatting.
            tvNoticeTime.setText(String.format("直播开始时间 %s", bean.noticeTime));
            Glide.with(this).load(bean.pic).into(ivNoticeImageView);
            getUserInfo(bean.userId);
        }

    }


    @OnClick(R.id.tv_watchLive)
    void onClickWatchLive() {


    }

    @OnClick(R.id.iv_close)
    void onClickClose() {
        finish();
    }

    @OnClick(R.id.tv_follow)
    void onClickFollow() {
        // Taps are ignored until getUserInfo has stored a profile. hasAtt 1 counts as followed,
        // and any other value, including the 2 set by followCancel, leads to a follow request.
        if (userBean != null) {
            if (userBean.hasAtt == 1) {
                followCancel(userBean.id);
            } else {
                userFollow(userBean.id);
            }
        }

    }


    //获取用户信息
    private void getUserInfo(int userId) {
        Map<String, String> map = new HashMap<>();
        // userId goes out as a string here, while the follow endpoints take the int.
        map.put("userId", String.valueOf(userId));
        HttpBusiness.getInstance().postMap(mContext, "search/getBaseUserInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                userBean = new Gson().fromJson(result, UserInfoBean.class).obj;
                if (userBean != null) {
                    tvUserName.setText(userBean.name);
                    tvDes.setText(userBean.remark);
                    Glide.with(mContext).load(userBean.pic).into(ivAvatar);
                    setFollowStatus(userBean.hasAtt == 1);
                    // Status 2 gives grey text on the solid_red_30 background, and every other
                    // status gives white text on bg_notice_live_btn.
                    tvWatchLive.setTextColor(Color.parseColor(userBean.status == 2 ? "#595757" : "#ffffff"));
                    tvWatchLive.setBackground(ContextCompat.getDrawable(mContext, userBean.status == 2 ? R.drawable.solid_red_30 : R.drawable.bg_notice_live_btn));

                }

            }

            @Override
            public void onError(String error) {
                ToastUtils.s(mContext, error);
            }
        });
    }


    //用户关注
    private void userFollow(int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/follow", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // The label and hasAtt change only on success, so a failed request leaves the
                // follow state as it was.
                setFollowStatus(true);
                userBean.hasAtt = 1;
                Log.e("关注", "关注成功");
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);

            }
        });

    }

    //取消关注
    private void followCancel(int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/followCancel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                setFollowStatus(false);
                // hasAtt is set to 2 rather than 0, which works because onClickFollow only tests
                // for 1, so any other value means not followed.
                userBean.hasAtt = 2;
                Log.e("取消关注", "取消关注成功");

            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);

            }
        });
    }

    /**
     * true shows 已关注 in grey and false shows 关注 in white, with the background left as it is.
     */
    private void setFollowStatus(boolean aBoolean) {
        tvFollow.setText(aBoolean ? "已关注" : "关注");
        tvFollow.setTextColor(Color.parseColor(aBoolean ? "#595757" : "#ffffff"));
    }

}
