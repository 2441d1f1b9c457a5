/*
 * Plays a live stream for a viewer and wraps it with chat, likes, viewer lists, sharing and
 * reporting. initView reads the stream bean from the launch intent and builds the player, the chat
 * list and the viewer avatar list. initData depends on the bean and on messageHandler from
 * initView. It joins the chat room, loads the viewer list and both report reason lists, and starts
 * two polls on messageHandler that keep re-posting themselves until onDestroy removes them.
 * Incoming chat messages go from the IM listener through the same handler into the chat adapter.
 * Every action opens a bottom NiceDialog, and leaving goes through onClickCloseLive so the server
 * is told before the screen finishes.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.LiveChatAdapter;
import com.obrito.playdance.adapter.LiveGoodsRecommendAdpter;
import com.obrito.playdance.adapter.LiveViewerAdapter;
import com.obrito.playdance.adapter.ReportListAdapter;
import com.obrito.playdance.adapter.ShowLiveOnlineUserAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.LiveClickLikeBean;
import com.obrito.playdance.bean.LiveListBean;
import com.obrito.playdance.bean.LiveRecommendBean;
import com.obrito.playdance.bean.ReportListBean;
import com.obrito.playdance.bean.UserInfoBean;
import com.obrito.playdance.bean.WatchLiveBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.DoubleClickListener;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.HeartRelativeLayout;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.wapchief.likestarlibrary.like.TCHeartLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the player's prepared, info, completion, size-change and error listener in
 * initPlayView. The callbacks below do no work.
 */
