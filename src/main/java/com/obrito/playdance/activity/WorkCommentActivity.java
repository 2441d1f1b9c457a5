/*
 * Plays a submitted dance video in a loop and lets a teacher score it, or a viewer read back a
 * saved score, alongside likes, follows and a threaded comment sheet. initView reads the intent
 * extras, starts the TXVodPlayer and labels the action button from type. initData requests the
 * video details and seeds five star lists of five entries each. These lists are shared state:
 * showPopWork's grids render and edit them, workCommentDetail overwrites them with saved scores,
 * and commentWork counts them into the five scores it posts. Comments flow from popComment to
 * sendComment to videoComment, which refreshes the sheet through commentList.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.VideoCommentBean;
import com.obrito.playdance.bean.VideoDetailBean;
import com.obrito.playdance.bean.WorkCommentBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//查看作品、点评作品
public class WorkCommentActivity extends BaseActivity {
    @BindView(R.id.civ_videoplay_head)
    CircleImageView civVideoplayHead;
    /**
     * Overlay icon that is shown while playback is paused and hidden while it runs; onPause,
     * onResume and the cover tap keep it in step with the player.
     */
    @BindView(R.id.iv_dance_play)
    ImageView ivDancePlay;
    /**
     * Surface the TXVodPlayer renders into; onDestroy releases it after the player is stopped.
     */
    @BindView(R.id.txvv_dance_play)
    TXCloudVideoView txvvDancePlay;
    /**
     * Praise icon; videoDetail sets it from the server's flag and the praise click swaps it
     * locally.
     */
    @BindView(R.id.iv_danceplay_praise)
    ImageView ivDanceplayPraise;
    @BindView(R.id.tv_danceplay_praise)
    TextView tvDanceplayPraise;
    @BindView(R.id.tv_danceplay_comment)
    TextView tvDanceplayComment;
    @BindView(R.id.tv_danceplay_share)
    TextView tvDanceplayShare;
    @BindView(R.id.tv_videoplay_kind)
    TextView tvVideoplayKind;
    @BindView(R.id.tv_videoplay_location)
    TextView tvVideoplayLocation;
    @BindView(R.id.tv_videoplay_content)
    TextView tvVideoplayContent;
    @BindView(R.id.tv_videoplay_name)
    TextView tvVideoplayName;
    /**
     * Follow button; videoDetail hides it or gives it the add style, and a successful follow hides
     * it after two seconds.
     */
    @BindView(R.id.iv_videoplay_follow)
    ImageView ivVideoplayFollow;
    /**
     * User info strip; its background changes on the follow tap and is cleared two seconds after
     * the follow succeeds.
     */
    @BindView(R.id.ll_videoplay_user)
    LinearLayout llVideoplayUser;
    /**
     * Cover image loaded from picUrl; tapping it toggles playback.
     */
    @BindView(R.id.ivPlayThun)
    ImageView ivPlayThun;
    @BindView(R.id.tv_coursestudent_btn)
    TextView tvCoursestudentBtn;
    @BindView(R.id.iv_coursestudent_btn)
    ImageView ivCoursestudentBtn;
    /**
     * Container for the review or view button; it is visible only when type is 1 or 3.
     */
    @BindView(R.id.ll_coursestudent_btn)
    LinearLayout llCoursestudentBtn;
    /**
     * Comment box inside the score dialog, reassigned each time that dialog builds its view;
     * workCommentDetail writes saved text into it, so the dialog must be built before that
     * response arrives.
     */
    private EditText et_workcomment;
    /**
     * The five grid adapters are created in showPopWork and each renders one star list; adapter is
     * the top-level comment list built in popComment and filled by commentList.
     */
    private CanRVAdapter faceAdapter, bofyAdapter, rhythmAdapter, coordinateAdapter, actionAdapter, adapter;
    /**
     * Each star list holds exactly five entries, one per star; a true entry draws one star image
     * and false the other, and the number of true entries is that category's score. The list
     * objects are passed to the adapters by reference, and edits show after setList.
     */
    private List<Boolean> faceList = new ArrayList<>();
    private List<Boolean> bofyList = new ArrayList<>();
    private List<Boolean> rhythmList = new ArrayList<>();
    private List<Boolean> coordinateList = new ArrayList<>();
    private List<Boolean> actionList = new ArrayList<>();
    /**
     * Scores are recomputed from the lists at the start of commentWork, so their values between
     * submissions carry no meaning.
     */
    private int faceScore = 0;
    private int bodyScore = 0;
    private int rhythmScore = 0;
    private int coordinateScore = 0;
    private int actionScore = 0;
    /**
     * Created in initView and never replaced; the lifecycle callbacks pause, resume and stop it.
     */
    private TXVodPlayer mVodPlayer;
    /**
     * Whether the user wants playback; only the cover tap changes it, so onPause leaves it alone
     * and onResume resumes only while it is still true.
     */
    private boolean isplay = true;
    //1.点评作品  3.查看作品
    private int type;
    /**
     * id is sent as workId to the scoring endpoints and videoId keys every video, praise and
     * comment request; both become 0 when the intent lacks them.
     */
    private int id, videoId;
    /**
     * Both come from the intent and are null when absent.
     */
    private String picUrl, videoUrl;
    //关注,点赞
    private boolean isFollow, isPraise;
    /**
     * Local counters seeded by videoDetail; praiseNum moves by one per tap without another server
     * read, and commentNum stays 0 until the details load.
     */
    private int praiseNum, commentNum;
    /**
     * Publisher id from videoDetail, posted by userFollow; it stays 0 until the details load.
     */
    private int userId;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Makes the status bar transparent with light icons and lets content draw beneath it, with
        // keyboardEnable asking the bar library to adjust the layout for the soft keyboard.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0f)
                .init();
        setContentView(R.layout.activity_work_comment);
    }

    @Override
    public void initView() {
        // Missing int extras fall back to 0 and missing string extras to null.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        videoId = getIntent().getIntExtra("videoId", 0);
        picUrl = getIntent().getStringExtra("picUrl");
        videoUrl = getIntent().getStringExtra("videoUrl");
        // Looping restarts the video at its end, so playback only stops on pause or destroy;
        // full-fill render mode scales the picture to fill the view.
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setLoop(true);
        mVodPlayer.setPlayerView(txvvDancePlay);
        mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        // Glide loads the cover asynchronously, so it shows while the stream starts.
        Glide.with(this).load(picUrl).into(ivPlayThun);
        if (mVodPlayer == null) return;
        // Streaming starts at once; isplay starts true, so onResume also resumes it and hides the
        // overlay.
        mVodPlayer.startPlay(videoUrl);
        // type 1 labels the button for reviewing and type 3 for viewing; any other type, such as
        // 2, hides it entirely.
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
    }

    @Override
    public void initData() {
        // Fetches praise and follow state, counts and text for videoId, so it depends on initView
        // having read the extras first.
        videoDetail();
        // Every entry starts true, so a reviewer who submits without touching a grid sends 5 in
        // each category; workCommentDetail later replaces these with false before filling saved
        // scores.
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
        // Runs on every return to the foreground, including the first one after initView has
        // started the stream, so the overlay icon is hidden here unless the user paused it.
        super.onResume();
        //继续播放
        if (mVodPlayer != null && isplay) {
            mVodPlayer.resume();
            ivDancePlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // Pauses whenever the screen leaves the foreground and shows the overlay, but leaves
        // isplay unchanged so onResume can tell a lifecycle pause from a user pause.
        super.onPause();
        //暂停播放
        if (mVodPlayer != null) {
            mVodPlayer.pause();
            ivDancePlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁播放
        if (mVodPlayer != null) {
            // Stops the stream first, then releases the render view.
            mVodPlayer.stopPlay(true);
        }
        if (txvvDancePlay != null) {
            txvvDancePlay.onDestroy();
        }
    }

    @OnClick({R.id.iv_comment_back, R.id.ivPlayThun, R.id.ll_coursestudent_btn, R.id.ll_danceplay_praise, R.id.tv_danceplay_comment, R.id.iv_videoplay_follow, R.id.tv_danceplay_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_comment_back:
                onBackPressed();
                break;
            // Toggles on the player's actual state, not on isplay, then records the choice in
            // isplay for onResume. For example, tapping while playing pauses, shows the overlay
            // and sets isplay to false, so a later onResume keeps the video paused.
            case R.id.ivPlayThun:
                if (mVodPlayer == null) return;
                if (mVodPlayer.isPlaying()) {
                    mVodPlayer.pause();
                    ivDancePlay.setVisibility(View.VISIBLE);
                    isplay = false;
                } else {
                    mVodPlayer.resume();
                    ivDancePlay.setVisibility(View.GONE);
                    isplay = true;
                }
                break;
            // Both types open the score dialog; for type 3, workCommentDetail then resets the star
            // lists to all false and refills them and the comment box from the saved review.
            case R.id.ll_coursestudent_btn:
                if (type == 1) {
                    showPopWork();
                } else {
                    showPopWork();
                    workCommentDetail();
                }
                break;
            // The icon and count change at once, before the request returns, and onError only
            // shows a toast, so the local state keeps its new value whatever the outcome. For
            // example, praiseNum 7 with isPraise false becomes 8 with isPraise true, and the next
            // tap goes back to 7.
            case R.id.ll_danceplay_praise:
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
            case R.id.tv_danceplay_comment:
                popComment();
                break;
            // Switches the strip and button to the followed style immediately; the button itself
            // is hidden only after userFollow succeeds.
            case R.id.iv_videoplay_follow:
                userFollow();
                llVideoplayUser.setBackgroundResource(R.drawable.solid_blacktrans_40);
                ivVideoplayFollow.setBackgroundResource(R.drawable.solid_white_30);
                ivVideoplayFollow.setImageResource(R.mipmap.choose_video);
                isFollow = true;
                break;
            default:
                break;
        }
    }

    /**
     * Builds a centred score dialog with five grids of five columns, so each category shows one
     * row of five stars bound to its shared list.
     */
    private void showPopWork() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_comment_work)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView rvWorkcommentFace = holder.getView(R.id.rv_workcomment_face);
                        RecyclerView rvWorkcommentBody = holder.getView(R.id.rv_workcomment_body);
                        RecyclerView rvWorkcommentRhythm = holder.getView(R.id.rv_workcomment_rhythm);
                        RecyclerView rvWorkcommentCoordinate = holder.getView(R.id.rv_workcomment_coordinate);
                        RecyclerView rvWorkcommentAction = holder.getView(R.id.rv_workcomment_action);
                        et_workcomment = holder.getView(R.id.et_workcomment);
                        TextView tv_workcomment_cancel = holder.getView(R.id.tv_workcomment_cancel);
                        TextView tv_workcomment_confirm = holder.getView(R.id.tv_workcomment_confirm);
                        LinearLayout ll_workcomment_btn = holder.getView(R.id.ll_workcomment_btn);
                        // Viewing mode hides cancel and confirm, and the star handlers below also
                        // ignore taps, so the dialog is read-only.
                        if (type == 3) {
                            ll_workcomment_btn.setVisibility(View.GONE);
                        }
                        tv_workcomment_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tv_workcomment_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empty text blocks submission with a toast; otherwise the dialog
                                // closes right after commentWork sends the request, without
                                // waiting for the response.
                                if (TextUtils.isEmpty(et_workcomment.getText().toString())) {
                                    Toast.makeText(mContext, "请输入评价", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                commentWork(et_workcomment.getText().toString());
                                dialog.dismiss();
                            }
                        });

                        // Each grid repeats the same pattern: tapping star i lights stars 0 to i,
                        // dims the rest and rebinds the grid. For example, tapping the third star
                        // (i = 2) turns [T,T,T,T,T] into [T,T,T,F,F], a score of 3.
                        rvWorkcommentFace.setLayoutManager(new GridLayoutManager(mContext, 5));
                        faceAdapter = new CanRVAdapter<Boolean>(rvWorkcommentFace, R.layout.item_work_comment) {
                            @Override
                            protected void setView(CanHolderHelper helper, final int i, Boolean bean) {
                                ImageView ivItemWorkcomment = helper.getImageView(R.id.iv_item_workcomment);
                                if (bean) {
                                    ivItemWorkcomment.setImageResource(R.mipmap.workcomment_stary);
                                } else {
                                    ivItemWorkcomment.setImageResource(R.mipmap.workcomment_starg);
                                }
                                ivItemWorkcomment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // In type 3 taps do nothing, so the saved score shown
                                        // stays untouched.
                                        if (type == 3) {
                                            return;
                                        }
                                        // Rewrites the list in place, so commentWork later counts
                                        // this same edited list.
                                        for (int k = 0; k < faceList.size(); k++) {
                                            if (k <= i) {
                                                faceList.set(k, true);
                                            } else {
                                                faceList.set(k, false);
                                            }
                                        }
                                        // Rebinds from the edited list so every star redraws.
                                        faceAdapter.setList(faceList);
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {
                            }
                        };
                        rvWorkcommentFace.setAdapter(faceAdapter);

                        // Same star logic as the face grid, bound to bofyList and bofyAdapter.
                        rvWorkcommentBody.setLayoutManager(new GridLayoutManager(mContext, 5));
                        bofyAdapter = new CanRVAdapter<Boolean>(rvWorkcommentBody, R.layout.item_work_comment) {
                            @Override
                            protected void setView(CanHolderHelper helper, final int i, Boolean bean) {
                                ImageView ivItemWorkcomment = helper.getImageView(R.id.iv_item_workcomment);
                                if (bean) {
                                    ivItemWorkcomment.setImageResource(R.mipmap.workcomment_stary);
                                } else {
                                    ivItemWorkcomment.setImageResource(R.mipmap.workcomment_starg);
                                }
                                ivItemWorkcomment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (type == 3) {
                                            return;
                                        }
                                        for (int k = 0; k < bofyList.size(); k++) {
                                            if (k <= i) {
                                                bofyList.set(k, true);
                                            } else {
                                                bofyList.set(k, false);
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
                        rvWorkcommentBody.setAdapter(bofyAdapter);

                        // Same star logic, bound to rhythmList.
                        rvWorkcommentRhythm.setLayoutManager(new GridLayoutManager(mContext, 5));
                        rhythmAdapter = new CanRVAdapter<Boolean>(rvWorkcommentRhythm, R.layout.item_work_comment) {
                            @Override
                            protected void setView(CanHolderHelper helper, final int i, Boolean bean) {
                                ImageView ivItemWorkcomment = helper.getImageView(R.id.iv_item_workcomment);
                                if (bean) {
                                    ivItemWorkcomment.setImageResource(R.mipmap.workcomment_stary);
                                } else {
                                    ivItemWorkcomment.setImageResource(R.mipmap.workcomment_starg);
                                }
                                ivItemWorkcomment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (type == 3) {
                                            return;
                                        }
                                        for (int k = 0; k < rhythmList.size(); k++) {
                                            if (k <= i) {
                                                rhythmList.set(k, true);
                                            } else {
                                                rhythmList.set(k, false);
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
                        rvWorkcommentRhythm.setAdapter(rhythmAdapter);

                        // Same star logic, bound to coordinateList.
                        rvWorkcommentCoordinate.setLayoutManager(new GridLayoutManager(mContext, 5));
                        coordinateAdapter = new CanRVAdapter<Boolean>(rvWorkcommentCoordinate, R.layout.item_work_comment) {
                            @Override
                            protected void setView(CanHolderHelper helper, final int i, Boolean bean) {
                                ImageView ivItemWorkcomment = helper.getImageView(R.id.iv_item_workcomment);
                                if (bean) {
                                    ivItemWorkcomment.setImageResource(R.mipmap.workcomment_stary);
                                } else {
                                    ivItemWorkcomment.setImageResource(R.mipmap.workcomment_starg);
                                }
                                ivItemWorkcomment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (type == 3) {
                                            return;
                                        }
                                        for (int k = 0; k < coordinateList.size(); k++) {
                                            if (k <= i) {
                                                coordinateList.set(k, true);
                                            } else {
                                                coordinateList.set(k, false);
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
                        rvWorkcommentCoordinate.setAdapter(coordinateAdapter);

                        // Same star logic, bound to actionList.
                        rvWorkcommentAction.setLayoutManager(new GridLayoutManager(mContext, 5));
                        actionAdapter = new CanRVAdapter<Boolean>(rvWorkcommentAction, R.layout.item_work_comment) {
                            @Override
                            protected void setView(CanHolderHelper helper, final int i, Boolean bean) {
                                ImageView ivItemWorkcomment = helper.getImageView(R.id.iv_item_workcomment);
                                if (bean) {
                                    ivItemWorkcomment.setImageResource(R.mipmap.workcomment_stary);
                                } else {
                                    ivItemWorkcomment.setImageResource(R.mipmap.workcomment_starg);
                                }
                                ivItemWorkcomment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (type == 3) {
                                            return;
                                        }
                                        for (int k = 0; k < actionList.size(); k++) {
                                            if (k <= i) {
                                                actionList.set(k, true);
                                            } else {
                                                actionList.set(k, false);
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
                        rvWorkcommentAction.setAdapter(actionAdapter);

                        // Initial bind from the current lists: all lit after initData, or whatever
                        // an earlier tap or workCommentDetail left in them.
                        faceAdapter.setList(faceList);
                        bofyAdapter.setList(bofyList);
                        rhythmAdapter.setList(rhythmList);
                        coordinateAdapter.setList(coordinateList);
                        actionAdapter.setList(actionList);
                    }
                })
                .setOutCancel(true)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    //评论弹窗
    private void popComment() {
        // Bottom sheet of comments: each top-level row has its own nested adapter for replies, and
        // tapping the input text, a row or a reply opens sendComment with the matching target id.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_video_comment)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_popvideocomment_num = holder.getView(R.id.tv_popvideocomment_num);
                        TextView tv_popvideocomment = holder.getView(R.id.tv_popvideocomment);
                        ImageView iv_popvideocomment_close = holder.getView(R.id.iv_popvideocomment_close);
                        RecyclerView rv_popvideocomment = holder.getView(R.id.rv_popvideocomment);
                        CircleImageView civ_popvideocomment = holder.getView(R.id.civ_popvideocomment);
                        // commentNum comes from videoDetail and is not updated after posting, so
                        // the header shows the count from the last detail load.
                        tv_popvideocomment_num.setText(commentNum + "条评论");
                        iv_popvideocomment_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tv_popvideocomment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 0 marks a new top-level comment rather than a reply.
                                sendComment(0);
                            }
                        });
                        rv_popvideocomment.setLayoutManager(new LinearLayoutManager(mContext));
                        // Stored in the field so commentList can fill it when its response
                        // arrives.
                        adapter = new CanRVAdapter<VideoCommentBean.ObjBean.ListBean>(rv_popvideocomment, R.layout.item_pop_comment) {
                            @Override
                            protected void setView(CanHolderHelper helper, int i, final VideoCommentBean.ObjBean.ListBean bean) {
                                helper.setText(R.id.tv_itempop_comment_name, bean.getCommentName());
                                helper.setText(R.id.tv_itempop_comment_content, bean.getContent());
                                helper.setText(R.id.tv_itempop_comment_praise, bean.getPariseAmount() + "");
                                LinearLayout ll_itempop_comment = helper.getView(R.id.ll_itempop_comment);
                                TextView tv_itempop_comment_more = helper.getView(R.id.tv_itempop_comment_more);
                                RecyclerView rv_itempop_comment = helper.getView(R.id.rv_itempop_comment);
                                rv_itempop_comment.setLayoutManager(new LinearLayoutManager(mContext));
                                // This local adapter shadows the field of the same name; it holds
                                // one row's replies, starting with those embedded in the row and
                                // replaced when more are loaded.
                                final CanRVAdapter<VideoCommentBean.ObjBean.ListBean.SubCommentBean> adapter = new CanRVAdapter<VideoCommentBean.ObjBean.ListBean.SubCommentBean>(rv_itempop_comment, R.layout.item_popcomment_child) {
                                    @Override
                                    protected void setView(CanHolderHelper helper, int i, final VideoCommentBean.ObjBean.ListBean.SubCommentBean bean) {
                                        helper.setText(R.id.tv_itempopchild_comment_name, bean.getCommentName());
                                        // Shows the reply with a reply prefix, the name of the
                                        // comment it answers, and its content.
                                        helper.setText(R.id.tv_itempopchild_comment_content, "回复 " + bean.getPcommentName() + "：" + bean.getContent());
                                        helper.setText(R.id.tv_itempopchild_comment_praise, bean.getPariseAmount() + "");
                                        LinearLayout ll_itempopchild_comment = helper.getView(R.id.ll_itempopchild_comment);
                                        ll_itempopchild_comment.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Replying to a reply passes that reply's own id as
                                                // the target.
                                                sendComment(bean.getId());
                                            }
                                        });
                                    }

                                    @Override
                                    protected void setItemListener(CanHolderHelper helper) {
                                    }
                                };
                                rv_itempop_comment.setAdapter(adapter);
                                adapter.setList(bean.getSubComment());
                                ll_itempop_comment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sendComment(bean.getId());
                                    }
                                });
                                tv_itempop_comment_more.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Loads this thread's replies by rootId and swaps them
                                        // into this row's own reply adapter.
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
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
        // Requests the first page of top-level comments; the response fills the adapter field that
        // convertView assigns.
        commentList(0, null);
    }

    //发送评论框
    private void sendComment(final Integer commentId) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_send_comment)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText et_pop_sendcomment = holder.getView(R.id.et_pop_sendcomment);
                        TextView tv_pop_sendcomment = holder.getView(R.id.tv_pop_sendcomment);
                        tv_pop_sendcomment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.isEmpty(et_pop_sendcomment.getText().toString())) {
                                    Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Dismisses as soon as the request is sent; the sheet refreshes in
                                // videoComment's success callback.
                                videoComment(commentId == null ? 0 : commentId, et_pop_sendcomment.getText().toString());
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

    //视频评论 commentId: 0-发布评论 ，其它-指定评论回复
    private void videoComment(int commentId, String content) {
        // A reply differs from a top-level comment only by the extra commentId key.
        HashMap<String, Object> maps = new HashMap<>();
        if (commentId == 0) {
            maps.put("videoId", videoId);
            maps.put("content", content);
        } else {
            maps.put("videoId", videoId);
            maps.put("commentId", commentId);
            maps.put("content", content);
        }
        HttpBusiness.getInstance().postMap(mContext, "front/video/comment", maps, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                // Reloads the top-level first page, so rows rebind and their replies fall back to
                // the embedded ones.
                commentList(0, null);
            }

            @Override
            public void onError(String errorMsg) {
                // Errors here, as in every request in this class, surface only as a toast with the
                // returned message.
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //评论列表 rootid：评论分组id 默认0，获取评论列表
    private void commentList(int rootid, final CanRVAdapter adapterChild) {
        // Always page 1 with size 20, so at most 20 items come back per request; rootId is added
        // only when loading a thread.
        HashMap<String, Object> maps = new HashMap<>();
        if (rootid == 0) {
            maps.put("videoId", videoId);
            maps.put("pageNum", 1);
            maps.put("pageSize", 20);
        } else {
            maps.put("videoId", videoId);
            maps.put("rootId", rootid);
            maps.put("pageNum", 1);
            maps.put("pageSize", 20);
        }
        HttpBusiness.getInstance().postMap(mContext, "front/video/commentList", maps, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                VideoCommentBean videoBean = new Gson().fromJson(json, VideoCommentBean.class);
                // rootid 0 fills the top-level list; otherwise adapterChild must be the row's
                // reply adapter, as passed from the more click.
                if (rootid == 0) {
                    adapter.setList(videoBean.getObj().getList());
                } else {
                    // Replies arrive as top-level items. They are copied into SubCommentBean,
                    // carrying over the id, commentName, pcommentName, content and praise count.
                    List<VideoCommentBean.ObjBean.ListBean.SubCommentBean> list = new ArrayList<>();
                    // Replies arrive in the same top-level item shape, so each is copied field by
                    // field into a SubCommentBean for the reply adapter.
                    for (int k = 0; k < videoBean.getObj().getList().size(); k++) {
                        VideoCommentBean.ObjBean.ListBean.SubCommentBean subCommentBean = new VideoCommentBean.ObjBean.ListBean.SubCommentBean();
                        subCommentBean.setId(videoBean.getObj().getList().get(k).getId());
                        subCommentBean.setCommentName(videoBean.getObj().getList().get(k).getCommentName());
                        subCommentBean.setPcommentName(videoBean.getObj().getList().get(k).getPcommentName());
                        subCommentBean.setContent(videoBean.getObj().getList().get(k).getContent());
                        subCommentBean.setPariseAmount(videoBean.getObj().getList().get(k).getPariseAmount());
                        list.add(subCommentBean);
                    }
                    adapterChild.setList(list);
                }
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //关注用户
    private void userFollow() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/follow", maps, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                // Waits two seconds, with an empty one-second tick, before hiding the follow
                // button and clearing the strip, so the followed style shows briefly.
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
            public void onError(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //视频详情
    private void videoDetail() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", videoId);
        HttpBusiness.getInstance().postMap(mContext, "front/video/detail", maps, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                VideoDetailBean videoBean = new Gson().fromJson(json, VideoDetailBean.class);
                // The icon follows the server flag here, and isPraise is set from the same flag
                // below, so the first tap sends the matching request.
                if (videoBean.getObj().isPariseFlag()) {
                    ivDanceplayPraise.setImageResource(R.mipmap.videoplay_praised);
                } else {
                    ivDanceplayPraise.setImageResource(R.mipmap.videoplay_praise);
                }
                // A user already followed gets no button; otherwise the button takes the add
                // style.
                if (videoBean.getObj().isFollowFlag()) {
                    ivVideoplayFollow.setVisibility(View.GONE);
                } else {
                    ivVideoplayFollow.setBackgroundResource(R.drawable.solid_red_30);
                    ivVideoplayFollow.setImageResource(R.mipmap.add_video);
                }
                praiseNum = videoBean.getObj().getPariseAmount();
                commentNum = videoBean.getObj().getCommentAmount();
                isPraise = videoBean.getObj().isPariseFlag();
                isFollow = videoBean.getObj().isFollowFlag();
                // userFollow posts this id; until this callback runs, userId stays 0.
                userId = videoBean.getObj().getPublishUid();
                tvVideoplayKind.setText(videoBean.getObj().getDanceType());
                tvVideoplayLocation.setText(videoBean.getObj().getPublishAddress());
                tvVideoplayContent.setText(videoBean.getObj().getContent());
                tvVideoplayName.setText(videoBean.getObj().getNickName());
                // The text views show the server amounts directly; later praise taps adjust
                // praiseNum starting from this value.
                tvDanceplayPraise.setText(videoBean.getObj().getPariseAmount() + "");
                tvDanceplayComment.setText(videoBean.getObj().getCommentAmount() + "");
                tvDanceplayShare.setText(videoBean.getObj().getRetransAmount() + "");
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //作品点赞
    private void videoPraise() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("videoId", videoId);
        // Success needs no handling because the click has already updated the icon and count.
        HttpBusiness.getInstance().postMap(mContext, "front/video/parise", maps, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //作品取消点赞
    private void videoPraiseCancel() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("videoId", videoId);
        // Like videoPraise, success is ignored because the click already updated the local state.
        HttpBusiness.getInstance().postMap(mContext, "front/video/pariseCancel", maps, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //点评作品
    private void commentWork(String comment) {
        // Scores are rebuilt from the current lists on each submission.
        faceScore = 0;
        bodyScore = 0;
        rhythmScore = 0;
        coordinateScore = 0;
        actionScore = 0;
        // A single loop bounded by faceList covers all five lists, which relies on each list
        // holding five entries, as initData and workCommentDetail set up. For example, face
        // [T,T,T,F,F] gives faceScore 3.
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
        HashMap<String, Object> maps = new HashMap<>();
        // Posts the work id, five scores in 0 to 5 and the comment text under the server's field
        // names.
        maps.put("workId", id);
        maps.put("facialExpression", faceScore);
        maps.put("bodyExpression", bodyScore);
        maps.put("stepping", rhythmScore);
        maps.put("bodyFix", coordinateScore);
        maps.put("actionMastery", actionScore);
        maps.put("comments", comment);
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/commentWork", maps, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                Toast.makeText(mContext, "点评成功", Toast.LENGTH_SHORT).show();
                // On success the screen closes.
                onBackPressed();
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //详情点评作品
    private void workCommentDetail() {
        // Resets every list to five false entries, so a category without a saved score renders
        // with no lit stars.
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
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("workId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/workCommentDetail", maps, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                WorkCommentBean workCommentBean = new Gson().fromJson(json, WorkCommentBean.class);
                // Writes into the dialog's comment box, which showPopWork must already have
                // assigned.
                et_workcomment.setText(workCommentBean.getObj().getComments());
                // A saved score s lights stars 0 to s-1; for example, stepping 4 lights rhythmList
                // entries 0 to 3. Each score must lie within 0 to 5 to fit the five entries.
                for (int k = 0; k < workCommentBean.getObj().getFacialExpression(); k++) {
                    faceList.set(k, true);
                }
                for (int k = 0; k < workCommentBean.getObj().getBodyExpression(); k++) {
                    bofyList.set(k, true);
                }
                for (int k = 0; k < workCommentBean.getObj().getStepping(); k++) {
                    rhythmList.set(k, true);
                }
                for (int k = 0; k < workCommentBean.getObj().getBodyFix(); k++) {
                    coordinateList.set(k, true);
                }
                for (int k = 0; k < workCommentBean.getObj().getActionMastery(); k++) {
                    actionList.set(k, true);
                }
                // Rebinds the grids, which showPopWork created just before this request was made.
                faceAdapter.setList(faceList);
                bofyAdapter.setList(bofyList);
                rhythmAdapter.setList(rhythmList);
                coordinateAdapter.setList(coordinateList);
                actionAdapter.setList(actionList);
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
