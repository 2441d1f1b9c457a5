/*
 * Runs the broadcaster's side of a live session: it sets up camera capture and encoding, pushes to
 * the publish URL carried in the launching intent, and starts streaming as soon as the streaming
 * manager reports READY. Alongside the stream it joins the session's chat room and feeds chat-room
 * messages into the chat list. It also polls the viewer list every 3 s and the like count every 1
 * s through a Handler that holds the activity by weak reference. Bottom-sheet dialogs cover
 * sharing, stream settings, recommended goods, the viewer list and viewer profiles. initView reads
 * the intent and builds the streaming manager and adapters that initData, the dialogs and the
 * lifecycle callbacks later use. Ending the session goes through a server close call and then
 * opens LiveEndActivity.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.LiveChatAdapter;
import com.obrito.playdance.adapter.LiveViewerAdapter;
import com.obrito.playdance.adapter.MyFragmentPagerAdapter;
import com.obrito.playdance.adapter.ShowLiveOnlineUserAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.LiveClickLikeBean;
import com.obrito.playdance.bean.PrepareLiveBean;
import com.obrito.playdance.bean.UserInfoBean;
import com.obrito.playdance.bean.WatchLiveBean;
import com.obrito.playdance.fragment.LiveRecommendFragment;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.CameraPreviewFrameView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 创建直播
 */

