/*
 * Plays one uploaded dance video in a looping player and, for a student's course work, lets a
 * reviewer give star ratings and a written review or view an earlier one. initView reads the
 * intent extras and starts playback with the passed URL. initData then calls videoDetail, whose
 * response fills the author, count and flag fields that the praise, follow, share and comment
 * handlers read later, and restarts playback with the server's URL. Once started by initView,
 * updateProgress reschedules itself through handler message 101 every second to refresh the
 * progress bars and time labels, until onDestroy clears the queue. The rating dialog, commentWork
 * and workCommentDetail all share five Boolean lists of five entries each.
 */
package com.obrito.playdance.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.VideoCommentBean;
import com.obrito.playdance.bean.VideoDetailBean;
import com.obrito.playdance.bean.WorkCommentBean;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.okhttp.FileCallBack;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.MarqueeTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.vdurmont.emoji.EmojiParser;

import de.hdodenhof.circleimageview.CircleImageView;

import info.wangchen.simplehud.SimpleHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentWorkActivity extends BaseActivity {

    /**
     * Work id from the "id" extra; sent as workId when posting or loading a work review, and never
     * sent for video requests.
     */
    private int id;
    /**
     * True unless the user paused by tapping the thumbnail, so onResume does not restart a video
     * the user paused on purpose.
     */
    private boolean isplay = true;
    private EditText et_workcomment;
    /**
     * Built inside the showPopWork dialog, so they stay null until that dialog has been shown
     * once; workCommentDetail's response writes to all five.
     */
    private CanRVAdapter faceAdapter, bofyAdapter, rhythmAdapter, coordinateAdapter, actionAdapter;
    /**
     * isPraise and praiseNum start from videoDetail's response and then change locally on each
     * praise tap, without waiting for the server.
     */
    private boolean isPraise;
    private boolean isFollow;
    private int praiseNum, commentNum;
    /**
     * Video id from the "videoId" extra; it keys every video request, the share statistics and the
     * share link.
     */
    private int videoId;
    private String picUrl;
    private String videoUrl;
    /**
     * Chosen by the caller: 1 shows the review button as "点评" with an editable dialog, 3 shows it
     * as "查看" with a read-only dialog, any other value hides the button.
     */
    private int type;
    /**
     * Top-level comment adapter, assigned when the comment dialog builds its view; commentList
     * with root id 0 writes its results here.
     */
    private CanRVAdapter adapter;
    /**
     * When 2, leaving by the back key or the back icon first starts MainActivity and then goes
     * back.
     */
    private int skipType;
    /**
     * Publisher's user id from videoDetail; stays 0 until that response arrives and is used by
     * follow and by the avatar tap.
     */
    private int userId;
    /**
     * content and name come from videoDetail and feed the share title, share text, copied text and
     * saved file name.
     */
    private String content;
    private String name;
    private String shareUrl;
    /**
     * Current position and duration in whole seconds, truncated from the player's float values by
     * showTime.
     */
    int cur, tot;

    /**
     * One entry per star; a true entry is a lit star, and the score sent for a category is how
     * many entries are true.
     */
    private List<Boolean> faceList = new ArrayList<>();
    private List<Boolean> bofyList = new ArrayList<>();
    private List<Boolean> rhythmList = new ArrayList<>();
    private List<Boolean> coordinateList = new ArrayList<>();
    private List<Boolean> actionList = new ArrayList<>();
    /**
     * Recomputed from the lists each time commentWork runs, so stale values never carry into a new
     * submission.
     */
    private int faceScore = 0;
    private int bodyScore = 0;
    private int rhythmScore = 0;
    private int coordinateScore = 0;
    private int actionScore = 0;
    private TXVodPlayer mVodPlayer;

    /**
     * View fields below are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.txvv_dance_play)
    TXCloudVideoView txvvDancePlay;
    @BindView(R.id.iv_dance_play)
    ImageView ivDancePlay;
    @BindView(R.id.tv_danceplay_current)
    TextView tvDanceplayCurrent;
    @BindView(R.id.tv_danceplay_total)
    TextView tvDanceplayTotal;
    /**
     * Thin progress bar shown normally; updateProgress sets its max to the duration and its
     * progress to the current time.
     */
    @BindView(R.id.sb_danceplay)
    ProgressBar sbDanceplay;
    @BindView(R.id.ivPlayThun)
    ImageView ivPlayThun;
    @BindView(R.id.civ_videoplay_head)
    CircleImageView civVideoplayHead;
    @BindView(R.id.tv_videoplay_name)
    TextView tvVideoplayName;
    @BindView(R.id.iv_videoplay_follow)
    ImageView ivVideoplayFollow;
    @BindView(R.id.tv_videoplay_content)
    TextView tvVideoplayContent;
    @BindView(R.id.tv_videoplay_kind)
    TextView tvVideoplayKind;
    @BindView(R.id.tv_videoplay_location)
    TextView tvVideoplayLocation;
    @BindView(R.id.tv_videoplay_music)
    MarqueeTextView tvVideoplayMusic;
    @BindView(R.id.ll_videoplay_user)
    LinearLayout llVideoplayUser;
    @BindView(R.id.ll_danceplay_control)
    LinearLayout llDanceplayControl;
    @BindView(R.id.ll_danceplay_seek)
    LinearLayout llDanceplaySeek;
    /**
     * Seek bar shown only while a finger is down on the bottom area; the gesture listener moves it
     * directly as the finger slides.
     */
    @BindView(R.id.sb_danceplay_seek)
    ProgressBar sbDanceplaySeek;
    @BindView(R.id.ll_videoplay_bottom)
    LinearLayout llVideoplayBottom;
    @BindView(R.id.iv_danceplay_praise)
    ImageView ivDanceplayPraise;
    @BindView(R.id.tv_danceplay_praise)
    TextView tvDanceplayPraise;
    @BindView(R.id.tv_danceplay_comment)
    TextView tvDanceplayComment;
    @BindView(R.id.tv_danceplay_share)
    TextView tvDanceplayShare;
    @BindView(R.id.iv_coursestudent_btn)
    ImageView ivCoursestudentBtn;
    @BindView(R.id.tv_coursestudent_btn)
    TextView tvCoursestudentBtn;
    @BindView(R.id.ll_coursestudent_btn)
    LinearLayout llCoursestudentBtn;

    @BindView(R.id.ll_danceplay_praise)
    LinearLayout llDanceplayPraise;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Lays the screen under a transparent status bar with light text and lets the keyboard
        // push the bottom input up before the layout is set.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)    //使用该属性,必须指定状态栏颜色
                .keyboardEnable(true)       //解决软键盘与底部输入框冲突问题
                .statusBarColor(R.color.transparent)   //状态栏颜色，不写默认透明色
                .statusBarDarkFont(false, 0f)  //状态栏字体为亮色
                .init();  //必须调用方可应用以上所配置的参数
        setContentView(R.layout.activity_work_comment);
    }

    @Override
    public void initView() {
        // Missing extras fall back to 0 for the ints and null for the strings.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        skipType = getIntent().getIntExtra("skipType", 0);
        videoId = getIntent().getIntExtra("videoId", 0);
        picUrl = getIntent().getStringExtra("picUrl");
        videoUrl = getIntent().getStringExtra("videoUrl");
        // Built once from the extra videoId; videoDetail does not rebuild it.
        shareUrl = "http://share.example/video/index.html?id=" + videoId;

        // Player loops, draws into the bound video view and fills the screen until videoDetail
        // picks a mode from the real width and height.
        mVodPlayer = new TXVodPlayer(this);
        //开启循环播放
        mVodPlayer.setLoop(true);
        mVodPlayer.setPlayerView(txvvDancePlay);
        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);

        // Shows the thumbnail passed by the caller until videoDetail loads the server's thumbnail.
        Glide.with(this).load(picUrl).into(ivPlayThun);

        if (mVodPlayer == null) {
            return;
        }
        // Starts playback at once with the caller's URL and begins the one-second refresh loop;
        // videoDetail later calls startPlay again with the URL from the server.
        mVodPlayer.startPlay(videoUrl);
        updateProgress();

        // Types 1 and 3 show the review button, with a label matching whether the dialog will be
        // editable.
        if (type == 1 || type == 3) {
            llCoursestudentBtn.setVisibility(View.VISIBLE);
            if (type == 1) {
                tvCoursestudentBtn.setText("点评");
            } else {
                tvCoursestudentBtn.setText("查看");
            }
        } else {
            llCoursestudentBtn.setVisibility(View.GONE);
        }
        // Hooks touch handling on the bottom area so dragging there seeks through the video.
        setGestureListener();
    }

    @Override
    public void initData() {
        // videoDetail is asynchronous, so the star lists below are filled before any response and
        // before the rating dialog can open.
        videoDetail();

        // All five entries start true, so a category left untouched is submitted as 5; the other
        // four lists follow the same default.
        faceList.add(true);
        faceList.add(true);
        faceList.add(true);
        faceList.add(true);
        faceList.add(true);

        bofyList.add(true);
        bofyList.add(true);
        bofyList.add(true);
        bofyList.add(true);
        bofyList.add(true);

        rhythmList.add(true);
        rhythmList.add(true);
        rhythmList.add(true);
        rhythmList.add(true);
        rhythmList.add(true);

        coordinateList.add(true);
        coordinateList.add(true);
        coordinateList.add(true);
        coordinateList.add(true);
        coordinateList.add(true);

        actionList.add(true);
        actionList.add(true);
        actionList.add(true);
        actionList.add(true);
        actionList.add(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes only if the user had not paused by hand, and hides the play icon to match.
        if (mVodPlayer != null && isplay) {
            mVodPlayer.resume();
            ivDancePlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Always pauses on leaving the screen and shows the play icon, but leaves isplay as it was
        // so onResume can decide.
        if (mVodPlayer != null) {
            mVodPlayer.pause();
            ivDancePlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending message 101 so updateProgress no longer reschedules itself after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);

        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true); // true代表清除最后一帧画面
        }

        if (txvvDancePlay != null) {
            txvvDancePlay.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true; with skipType 2 it opens MainActivity before
        // going back, otherwise it just goes back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (skipType == 2) {
                startActivity(new Intent(mContext, MainActivity.class));
                onBackPressed();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One click handler for all bound buttons, dispatched by view id.
     */
    @OnClick({R.id.iv_videoplay_follow, R.id.tv_dance_play, R.id.iv_comment_back, R.id.tv_danceplay_comment, R.id.ivPlayThun, R.id.ll_coursestudent_btn, R.id.ll_danceplay_praise, R.id.tv_danceplay_share, R.id.civ_videoplay_head})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.civ_videoplay_head:
                // Opens the publisher's profile; the first argument 2 is passed through as given,
                // and userId is 0 until videoDetail has answered.
                PersonalInfoActivity.startAty(mContext, 2, userId);
                break;
            case R.id.iv_comment_back:
                if (skipType == 2) {
                    Intent intent1 = new Intent(mContext, MainActivity.class);
                    startActivity(intent1);
                    onBackPressed();
                } else {
                    onBackPressed();
                }
                break;
            // Tapping the thumbnail toggles pause and resume, keeps isplay and the play icon in
            // step, and restores the normal control bar.
            case R.id.ivPlayThun:
                if (mVodPlayer == null) {
                    return;
                }
                if (isplay) {
                    mVodPlayer.pause();
                    ivDancePlay.setVisibility(View.VISIBLE);
                    isplay = false;
                } else {
                    mVodPlayer.resume();
                    ivDancePlay.setVisibility(View.GONE);
                    isplay = true;
                }
                llDanceplayControl.setVisibility(View.VISIBLE);
                llDanceplaySeek.setVisibility(View.GONE);
                break;
            case R.id.tv_danceplay_share:
                // An empty saved token means nobody is logged in, so share, praise, comment and
                // follow all send the user to the login screen instead.
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    showPopShare();
                }
                break;
            case R.id.ll_danceplay_praise:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // Updates the icon and the count at once and sends the request in parallel; a
                    // failed request only shows a toast and leaves the local state changed.
                    if (isPraise) {
                        videoPraiseCancel();
                        ivDanceplayPraise.setImageResource(R.mipmap.videoplay_praise);
                        praiseNum--;
                        tvDanceplayPraise.setText("" + praiseNum);
                        isPraise = false;
                    } else {
                        videoPraise();
                        ivDanceplayPraise.setImageResource(R.mipmap.videoplay_praised);
                        praiseNum++;
                        tvDanceplayPraise.setText("" + praiseNum);
                        isPraise = true;
                    }
                }
                break;
            case R.id.ll_coursestudent_btn:
                // Type 1 opens the dialog with the current in-memory stars; otherwise the dialog
                // opens and workCommentDetail resets all lists to false and fills them from the
                // server.
                if (type == 1) {
                    showPopWork();
                } else {
                    showPopWork();
                    workCommentDetail();
                }
                break;
            case R.id.tv_danceplay_comment:
            // The comment count label and the comment entry area both open the comment list.
            case R.id.tv_dance_play:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    popComment();
                }
                break;
            case R.id.iv_videoplay_follow:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // Sends the follow request and switches the button to its followed look
                    // straight away, without waiting for a reply.
                    userFollow();
                    llVideoplayUser.setBackgroundResource(R.drawable.solid_blacktrans_40);
                    ivVideoplayFollow.setBackgroundResource(R.drawable.solid_white_30);
                    ivVideoplayFollow.setImageResource(R.mipmap.choose_video);
                    isFollow = true;
                }
                break;
        }
    }

    /**
     * Touch on the bottom area: a press swaps the control bar for the seek bar, a drag seeks in
     * proportion to the finger's x position, and a lift swaps them back.
     */
    private void setGestureListener() {

        llVideoplayBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:  //按下
                        llDanceplayControl.setVisibility(View.GONE);
                        llDanceplaySeek.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_MOVE:  //移动
                        //滑动进度=（x位置/控件宽度）*总时长
                        float seekTime = ((event.getX() / llVideoplayBottom.getWidth()) * mVodPlayer.getDuration());
                        sbDanceplaySeek.setProgress((int) seekTime);
                        mVodPlayer.seek((int) seekTime);
                        // Refreshes the time labels right away so they follow the finger instead
                        // of waiting for the next one-second tick.
                        showTime();
                        break;
                    case MotionEvent.ACTION_UP: //抬起
                        llDanceplayControl.setVisibility(View.VISIBLE);
                        llDanceplaySeek.setVisibility(View.GONE);
                        break;
                }

                // Returns true for every event so the area keeps getting the move and up events
                // after the down event.
                return true;
            }
        });

    }

    /**
     * Reads the player's position and length, truncating each to whole seconds, e.g. 74.9 becomes
     * 74, before formatting both labels.
     */
    private void showTime() {
        cur = (int) mVodPlayer.getCurrentPlaybackTime();  //获得当前播放时间
        tot = (int) mVodPlayer.getDuration();

        // Formats whole seconds as minutes and seconds with a leading "0" on minutes below 10. For
        // example, 75 gives "01:15", 7 gives "00:07" and 125 gives "02:05". Seconds below 10 get a
        // padding zero after the colon.
        tvDanceplayCurrent.setText((cur / 60 >= 10 ? "" : "0") + cur / 60 + (cur % 60 >= 10 ? ":" : ":0") + cur % 60);
        // Same minutes and seconds formatting as the current time, applied to the total length.
        tvDanceplayTotal.setText((tot / 60 >= 10 ? "" : "0") + tot / 60 + (tot % 60 >= 10 ? ":" : ":0") + tot % 60);
    }

    /**
     * Rating dialog: five grids of five stars, a text box and cancel and confirm buttons. Tapping
     * star n lights stars 0 to n and greys the rest, e.g. a tap at position 2 gives true, true,
     * true, false, false, a score of 3. With type 3 taps are ignored and the buttons are hidden,
     * so the dialog only shows the stored review.
     */
    private void showPopWork() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_comment_work)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView rv_workcomment_face = holder.getView(R.id.rv_workcomment_face);
                        RecyclerView rv_workcomment_body = holder.getView(R.id.rv_workcomment_body);
                        RecyclerView rv_workcomment_rhythm = holder.getView(R.id.rv_workcomment_rhythm);
                        RecyclerView rv_workcomment_coordinate = holder.getView(R.id.rv_workcomment_coordinate);
                        RecyclerView rv_workcomment_action = holder.getView(R.id.rv_workcomment_action);
                        // Kept in a field so workCommentDetail's response can put the stored
                        // review text into it.
                        et_workcomment = holder.getView(R.id.et_workcomment);
                        TextView tv_workcomment_cancel = holder.getView(R.id.tv_workcomment_cancel);
                        TextView tv_workcomment_confirm = holder.getView(R.id.tv_workcomment_confirm);
                        LinearLayout ll_workcomment_btn = holder.getView(R.id.ll_workcomment_btn);

                        if (type == 3) {
                            ll_workcomment_btn.setVisibility(View.GONE);
                        }

                        tv_workcomment_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        tv_workcomment_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An empty review is refused with a toast and the dialog stays
                                // open.
                                if (TextUtils.isEmpty(et_workcomment.getText().toString())) {
                                    ToastUtils.showShort(mContext, "请输入评价");
                                    return;
                                }
                                // commentWork counts the lit stars from the shared lists at this
                                // moment and posts them with the text.
                                commentWork(et_workcomment.getText().toString());

                                dialog.dismiss();
                            }
                        });

                        // Five columns match the five entries, so each category shows as a single
                        // row of stars.
                        rv_workcomment_face.setLayoutManager(new GridLayoutManager(mContext, 5));
                        // Rows draw a lit or grey star from the Boolean; the click handler writes
                        // to faceList and redraws through the same adapter.
                        faceAdapter = new CanRVAdapter<Boolean>(rv_workcomment_face, R.layout.item_work_comment) {
                            @Override
                            protected void setView(CanHolderHelper helper, final int position, Boolean bean) {
                                ImageView iv_item_workcomment = helper.getImageView(R.id.iv_item_workcomment);
                                if (bean) {
                                    iv_item_workcomment.setImageResource(R.mipmap.workcomment_stary);
                                } else {
                                    iv_item_workcomment.setImageResource(R.mipmap.workcomment_starg);
                                }
                                iv_item_workcomment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (type == 3) {
                                            return;
                                        }
                                        // Rewrites every entry rather than only the tapped one, so
                                        // lowering a rating greys the stars after the tapped
                                        // position.
                                        for (int i = 0; i < faceList.size(); i++) {
                                            if (i <= position) {
                                                faceList.set(i, true);
                                            } else {
                                                faceList.set(i, false);
                                            }
                                        }

                                        // Passes the same list back in so the adapter redraws all
                                        // five stars.
                                        faceAdapter.setList(faceList);
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rv_workcomment_face.setAdapter(faceAdapter);

                        // Body rating row: same star logic as the face row, writing to bofyList.
                        rv_workcomment_body.setLayoutManager(new GridLayoutManager(mContext, 5));
                        bofyAdapter = new CanRVAdapter<Boolean>(rv_workcomment_body, R.layout.item_work_comment) {
                            @Override
                            protected void setView(CanHolderHelper helper, final int position, Boolean bean) {
                                ImageView iv_item_workcomment = helper.getImageView(R.id.iv_item_workcomment);
                                if (bean) {
                                    iv_item_workcomment.setImageResource(R.mipmap.workcomment_stary);
                                } else {
                                    iv_item_workcomment.setImageResource(R.mipmap.workcomment_starg);
                                }
                                iv_item_workcomment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (type == 3) {
                                            return;
                                        }
                                        for (int i = 0; i < bofyList.size(); i++) {
                                            if (i <= position) {
                                                bofyList.set(i, true);
                                            } else {
                                                bofyList.set(i, false);
                                            }
                                        }

                                        bofyAdapter.setList(bofyList);
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rv_workcomment_body.setAdapter(bofyAdapter);

                        // Rhythm rating row: same star logic, writing to rhythmList.
                        rv_workcomment_rhythm.setLayoutManager(new GridLayoutManager(mContext, 5));
                        rhythmAdapter = new CanRVAdapter<Boolean>(rv_workcomment_rhythm, R.layout.item_work_comment) {
                            @Override
                            protected void setView(CanHolderHelper helper, final int position, Boolean bean) {
                                ImageView iv_item_workcomment = helper.getImageView(R.id.iv_item_workcomment);
                                if (bean) {
                                    iv_item_workcomment.setImageResource(R.mipmap.workcomment_stary);
                                } else {
                                    iv_item_workcomment.setImageResource(R.mipmap.workcomment_starg);
                                }
                                iv_item_workcomment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (type == 3) {
                                            return;
                                        }
                                        for (int i = 0; i < rhythmList.size(); i++) {
                                            if (i <= position) {
                                                rhythmList.set(i, true);
                                            } else {
                                                rhythmList.set(i, false);
                                            }
                                        }

                                        rhythmAdapter.setList(rhythmList);
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rv_workcomment_rhythm.setAdapter(rhythmAdapter);

                        // Coordination rating row: same star logic, writing to coordinateList.
                        rv_workcomment_coordinate.setLayoutManager(new GridLayoutManager(mContext, 5));
                        coordinateAdapter = new CanRVAdapter<Boolean>(rv_workcomment_coordinate, R.layout.item_work_comment) {
                            @Override
                            protected void setView(CanHolderHelper helper, final int position, Boolean bean) {
                                ImageView iv_item_workcomment = helper.getImageView(R.id.iv_item_workcomment);
                                if (bean) {
                                    iv_item_workcomment.setImageResource(R.mipmap.workcomment_stary);
                                } else {
                                    iv_item_workcomment.setImageResource(R.mipmap.workcomment_starg);
                                }
                                iv_item_workcomment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (type == 3) {
                                            return;
                                        }
                                        for (int i = 0; i < coordinateList.size(); i++) {
                                            if (i <= position) {
                                                coordinateList.set(i, true);
                                            } else {
                                                coordinateList.set(i, false);
                                            }
                                        }

                                        coordinateAdapter.setList(coordinateList);
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rv_workcomment_coordinate.setAdapter(coordinateAdapter);

                        // Action rating row: same star logic, writing to actionList.
                        rv_workcomment_action.setLayoutManager(new GridLayoutManager(mContext, 5));
                        actionAdapter = new CanRVAdapter<Boolean>(rv_workcomment_action, R.layout.item_work_comment) {
                            @Override
                            protected void setView(CanHolderHelper helper, final int position, Boolean bean) {
                                ImageView iv_item_workcomment = helper.getImageView(R.id.iv_item_workcomment);
                                if (bean) {
                                    iv_item_workcomment.setImageResource(R.mipmap.workcomment_stary);
                                } else {
                                    iv_item_workcomment.setImageResource(R.mipmap.workcomment_starg);
                                }
                                iv_item_workcomment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (type == 3) {
                                            return;
                                        }
                                        for (int i = 0; i < actionList.size(); i++) {
                                            if (i <= position) {
                                                actionList.set(i, true);
                                            } else {
                                                actionList.set(i, false);
                                            }
                                        }

                                        actionAdapter.setList(actionList);
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rv_workcomment_action.setAdapter(actionAdapter);

                        // Fills all grids from the shared lists, so stars picked earlier in this
                        // activity show again when the dialog is reopened.
                        faceAdapter.setList(faceList);
                        bofyAdapter.setList(bofyList);
                        rhythmAdapter.setList(rhythmList);
                        coordinateAdapter.setList(coordinateList);
                        actionAdapter.setList(actionList);

                    }
                })
                .setOutCancel(true)
                .setShowBottom(false)     //dialog的位置(底部、中间)
                .show(getSupportFragmentManager());
    }

    private void showPopShare() {
        //分享
        NiceDialog.init()
                .setLayoutId(R.layout.pop_share)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tv_pop_share_wechat = holder.getView(R.id.tv_pop_share_wechat);
                        TextView tv_pop_share_pyq = holder.getView(R.id.tv_pop_share_pyq);
                        TextView tv_pop_share_qq = holder.getView(R.id.tv_pop_share_qq);
                        TextView tv_pop_share_qzone = holder.getView(R.id.tv_pop_share_qzone);
                        TextView tv_pop_share_weibo = holder.getView(R.id.tv_pop_share_weibo);
                        TextView tv_pop_share_save = holder.getView(R.id.tv_pop_share_save);
                        TextView tv_pop_share_copy = holder.getView(R.id.tv_pop_share_copy);
                        TextView tv_pop_share_unlike = holder.getView(R.id.tv_pop_share_unlike);
                        TextView tv_pop_share_report = holder.getView(R.id.tv_pop_share_report);
                        TextView tv_pop_share_edit = holder.getView(R.id.tv_pop_share_edit);
                        TextView tv_pop_share_delete = holder.getView(R.id.tv_pop_share_delete);
                        TextView tv_pop_share_cancel = holder.getView(R.id.tv_pop_share_cancel);

                        tv_pop_share_edit.setVisibility(View.GONE);
                        tv_pop_share_delete.setVisibility(View.GONE);
                        tv_pop_share_unlike.setVisibility(View.VISIBLE);
                        tv_pop_share_report.setVisibility(View.VISIBLE);

                        // Platform code 1, shared to the chat platform's friends.
                        tv_pop_share_wechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareShare(1);
                                Platform.ShareParams sp = new Platform.ShareParams();             //分享内容
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + name + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(content);
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(picUrl);
                                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);      //微信
                                wechat.share(sp);                                      //微信分享

                                dialog.dismiss();
                            }
                        });
                        // Platform code 2, shared to the chat platform's moments feed.
                        tv_pop_share_pyq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareShare(2);
                                Platform.ShareParams sp = new Platform.ShareParams();             //分享内容
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + name + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(content);
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(picUrl);
                                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);        //朋友圈
                                wechatMoments.share(sp);                                          //朋友圈分享

                                dialog.dismiss();
                            }
                        });
                        // Platform code 3.
                        tv_pop_share_qq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareShare(3);
                                Platform.ShareParams sp = new Platform.ShareParams();             //分享内容
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + name + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(content);
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(picUrl);
                                Platform qq = ShareSDK.getPlatform(QQ.NAME);              //QQ
                                qq.share(sp);                                          //QQ分享

                                dialog.dismiss();
                            }
                        });
                        // Platform code 4.
                        tv_pop_share_qzone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareShare(4);
                                Platform.ShareParams sp = new Platform.ShareParams();             //分享内容
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + name + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(content);
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(picUrl);
                                Platform qzone = ShareSDK.getPlatform(QZone.NAME);        //QQ空间
                                qzone.share(sp);

                                dialog.dismiss();
                            }
                        });
                        // Platform code 5.
                        tv_pop_share_weibo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareShare(5);
                                Platform.ShareParams sp = new Platform.ShareParams();             //分享内容
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + name + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(content);
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(picUrl);
                                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);     //新浪微博
                                sina.share(sp);

                                dialog.dismiss();
                            }
                        });
                        // Saves the video: shows a loading message and downloads videoUrl into
                        // Const.VIDEO_STORAGE_DIR, naming the file from the post's text plus
                        // ".mp4".
                        tv_pop_share_save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                                HttpBusiness.getInstance().download(mContext, videoUrl, Const.VIDEO_STORAGE_DIR, toFileName(content) + ".mp4", new FileCallBack() {
                                    @Override
                                    public void start() {

                                    }

                                    @Override
                                    public void complete(final File resultFile) {

                                        // Moves to the UI thread before dismissing the loading
                                        // message, showing the toast and closing the dialog.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                SimpleHUD.dismiss();
                                                ToastUtils.showShort(mContext, "保存成功");
                                                //通知媒体库扫描
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                    String[] paths = new String[]{resultFile.getAbsolutePath()};
                                                    MediaScannerConnection.scanFile(mContext, paths, null, null);
                                                } else {
                                                    final Intent intent;
                                                    // A directory gets a mounted broadcast aimed at the
                                                    // media provider's receiver for the whole external
                                                    // storage; a single file gets a scan broadcast for
                                                    // just that file.
                                                    if (resultFile.isDirectory()) {
                                                        intent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
                                                        intent.setClassName("com.android.providers.media", "com.android.providers.media.MediaScannerReceiver");
                                                        intent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));

                                                    } else {
                                                        intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                        intent.setData(Uri.fromFile(resultFile));

                                                    }
                                                    mContext.sendBroadcast(intent);
                                                }

                                                dialog.dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    public void loading(int progress) {

                                    }

                                    // Both failure callbacks end the same way, with the loading
                                    // message closed and the error shown.
                                    @Override
                                    public void loadfail(String error) {
                                        showSaveFail(error);
                                    }

                                    @Override
                                    public void fail(String error) {
                                        showSaveFail(error);
                                    }
                                });
                            }
                        });
                        // Copies the share text and link as plain text to the clipboard.
                        tv_pop_share_copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("Label", "@" + name + "在Go playDance发布了作品，一起来看看 " + shareUrl));
                                ToastUtils.showShort(mContext, "复制成功");

                                dialog.dismiss();
                            }
                        });
                        // Unlike only closes the sheet; it sends no request.
                        tv_pop_share_unlike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();
                            }
                        });
                        tv_pop_share_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)     //dialog的位置(底部、中间)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    /**
     * Turns the post text into a file name by replacing each slash and backslash with an
     * underscore, e.g. "a/b\c" becomes "a_b_c"; String.valueOf turns null into "null", giving
     * "null.mp4".
     */
    private static String toFileName(String text) {
        return String.valueOf(text).replace('/', '_').replace('\\', '_');
    }

    /**
     * Failure path for the download callbacks; hops to the UI thread to close the loading message
     * and show the error.
     */
    private void showSaveFail(final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SimpleHUD.dismiss();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Comment sheet: shows the count from videoDetail, a top-level list whose rows hold their own
     * reply lists, and an entry that starts a new top-level comment. The list is filled afterwards
     * by commentList(0, null) through the adapter field.
     */
    private void popComment() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_video_comment)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tv_popvideocomment_num = holder.getView(R.id.tv_popvideocomment_num);
                        TextView tv_popvideoComment = holder.getView(R.id.tv_popvideocomment);
                        ImageView iv_popvideoComment_close = holder.getView(R.id.iv_popvideocomment_close);
                        RecyclerView rv_popvideocomment = holder.getView(R.id.rv_popvideocomment);
                        CircleImageView civ_popvideocomment = holder.getView(R.id.civ_popvideocomment);

                        // commentNum comes from videoDetail and is not refreshed after a comment
                        // is posted.
                        tv_popvideocomment_num.setText(commentNum + "条评论");
                        iv_popvideoComment_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // Id 0 makes the new comment a top-level one rather than a reply.
                        tv_popvideoComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendComment(0);
                            }
                        });

                        rv_popvideocomment.setLayoutManager(new LinearLayoutManager(mContext));
                        // Each top-level row shows name, text and like count, plus a nested list
                        // of its replies.
                        adapter = new CanRVAdapter<VideoCommentBean.ObjBean.ListBean>(rv_popvideocomment, R.layout.item_pop_comment) {

                            @Override
                            protected void setView(CanHolderHelper helper, int position, final VideoCommentBean.ObjBean.ListBean bean) {
                                helper.setText(R.id.tv_itempop_comment_name, bean.getCommentName());
                                helper.setText(R.id.tv_itempop_comment_content, bean.getContent());
                                helper.setText(R.id.tv_itempop_comment_praise, "" + bean.getPariseAmount());

                                LinearLayout ll_itempop_comment = helper.getView(R.id.ll_itempop_comment);
                                TextView tv_itempop_comment_more = helper.getView(R.id.tv_itempop_comment_more);
                                RecyclerView rv_itempop_comment = helper.getView(R.id.rv_itempop_comment);

                                rv_itempop_comment.setLayoutManager(new LinearLayoutManager(mContext));
                                // The local reply adapter hides the field of the same name; row
                                // clicks inside it reply to that reply's id.
                                CanRVAdapter adapter = new CanRVAdapter<VideoCommentBean.ObjBean.ListBean.SubCommentBean>(rv_itempop_comment, R.layout.item_popcomment_child) {
                                    @Override
                                    protected void setView(CanHolderHelper helper, int position, final VideoCommentBean.ObjBean.ListBean.SubCommentBean bean1) {
                                        helper.setText(R.id.tv_itempopchild_comment_name, bean1.getCommentName());
                                        helper.setText(R.id.tv_itempopchild_comment_content, "回复 " + bean1.getPcommentName() + "：" + bean1.getContent());
                                        helper.setText(R.id.tv_itempopchild_comment_praise, "" + bean1.getPariseAmount());

                                        LinearLayout ll_itempopchild_comment = helper.getView(R.id.ll_itempopchild_comment);
                                        ll_itempopchild_comment.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                sendComment(bean1.getId());
                                            }
                                        });
                                    }

                                    @Override
                                    protected void setItemListener(CanHolderHelper helper) {

                                    }
                                };
                                rv_itempop_comment.setAdapter(adapter);

                                // Replies shown at first are the ones embedded in the top-level
                                // comment's data.
                                adapter.setList(bean.getSubComment());

                                // Tapping a top-level row opens the input to reply to that
                                // comment.
                                ll_itempop_comment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sendComment(bean.getId());
                                    }
                                });
                                // "More" fetches the first 20 replies under this comment and
                                // replaces the row's reply list with them.
                                tv_itempop_comment_more.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        commentList(bean.getId(), adapter);
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rv_popvideocomment.setAdapter(adapter);

                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)     //dialog的位置(底部、中间)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());

        // Fetches the first page of top-level comments for the sheet just shown.
        commentList(0, null);
    }

    /**
     * Input sheet for one comment: id 0 posts a new top-level comment, any other id replies to
     * that comment. Empty text is refused with a toast.
     */
    private void sendComment(int id) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_send_comment)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText et_pop_sendcomment = holder.getView(R.id.et_pop_sendcomment);
                        TextView tv_pop_sendcomment = holder.getView(R.id.tv_pop_sendcomment);

                        tv_pop_sendcomment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.isEmpty(et_pop_sendcomment.getText().toString())) {
                                    ToastUtils.showShort(mContext, "请输入内容");
                                    return;
                                }
                                videoComment(id, et_pop_sendcomment.getText().toString());
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)     //dialog的位置(底部、中间)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    /**
     * Sends videoId and the text, and adds commentId only for a reply; on success it reloads the
     * first page of top-level comments.
     */
    private void videoComment(int commentId, String content) {
        HashMap map = new HashMap();

        if (commentId == 0) {
            map.put("videoId", videoId);
            map.put("content", content);
        } else {
            map.put("videoId", videoId);
            map.put("commentId", commentId);
            map.put("content", content);
        }

        HttpBusiness.getInstance().postMap(mContext, "front/video/comment", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                commentList(0, null);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Always asks for page 1 with 20 entries; rootId is sent only for a nonzero root, which
     * switches the request from top-level comments to the replies under that comment.
     */
    private void commentList(int rootid, CanRVAdapter adapterChild) {
        HashMap map = new HashMap();

        if (rootid == 0) {
            map.put("videoId", videoId);
            map.put("pageNum", 1);
            map.put("pageSize", 20);
        } else {
            map.put("videoId", videoId);
            map.put("rootId", rootid);
            map.put("pageNum", 1);
            map.put("pageSize", 20);
        }

        HttpBusiness.getInstance().postMap(mContext, "front/video/commentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                VideoCommentBean bean = gson.fromJson(result, VideoCommentBean.class);
                // A rootid of 0 fills the top-level list held in the adapter field. Any other
                // value loads the replies under that comment and copies them into SubCommentBean
                // rows for the child adapter passed in, which must then be non-null. Only id,
                // name, replied-to name, content and like count are copied across.
                if (rootid == 0) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    List<VideoCommentBean.ObjBean.ListBean.SubCommentBean> list = new ArrayList<>();

                    for (int i = 0; i < bean.getObj().getList().size(); i++) {
                        VideoCommentBean.ObjBean.ListBean.SubCommentBean subCommentBean = new VideoCommentBean.ObjBean.ListBean.SubCommentBean();
                        subCommentBean.setId(bean.getObj().getList().get(i).getId());
                        subCommentBean.setCommentName(bean.getObj().getList().get(i).getCommentName());
                        subCommentBean.setPcommentName(bean.getObj().getList().get(i).getPcommentName());
                        subCommentBean.setContent(bean.getObj().getList().get(i).getContent());
                        subCommentBean.setPariseAmount(bean.getObj().getList().get(i).getPariseAmount());
                        list.add(subCommentBean);
                    }
                    adapterChild.setList(list);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 用户关注
     */
    private void userFollow() {
        // Posts a follow of the publisher's userId and shows a toast with the result; the button
        // has already been switched by the caller.
        HashMap map = new HashMap();

        map.put("userId", userId);

        HttpBusiness.getInstance().postMap(mContext, "front/user/follow", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "关注成功");
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 视频详情
     */
    private void videoDetail() {
        // Loads the video's details by videoId, then sets the praise and follow icons, stores the
        // fields the other handlers need, picks a render mode, restarts playback with the server's
        // URL and fills the labels.
        HashMap map = new HashMap();

        map.put("id", videoId);

        HttpBusiness.getInstance().postMap(mContext, "search/getVideo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                VideoDetailBean bean = gson.fromJson(result, VideoDetailBean.class);

                // The praise icon reflects whether the current user has already praised this
                // video.
                if (bean.getObj().isPariseFlag()) {
                    ivDanceplayPraise.setImageResource(R.mipmap.videoplay_praised);
                } else {
                    ivDanceplayPraise.setImageResource(R.mipmap.videoplay_praise);
                }
                if (bean.getObj().isFollowFlag()) {
                    // When the publisher is already followed the follow button is hidden;
                    // otherwise it shows the red add style.
                    ivVideoplayFollow.setVisibility(View.GONE);
                } else {
                    ivVideoplayFollow.setBackgroundResource(R.drawable.solid_red_30);
                    ivVideoplayFollow.setImageResource(R.mipmap.add_video);
                }

                // Stores counts, flags, publisher and post text for later use, and replaces picUrl
                // and videoUrl with the server's full URLs.
                praiseNum = bean.getObj().getPariseAmount();
                commentNum = bean.getObj().getCommentAmount();
                isPraise = bean.getObj().isPariseFlag();
                isFollow = bean.getObj().isFollowFlag();
                userId = bean.getObj().getPublishUid();
                content = bean.getObj().getContent();
                name = bean.getObj().getNickName();
                picUrl = bean.getObj().getPicFullUrl();
                videoUrl = bean.getObj().getVideoFullUrl();

                // Portrait or square videos fill the screen and crop the thumbnail; wider videos
                // keep their aspect ratio, e.g. 720 × 1280 fills the screen while 1920 × 1080 is
                // fitted.
                if (bean.getObj().getHeight() >= bean.getObj().getWidth()) {
                    mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                    ivPlayThun.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                    ivPlayThun.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

                Glide.with(mContext).load(picUrl).into(ivPlayThun);

                if (mVodPlayer == null) {
                    return;
                }

                // Restarts playback with the server's URL, replacing the stream started from the
                // intent.
                mVodPlayer.startPlay(videoUrl);

                // Posts the "VideoPauseOne" string on the default EventBus so subscribers
                // elsewhere can react to this video starting.
                EventBus.getDefault().post("VideoPauseOne");

                tvVideoplayKind.setText(bean.getObj().getDanceType());
                tvVideoplayLocation.setText(bean.getObj().getPublishAddress());
                tvVideoplayContent.setText(EmojiParser.parseToUnicode(bean.getObj().getContent()));
                tvVideoplayName.setText(bean.getObj().getNickName());
                tvDanceplayPraise.setText("" + bean.getObj().getPariseAmount());
                tvDanceplayComment.setText("" + bean.getObj().getCommentAmount());
                tvDanceplayShare.setText("" + bean.getObj().getRetransAmount());
                if (TextUtils.isEmpty(bean.getObj().getMusic())) {
                    // Without a music name the scrolling label reads as the author's original
                    // sound; otherwise it shows the music name.
                    tvVideoplayMusic.initScrollTextView(getWindowManager(), "@" + bean.getObj().getNickName() + "的作品原声", 1);
                } else {
                    tvVideoplayMusic.initScrollTextView(getWindowManager(), bean.getObj().getMusic(), 1);
                }
                tvVideoplayMusic.starScroll();
                // The location label is hidden when there is no address.
                if (bean.getObj().getPublishAddress() == null || TextUtils.isEmpty(bean.getObj().getPublishAddress())) {
                    tvVideoplayLocation.setVisibility(View.GONE);
                }
                // The dance type label is hidden when null, empty or the literal text "null".
                if (bean.getObj().getDanceType() == null || bean.getObj().getDanceType().equals("null") || TextUtils.isEmpty(bean.getObj().getDanceType())) {
                    tvVideoplayKind.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 视频点赞
     */
    private void videoPraise() {
        // Posts a praise for videoId; success needs no action because the caller has already
        // updated the icon and count.
        HashMap map = new HashMap();
        map.put("videoId", videoId);

        HttpBusiness.getInstance().postMap(mContext, "front/video/parise", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 视频取消点赞
     */
    private void videoPraiseCancel() {
        // Posts a praise removal for videoId; as with videoPraise only a failure is shown.
        HashMap map = new HashMap();
        map.put("videoId", videoId);

        HttpBusiness.getInstance().postMap(mContext, "front/video/pariseCancel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Counts lit stars per category and posts them with the review text for this work id, e.g.
     * face true, true, true, false, false gives facialExpression 3. The loop runs to faceList's
     * size and indexes all five lists, so each must hold at least as many entries as faceList. On
     * success it shows a toast and goes back.
     */
    private void commentWork(String comment) {
        faceScore = 0;
        bodyScore = 0;
        rhythmScore = 0;
        coordinateScore = 0;
        actionScore = 0;
        for (int i = 0; i < faceList.size(); i++) {
            if (faceList.get(i)) {
                faceScore++;
            }
            if (bofyList.get(i)) {
                bodyScore++;
            }
            if (rhythmList.get(i)) {
                rhythmScore++;
            }
            if (coordinateList.get(i)) {
                coordinateScore++;
            }
            if (actionList.get(i)) {
                actionScore++;
            }
        }

        HashMap map = new HashMap();
        // Server keys for the five scores: facial expression, body expression, stepping for
        // rhythm, bodyFix for coordination and action mastery.
        map.put("workId", id);
        map.put("facialExpression", faceScore);
        map.put("bodyExpression", bodyScore);
        map.put("stepping", rhythmScore);
        map.put("bodyFix", coordinateScore);
        map.put("actionMastery", actionScore);
        map.put("comments", comment);

        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/commentWork", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "点评成功");
                onBackPressed();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Resets every list to five false entries, then loads the stored review and lights the first N
     * stars of each category, e.g. a stepping score of 4 gives true, true, true, true, false. Each
     * stored count must stay between 0 and 5, since the lists hold five entries.
     */
    private void workCommentDetail() {
        faceList.clear();
        bofyList.clear();
        rhythmList.clear();
        coordinateList.clear();
        actionList.clear();

        faceList.add(false);
        faceList.add(false);
        faceList.add(false);
        faceList.add(false);
        faceList.add(false);

        bofyList.add(false);
        bofyList.add(false);
        bofyList.add(false);
        bofyList.add(false);
        bofyList.add(false);

        rhythmList.add(false);
        rhythmList.add(false);
        rhythmList.add(false);
        rhythmList.add(false);
        rhythmList.add(false);

        coordinateList.add(false);
        coordinateList.add(false);
        coordinateList.add(false);
        coordinateList.add(false);
        coordinateList.add(false);

        actionList.add(false);
        actionList.add(false);
        actionList.add(false);
        actionList.add(false);
        actionList.add(false);

        HashMap map = new HashMap();
        map.put("workId", id);

        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/workCommentDetail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                WorkCommentBean bean = gson.fromJson(result, WorkCommentBean.class);

                // Fills the review text box of the open rating dialog, turning emoji aliases back
                // into Unicode.
                et_workcomment.setText(EmojiParser.parseToUnicode(bean.getObj().getComments()));

                for (int i = 0; i < bean.getObj().getFacialExpression(); i++) {
                    faceList.set(i, true);
                }

                for (int i = 0; i < bean.getObj().getBodyExpression(); i++) {
                    bofyList.set(i, true);
                }

                for (int i = 0; i < bean.getObj().getStepping(); i++) {
                    rhythmList.set(i, true);
                }

                for (int i = 0; i < bean.getObj().getBodyFix(); i++) {
                    coordinateList.set(i, true);
                }

                for (int i = 0; i < bean.getObj().getActionMastery(); i++) {
                    actionList.set(i, true);
                }

                // Redraws all five star rows from the updated lists.
                faceAdapter.setList(faceList);
                bofyAdapter.setList(bofyList);
                rhythmAdapter.setList(rhythmList);
                coordinateAdapter.setList(coordinateList);
                actionAdapter.setList(actionList);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 分享统计
     */
    private void shareShare(int type) {
        // Reports a share of this video: objId is videoId, productType is fixed at 1, and type is
        // the platform code from 1 to 5 passed by the share sheet.
        HashMap map = new HashMap();

        map.put("objId", videoId);
        map.put("productType", 1);
        map.put("type", type);

        HttpBusiness.getInstance().postMap(mContext, "front/share/share", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 视频完整播放统计
     */
    private void searchWatch() {
        // Reports that the video was watched to the end; called from updateProgress near the end
        // of playback.
        HashMap map = new HashMap();

        map.put("videoId", videoId);

        HttpBusiness.getInstance().postMap(mContext, "search/watch", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    //更新进度条
    public void updateProgress() {
        // Schedules the next tick first, so the loop keeps running while paused and only skips the
        // refresh when the player is not playing.
        handler.sendEmptyMessageDelayed(101, 1000);
        if (mVodPlayer.isPlaying()) {
            // Both bars use the duration as max and the current time as progress, so they stay in
            // step.
            sbDanceplay.setMax((int) mVodPlayer.getDuration());
            sbDanceplay.setProgress((int) mVodPlayer.getCurrentPlaybackTime());
            sbDanceplaySeek.setMax((int) mVodPlayer.getDuration());
            sbDanceplaySeek.setProgress((int) mVodPlayer.getCurrentPlaybackTime());

            showTime();

            // True within the last second, e.g. duration 30 with position 29.2 gives 30 <= 30.2,
            // so the watch is reported.
            if (mVodPlayer.getDuration() <= mVodPlayer.getCurrentPlaybackTime() + 1) {
                searchWatch();
            }
        }
    }

    /**
     * Created while the activity is constructed, so it runs on the main thread; message 101 drives
     * the one-second progress loop.
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