public class LivePlayActivity extends BaseActivity implements PLOnPreparedListener,
        PLOnInfoListener,
        PLOnCompletionListener,
        PLOnVideoSizeChangedListener,
        PLOnErrorListener {
    @BindView(R.id.plVideoView)
    PLVideoTextureView pLVideoView;
    /**
     * Root layout that detects double taps. initView hooks it up so a double tap anywhere sends a
     * like.
     */
    @BindView(R.id.video_record_layout)
    HeartRelativeLayout video_record_layout;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.ll_top)
    ViewGroup llTop;
    @BindView(R.id.iv_showGoods)
    ImageView ivShowGoods;
    @BindView(R.id.iv_clickLike)
    ImageView ivClickLike;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    /**
     * Floating-heart animation view. It gets its drawable ids in initView, and onClickLike calls
     * addFavor on it.
     */
    @BindView(R.id.heart_layout)
    TCHeartLayout mHeartLayout;
    @BindView(R.id.rv_viewerAvatar)
    RecyclerView rvViewerAvatar;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    /**
     * Shows the size of the viewer list returned by the watch-list request, which is refreshed
     * every three seconds. Tapping it opens the full viewer list dialog.
     */
    @BindView(R.id.tv_onlineCount)
    TextView tvOnLineCount;
    /**
     * Shows the like total from the like-count request, which is refreshed every second.
     */
    @BindView(R.id.tv_likeCount)
    TextView tvLikeCount;
    private LiveChatAdapter liveChatAdapter;
    private LiveViewerAdapter liveViewerAdapter;
    /**
     * Backing list handed to LiveChatAdapter. New entries reach it through liveChatAdapter.add,
     * both for received chat-room messages and for the user's own sent ones.
     */
    private List<Message> messageList = new ArrayList<>();
    /**
     * Created in initView and used by initData, the IM receive listener and onDestroy, so it must
     * exist before initData runs.
     */
    private MessageHandler messageHandler;
    /**
     * Conversation type used for outgoing messages. The receive listener in joinChatRoom filters
     * incoming messages by the same CHATROOM type.
     */
    Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM;
    /**
     * What codes for messageHandler. CHAT_MESSAGE carries an IM message in obj, while the two
     * polling codes carry no data and re-post themselves.
     */
    private static final int CHAT_MESSAGE = 1;
    private static final int GET_ONLINE_COUNT = 2;
    private static final int GET_CLICK_LIKE_COUNT = 3;
    /**
     * Toggled by the clear option in the settings dialog. When true, the overlay controls are
     * hidden so only the video shows.
     */
    private boolean isClean;
    /**
     * Stream being watched, read from the launch intent. It can be null, so most entry points
     * return early or skip work when it is missing.
     */
    private LiveListBean.ObjBean.ListBean liveVideoBean;
    /**
     * Share link for the current live id. It is null when no bean was passed.
     */
    private String shareUrl;
    /**
     * Replaced by a new adapter every time the report dialog is built.
     */
    ReportListAdapter reportListAdapter;
    /**
     * Reasons for reporting a live stream. They are filled by getReportList and stay null until
     * that response arrives.
     */
    List<ReportListBean.ObjBean> liveReportList;
    /**
     * Reasons for reporting a user. They are filled the same way and are also null until loaded.
     */
    List<ReportListBean.ObjBean> userReportList;

    /**
     * Puts the bean into the intent as a Serializable extra under the key "bean", which initView
     * reads back with getSerializableExtra.
     */
    public static Intent getLaunchIntent(Context context, LiveListBean.ObjBean.ListBean bean) {
        Intent intent = new Intent(context, LivePlayActivity.class);
        intent.putExtra("bean", bean);
        return intent;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Keeps the screen awake for as long as this window is showing, so the stream is not
        // interrupted by the display timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Makes the status bar transparent with light icons and does not fit system windows, so
        // the video is drawn under the status bar.
        ImmersionBar.with(this).fitsSystemWindows(false).keyboardEnable(false).statusBarColor(R.color.transparent).statusBarDarkFont(false, 0).init();
        setContentView(R.layout.act_live_play);
    }

    @Override
    public void initView() {
        messageHandler = new MessageHandler(this);
        // Null when the intent carries no "bean" extra. Every later null check exists for this
        // case.
        liveVideoBean = (LiveListBean.ObjBean.ListBean) getIntent().getSerializableExtra("bean");
        // Appends the numeric live id as the id query value; for example, id 42 gives a link
        // ending in id=42.
        shareUrl = liveVideoBean == null ? null : "http://share.example/live/index.html?id=" + liveVideoBean.id;
        // The bean must be read before this call, because initChatView fills the host avatar and
        // name from it.
        initChatView();
        initPlayView();
        initViewerListView();
        // All four ids point to the same heart image, so every floating heart looks the same.
        int[] resIds = new int[]{R.mipmap.ic_heart, R.mipmap.ic_heart, R.mipmap.ic_heart, R.mipmap.ic_heart};
        mHeartLayout.setDrawableIds(resIds);
        // A double tap sends a like straight to the server without the floating-heart animation
        // that the like button shows.
        video_record_layout.setOnDoubleClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View view) {
                sendLike();
            }
        });
    }


    @Override
    public void initData() {
        // Joins the IM room and installs the listener that feeds incoming messages into the chat
        // list.
        joinChatRoom();
        // Loads the viewer list once right away, so the avatars and count do not stay empty until
        // the first three-second poll.
        getLiveWatchUserList();
        // Both reason lists are fetched up front. getReportList uses the URL itself to decide
        // which field receives the result.
        getReportList("search/baseItem/tipLive");
        getReportList("search/baseItem/tipUser");
        // The first viewer poll runs after three seconds and the first like poll after one second.
        // Each handler case then schedules the next run.
        messageHandler.sendEmptyMessageDelayed(GET_ONLINE_COUNT, 3 * 1000);
        messageHandler.sendEmptyMessageDelayed(GET_CLICK_LIKE_COUNT, 1 * 1000);
    }

    private void initChatView() {

        // The adapter is built on messageList, and both send and receive paths add to it through
        // the adapter.
        liveChatAdapter = new LiveChatAdapter(this, messageList);
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        rvChat.setAdapter(liveChatAdapter);
        if (liveVideoBean != null) {
            // Without a bean, the header keeps its layout defaults.
            Glide.with(this).load(liveVideoBean.userPic).into(ivAvatar);
            tvNickName.setText(liveVideoBean.userName);
        }
    }

    //播放器
    private void initPlayView() {
        if (liveVideoBean != null) {
            // Without a bean, no path is set, but start and the listener setup below still run.
            pLVideoView.setVideoPath(liveVideoBean.pullUrl);
        }
        pLVideoView.setDisplayAspectRatio(2);
        // start is called before the listeners are attached, and no later code depends on their
        // order.
        pLVideoView.start();
        pLVideoView.setOnPreparedListener(this);
        pLVideoView.setOnInfoListener(this);
        pLVideoView.setOnCompletionListener(this);
        pLVideoView.setOnVideoSizeChangedListener(this);
        pLVideoView.setOnErrorListener(this);
    }

    private void initViewerListView() {
        // The horizontal list is reversed, so the first viewer sits at the right end and the list
        // fills leftward.
        rvViewerAvatar.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, true));
        liveViewerAdapter = new LiveViewerAdapter(mContext);
        rvViewerAvatar.setAdapter(liveViewerAdapter);
        // Tapping an avatar fetches that viewer's profile and shows the user card.
        liveViewerAdapter.setOnClickItemListener((t, position) -> showUserInformation(t.id));
    }

    /**
     * Posts the live id and replaces the avatar list with the returned viewers. A null or empty
     * list clears the avatars and shows 0. A non-zero code or an error leaves the current list and
     * count unchanged. The three-second poll calls it again each cycle.
     */
    private void getLiveWatchUserList() {
        if (liveVideoBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("liveId", String.valueOf(liveVideoBean.id));
        HttpBusiness.getInstance().postMap(mContext, "search/getInWatch", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String rspJson) {
                WatchLiveBean bean = new Gson().fromJson(rspJson, WatchLiveBean.class);
                if (bean.code == 0) {
                    if (checkListIsNotNull(bean.obj)) {
                        liveViewerAdapter.replaceAll(bean.obj);
                        // The count is the number of entries returned; for example, 12 viewers set
                        // the text to "12".
                        tvOnLineCount.setText(String.valueOf(bean.obj.size()));
                    } else {
                        liveViewerAdapter.clear();
                        tvOnLineCount.setText("0");
                    }
                }
            }

            @Override
            public void onError(String e) {
                Log.e("获取聊天室观众", e);

            }
        });
    }

    /**
     * Posts the live id and writes the returned total into the like text. For example, obj 35
     * gives "本场35点赞". A non-zero code or an error keeps the old text, and the one-second poll
     * calls it again.
     */
    private void getLiveLikeCount() {
        if (liveVideoBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("liveId", String.valueOf(liveVideoBean.id));
        HttpBusiness.getInstance().postMap(mContext, "front/live/getOpenLiveClick", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String rspJson) {
                LiveClickLikeBean bean = new Gson().fromJson(rspJson, LiveClickLikeBean.class);
                if (bean.code == 0) {
                    tvLikeCount.setText(String.format("本场%s点赞", bean.obj));
                }
            }

            @Override
            public void onError(String e) {
                Log.e("获取点赞数", e);

            }
        });
    }


    /**
     * Bottom sheet offering share, clear screen, report the live stream and cancel.
     */
    @OnClick(R.id.iv_liveSetting)
    void clickLiveSetting() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_live_play_setting)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sharing requires a stored token. Without one, the login screen
                                // opens and this sheet stays open.
                                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                                    //没登陆
                                    it = new Intent(mContext, LoginActivity.class);
                                    mContext.startActivity(it);
                                } else {
                                    showPopShare();
                                    dialog.dismiss();
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.tv_clear, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The clear option toggles visibility. The top bar, chat list and
                                // goods button use GONE, while the like button and comment field
                                // use INVISIBLE so they keep their space. A second tap restores
                                // everything.
                                isClean = !isClean;
                                llTop.setVisibility(isClean ? View.GONE : View.VISIBLE);
                                rvChat.setVisibility(isClean ? View.GONE : View.VISIBLE);
                                ivShowGoods.setVisibility(isClean ? View.GONE : View.VISIBLE);
                                ivClickLike.setVisibility(isClean ? View.INVISIBLE : View.VISIBLE);
                                tvComment.setVisibility(isClean ? View.INVISIBLE : View.VISIBLE);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_report, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A live report sends the live id, so the report dialog opens with
                                // isReportUser false.
                                if (liveVideoBean != null) {
                                    showReportPop(liveVideoBean.id, false);
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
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

    //分享
    private void showPopShare() {
        // Hides the six non-share items of this shared layout, then wires five platform buttons.
        // Each button builds the same webpage share: the live name as text, a title from the host
        // name, shareUrl as the link and the cover pic as the image. Only the platform differs.
        NiceDialog.init().setLayoutId(R.layout.pop_share)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView mWechat = holder.getView(R.id.tv_pop_share_wechat);
                        TextView mWechatMoments = holder.getView(R.id.tv_pop_share_pyq);
                        TextView mQQ = holder.getView(R.id.tv_pop_share_qq);
                        TextView mQzone = holder.getView(R.id.tv_pop_share_qzone);
                        TextView mWeibo = holder.getView(R.id.tv_pop_share_weibo);
                        TextView save = holder.getView(R.id.tv_pop_share_save);
                        TextView tv_copy = holder.getView(R.id.tv_pop_share_copy);
                        TextView tv_unlike = holder.getView(R.id.tv_pop_share_unlike);
                        TextView tv_report = holder.getView(R.id.tv_pop_share_report);
                        TextView tv_edit = holder.getView(R.id.tv_pop_share_edit);
                        TextView tv_delete = holder.getView(R.id.tv_pop_share_delete);
                        TextView tv_cancel = holder.getView(R.id.tv_pop_share_cancel);
                        tv_unlike.setVisibility(View.GONE);
                        tv_report.setVisibility(View.GONE);
                        save.setVisibility(View.GONE);
                        tv_copy.setVisibility(View.GONE);
                        tv_edit.setVisibility(View.GONE);
                        tv_delete.setVisibility(View.GONE);
                        mWechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(liveVideoBean.liveName);
                                // The title prefixes "@" to the host name and adds a fixed phrase;
                                // for example, host name "dancer" gives "@dancer正在Go playDance直播".
                                sp.setTitle("@" + liveVideoBean.userName + "正在Go playDance直播");
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(liveVideoBean.pic);
                                // ShareSDK looks up the platform by its NAME constant, and share
                                // hands the params to that platform's client.
                                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                                weixin.share(sp);
                                dialog.dismiss();
                            }
                        });
                        mWechatMoments.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(liveVideoBean.liveName);
                                sp.setTitle("@" + liveVideoBean.userName + "正在Go playDance直播");
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(liveVideoBean.pic);
                                Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                                platform.share(sp);
                                dialog.dismiss();
                            }
                        });
                        mQQ.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(liveVideoBean.liveName);
                                sp.setTitle("@" + liveVideoBean.userName + "正在Go playDance直播");
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(liveVideoBean.pic);
                                Platform platform = ShareSDK.getPlatform(QQ.NAME);
                                platform.share(sp);
                                dialog.dismiss();
                            }
                        });
                        mQzone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(liveVideoBean.liveName);
                                sp.setTitle("@" + liveVideoBean.userName + "正在Go playDance直播");
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(liveVideoBean.pic);
                                Platform platform = ShareSDK.getPlatform(QZone.NAME);
                                platform.share(sp);
                                dialog.dismiss();
                            }
                        });
                        mWeibo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(liveVideoBean.liveName);
                                sp.setTitle("@" + liveVideoBean.userName + "正在Go playDance直播");
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(liveVideoBean.pic);
                                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                                platform.share(sp);
                                dialog.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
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

    // 分享接口
    private void shareShare(int shareType) {
        // Posts the live id as objId with productType 1 and the given share type. Success is
        // ignored, and an error is shown as a toast.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("objId", liveVideoBean.id);
        map.put("productType", 1);
        map.put("type", shareType);
        HttpBusiness.getInstance().postMap(mContext, "front/share/share", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String rspJson) {
            }

            @Override
            public void onError(String e) {
                ToastUtils.showShort(mContext, e);
            }
        });
    }

    /**
     * Lists the viewers held by the avatar adapter at the moment the dialog opens. Tapping an
     * entry loads that user's card and closes this list.
     */
    @OnClick(R.id.tv_onlineCount)
    void onClickShowOnlineUserList() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_show_online_user_list)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.iv_popClose, view -> dialog.dismiss());
                        RecyclerView rv_showList = holder.getView(R.id.rv_showUserList);
                        rv_showList.setLayoutManager(new LinearLayoutManager(mContext));
                        ShowLiveOnlineUserAdapter showLiveOnlineUserAdapter = new ShowLiveOnlineUserAdapter(mContext, liveViewerAdapter.getData());
                        rv_showList.setAdapter(showLiveOnlineUserAdapter);
                        showLiveOnlineUserAdapter.setOnClickItemListener((t, position) -> {
                            showUserInformation(t.id);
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
     * Requests the first page of up to 20 recommended courses for this live stream, and shows the
     * dialog only after the response arrives. A failed request shows nothing.
     */
    @OnClick(R.id.iv_showGoods)
    void onClickShowGoods() {
        if (liveVideoBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("liveId", String.valueOf(liveVideoBean.id));
        map.put("pageNum", "1");
        map.put("pageSize", "20");
        HttpBusiness.getInstance().postMap(mContext, "front/course/myCourseRecommend", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String rspJson) {
                LiveRecommendBean liveRecommendBean = new Gson().fromJson(rspJson, LiveRecommendBean.class);
                NiceDialog.init()
                        .setLayoutId(R.layout.pop_show_live_recommend_goods)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                LiveGoodsRecommendAdpter adpter = new LiveGoodsRecommendAdpter(mContext);
                                RecyclerView rv_recommend = holder.getView(R.id.rv_goodsRecommend);
                                rv_recommend.setLayoutManager(new LinearLayoutManager(mContext));
                                rv_recommend.setAdapter(adpter);
                                // A null obj or an empty list hides the list and shows the
                                // empty-state view instead.
                                if (liveRecommendBean.obj != null && checkListIsNotNull(liveRecommendBean.obj.list)) {
                                    adpter.addAll(liveRecommendBean.obj.list);
                                } else {
                                    rv_recommend.setVisibility(View.GONE);
                                    holder.getView(R.id.ll_empty).setVisibility(View.VISIBLE);
                                }
                                holder.setOnClickListener(R.id.iv_popClose, view -> dialog.dismiss());
                            }
                        })
                        .setOutCancel(true)
                        .setShowBottom(true)
                        .setAnimStyle(R.style.pop_anim)
                        .show(getSupportFragmentManager());
            }

            @Override
            public void onError(String e) {

            }
        });

    }

    /**
     * Fetches a user's profile and shows a card with counts, follow state and actions. A null obj
     * shows nothing. Cards for the signed-in user hide the follow, chat and more controls.
     */
    private void showUserInformation(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(id));
        HttpBusiness.getInstance().postMap(mContext, "search/getUserInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String rspJson) {
                UserInfoBean.ObjBean userInfoBean = new Gson().fromJson(rspJson, UserInfoBean.class).obj;
                if (userInfoBean == null) {
                    return;
                }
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
                                ImageView iv_followStatus = holder.getView(R.id.iv_followStatus);
                                TextView tv_follow = holder.getView(R.id.tv_follow);
                                // hasAtt equal to 1 is treated as followed, with grey text and the
                                // "has follow" icon. Any other value shows the white "follow"
                                // style.
                                holder.setText(R.id.tv_follow, userInfoBean.hasAtt == 1 ? "已关注" : "关注");
                                tv_follow.setTextColor(Color.parseColor(userInfoBean.hasAtt == 1 ? "#9A9CA6" : "#ffffff"));
                                iv_followStatus.setImageResource(userInfoBean.hasAtt == 1 ? R.mipmap.icon_pop_has_follow : R.mipmap.icon_pop_add_follow_white);
                                holder.setBackgroundResource(R.id.ll_follow, userInfoBean.hasAtt == 1 ? R.drawable.bg_single_chat_button : R.drawable.bg_user_info_follow_button);
                                CircleImageView iv_avatar = holder.getView(R.id.iv_avatar);
                                Glide.with(mContext).load(userInfoBean.pic).into(iv_avatar);
                                // Compares the string form of the profile id with the stored
                                // "UserId"; for example, id 7 matches a stored "7" and hides the
                                // follow button.
                                holder.getView(R.id.ll_follow).setVisibility(String.valueOf(userInfoBean.id).equals(SPUtil.getInfo("UserId")) ? View.GONE : View.VISIBLE);
                                holder.getView(R.id.iv_more).setVisibility(String.valueOf(userInfoBean.id).equals(SPUtil.getInfo("UserId")) ? View.INVISIBLE : View.VISIBLE);
                                // Opening the full profile requires a token, and the 2 is passed
                                // straight to PersonalInfoActivity.startAty.
                                holder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                                            //没登陆
                                            startActivity(new Intent(mContext, LoginActivity.class));
                                        } else {
                                            PersonalInfoActivity.startAty(mContext, 2, userInfoBean.id);
                                        }
                                    }
                                });
                                holder.getView(R.id.tv_singleChat).setVisibility(!String.valueOf(userInfoBean.id).equals(SPUtil.getInfo("UserId")) ? View.VISIBLE : View.GONE);
                                holder.setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                                            //没登陆
                                            startActivity(new Intent(mContext, LoginActivity.class));
                                        } else {
                                            // The card is updated at once, before the request
                                            // finishes. For example, following a user with 10 fans
                                            // shows 11 and "已关注" right away, and unfollowing
                                            // reverses both.
                                            if (userInfoBean.hasAtt == 1) {
                                                followCancel(userInfoBean.id);
                                                userInfoBean.hasAtt = 0;
                                                userInfoBean.fans = userInfoBean.fans - 1;
                                            } else {
                                                userFollow(userInfoBean.id);
                                                userInfoBean.hasAtt = 1;
                                                userInfoBean.fans = userInfoBean.fans + 1;
                                            }
                                            holder.setText(R.id.tv_fansCount, String.valueOf(userInfoBean.fans));
                                            holder.setText(R.id.tv_follow, userInfoBean.hasAtt == 1 ? "已关注" : "关注");
                                            iv_followStatus.setImageResource(userInfoBean.hasAtt == 1 ? R.mipmap.icon_pop_has_follow : R.mipmap.icon_pop_add_follow_white);
                                            holder.setBackgroundResource(R.id.ll_follow, userInfoBean.hasAtt == 1 ? R.drawable.bg_single_chat_button : R.drawable.bg_user_info_follow_button);
                                            tv_follow.setTextColor(Color.parseColor(userInfoBean.hasAtt == 1 ? "#9A9CA6" : "#ffffff"));
                                        }
                                    }
                                });
                                holder.setOnClickListener(R.id.tv_singleChat, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                                            //没登陆
                                            startActivity(new Intent(mContext, LoginActivity.class));
                                        } else {
                                            // Opens a private chat with this user and closes the
                                            // card. A token is required first.
                                            jumpChat(String.valueOf(userInfoBean.id), userInfoBean.name);
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                holder.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Passes the id this card was requested with, which
                                        // showMore uses for a user report.
                                        showMore(id);
                                    }
                                });
                            }
                        })
                        .setOutCancel(true)
                        .setShowBottom(true)
                        .setAnimStyle(R.style.pop_anim)
                        .show(getSupportFragmentManager());
            }

            @Override
            public void onError(String e) {
                Log.e("显示用户信息", e);
            }
        });
    }

    /**
     * Small sheet with report and cancel. Report opens the user report dialog for the given id and
     * closes this sheet.
     */
    private void showMore(int id) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_show_online_more)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_report, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showReportPop(id, true);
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
     * targetId holds a user id when isReportUser is true, and a live id otherwise. The reason lists
     * come from the requests started in initData. Until they arrive, the dialog shows no items.
     */
    private void showReportPop(int targetId, boolean isReportUser) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_show_report)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView rv_report = holder.getView(R.id.rv_report);
                        holder.setOnClickListener(R.id.iv_popClose, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setText(R.id.tv_reportTitle, isReportUser ? "举报用户" : "举报直播");
                        rv_report.setLayoutManager(new LinearLayoutManager(mContext));
                        // A fresh adapter is built for each dialog. Whichever list is loaded at
                        // that moment is copied in, and a list that arrives later does not show
                        // until the dialog is opened again.
                        reportListAdapter = new ReportListAdapter(mContext);
                        rv_report.setAdapter(reportListAdapter);
                        if (isReportUser) {
                            if (checkListIsNotNull(userReportList)) {
                                reportListAdapter.addAll(userReportList);
                            }
                        } else {
                            if (checkListIsNotNull(liveReportList)) {
                                reportListAdapter.addAll(liveReportList);
                            }
                        }

                        // Tapping a reason posts its key as type and its name as content, with an
                        // empty urls value. The endpoint and id key depend on isReportUser.
                        // Success shows a toast and closes the dialog, while failure shows the
                        // error and leaves the dialog open for another try.
                        reportListAdapter.setOnClickItemListener((t, position) -> {
                            String url = "";
                            Map<String, Object> map = new HashMap<>();
                            if (isReportUser) {
                                map.put("userId", targetId);
                                url = "front/tipoff/tipUser";
                            } else {
                                map.put("liveId", targetId);
                                url = "front/tipoff/tipLive";
                            }
                            map.put("type", t.key);
                            map.put("content", t.name);
                            map.put("urls", "");
                            HttpBusiness.getInstance().postMap(mContext, url, map, false, new HttpCallBack() {
                                @Override
                                public void onSuccess(String rspJson) {
                                    ToastUtils.s(mContext, "举报成功");
                                    dialog.dismiss();
                                    Log.e("举报结果", rspJson);
                                }

                                @Override
                                public void onError(String e) {
                                    Log.e("举报结果", e);
                                    ToastUtils.s(mContext, e);
                                }
                            });
                        });

                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    /**
     * Fetches one reason list and stores bean.obj in the field that matches the URL. Any other URL
     * is parsed but stored nowhere. The stored value can be null, which the report dialog guards
     * against with checkListIsNotNull.
     */
    private void getReportList(String url) {
        HttpBusiness.getInstance().get(mContext, url, null, false, new HttpCallBack() {
            @Override
            public void onSuccess(String rspJson) {
                Log.e("获取举报列表", rspJson);
                ReportListBean bean = new Gson().fromJson(rspJson, ReportListBean.class);
                if (url.equals("search/baseItem/tipLive")) {
                    liveReportList = bean.obj;
                } else if (url.equals("search/baseItem/tipUser")) {
                    userReportList = bean.obj;
                }
            }

            @Override
            public void onError(String e) {
                Log.e("获取举报列表", e);
            }
        });
    }


    /**
     * Returns early when no stream is loaded, so the heart animation and the request only happen
     * for a real live id.
     */
    @OnClick(R.id.iv_clickLike)
    void onClickLike() {
        if (liveVideoBean == null) return;
        mHeartLayout.addFavor();
        sendLike();
    }

    /**
     * Expects liveVideoBean to be non-null, which onClickLike checks before calling. The response
     * is only logged, and the displayed total changes on the next one-second like poll.
     */
    private void sendLike() {
        Map<String, String> map = new HashMap<>();
        map.put("liveId", String.valueOf(liveVideoBean.id));
        HttpBusiness.getInstance().postMap(mContext, "front/live/liveLikeClick", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String rspJson) {
                Log.e("点赞成功", rspJson);
            }

            @Override
            public void onError(String e) {
                Log.e("点赞失败", e);
            }
        });
    }

    /**
     * Opens the host's card using the bean's userId, not the live id.
     */
    @OnClick(R.id.rl_liveAnchor)
    void onClickAnchor() {
        if (liveVideoBean != null) {
            showUserInformation(liveVideoBean.userId);
        }
    }


    /**
     * Joins the existing room named by the bean's chatRoomId, logging the result either way, and
     * then installs the receive listener.
     */
    private void joinChatRoom() {
        if (liveVideoBean == null) return;
        RongIMClient.getInstance().joinExistChatRoom(String.valueOf(liveVideoBean.chatRoomId), 50, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Log.e("joinImRoom", "joinRoom success");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("joinImRoom", errorCode.getMessage());
            }
        });
        // Sets a single global listener on RongIM. It forwards every chat-room message, from any
        // room, to messageHandler, which adds it to the chat list. onDestroy clears the listener
        // again.
        RongIM.setOnReceiveMessageListener((message, i) -> {
            if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
                // Takes a pooled android.os.Message to carry the IM message to the handler under
                // CHAT_MESSAGE.
                android.os.Message msg = android.os.Message.obtain();
                msg.obj = message;
                msg.what = CHAT_MESSAGE;
                messageHandler.sendMessage(msg);
            }
            return false;
        });
    }

    /**
     * Sends text to the room with the stored user name attached as JSON extra. On success, the
     * sent message is added to the chat list and the list scrolls to its last item; for example, 5
     * items scroll to index 4. A failure is only logged.
     */
    private void sendMessage(String endStr) {
        if (liveVideoBean == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("nickName", SPUtil.getInfo("UserName"));
        String pushContent = endStr;
        final String targetId = String.valueOf(liveVideoBean.chatRoomId);
        TextMessage textMessage = TextMessage.obtain(pushContent);
        // The extra holds a single field; for example, a stored name "dancer" gives
        // {"nickName":"dancer"}.
        textMessage.setExtra(new Gson().toJson(map));
        Message message = Message.obtain(targetId, conversationType, textMessage);
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                Log.e("im 发送", message.getContent().toString() + "..发送成功..");
                liveChatAdapter.add(message);
                rvChat.smoothScrollToPosition(liveChatAdapter.getItemCount() - 1);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("im 发送", message.getContent().toString() + "..发送失败.." + errorCode.toString());
            }

            @Override
            public void onAttached(Message message) {
            }
        });
    }


    /**
     * Holds the activity only through a weak reference, so delayed messages in the queue do not
     * keep the screen alive. Once the activity is gone, messages are dropped and the polls stop.
     */
    private static class MessageHandler extends Handler {
        WeakReference<LivePlayActivity> mWeakReference;

        private MessageHandler(LivePlayActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            final LivePlayActivity activity = mWeakReference.get();
            // The activity is read before dispatch, and a null result skips every case.
            super.handleMessage(msg);
            if (activity != null) {
                switch (msg.what) {
                    case CHAT_MESSAGE:
                        Message obj = (Message) msg.obj;
                        activity.liveChatAdapter.add(obj);
                        // Appends the received message and scrolls to the newest item.
                        activity.rvChat.smoothScrollToPosition(activity.liveChatAdapter.getItemCount() - 1);
                        break;
                    case GET_ONLINE_COUNT:
                        activity.getLiveWatchUserList();
                        // Re-posting from inside the case keeps a three-second cycle running until
                        // onDestroy removes GET_ONLINE_COUNT.
                        activity.messageHandler.sendEmptyMessageDelayed(GET_ONLINE_COUNT, 3 * 1000);
                        break;
                    case GET_CLICK_LIKE_COUNT:
                        activity.getLiveLikeCount();
                        // Same self-scheduling pattern as above, on a one-second cycle for the
                        // like total.
                        activity.messageHandler.sendEmptyMessageDelayed(GET_CLICK_LIKE_COUNT, 1 * 1000);
                        break;
                }
            }
        }
    }

    /**
     * Requires a token first. It opens an input sheet that raises the keyboard and focuses the
     * field. Empty or whitespace-only text is rejected with a toast. Otherwise the trimmed text
     * goes to sendMessage, and the keyboard is hidden before the sheet closes.
     */
    @OnClick(R.id.tv_comment)
    void sendComment() {
        if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        NiceDialog.init()
                .setLayoutId(R.layout.pop_send_comment)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        EditText et_pop_sendcomment = holder.getView(R.id.et_pop_sendcomment);
                        TextView tv_pop_sendcomment = holder.getView(R.id.tv_pop_sendcomment);
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(et_pop_sendcomment, InputMethodManager.SHOW_FORCED);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        et_pop_sendcomment.requestFocus();
                        tv_pop_sendcomment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.isEmpty(et_pop_sendcomment.getText().toString().trim())) {
                                    ToastUtils.showShort(mContext, "请输入内容");
                                    return;
                                }
                                // The sheet closes right after sending starts, so a failed send
                                // only appears in the log.
                                sendMessage(et_pop_sendcomment.getText().toString().trim());
                                imm.hideSoftInputFromWindow(et_pop_sendcomment.getWindowToken(), InputMethodManager.SHOW_FORCED);
                                imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, InputMethodManager.SHOW_IMPLICIT);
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
     * Without a bean, the screen finishes at once. Otherwise it posts the token and live id to the
     * quit endpoint and finishes on success or error, so leaving never waits on a failed request.
     */
    @OnClick(R.id.iv_closeLive)
    void onClickCloseLive() {
        if (liveVideoBean == null) {
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getInfo("token"));
        map.put("liveId", String.valueOf(liveVideoBean.id));
        HttpBusiness.getInstance().postMap(mContext, "front/live/quitLive", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String rspJson) {
                Log.e("退出观看直播", rspJson);
                finish();
            }

            @Override
            public void onError(String e) {
                Log.e("退出观看直播", e);
                finish();
            }
        });
    }

    //播放器监听
    @Override
    public void onPrepared(int i) {

    }

    @Override
    public void onInfo(int i, int i1) {

    }

    @Override
    public void onVideoSizeChanged(int i, int i1) {

    }

    /**
     * Returns false and does nothing else for player errors.
     */
    @Override
    public boolean onError(int i) {
        return false;
    }

    @Override
    public void onCompletion() {

    }

    /**
     * Pauses the stream while the screen is in the background, and onResume restarts it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pLVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pLVideoView.start();
    }

    /**
     * Stops playback and removes all three handler codes, which ends both polls and drops queued
     * chat messages. It then clears the global receive listener and leaves the chat room if one
     * was joined.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pLVideoView.stopPlayback();
        messageHandler.removeMessages(CHAT_MESSAGE);
        messageHandler.removeMessages(GET_ONLINE_COUNT);
        messageHandler.removeMessages(GET_CLICK_LIKE_COUNT);
        RongIM.setOnReceiveMessageListener(null);
        if (liveVideoBean != null) {
            RongIMClient.getInstance().quitChatRoom(String.valueOf(liveVideoBean.chatRoomId), new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    Log.e("quitImRoom", "quitRoom success");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("quitImRoom", errorCode.getMessage());
                }
            });
        }
    }

    /**
     * Back goes through the same quit request as the close button, so the server is told on both
     * exit paths.
     */
    @Override
    public void onBackPressed() {
        onClickCloseLive();
    }

    /**
     * Posts a follow for the user. Success is only logged, and an error is shown as a toast. The
     * user card has already changed its own state by the time this runs.
     */
    private void userFollow(int uerId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uerId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/follow", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String rspJson) {
                Log.e("关注", "关注成功");
            }

            @Override
            public void onError(String e) {
                ToastUtils.showShort(mContext, e);
            }
        });
    }

    /**
     * Posts an unfollow for the user, with the same success and error handling as userFollow.
     */
    private void followCancel(int uerId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", uerId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/followCancel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String rspJson) {
                Log.e("取消关注", "取消关注成功");
            }

            @Override
            public void onError(String e) {
                ToastUtils.showShort(mContext, e);
            }
        });


    }
}
