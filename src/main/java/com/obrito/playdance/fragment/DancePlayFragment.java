package com.obrito.playdance.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CourseDetailActivity;
import com.obrito.playdance.activity.LivePlayActivity;
import com.obrito.playdance.activity.LoginActivity;
import com.obrito.playdance.activity.PersonalInfoActivity;
import com.obrito.playdance.activity.ReportActivity;
import com.obrito.playdance.activity.WebviewActivity;
import com.obrito.playdance.adapter.ReportListAdapter;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.ReportListBean;
import com.obrito.playdance.bean.VideoCommentBean;
import com.obrito.playdance.bean.VideoListBean;
import com.obrito.playdance.bean.WatchLiveDetailBean;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.okhttp.FileCallBack;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.PermissionChecker;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.MarqueeTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vdurmont.emoji.EmojiParser;

import de.hdodenhof.circleimageview.CircleImageView;

import info.wangchen.simplehud.SimpleHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class DancePlayFragment extends BaseFragment {

    //视频播放
    @BindView(R.id.txvv_dance_play)
    TXCloudVideoView txvv_dance_play;

    @BindView(R.id.fl_videoplay_live)
    FrameLayout flVideoplayLive;
    @BindView(R.id.rl_videoplay_live)
    RelativeLayout rlVideoplayLive;
    @BindView(R.id.iv_videoplay_live)
    ImageView ivVideoplayLive;
    @BindView(R.id.civ_videoplay_head)
    CircleImageView civVideoplayHead;
    @BindView(R.id.iv_videoplay_follow)
    ImageView ivVideoplayFollow;
    @BindView(R.id.ll_videoplay_user)
    LinearLayout llVideoplayUser;
    @BindView(R.id.tv_videoplay_kind)
    TextView tvVideoplayKind;
    @BindView(R.id.tv_videoplay_location)
    TextView tvVideoplayLocation;
    @BindView(R.id.tv_videoplay_content)
    TextView tvVideoplayContent;
    @BindView(R.id.tv_videoplay_name)
    TextView tvVideoplayName;
    @BindView(R.id.tv_videoplay_music)
    MarqueeTextView tvVideoplayMusic;
    @BindView(R.id.tv_danceplay_praise)
    TextView tvDanceplayPraise;
    @BindView(R.id.tv_danceplay_comment)
    TextView tvDanceplayComment;
    @BindView(R.id.tv_danceplay_share)
    TextView tvDanceplayShare;
    @BindView(R.id.tv_danceplay_ad)
    TextView tvDanceplayAd;
    @BindView(R.id.iv_danceplay_link)
    ImageView ivDanceplayLink;
    @BindView(R.id.tv_danceplay_link_title)
    TextView tvDanceplayLinkTitle;
    @BindView(R.id.tv_danceplay_link_desc)
    TextView tvDanceplayLinkDesc;

    @BindView(R.id.ll_danceplay_link)
    LinearLayout llDanceplayLink;
    @BindView(R.id.ll_danceplay_ad)
    LinearLayout llDanceplayAd;
    @BindView(R.id.ll_danceplay_user)
    LinearLayout llDanceplayUser;
    @BindView(R.id.ll_videoplay_bottom)
    LinearLayout llVideoplayBottom;
    @BindView(R.id.ll_danceplay_control)
    LinearLayout llDanceplayControl;
    @BindView(R.id.ll_danceplay_seek)
    LinearLayout llDanceplaySeek;


    @BindView(R.id.sb_danceplay)
    ProgressBar sbDanceplay;
    @BindView(R.id.sb_danceplay_seek)
    ProgressBar sbDanceplaySeek;
    @BindView(R.id.tv_danceplay_current)
    TextView tvDanceplayCurrent;
    @BindView(R.id.tv_danceplay_total)
    TextView tvDanceplayTotal;
    @BindView(R.id.tv_danceplay_gesture)
    TextView tvDanceplayGesture;

    @BindView(R.id.ivPlayThun)
    ImageView ivPlayThun;
    @BindView(R.id.iv_dance_play)
    ImageView iv_dance_play;

    @BindView(R.id.ll_danceplay_praise)
    LinearLayout llDanceplayPraise;
    @BindView(R.id.iv_danceplay_praise)
    ImageView ivDanceplayPraise;

    @BindView(R.id.iv_danceplay_share)
    ImageView ivDanceplayShare;


    private VideoListBean.ObjBean.ListBean listBean;

    private Thread thread;
    //腾讯云播放
    private TXVodPlayer mVodPlayer;
    private TXVodPlayConfig config;
    private CanRVAdapter adapter;
    private ReportListAdapter reportListAdapter;
    private List<ReportListBean.ObjBean> videoReportList;
    private List<ReportListBean.ObjBean> commentReportList;

    private boolean isPraise;
    private boolean isFollow;
    private int praiseNum;
    private int commentNum;
    private String shareUrl;

    @Override
    protected int setContentViewById() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.fragment_dance_play;
    }

    @Override
    protected void initView(View view) {
        listBean = (VideoListBean.ObjBean.ListBean) getArguments().getSerializable("urlList");

        //腾讯云播放
        mVodPlayer = new TXVodPlayer(getActivity());
        config = new TXVodPlayConfig();
        config.setCacheFolderPath(Const.VIDEO_STORAGE_DIR);
        config.setMaxCacheItems(2);

        if (listBean.getHeight() >= listBean.getWidth()) {
            mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            ivPlayThun.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            ivPlayThun.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        mVodPlayer.setConfig(config);
        mVodPlayer.setLoop(true);
        mVodPlayer.setPlayerView(txvv_dance_play);
        mVodPlayer.startPlay(listBean.getVideoFullUrl());
        mVodPlayer.pause();


        Glide.with(this).load(listBean.getPicFullUrl()).into(ivPlayThun);
        Glide.with(this).load(listBean.getUserPicUrl()).into(civVideoplayHead);

        if (listBean.isPariseFlag()) {
            ivDanceplayPraise.setImageResource(R.mipmap.videoplay_praised);
        } else {
            ivDanceplayPraise.setImageResource(R.mipmap.videoplay_praise);
        }

        if (listBean.isFollowFlag()) {
            ivVideoplayFollow.setVisibility(View.GONE);
        } else {
            ivVideoplayFollow.setBackgroundResource(R.drawable.solid_red_30);
            ivVideoplayFollow.setImageResource(R.mipmap.add_video);
        }

        praiseNum = listBean.getPariseAmount();
        commentNum = listBean.getCommentAmount();
        isPraise = listBean.isPariseFlag();
        isFollow = listBean.isFollowFlag();

        tvVideoplayKind.setText(listBean.getDanceType());
        tvVideoplayLocation.setText(listBean.getPublishAddress());
        tvVideoplayContent.setText(EmojiParser.parseToUnicode(listBean.getContent()));
        tvDanceplayPraise.setText(listBean.getPariseAmount() + "");
        tvDanceplayComment.setText(commentNum + "");
        tvDanceplayShare.setText(listBean.getRetransAmount() + "");
        tvVideoplayName.setText(listBean.getNickName());
        if (TextUtils.isEmpty(listBean.getMusic())) {
            tvVideoplayMusic.initScrollTextView(getActivity().getWindowManager(), "@" + listBean.getNickName() + "的作品原声", 1);
        } else {
            tvVideoplayMusic.initScrollTextView(getActivity().getWindowManager(), listBean.getMusic(), 1);
        }
        tvVideoplayMusic.starScroll();

        if (listBean.isLiveFlag()) {
            ivVideoplayLive.setVisibility(View.VISIBLE);
            flVideoplayLive.setVisibility(View.VISIBLE);
            rlVideoplayLive.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_live_head));
        } else {
            ivVideoplayLive.setVisibility(View.GONE);
            flVideoplayLive.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(listBean.getAdvertUrl())) {
            tvDanceplayAd.setVisibility(View.VISIBLE);
        }

        if (SPUtil.getInfo("UserId").equals(listBean.getPublishUid() + "")) {
            ivVideoplayFollow.setVisibility(View.GONE);
            ivDanceplayShare.setImageResource(R.mipmap.videoplay_edit);
        } else {
            ivDanceplayShare.setImageResource(R.mipmap.videoplay_share);
        }

        if (listBean.getPublishAddress() == null || TextUtils.isEmpty(listBean.getPublishAddress())) {
            tvVideoplayLocation.setVisibility(View.GONE);
        }

        if (listBean.getDanceType() == null || listBean.getDanceType().equals("null") || TextUtils.isEmpty(listBean.getDanceType())) {
            tvVideoplayKind.setVisibility(View.GONE);
        }

        shareUrl = "http://video.share.example/video/index.html?id=" + listBean.getId();

        setGestureListener();
    }

    @Override
    protected void lazyLoad() {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2500);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (!TextUtils.isEmpty(listBean.getAdvertUrl())) {
                                llDanceplayUser.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.translate_vs3));
                            }
                        }
                    });
                    Thread.sleep(500);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(listBean.getAdvertUrl())) {
                                Animation a = AnimationUtils.loadAnimation(mContext, R.anim.translate_vs2);
                                llDanceplayAd.setVisibility(View.VISIBLE);
                                llDanceplayAd.startAnimation(a);
                            }
                            if (listBean.getLinkType() != 0) {
                                llDanceplayLink.setVisibility(View.VISIBLE);
                                llDanceplayLink.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.translate_vs1));
                                Glide.with(mContext).load(listBean.getLinkUrl()).into(ivDanceplayLink);
                                tvDanceplayLinkTitle.setText(listBean.getLinkName());
                                tvDanceplayLinkDesc.setText(listBean.getLinkDesc());
                            }
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();


        if (mVodPlayer == null) {
            return;
        }

        if (isVisible) {
            mVodPlayer.resume();
            updateProgress();
        }

        tipVideo();
        tipComment();

    }

    private boolean isplay = true;
    private boolean watchReported;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    updateProgress();
                    break;
            }

        }
    };


    int cur, tot;

    private void showTime() {
        cur = (int) mVodPlayer.getCurrentPlaybackTime();
        tot = (int) mVodPlayer.getDuration();

        tvDanceplayCurrent.setText(String.format(Locale.US, "%02d:%02d", cur / 60, cur % 60));
        tvDanceplayTotal.setText(String.format(Locale.US, "%02d:%02d", tot / 60, tot % 60));

    }

    @OnClick({R.id.iv_videoplay_follow, R.id.ll_danceplay_praise, R.id.ll_danceplay_share, R.id.ll_danceplay_link, R.id.ll_danceplay_ad,
            R.id.civ_videoplay_head, R.id.tv_danceplay_comment, R.id.ivPlayThun})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_videoplay_follow:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    it = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(it);
                    return;
                }

                if (isFollow) {
                    followCancel();
                    ivVideoplayFollow.setBackgroundResource(R.drawable.solid_red_30);
                    ivVideoplayFollow.setImageResource(R.mipmap.add_video);
                    isFollow = false;
                } else {
                    userFollow();
                    llVideoplayUser.setBackgroundResource(R.drawable.solid_blacktrans_40);
                    ivVideoplayFollow.setBackgroundResource(R.drawable.solid_white_30);
                    ivVideoplayFollow.setImageResource(R.mipmap.choose_video);
                    isFollow = true;
                }

                break;
            case R.id.ll_danceplay_praise:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    it = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(it);
                    return;
                }

                if (isPraise) {
                    videoPraiseCancel();
                    ivDanceplayPraise.setImageResource(R.mipmap.videoplay_praise);
                    praiseNum--;
                    tvDanceplayPraise.setText(praiseNum + "");
                    isPraise = false;
                } else {
                    videoPraise();
                    ivDanceplayPraise.setImageResource(R.mipmap.videoplay_praised);
                    praiseNum++;
                    tvDanceplayPraise.setText(praiseNum + "");
                    isPraise = true;
                }
                break;
            case R.id.ll_danceplay_share:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    it = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(it);
                    return;
                }
                showPopShare();
                break;
            case R.id.tv_danceplay_comment:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    it = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(it);
                    return;
                }
                popComment();
                break;
            case R.id.ll_danceplay_ad:
                it = new Intent(mContext, WebviewActivity.class);
                it.putExtra("type", 5);
                it.putExtra("url", listBean.getAdvertUrl());
                startActivity(it);
                break;
            case R.id.ll_danceplay_link:
                it = new Intent(mContext, CourseDetailActivity.class);
                it.putExtra("id", listBean.getLink());
                it.putExtra("type", listBean.getLinkType());
                startActivity(it);
                break;
            case R.id.civ_videoplay_head:
                if (listBean.isLiveFlag()) {
                    if (listBean.isLivePwd()) {
                        showInputPasswordDialog();
                    } else {
                        watchLive("", null);
                    }
                } else {
                    PersonalInfoActivity.startAty(mContext, 2, listBean.getPublishUid());
                }
                break;
            case R.id.ivPlayThun:
                if (mVodPlayer == null) {
                    return;
                }
                if (isplay) {
                    mVodPlayer.pause();
                    iv_dance_play.setVisibility(View.VISIBLE);
                    isplay = false;
                } else {
                    mVodPlayer.resume();
                    iv_dance_play.setVisibility(View.GONE);
                    isplay = true;
                }

                llDanceplayControl.setVisibility(View.VISIBLE);
                llDanceplaySeek.setVisibility(View.GONE);
                EventBus.getDefault().post("SeekScroll");
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (mVodPlayer == null) {
            return;
        }

        if (isVisibleToUser) {
            mVodPlayer.resume();
            iv_dance_play.setVisibility(View.GONE);
        } else {
            mVodPlayer.pause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        searchPush();
    }

    @Override
    public void doEventBus(String msg) {
        if (msg.equals("VideoPauseOne")) {
            if (mVodPlayer != null) {
                mVodPlayer.pause();
                iv_dance_play.setVisibility(View.VISIBLE);
                isplay = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVodPlayer != null) {
            mVodPlayer.pause();
            iv_dance_play.setVisibility(View.VISIBLE);
        }
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true); // true 代表清除最后一帧画面
        }
        if (txvv_dance_play != null) {
            txvv_dance_play.onDestroy();
        }
        handler.removeCallbacksAndMessages(null);
    }

    private void setGestureListener() {
        tvDanceplayGesture.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        llDanceplayControl.setVisibility(View.GONE);
                        llDanceplaySeek.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post("SeekStop");
                        break;
                    case MotionEvent.ACTION_UP:
                        llDanceplayControl.setVisibility(View.VISIBLE);
                        llDanceplaySeek.setVisibility(View.GONE);
                        EventBus.getDefault().post("SeekScroll");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int pro = (int) (mVodPlayer.getDuration() * event.getX() / llVideoplayBottom.getWidth());
                        sbDanceplaySeek.setProgress(pro);
                        sbDanceplay.setProgress(pro);
                        mVodPlayer.seek(pro);
                        showTime();
                        break;
                }
                return true;
            }
        });
    }

    private void showPopShare() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_share)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView wechat = holder.getView(R.id.tv_pop_share_wechat);
                        TextView pyq = holder.getView(R.id.tv_pop_share_pyq);
                        TextView qq = holder.getView(R.id.tv_pop_share_qq);
                        TextView qzone = holder.getView(R.id.tv_pop_share_qzone);
                        TextView weibo = holder.getView(R.id.tv_pop_share_weibo);
                        TextView save = holder.getView(R.id.tv_pop_share_save);
                        TextView copy = holder.getView(R.id.tv_pop_share_copy);
                        TextView unlike = holder.getView(R.id.tv_pop_share_unlike);
                        TextView report = holder.getView(R.id.tv_pop_share_report);
                        TextView edit = holder.getView(R.id.tv_pop_share_edit);
                        TextView delete = holder.getView(R.id.tv_pop_share_delete);
                        TextView cancel = holder.getView(R.id.tv_pop_share_cancel);

                        if (SPUtil.getInfo("UserId").equals(listBean.getPublishUid() + "")) {
                            edit.setVisibility(View.VISIBLE);
                            delete.setVisibility(View.VISIBLE);
                            unlike.setVisibility(View.GONE);
                            report.setVisibility(View.GONE);
                        } else {
                            edit.setVisibility(View.GONE);
                            delete.setVisibility(View.GONE);
                            unlike.setVisibility(View.VISIBLE);
                            report.setVisibility(View.VISIBLE);
                        }

                        wechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareShare(1);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + listBean.getNickName() + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(listBean.getContent());
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(listBean.getPicFullUrl());
                                Platform weChat = ShareSDK.getPlatform(Wechat.NAME); //微信会话
                                weChat.share(sp);    //开始分享
                                dialog.dismiss();
                            }
                        });
                        pyq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareShare(2);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + listBean.getNickName() + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(listBean.getContent());
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(listBean.getPicFullUrl());
                                Platform weChatMoments = ShareSDK.getPlatform(WechatMoments.NAME);    //微信朋友圈
                                weChatMoments.share(sp);    //开始分享
                                dialog.dismiss();
                            }
                        });
                        qq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareShare(3);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + listBean.getNickName() + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(listBean.getContent());
                                sp.setImageUrl(listBean.getPicFullUrl());
                                sp.setUrl(shareUrl);
                                Platform platform = ShareSDK.getPlatform(QQ.NAME);    //qq分享
                                platform.share(sp);    //开始分享
                                dialog.dismiss();
                            }
                        });

                        qzone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareShare(4);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + listBean.getNickName() + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(listBean.getContent());
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(listBean.getPicFullUrl());
                                Platform platform = ShareSDK.getPlatform(QZone.NAME);    //qq空间分享
                                platform.share(sp);    //开始分享
                                dialog.dismiss();
                            }
                        });
                        weibo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareShare(5);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + listBean.getNickName() + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(listBean.getContent());
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(listBean.getPicFullUrl());
                                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);    //微博分享
                                platform.share(sp);    //开始分享
                                dialog.dismiss();
                            }
                        });

                        save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!isPermissionOK()) return;
                                SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                                HttpBusiness.getInstance().download(getActivity(), listBean.getVideoFullUrl(), Const.VIDEO_STORAGE_DIR, toFileName(listBean.getContent() + ".mp4"), new FileCallBack() {
                                    @Override
                                    public void loading(int jindu) {
                                        Log.d("progress", "" + jindu);
                                    }

                                    @Override
                                    public void complete(final File file) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                SimpleHUD.dismiss();
                                                ToastUtils.showShort(mContext, "保存成功");
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                    String data[] = {file.getAbsolutePath()};
                                                    MediaScannerConnection.scanFile(mContext, data, null, null);
                                                } else {
                                                    Intent intent;
                                                    if (file.isDirectory()) {
                                                        intent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
                                                        intent.setClassName("com.android.providers.media", "com.android.providers.media.MediaScannerReceiver");
                                                        intent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
                                                    } else {
                                                        intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                        intent.setData(Uri.fromFile(file));
                                                    }
                                                    mContext.sendBroadcast(intent);
                                                }
                                                dialog.dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    public void fail(final String message) {
                                        SimpleHUD.dismiss();
                                        Log.d("message", "" + message);
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showShort(mContext, message);
                                            }
                                        });
                                    }

                                    @Override
                                    public void loadfail(final String message) {
                                        SimpleHUD.dismiss();
                                        Log.d("message", "" + message);
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showShort(mContext, message);
                                            }
                                        });
                                    }

                                    @Override
                                    public void start() {

                                    }
                                });
                            }
                        });
                        copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("Label", "@" + listBean.getNickName() + "在Go playDance发布了作品，一起来看看 " +
                                        "http://video.share.example/video/index.html?id=" + listBean.getId());
                                cm.setPrimaryClip(clipData);
                                ToastUtils.showShort(mContext, "复制成功");
                                dialog.dismiss();
                            }
                        });
                        report.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showReportPop(1, listBean.getId());
                                dialog.dismiss();
                            }
                        });
                        unlike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                videoDelete();
                                dialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)//点击外部可关闭
                .setShowBottom(true)//在底部
                .setAnimStyle(R.style.pop_anim)
                .show(getChildFragmentManager());
    }

    private static String toFileName(String name) {
        return name.replaceAll("[\\\\/\\u0000]", "_");
    }

    private boolean isPermissionOK() {
        boolean isOK = true;
        PermissionChecker mPermissionChecker = new PermissionChecker(getActivity(), 2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isOK = mPermissionChecker.checkPermission();
        }
        if (!isOK) {
            ToastUtils.showShort(mContext, "Some permissions is not approved !!!");
        }
        return isOK;
    }

    private void showInputPasswordDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_show_input_live_password)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        ImageView iv_header = holder.getView(R.id.iv_header);
                        ImageView iv_bg = holder.getView(R.id.iv_background);
                        EditText et_password = holder.getView(R.id.et_password);

                        Glide.with(mContext).load(listBean.getUserPicUrl()).into(iv_header);

                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String password = et_password.getText().toString().trim();
                                if (TextUtils.isEmpty(password)) {
                                    ToastUtils.s(mContext, "请输入密码");
                                    return;
                                }
                                watchLive(password, dialog);
                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)//点击外部可关闭
                .setAnimStyle(R.style.pop_anim)
                .show(getChildFragmentManager());
    }

    private void showReplyPop(final int commentId, final String comment, final int userId) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_comment_menu)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView reply = holder.getView(R.id.tv_comment_menu_reply);
                        TextView copy = holder.getView(R.id.tv_comment_menu_copy);
                        TextView report = holder.getView(R.id.tv_comment_menu_report);
                        TextView delete = holder.getView(R.id.tv_comment_menu_delete);
                        TextView cancel = holder.getView(R.id.tv_comment_menu_cancel);

                        if (SPUtil.getInfo("UserId").equals(userId + "")) {
                            report.setVisibility(View.GONE);
                            delete.setVisibility(View.VISIBLE);
                        } else {
                            report.setVisibility(View.VISIBLE);
                            delete.setVisibility(View.GONE);
                        }

                        reply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendComment(commentId);
                                dialog.dismiss();
                            }
                        });
                        copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("Label", comment);
                                cm.setPrimaryClip(clipData);
                                ToastUtils.showShort(mContext, "复制成功");
                                dialog.dismiss();
                            }
                        });
                        report.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showReportPop(2, commentId);
                                dialog.dismiss();
                            }
                        });
                        delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                videoDeleteComment(commentId);
                                dialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getChildFragmentManager());
    }

    private void showReportPop(final int type, final int id) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_show_report)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.rv_report);

                        holder.setOnClickListener(R.id.iv_popClose, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        reportListAdapter = new ReportListAdapter(mContext);
                        recyclerView.setAdapter(reportListAdapter);

                        if (type == 1) {
                            holder.setText(R.id.tv_reportTitle, "举报视频");
                            if (checkListIsNotNull(videoReportList)) {
                                reportListAdapter.addAll(videoReportList);
                            }
                        } else if (type == 2) {
                            holder.setText(R.id.tv_reportTitle, "举报评论");
                            if (checkListIsNotNull(commentReportList)) {
                                reportListAdapter.addAll(commentReportList);
                            }
                        }


                        reportListAdapter.setOnClickItemListener((bean, position) -> {
                            // 与当前展示的举报类型列表保持一致
                            List<ReportListBean.ObjBean> reportList = type == 1 ? videoReportList : commentReportList;
                            it = new Intent(mContext, ReportActivity.class);
                            it.putExtra("type", type);
                            it.putExtra("id", id);
                            it.putExtra("reportType", reportList.get(position).key);
                            it.putExtra("reportTypeName", reportList.get(position).name);
                            startActivity(it);
                            dialog.dismiss();
                        });

                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getChildFragmentManager());
    }

    TextView tv_popvideocomment_num;

    private void popComment() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_video_comment)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        tv_popvideocomment_num = holder.getView(R.id.tv_popvideocomment_num);
                        TextView comment = holder.getView(R.id.tv_popvideocomment);
                        ImageView iv = holder.getView(R.id.iv_popvideocomment_close);
                        RecyclerView recyclerView = holder.getView(R.id.rv_popvideocomment);
                        CircleImageView circleImageView = holder.getView(R.id.civ_popvideocomment);

                        tv_popvideocomment_num.setText(commentNum + "条评论");

                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        comment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendComment(0);
                            }
                        });

                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        adapter = new CanRVAdapter<VideoCommentBean.ObjBean.ListBean>(recyclerView, R.layout.item_pop_comment) {
                            @Override
                            protected void setView(CanHolderHelper helper, final int position, final VideoCommentBean.ObjBean.ListBean bean) {
                                helper.setText(R.id.tv_itempop_comment_name, bean.getCommentName());
                                helper.setText(R.id.tv_itempop_comment_content, EmojiParser.parseToUnicode(bean.getContent()));
                                helper.setText(R.id.tv_itempop_comment_praise, bean.getPariseAmount() + "");
                                LinearLayout ll_comment = helper.getView(R.id.ll_itempop_comment);
                                LinearLayout ll_praise = helper.getView(R.id.ll_itempop_comment_praise);
                                TextView more = helper.getView(R.id.tv_itempop_comment_more);
                                ImageView praise = helper.getView(R.id.iv_itempop_comment_praise);
                                CircleImageView head = helper.getView(R.id.iv_itempop_comment_head);

                                Glide.with(mContext).load(bean.getCommentUserPic()).into(head);

                                if (bean.isPariseFlag()) {
                                    praise.setImageResource(R.mipmap.videocomment_praised);
                                } else {
                                    praise.setImageResource(R.mipmap.videocomment_praise);
                                }
                                RecyclerView rv_itempop = helper.getView(R.id.rv_itempop_comment);
                                rv_itempop.setLayoutManager(new LinearLayoutManager(mContext));
                                CanRVAdapter adapterChild = new CanRVAdapter<VideoCommentBean.ObjBean.ListBean.SubCommentBean>(rv_itempop, R.layout.item_popcomment_child) {
                                    @Override
                                    protected void setView(CanHolderHelper helper2, final int position2, final VideoCommentBean.ObjBean.ListBean.SubCommentBean bean2) {
                                        helper2.setText(R.id.tv_itempopchild_comment_name, bean2.getCommentName());
                                        helper2.setText(R.id.tv_itempopchild_comment_content, "回复 " + bean2.getPcommentName() + "：" + EmojiParser.parseToUnicode(bean2.getContent()));
                                        helper2.setText(R.id.tv_itempopchild_comment_praise, bean2.getPariseAmount() + "");
                                        LinearLayout ll_comment2 = helper2.getView(R.id.ll_itempopchild_comment);
                                        LinearLayout ll_praise2 = helper2.getView(R.id.ll_itempopchild_comment_praise);
                                        ImageView praise2 = helper2.getView(R.id.iv_itempopchild_comment_praise);
                                        CircleImageView head2 = helper2.getView(R.id.civ_itempopchild_comment);
                                        Glide.with(mContext).load(bean2.getCommentUserPic()).into(head2);
                                        if (bean2.isPariseFlag()) {
                                            praise2.setImageResource(R.mipmap.videocomment_praised);
                                        } else {
                                            praise2.setImageResource(R.mipmap.videocomment_praise);
                                        }
                                        ll_praise2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (bean2.isPariseFlag()) {
                                                    commentPraiseCancel(bean2.getId());
                                                } else {
                                                    videoCommentPraise(bean2.getId());
                                                }
                                            }
                                        });

                                        ll_comment2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                sendComment(bean2.getId());
                                            }
                                        });

                                        ll_comment2.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View v) {
                                                showReplyPop(bean2.getId(), bean2.getContent(), bean2.getCommentUid());
                                                return false;
                                            }
                                        });
                                    }

                                    @Override
                                    protected void setItemListener(CanHolderHelper helper2) {

                                    }
                                };
                                rv_itempop.setAdapter(adapterChild);
                                adapterChild.setList(bean.getSubComment());

                                ll_praise.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (bean.isPariseFlag()) {
                                            commentPraiseCancel(bean.getId());
                                        } else {
                                            videoCommentPraise(bean.getId());
                                        }
                                    }
                                });

                                ll_comment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sendComment(bean.getId());
                                    }
                                });

                                ll_comment.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        showReplyPop(bean.getId(), bean.getContent(), bean.getCommentUid());
                                        return false;
                                    }
                                });

                                more.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        commentList(bean.getId(), adapterChild);
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {
                            }
                        };

                        recyclerView.setAdapter(adapter);
                    }
                })
                .setOutCancel(true)//点击外部可关闭
                .setShowBottom(true)//在底部
                .setAnimStyle(R.style.pop_anim)
                .show(getChildFragmentManager());

        commentList(0, null);
    }

    private void sendComment(final int commentId) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_send_comment)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText et = holder.getView(R.id.et_pop_sendcomment);
                        final TextView send = holder.getView(R.id.tv_pop_sendcomment);

                        send.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.isEmpty(et.getText().toString())) {
                                    ToastUtils.showShort(mContext, "请输入内容");
                                    return;
                                }

                                videoComment(commentId, et.getText().toString());
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)//点击外部可关闭
                .setShowBottom(true)//在底部
                .setAnimStyle(R.style.pop_anim)
                .show(getChildFragmentManager());
    }

    private void commentList(final int rootid, final CanRVAdapter adapterChild) {
        HashMap map = new HashMap<>();
        if (rootid == 0) {
            map.put("videoId", listBean.getId());
            map.put("pageNum", 1);
            map.put("pageSize", 100);
        } else {
            map.put("videoId", listBean.getId());
            map.put("rootId", rootid);
            map.put("pageNum", 1);
            map.put("pageSize", 100);
        }

        HttpBusiness.getInstance().postMap(mContext, "front/video/commentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                VideoCommentBean bean = new Gson().fromJson(t, VideoCommentBean.class);
                if (rootid == 0) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    List<VideoCommentBean.ObjBean.ListBean.SubCommentBean> list = new ArrayList<>();
                    for (int i = 0; i < bean.getObj().getList().size(); i++) {
                        VideoCommentBean.ObjBean.ListBean.SubCommentBean s = new VideoCommentBean.ObjBean.ListBean.SubCommentBean();
                        s.setId(bean.getObj().getList().get(i).getId());
                        s.setCommentName(bean.getObj().getList().get(i).getCommentName());
                        s.setPcommentName(bean.getObj().getList().get(i).getPcommentName());
                        s.setContent(bean.getObj().getList().get(i).getContent());
                        s.setPariseAmount(bean.getObj().getList().get(i).getPariseAmount());
                        s.setPariseFlag(bean.getObj().getList().get(i).isPariseFlag());
                        s.setCommentUid(bean.getObj().getList().get(i).getCommentUid());
                        s.setCommentUserPic(bean.getObj().getList().get(i).getCommentUserPic());
                        list.add(s);
                    }
                    adapterChild.setList(list);
                }
            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    private void videoComment(final int commentId, final String content) {
        HashMap map = new HashMap<>();
        if (commentId == 0) {
            map.put("videoId", listBean.getId());
            map.put("content", content);
        } else {
            map.put("videoId", listBean.getId());
            map.put("commentId", commentId);
            map.put("content", content);
        }
        HttpBusiness.getInstance().postMap(mContext, "front/video/comment", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                commentNum += 1;
                tvDanceplayComment.setText(commentNum + "");
                tv_popvideocomment_num.setText(commentNum + "条评论");
                commentList(0, null);
            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }


    private void watchLive(final String pwd, final BaseNiceDialog dialog) {
        HashMap map = new HashMap<>();
        map.put("liveId", listBean.getLiveId() + "");
        map.put("secret", pwd);
        HttpBusiness.getInstance().postMap(mContext, "front/live/watchLive", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                WatchLiveDetailBean bean = new Gson().fromJson(t, WatchLiveDetailBean.class);
                startActivity(LivePlayActivity.getLaunchIntent(mContext, bean.getObj()));
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String err) {
                ToastUtils.s(mContext, err);
            }
        });
    }

    private void tipVideo() {
        HttpBusiness.getInstance().get(mContext, "search/baseItem/tipVideo", null, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                ReportListBean bean = new Gson().fromJson(t, ReportListBean.class);
                videoReportList = bean.obj;
            }

            @Override
            public void onError(String err) {

            }
        });
    }

    private void tipComment() {
        HttpBusiness.getInstance().get(mContext, "search/baseItem/tipComment", null, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                ReportListBean bean = new Gson().fromJson(t, ReportListBean.class);
                commentReportList = bean.obj;
            }

            @Override
            public void onError(String err) {

            }
        });
    }

    private void videoDeleteComment(final int id) {
        HashMap map = new HashMap<>();
        map.put("id", id);

        HttpBusiness.getInstance().postMap(mContext, "front/video/deleteComment", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                commentList(0, null);
            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }


    private void userFollow() {
        HashMap map = new HashMap<>();
        map.put("userId", listBean.getPublishUid());

        HttpBusiness.getInstance().postMap(mContext, "front/user/follow", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                ToastUtils.showShort(mContext, "关注成功");
                new CountDownTimer(2000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {

                        ivVideoplayFollow.setVisibility(View.GONE);
                        llVideoplayUser.setBackgroundResource(0);
                    }
                }.start();

            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    private void followCancel() {
        HashMap map = new HashMap<>();
        map.put("userId", listBean.getPublishUid());

        HttpBusiness.getInstance().postMap(mContext, "front/user/followCancel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    private void videoPraise() {
        HashMap map = new HashMap<>();
        map.put("videoId", listBean.getId());

        HttpBusiness.getInstance().postMap(mContext, "front/video/parise", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    private void videoPraiseCancel() {
        HashMap map = new HashMap<>();
        map.put("videoId", listBean.getId());

        HttpBusiness.getInstance().postMap(mContext, "front/video/pariseCancel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {

            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    private void videoCommentPraise(final int commentId) {
        HashMap map = new HashMap<>();
        map.put("commentId", commentId);

        HttpBusiness.getInstance().postMap(mContext, "front/video/commentParise", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                commentList(0, null);
            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    private void commentPraiseCancel(int commentId) {
        HashMap map = new HashMap<>();
        map.put("commentId", commentId);

        HttpBusiness.getInstance().postMap(mContext, "front/video/commentPariseCancel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                commentList(0, null);
            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }


    private void videoDelete() {
        HashMap map = new HashMap<>();
        map.put("id", listBean.getId());

        HttpBusiness.getInstance().postMap(mContext, "front/video/delete", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {

                ToastUtils.showShort(mContext, "删除成功");
            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    private void shareShare(int type) {
        HashMap map = new HashMap<>();
        map.put("objId", listBean.getId());
        map.put("productType", 1);
        map.put("type", type);

        HttpBusiness.getInstance().postMap(mContext, "front/share/share", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {

            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    private void searchPush() {
        HashMap map = new HashMap<>();
        map.put("videoId", listBean.getId());

        HttpBusiness.getInstance().postMap(mContext, "search/push", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {

            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    private void searchWatch() {
        HashMap map = new HashMap<>();
        map.put("videoId", listBean.getId());

        HttpBusiness.getInstance().postMap(mContext, "search/watch", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {

            }

            @Override
            public void onError(String err) {
                ToastUtils.showShort(mContext, err);
            }
        });
    }

    public void updateProgress() {
        handler.removeMessages(101);
        handler.sendEmptyMessageDelayed(101, 500);
        if (mVodPlayer.isPlaying()) {
            sbDanceplay.setMax((int) mVodPlayer.getDuration());
            sbDanceplay.setProgress((int) mVodPlayer.getCurrentPlaybackTime());

            sbDanceplaySeek.setMax((int) mVodPlayer.getDuration());
            sbDanceplaySeek.setProgress((int) mVodPlayer.getCurrentPlaybackTime());

            showTime();

            if (mVodPlayer.getDuration() <= mVodPlayer.getCurrentPlaybackTime() + 1) {
                if (!watchReported) {
                    watchReported = true;
                    searchWatch();
                }
            } else {
                watchReported = false;
            }
        }
    }
}