public class LiveRecorderActivity extends BaseActivity implements
        StreamingStateChangedListener, StreamingSessionListener,
        StreamStatusCallback, AudioSourceCallback {

    /**
     * Tag for the streaming state and status logs; the audio callbacks below log under the same
     * literal written out.
     */
    private static final String TAG = "PrepareLiveRecorderActivity";
    /**
     * Handler message code for one received chat-room message; msg.obj carries the IM Message.
     */
    private static final int CHAT_MESSAGE = 0x01;
    /**
     * Handler code that refreshes the viewer list and then reposts itself 3000 ms later, forming a
     * repeating poll.
     */
    private static final int GET_ONLINE_COUNT = 0x02;
    /**
     * Handler code that refreshes the like count and then reposts itself 1000 ms later.
     */
    private static final int GET_CLICK_LIKE_COUNT = 0x03;
    /**
     * Render target handed to MediaStreamingManager in initLiveView, so the camera preview and the
     * pushed video come from this view.
     */
    @BindView(R.id.cameraPreview_surfaceView)
    CameraPreviewFrameView cameraPreviewSurfaceView;
    /**
     * Chat list, auto-scrolled to the newest entry each time MessageHandler appends a message.
     */
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    /**
     * Strip of viewer avatars, filled by getLiveWatchUserList on every poll.
     */
    @BindView(R.id.rv_viewerAvatar)
    RecyclerView rvViewerAvatar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    /**
     * Shows the size of the last fetched viewer list; tapping it opens the full viewer list
     * dialog.
     */
    @BindView(R.id.tv_onlineCount)
    TextView tvOnLineCount;
    /**
     * Filled by getLiveLikeCount with text such as "本场12点赞" for a count of 12.
     */
    @BindView(R.id.tv_likeCount)
    TextView tvLikeCount;

    private PowerManager powerManager;
    /**
     * Built in initLiveView and used by the lifecycle callbacks, the settings dialog and the two
     * restart threads.
     */
    private MediaStreamingManager mMediaStreamingManager;
    /**
     * Created at the start of initView on the main thread, so the chat listener and the polling
     * both run their UI work on that thread.
     */
    private MessageHandler messageHandler;
    /**
     * Handed to LiveChatAdapter when it is constructed; new messages arrive through the adapter's
     * add.
     */
    private List<Message> messageList = new ArrayList<>();
    private LiveChatAdapter liveChatAdapter;
    private String locationCity;
    private LiveViewerAdapter liveViewerAdapter;

    /**
     * Whether the beauty video filter is on; defaults to true when the intent extra is missing,
     * and the settings dialog toggles it and applies it at once.
     */
    private boolean mIsNeedFB;
    /**
     * Starts false, so the stream begins unmuted; the settings dialog flips it and passes it to
     * mute.
     */
    private boolean mIsMute;
    /**
     * Picks the front or back camera when initLiveView runs; after that it is flipped on each
     * switchCamera so that it tracks the active camera.
     */
    private boolean mIsFaceCamera;

    //直播信息
    private PrepareLiveBean.ObjBean pushBean;
    /**
     * Assigned only when pushBean is present; it is the page link sent by every share button.
     */
    private String shareUrl;

    /**
     * Runs before initView, because the bound views only exist after setContentView.
     */
    @Override
    public void initContentView(Bundle savedInstanceState) {
        //屏幕禁止休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Status bar settings: the window fits the system windows so content doesn't slide under
        // the bar, with a black bar and light status icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//防止activity顶部空白，或者重叠
                .keyboardEnable(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false, 0f)
                .init();
        setContentView(R.layout.act_live_recorder);
    }

    @Override
    public void initView() {
        // Created first because the chat listener and the polling in initData both post to it.
        messageHandler = new MessageHandler(this);
        pushBean = (PrepareLiveBean.ObjBean) getIntent().getSerializableExtra("bean");
        // The two flags come from getLaunchIntent's extras and are read before initLiveView, which
        // uses them to choose the filter and the camera.
        mIsNeedFB = getIntent().getBooleanExtra("mIsNeedFB", true);
        mIsFaceCamera = getIntent().getBooleanExtra("mIsFaceCamera", true);
        Glide.with(this).load(SPUtil.getInfo("UserHead")).error(R.mipmap.head_defalt4).into(ivAvatar);
        tvNickName.setText((SPUtil.getInfo("UserName")));
        // The share link is built from the live id, so sharing without a bean would send a null
        // shareUrl.
        if (pushBean != null) {
            shareUrl = "http://share.example/live/index.html?id=" + pushBean.id;
        }
        // initLiveView has to create mMediaStreamingManager here, before onResume calls resume on
        // it.
        initLiveView();
        initChatView();
        initViewerListView();
    }

    private void initViewerListView() {
        // The third argument, reverseLayout = true, puts the first avatar at the end edge of the
        // horizontal strip and lays out the rest backwards from there.
        rvViewerAvatar.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true));
        liveViewerAdapter = new LiveViewerAdapter(mContext);
        rvViewerAvatar.setAdapter(liveViewerAdapter);
        // Tapping an avatar fetches that viewer's profile and opens it in a dialog.
        liveViewerAdapter.setOnClickItemListener((bean, position) -> {
            showUserInformation(bean.id);
        });
    }

    @Override
    public void initData() {
        // Without a session bean there is no chat room to join or live id to poll, so none of the
        // repeating messages are ever scheduled.
        if (pushBean == null) return;
        joinChatRoom();
        // One immediate viewer fetch, so the strip is filled before the first 3 s poll fires.
        getLiveWatchUserList();
        // The like count gets no immediate fetch; its first value arrives after 1 s and then every
        // second.
        messageHandler.sendEmptyMessageDelayed(GET_ONLINE_COUNT, 3000);
        messageHandler.sendEmptyMessageDelayed(GET_CLICK_LIKE_COUNT, 1000);
    }

    /**
     * Reached from the close icon and, when a session exists, from onBackPressed.
     */
    @OnClick(R.id.civ_closeLive)
    void closeLive() {
        // Sends the user's stored token and the live id to the server's close call.
        HashMap map = new HashMap<>();
        map.put("token", SPUtil.getInfo("token"));
        map.put("liveId", pushBean.id);
        HttpBusiness.getInstance().postMap(mContext, "front/live/closeLive", map, true, new HttpCallBack() {

            @Override
            public void onSuccess(String object) {
                Log.e("close live", object);
                // The raw response string is handed to LiveEndActivity, which presents the session
                // summary.
                startActivity(LiveEndActivity.getLaunchIntent(mContext, object));
                finish();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
                // The activity finishes on failure as well, so the user can always leave;
                // onDestroy then stops the stream and leaves the chat room.
                finish();
            }
        });
    }

    @OnClick(R.id.iv_share)
    void shareLive() {
        // Sharing needs a stored login token; without one the login screen opens and no dialog
        // appears.
        if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
            it = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(it);
            return;
        }
        showPopShare();
    }

    /**
     * Reuses the general share sheet layout and hides its save, copy, dislike, report, edit and
     * delete actions, leaving five platforms and cancel.
     */
    private void showPopShare() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_share)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView shareWechat = holder.getView(R.id.tv_pop_share_wechat);
                        TextView sharePyq = holder.getView(R.id.tv_pop_share_pyq);
                        TextView shareQq = holder.getView(R.id.tv_pop_share_qq);
                        TextView shareQzone = holder.getView(R.id.tv_pop_share_qzone);
                        TextView shareWeibo = holder.getView(R.id.tv_pop_share_weibo);
                        TextView shareSave = holder.getView(R.id.tv_pop_share_save);
                        TextView shareCopy = holder.getView(R.id.tv_pop_share_copy);
                        TextView shareUnLike = holder.getView(R.id.tv_pop_share_unlike);
                        TextView shareReport = holder.getView(R.id.tv_pop_share_report);
                        TextView editPost = holder.getView(R.id.tv_pop_share_edit);
                        TextView deletePost = holder.getView(R.id.tv_pop_share_delete);
                        TextView shareCancel = holder.getView(R.id.tv_pop_share_cancel);

                        shareUnLike.setVisibility(View.GONE);
                        shareReport.setVisibility(View.GONE);
                        shareSave.setVisibility(View.GONE);
                        shareCopy.setVisibility(View.GONE);
                        editPost.setVisibility(View.GONE);
                        deletePost.setVisibility(View.GONE);

                        // All five platform buttons build the same webpage share (live name as
                        // text, a title with the stored user name, shareUrl, cover image
                        // pushBean.pic) and differ only in the target platform; each one dismisses
                        // the sheet after share.
                        shareWechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(pushBean.liveName);
                                sp.setTitle("@" + SPUtil.getInfo("UserName") + "正在Go playDance直播");
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(pushBean.pic);
                                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                                wechat.share(sp);
                                dialog.dismiss();
                            }
                        });

                        sharePyq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(pushBean.liveName);
                                sp.setTitle("@" + SPUtil.getInfo("UserName") + "正在Go playDance直播");
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(pushBean.pic);
                                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                                wechatMoments.share(sp);
                                dialog.dismiss();
                            }
                        });

                        shareQq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(pushBean.liveName);
                                sp.setTitle("@" + SPUtil.getInfo("UserName") + "正在Go playDance直播");
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(pushBean.pic);
                                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                                qq.share(sp);
                                dialog.dismiss();
                            }
                        });

                        shareQzone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(pushBean.liveName);
                                sp.setTitle("@" + SPUtil.getInfo("UserName") + "正在Go playDance直播");
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(pushBean.pic);
                                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                                qzone.share(sp);
                                dialog.dismiss();
                            }
                        });

                        shareWeibo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(pushBean.liveName);
                                sp.setTitle("@" + SPUtil.getInfo("UserName") + "正在Go playDance直播");
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(pushBean.pic);
                                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                                weibo.share(sp);
                                dialog.dismiss();
                            }
                        });

                        shareCancel.setOnClickListener(new View.OnClickListener() {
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
                .show(getSupportFragmentManager());
    }

    /**
     * Each dialog change writes an activity field and applies it to the streaming manager at once,
     * so the settings persist after the dialog closes and across reopenings.
     */
    @OnClick(R.id.iv_liveSetting)
    void lickLiveSetting() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_live_setting)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvMute = holder.getView(R.id.tv_mute);
                        // Flips the filter flag and switches the live video between the beauty
                        // filter and no filter.
                        holder.setOnClickListener(R.id.tb_beauty, v -> {
                            mIsNeedFB = !mIsNeedFB;
                            mMediaStreamingManager.setVideoFilterType(mIsNeedFB ? CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY
                                    : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_turnCamera, v -> {
                            // The switch happens first and the flag flips after it, so that
                            // mIsFaceCamera keeps matching the camera in use.
                            mMediaStreamingManager.switchCamera();
                            mIsFaceCamera = !mIsFaceCamera;
                            dialog.dismiss();
                        });
                        // Mute flips the flag, swaps the label's top icon and text, and mutes or
                        // unmutes the stream's audio.
                        holder.setOnClickListener(R.id.tv_mute, v -> {
                            mIsMute = !mIsMute;
                            tvMute.setCompoundDrawablesWithIntrinsicBounds(null,
                                    getResources().getDrawable(mIsMute ? R.mipmap.icon_live_has_mute : R.mipmap.icon_live_mute),
                                    null, null);
                            tvMute.setText(mIsMute ? "已静音" : "静音");
                            mMediaStreamingManager.mute(mIsMute);
                            dialog.dismiss();
                        });
                        // Runs every time the dialog opens: it draws the mute label from the
                        // current flag and applies the flag to the stream again, so the UI and the
                        // stream state agree.
                        tvMute.setCompoundDrawablesWithIntrinsicBounds(null,
                                getResources().getDrawable(mIsMute ? R.mipmap.icon_live_has_mute : R.mipmap.icon_live_mute),
                                null, null);
                        tvMute.setText(mIsMute ? "已静音" : "静音");
                        mMediaStreamingManager.mute(mIsMute);
                        holder.setOnClickListener(R.id.btn_cancel, v -> dialog.dismiss());
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    /**
     * Fetches the current viewers; the online count shown is simply the number of entries
     * returned.
     */
    private void getLiveWatchUserList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("liveId", String.valueOf(pushBean.id));
        HttpBusiness.getInstance().postMap(mContext, "front/live/getInWatch", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                WatchLiveBean bean = new Gson().fromJson(object, WatchLiveBean.class);
                // A non-zero code leaves the strip and the count unchanged; an empty list from a
                // successful reply clears the strip and shows "0".
                if (bean.code == 0) {
                    if (checkListIsNotNull(bean.obj)) {
                        liveViewerAdapter.replaceAll(bean.obj);
                        tvOnLineCount.setText(String.valueOf(bean.obj.size()));
                    } else {
                        liveViewerAdapter.clear();
                        tvOnLineCount.setText("0");
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Failures are only logged; the next poll tries again 3 s later.
                Log.e("获取聊天室观众", msg);
            }
        });
    }

    /**
     * Two-page dialog for choosing the goods to recommend during the live.
     */
    @OnClick(R.id.iv_showGoods)
    void onClickShowGoods() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_show_live_recording_recommend_goods)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tv_classTime = holder.getView(R.id.tv_classTime);
                        TextView tv_class = holder.getView(R.id.tv_class);
                        ViewPager vp = holder.getView(R.id.vp);
                        // Page 0 is created with type 2 and page 1 with type 1; both are tied to
                        // this live id.
                        LiveRecommendFragment recommendFragment1 = LiveRecommendFragment.createInstance(pushBean.id, 2);
                        LiveRecommendFragment recommendFragment2 = LiveRecommendFragment.createInstance(pushBean.id, 1);
                        // Uses the dialog's child fragment manager, so the page fragments live and
                        // die with the dialog.
                        vp.setAdapter(new MyFragmentPagerAdapter(dialog.getChildFragmentManager(), Arrays.asList(new Fragment[]{recommendFragment1, recommendFragment2})));
                        holder.setOnClickListener(R.id.tv_save, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Save goes only to the fragment on the visible page, which gets
                                // the dialog so it can close it.
                                if (vp.getCurrentItem() == 0) {
                                    recommendFragment1.saveRecommend(dialog);
                                } else {
                                    recommendFragment2.saveRecommend(dialog);
                                }
                            }
                        });
                        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Highlights the tab header of the selected page in the darker
                                // colour and greys out the other one.
                                tv_classTime.setTextColor(Color.parseColor(position == 0 ? "#2B2C30" : "#7B7D86"));
                                tv_class.setTextColor(Color.parseColor(position == 1 ? "#2B2C30" : "#7B7D86"));
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        // Tapping a tab header jumps the pager to that page, which fires
                        // onPageSelected and updates the highlight.
                        holder.setOnClickListener(R.id.tv_classTime, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vp.setCurrentItem(0);
                            }
                        });
                        holder.setOnClickListener(R.id.tv_class, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vp.setCurrentItem(1);
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    /**
     * Called repeatedly by the Handler, so it checks pushBean itself rather than relying on
     * initData's check.
     */
    private void getLiveLikeCount() {
        if (pushBean == null) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("liveId", String.valueOf(pushBean.id));
        HttpBusiness.getInstance().postMap(mContext, "front/live/getOpenLiveClick", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                LiveClickLikeBean bean = new Gson().fromJson(object, LiveClickLikeBean.class);
                if (bean.code == 0) {
                    // bean.obj is inserted into the format, so a count of 12 shows "本场12点赞".
                    tvLikeCount.setText(String.format("本场%s点赞", bean.obj));
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("获取点赞数", msg);
            }
        });
    }

    @OnClick(R.id.tv_onlineCount)
    void onClickShowOnlineUserList() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_show_online_user_list)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.iv_popClose, v -> dialog.dismiss());
                        RecyclerView rvUserList = holder.getView(R.id.rv_showUserList);
                        rvUserList.setLayoutManager(new LinearLayoutManager(mContext));
                        ShowLiveOnlineUserAdapter showLiveOnlineUserAdapter =
                                new ShowLiveOnlineUserAdapter(mContext, liveViewerAdapter.getData());
                        rvUserList.setAdapter(showLiveOnlineUserAdapter);
                        // Choosing a user closes the list and requests that user's profile, which
                        // opens as a separate dialog once the fetch succeeds.
                        showLiveOnlineUserAdapter.setOnClickItemListener((bean, position) -> {
                            showUserInformation(bean.id);
                            dialog.dismiss();
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    /**
     * A profile is fetched by user id; only a successful reply opens the profile dialog, and a
     * failure is just logged.
     */
    private void showUserInformation(int userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        HttpBusiness.getInstance().postMap(mContext, "search/getUserInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                showUserInfoPop(new Gson().fromJson(object, UserInfoBean.class).obj);
            }

            @Override
            public void onError(String msg) {
                Log.e("显示用户信息", msg);
            }
        });
    }

    /**
     * Shows one viewer's counts and lets the broadcaster follow or unfollow them, or open a
     * private chat.
     */
    private void showUserInfoPop(UserInfoBean.ObjBean userInfoBean) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_show_online_user_info)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_nickName, userInfoBean.name);
                        holder.setText(R.id.tv_userId, "DanceID " + userInfoBean.id);
                        holder.setText(R.id.tv_followCount, String.valueOf(userInfoBean.attention));
                        holder.setText(R.id.tv_fansCount, String.valueOf(userInfoBean.fans));
                        holder.setText(R.id.tv_workCount, String.valueOf(userInfoBean.works));
                        holder.setText(R.id.tv_likeCount, String.valueOf(userInfoBean.like));
                        // hasAtt == 1 means already followed; any other value shows the follow
                        // prompt.
                        holder.setText(R.id.tv_follow, userInfoBean.hasAtt == 1 ? "已关注" : "+ 关注");
                        CircleImageView ivAvatar = holder.getView(R.id.iv_avatar);
                        Glide.with(mContext).load(userInfoBean.pic).into(ivAvatar);
                        // The follow button is hidden when the profile's id equals the stored
                        // UserId, since users don't follow themselves.
                        holder.getView(R.id.tv_follow).setVisibility(String.valueOf(userInfoBean.id).equals(SPUtil.getInfo("UserId")) ? View.GONE : View.VISIBLE);
                        holder.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The local state flips before the request answers, e.g. an
                                // unfollowed user with 10 fans shows 11 and "已关注" right away; a
                                // failed request only shows a toast and leaves the changed counts
                                // in place.
                                if (userInfoBean.hasAtt == 1) {
                                    followCancel(userInfoBean.id);
                                    userInfoBean.hasAtt = 0;
                                    userInfoBean.fans--;
                                } else {
                                    userFollow(userInfoBean.id);
                                    userInfoBean.hasAtt = 1;
                                    userInfoBean.fans++;
                                }
                                holder.setText(R.id.tv_fansCount, String.valueOf(userInfoBean.fans));
                                holder.setText(R.id.tv_follow, userInfoBean.hasAtt == 1 ? "已关注" : "+ 关注");
                            }
                        });
                        holder.setOnClickListener(R.id.tv_singleChat, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens a one-to-one conversation with this viewer, using the id
                                // as a string and the name as the title.
                                jumpChat(String.valueOf(userInfoBean.id), userInfoBean.name);
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    /**
     * Joins the chat room whose id comes from the session bean; success and failure are only
     * logged.
     */
    private void joinChatRoom() {
        RongIMClient.getInstance().joinExistChatRoom(String.valueOf(pushBean.chatRoomId), 50, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Log.e("加入聊天室", "joinRoom success");
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.e("joinImRoom", e.getMessage());
            }
        });
        // The listener is global to the IM kit, so it is reset to null in onDestroy; it forwards
        // only chat-room messages and posts them to the main-thread Handler before touching the
        // adapter.
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
                    android.os.Message msg = android.os.Message.obtain();
                    msg.obj = message;
                    msg.what = CHAT_MESSAGE;
                    messageHandler.sendMessage(msg);
                }
                return false;
            }
        });
    }

    private void initChatView() {
        // The adapter and its layout manager must exist before any CHAT_MESSAGE is handled, since
        // the handler appends and scrolls without null checks.
        liveChatAdapter = new LiveChatAdapter(this, messageList);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        rvChat.setAdapter(liveChatAdapter);
    }

    private void initLiveView() {
        // With no bean the publish URL stays unset, so preview and the manager still come up but
        // there is no session target to push to.
        String pushUrl = pushBean != null ? pushBean.pushUrl : "";
        try {
            StreamingProfile streamingProfile = new StreamingProfile();
            // The quality values are preset levels from the streaming library's profile, and rate
            // control is set to favour quality over bitrate.
            streamingProfile.setVideoQuality(20)
                    .setAudioQuality(11)
                    .setEncodingSizeLevel(1)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY);
            if (!TextUtils.isEmpty(pushUrl)) {
                streamingProfile.setPublishUrl(pushUrl);
            }
            CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
            cameraStreamingSetting
                    .setCameraId(mIsFaceCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)
                    .setContinuousFocusModeEnabled(true)
                    .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                    .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                    .setBuiltInFaceBeautyEnabled(true)
                    .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.7f, 0.7f, 0.4f))
                    .setVideoFilter(mIsNeedFB ? CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY
                            : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
            // Software encoders are used for both video and audio, and frames come from
            // cameraPreviewSurfaceView.
            mMediaStreamingManager = new MediaStreamingManager(this, cameraPreviewSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
            mMediaStreamingManager.prepare(cameraStreamingSetting, streamingProfile);
            // This activity handles all four callback kinds: state changes, session events, stream
            // status and audio source.
            mMediaStreamingManager.setStreamingStateListener(this);
            mMediaStreamingManager.setStreamingSessionListener(this);
            mMediaStreamingManager.setStreamStatusCallback(this);
            mMediaStreamingManager.setAudioSourceCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        Log.e(TAG, "streamingState = " + streamingState + "extra = " + extra);
        // Only READY leads to an action; every other state is just logged.
        switch (streamingState) {
            case PREPARING:
                //准备中
                Log.e(TAG, "PREPARING");
                break;
            case READY:
                //准备就绪
                Log.e(TAG, "READY");
                // Streaming starts on a new thread, not on the callback's thread, with a null
                // check on the manager.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMediaStreamingManager != null) {
                            mMediaStreamingManager.startStreaming();
                        }
                    }
                }).start();
                break;
            case CONNECTING:
                //连接中
                Log.e(TAG, "连接中");
                break;
            case STREAMING:
                //推流中
                Log.e(TAG, "推流中");
                break;
            case SHUTDOWN:
                //直播中断
                Log.e(TAG, "直播中断");
                break;
            case IOERROR:
                //网络连接失败
                Log.e(TAG, "网络连接失败");
                break;
            case OPEN_CAMERA_FAIL:
                //摄像头打开失败
                Log.e(TAG, "摄像头打开失败");
                break;
            case DISCONNECTED:
                //已经断开连接
                Log.e(TAG, "已经断开连接");
                break;
            case TORCH_INFO:
                //开启闪光灯
                Log.e(TAG, "开启闪光灯");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Passes the activity lifecycle on to the streaming manager so capture and pushing resume
        // with the screen.
        super.onResume();
        mMediaStreamingManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the manager while the activity is in the background stops capture until
        // onResume.
        mMediaStreamingManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is released first; the chat room is left only when one was joined, i.e. when
        // pushBean exists.
        mMediaStreamingManager.destroy();
        if (pushBean != null) {
            RongIM.setOnReceiveMessageListener(null);
            RongIMClient.getInstance().quitChatRoom(String.valueOf(pushBean.chatRoomId), new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    Log.e("退出聊天室", "quitRoom success");
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    Log.e("quitImRoom", e.getMessage());
                }
            });
        }
        // Pending messages are removed because the two polling codes repost themselves and would
        // otherwise keep running for as long as the Handler held queued messages.
        messageHandler.removeMessages(CHAT_MESSAGE);
        messageHandler.removeMessages(GET_CLICK_LIKE_COUNT);
        messageHandler.removeMessages(GET_ONLINE_COUNT);
    }

    @Override
    public void onBackPressed() {
        // Without a session there is nothing to close on the server, so back just finishes the
        // activity; otherwise back behaves like the close icon.
        if (pushBean == null) {
            finish();
            return;
        }
        closeLive();
    }

    @Override
    public void notifyStreamStatusChanged(final StreamingProfile.StreamStatus streamStatus) {
        Log.e(TAG, "StreamStatus = " + streamStatus);
    }

    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        Log.i("PrepareLiveRecorderActivity", "onRecordAudioFailedHandled");
        return false;
    }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        Log.i("PrepareLiveRecorderActivity", "onRestartStreamingHandled");
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mMediaStreamingManager != null) {
                    mMediaStreamingManager.startStreaming();
                }
            }
        }).start();
        return false;
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return null;
    }

    @Override
    public void onAudioSourceAvailable(ByteBuffer byteBuffer, int i, long l, boolean b) {

    }

    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        return -1;
    }

    /**
     * Static and weakly referencing the activity, so queued and delayed messages don't keep a
     * finished activity in memory.
     */
    private static class MessageHandler extends Handler {
        WeakReference<LiveRecorderActivity> mWeakReference;

        private MessageHandler(LiveRecorderActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // If the activity has been collected, the message is dropped, and because nothing
            // reposts it, the polling stops.
            final LiveRecorderActivity act = mWeakReference.get();
            super.handleMessage(msg);
            if (act != null) {
                switch (msg.what) {
                    case CHAT_MESSAGE:
                        Message message = (Message) msg.obj;
                        act.liveChatAdapter.add(message);
                        // Scrolls to the last index after the append, e.g. a fifth message gives
                        // count 5 and scrolls to position 4.
                        act.rvChat.smoothScrollToPosition(act.liveChatAdapter.getItemCount() - 1);
                        break;
                    case GET_ONLINE_COUNT:
                        act.getLiveWatchUserList();
                        // The next poll is scheduled right after the request is sent, so polls run
                        // every 3 s whether or not earlier responses have arrived.
                        act.messageHandler.sendEmptyMessageDelayed(GET_ONLINE_COUNT, 3000);
                        break;
                    case GET_CLICK_LIKE_COUNT:
                        act.getLiveLikeCount();
                        // The same self-rescheduling pattern as the viewer poll, with a 1 s
                        // period.
                        act.messageHandler.sendEmptyMessageDelayed(GET_CLICK_LIKE_COUNT, 1000);
                        break;
                }
            }
        }
    }

    /**
     * Sends a follow request for the given user; the profile dialog has already updated its
     * display, so success is only logged and failure only shows a toast.
     */
    private void userFollow(int id) {
        HashMap map = new HashMap();
        map.put("userId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/user/follow", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                Log.e("关注", "关注成功");
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * The unfollow counterpart of userFollow, with the same handling of the reply.
     */
    private void followCancel(int id) {
        HashMap map = new HashMap();
        map.put("userId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/user/followCancel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                Log.e("取消关注", "取消关注成功");
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * Builds the launch intent; its three extra keys match what initView reads, and the two flags
     * set the starting filter and camera.
     */
    public static Intent getLaunchIntent(Context context, PrepareLiveBean.ObjBean pushBean, boolean mIsNeedFB, boolean mIsFaceCamera) {
        Intent it = new Intent(context, LiveRecorderActivity.class);
        it.putExtra("bean", pushBean);
        it.putExtra("mIsNeedFB", mIsNeedFB);
        it.putExtra("mIsFaceCamera", mIsFaceCamera);
        return it;
    }
}
