/*
 * Acts as the launch screen. A deep link is parsed into a style and an id, forwarded to a
 * comment-work screen, a course detail screen or the main screen, and the activity then finishes.
 * Without a link, a first launch shows an agreement dialog; later launches wait half a second and
 * then request the advertisement list. The first advertisement is shown either as an image with a
 * countdown timer or as a video whose remaining time is polled once a second through the handler.
 * The skip label, the end of either countdown, and an empty or failed response all lead to the
 * main screen.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.AdverListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;

public class StartActivity extends BaseActivity {
    @BindView(R.id.rv_ads)
    RelativeLayout rvAds;
    @BindView(R.id.tv_ads)
    TextView tvAds;
    @BindView(R.id.iv_ads)
    ImageView ivAds;
    @BindView(R.id.txv_ads)
    TXCloudVideoView txvAds;
    /**
     * Created only for image advertisements, so it stays null on the video path; onDestroy cancels
     * it when it exists.
     */
    private AdsCountDown countDown;
    /**
     * Filled from the first advertisement in onSuccess and sent to the web view on click; a click
     * before the list arrives passes null here and 0 for adsId.
     */
    private String adsUrl;

    private int adsId;

    // 视频播放
    private TXVodPlayer mVodPlayer;

    //更新视频进度
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 101 is handled; updateProgress posts it again on every call, so the
            // poll repeats every second until onDestroy removes pending 101 messages.
            if (msg.what == 101) {
                updateProgress();
            }
        }
    };

    @Override
    public void initContentView(Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(false).keyboardEnable(true).statusBarColor(R.color.transparent).statusBarDarkFont(false, 0f).init();
        setContentView(R.layout.activity_start);
    }

    @Override
    public void initView() {
        String scheme = getIntent().getScheme(); //获取跳转scheme的值
        Uri uri = getIntent().getData(); //获取跳转的传值
        Log.d("scheme", scheme + "," + uri);
        // The player is created on every launch path, so the null checks in onResume, onPause and
        // onDestroy all pass; with looping off, the remaining time can reach zero and end the
        // advertisement.
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setLoop(false);                 //设置是否循环播放
        mVodPlayer.setPlayerView(txvAds);             //传入视频播放的显示view
        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);   //全屏播放

        if (scheme != null && !TextUtils.isEmpty(scheme)) {
            // A null data Uri becomes the string "null"; both indexOf calls then return -1,
            // substring throws, and the catch below sends the user to the main screen.
            String uriString = String.valueOf(uri);
            // The deep link must carry "style=" followed by a parameter starting with "&j", and
            // "id=" followed by one starting with "&s". For example, "...style=1&j...id=42&s..."
            // gives style 1 and id 42. If a marker is missing or the value is not numeric, the
            // link falls back to the main screen.
            int style;
            int id;
            try {
                style = Integer.parseInt(uriString.substring(uriString.indexOf("style=") + 6, uriString.indexOf("&j")));
                id = Integer.parseInt(uriString.substring(uriString.indexOf("id=") + 3, uriString.indexOf("&s")));
            } catch (RuntimeException e) {
                style = -1;
                id = 0;
            }
            Log.d("scheme1", id + "," + style);
            // Style 3 opens the comment-work screen with the id as "videoId". Style 0 and style 1
            // open course detail with type 1 and type 2 respectively. Any other style, including
            // the -1 from a failed parse, opens the main screen with type 1.
            if (style == 3) {
                it = new Intent(mContext, CommentWorkActivity.class);
                it.putExtra("type", 2);
                it.putExtra("skipType", 2);
                it.putExtra("videoId", id);
                startActivity(it);
            } else if (style == 0) {
                it = new Intent(mContext, CourseDetailActivity.class);
                it.putExtra("id", id);
                it.putExtra("type", 1);
                it.putExtra("skipType", 2);
                startActivity(it);
            } else if (style == 1) {
                it = new Intent(mContext, CourseDetailActivity.class);
                it.putExtra("id", id);
                it.putExtra("type", 2);
                it.putExtra("skipType", 2);
                startActivity(it);
            } else {
                it = new Intent(mContext, MainActivity.class);
                it.putExtra("type", 1);
                startActivity(it);
            }
            // Finishing removes the launch screen from the back stack, so Back from the target
            // screen does not return here.
            finish();
        } else {
            // A stored value of 0 shows the agreement dialog; any other value goes straight to the
            // advertisement request.
            if (SPUtil.getIntInfo("IsFirst") == 0) {
                showPop();
            } else {
                // The 500 ms sleep runs on a separate thread, keeping the UI thread free while the
                // launch layout stays visible; advertiseList is then called from that thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        advertiseList();
                    }
                }).start();
            }
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rv_ads, R.id.tv_ads})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_ads:
                advertiseClick();
                it = new Intent(mContext, WebviewActivity.class);
                it.putExtra("type", 6);
                it.putExtra("url", adsUrl);
                startActivity(it);
                finish();
                break;
            case R.id.tv_ads:
                it = new Intent(mContext, MainActivity.class);
                startActivity(it);
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVodPlayer != null) {
            mVodPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVodPlayer != null) {
            mVodPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the player, cancelling the timer and removing message 101 stop the countdown
        // and progress loop from starting MainActivity after this activity is gone.
        super.onDestroy();
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true); // true 代表清除最后一帧画面
        }
        if (countDown != null) {
            countDown.cancel();
        }
        handler.removeMessages(101);
    }

    private void showPop() {
        // The dialog cannot be closed by touching outside it, so the user must agree or deny. The
        // two agreement links open web view types 1 and 2 and leave the dialog open.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_agreement)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_agreement_privacy = holder.getView(R.id.tv_pop_agreement_privacy);
                        TextView tv_agreement = holder.getView(R.id.tv_pop_agreement);
                        TextView tv_deny = holder.getView(R.id.tv_pop_agreement_deny);
                        TextView tv_agree = holder.getView(R.id.tv_pop_agreement_agree);

                        tv_agreement.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                it = new Intent(mContext, WebviewActivity.class);
                                it.putExtra("type", 1);
                                startActivity(it);
                            }
                        });
                        tv_agreement_privacy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                it = new Intent(mContext, WebviewActivity.class);
                                it.putExtra("type", 2);
                                startActivity(it);
                            }
                        });
                        tv_deny.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deny finishes without storing the flag, so the dialog appears
                                // again on the next launch.
                                finish();
                            }
                        });
                        tv_agree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                it = new Intent(mContext, MainActivity.class);
                                startActivity(it);
                                finish();
                                // finish does not stop this method, so the flag is still stored
                                // and later launches skip the dialog.
                                SPUtil.setIntInfo("IsFirst", 1);
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setShowBottom(false)
                .show(getSupportFragmentManager());

    }

    /**
     * 获取广告列表
     */
    private void advertiseList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("", "");
        // On error, the app waits 500 ms on a background thread and then opens the main screen,
        // the same as an empty list.
        HttpBusiness.getInstance().postMap(mContext, "search/advertise/list", params, false, new HttpCallBack() {
            @Override
            public void onError(String errorMsg) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        it = new Intent(mContext, MainActivity.class);
                        startActivity(it);
                        finish();
                    }
                }).start();
            }

            @Override
            public void onSuccess(String json) {
                AdverListBean data = new Gson().fromJson(json, AdverListBean.class);
                // Only the first entry is used; a null or empty list falls through to the main
                // screen after 500 ms.
                if (data.getObj().getList() != null && data.getObj().getList().size() > 0) {
                    adsId = data.getObj().getList().get(0).getId();
                    adsUrl = data.getObj().getList().get(0).getLinkUrl();
                    rvAds.setVisibility(View.VISIBLE);
                    // Type 1 is treated as an image lasting getTimes seconds; for example, 5 gives
                    // a 5000 ms timer ticking every 1000 ms. Any other type plays the getVideoPic
                    // address as a video.
                    if (data.getObj().getList().get(0).getType() == 1) {
                        Glide.with(mContext).load(data.getObj().getList().get(0).getVideoPic()).into(ivAds);
                        countDown = new AdsCountDown(data.getObj().getList().get(0).getTimes() * 1000, 1000);
                        countDown.start();
                    } else {
                        // 视频全屏播放
                        if (null == mVodPlayer) return;
                        mVodPlayer.startPlay(data.getObj().getList().get(0).getVideoPic());
                        // Starts the once-a-second poll that updates the skip label and ends the
                        // video advertisement.
                        updateProgress();
                    }
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            it = new Intent(mContext, MainActivity.class);
                            startActivity(it);
                            finish();
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * 点击广告
     */
    private void advertiseClick() {
        // The raw map type lets the integer id be stored.
        HashMap params = new HashMap<String, String>();
        params.put("id", adsId);
        HttpBusiness.getInstance().postMap(mContext, "search/advertise/click", params, false, new HttpCallBack() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }

            @Override
            public void onSuccess(String json) {

            }
        });
    }

    class AdsCountDown extends CountDownTimer {

        public AdsCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label shows whole seconds plus one; for example, 4300 ms left gives 4 + 1 = 5.
            tvAds.setText("跳过  " + (millisUntilFinished / 1000 + 1));
        }

        @Override
        public void onFinish() {
            it = new Intent(mContext, MainActivity.class);
            startActivity(it);
            finish();
        }
    }

    /**
     * 更新视频进度
     */
    public void updateProgress() {
        // The next poll is scheduled before the playing check, so the loop keeps running while the
        // video is still loading and the label does not change.
        handler.sendEmptyMessageDelayed(101, 1000);
        //正在播放
        if (mVodPlayer.isPlaying()) {
            //剩余秒数
            int progress = (int) (mVodPlayer.getDuration() - mVodPlayer.getCurrentPlaybackTime());
            tvAds.setText("跳过  " + progress);
            if (progress < 1) {
                it = new Intent(mContext, MainActivity.class);
                startActivity(it);
                finish();
            }
        }
    }
}
