package com.obrito.playdance.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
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
import com.obrito.playdance.activity.NoticeLivePlayActivity;
import com.obrito.playdance.activity.PersonalInfoActivity;
import com.obrito.playdance.activity.VideoPlayActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.LiveListBean;
import com.obrito.playdance.bean.SearchAllBean;
import com.obrito.playdance.bean.SearchItemBean;
import com.obrito.playdance.bean.SearchRequestBean;
import com.obrito.playdance.bean.UserListBean;
import com.obrito.playdance.bean.VideoCommentBean;
import com.obrito.playdance.bean.VideoListBean;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.okhttp.FileCallBack;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.RoundRelativeLayout;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.vdurmont.emoji.EmojiParser;

import de.hdodenhof.circleimageview.CircleImageView;

import info.wangchen.simplehud.SimpleHUD;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment {

    private int type;
    private String key;

    public static SearchFragment newInstance(int type, String key) {
        SearchFragment fragment = new SearchFragment();
        fragment.type = type;
        fragment.key = key;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_search_user)
    TextView tvSearchUser;
    @BindView(R.id.tv_search_class)
    TextView tvSearchClass;
    @BindView(R.id.tv_search_course)
    TextView tvSearchCourse;
    @BindView(R.id.ll_search_nodata)
    LinearLayout llSearchNodata;
    @BindView(R.id.tv_search_work)
    TextView tvSearchWork;
    @BindView(R.id.tv_search_live)
    TextView tvSearchLive;
    @BindView(R.id.rv_search_user)
    RecyclerView rvSearchUser;
    @BindView(R.id.rv_search_class)
    RecyclerView rvSearchClass;
    @BindView(R.id.rv_search_course)
    RecyclerView rvSearchCourse;
    @BindView(R.id.rv_search_live)
    RecyclerView rvSearchLive;
    @BindView(R.id.rv_search_work)
    RecyclerView rvSearchWork;
    @BindView(R.id.nsv_search)
    NestedScrollView nsvSearch;
    @BindView(R.id.rv_search_item)
    RecyclerView rvSearchItem;
    private CanRVAdapter userAdapter;
    private CanRVAdapter classAdapter;
    private CanRVAdapter courseAdapter;
    private CanRVAdapter liveAdapter;
    private CanRVAdapter workAdapter;
    private CanRVAdapter itemAdapter;
    private List<VideoListBean.ObjBean.ListBean> urlList = new ArrayList<>();
    private List<UserListBean.ObjBean.ListBean> userList = new ArrayList<>();

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
            key = getArguments().getString("key", key);
        }
        if (type == 1) {
            nsvSearch.setVisibility(View.VISIBLE);
        } else {
            nsvSearch.setVisibility(View.GONE);
        }
        initRecycler();
    }

    @Override
    protected void lazyLoad() {
        urlList.clear();
        userList.clear();
        if (type == 1) {
            indexSearch();
        } else {
            itemSearch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEventBus(SearchRequestBean bean) {
        urlList.clear();
        userList.clear();
        key = bean.key;
        if (type == 1) {
            indexSearch();
        } else {
            itemSearch();
        }
    }

    @OnClick({R.id.tv_search_user, R.id.tv_search_class, R.id.tv_search_course, R.id.tv_search_live, R.id.tv_search_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_user:
                EventBus.getDefault().post("search_2");
                break;
            case R.id.tv_search_class:
                EventBus.getDefault().post("search_3");
                break;
            case R.id.tv_search_course:
                EventBus.getDefault().post("search_4");
                break;
            case R.id.tv_search_live:
                EventBus.getDefault().post("search_5");
                break;
            case R.id.tv_search_work:
                EventBus.getDefault().post("search_1");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        Jzvd.backPress();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    private void initRecycler() {
        //user 用户
        if (type == 1) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvSearchUser.setLayoutManager(manager);
            userAdapter = new CanRVAdapter<UserListBean.ObjBean.ListBean>(rvSearchUser, R.layout.item_search_user) {
                @Override
                protected void setView(CanHolderHelper h, int position, UserListBean.ObjBean.ListBean bean) {
                    h.setText(R.id.tv_search_username, bean.getNickname());
                    h.setText(R.id.tv_search_user_work, "粉丝 " + bean.getFansAmount());
                    LinearLayout llSearchUser = h.getView(R.id.ll_search_user);
                    CircleImageView civSearchUser = h.getView(R.id.civ_search_user);
                    TextView tv_search_user_follow = h.getView(R.id.tv_search_user_follow);

                    Glide.with(mContext).load(bean.getPicUrl()).into(civSearchUser);
                    if (bean.isFollowFlag()) {
                        tv_search_user_follow.setBackgroundResource(R.drawable.solid_gray_40);
                        tv_search_user_follow.setTextColor(Color.parseColor("#9A9CA6"));
                        tv_search_user_follow.setText("已关注");
                    } else {
                        tv_search_user_follow.setBackgroundResource(R.drawable.solid_pink_30);
                        tv_search_user_follow.setTextColor(Color.parseColor("#ffff4117"));
                        tv_search_user_follow.setText("关注");
                    }

                    tv_search_user_follow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                                it = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(it);
                                return;
                            }
                            if (bean.isFollowFlag()) {
                                followCancel(bean.getId());
                                tv_search_user_follow.setBackgroundResource(R.drawable.solid_pink_30);
                                tv_search_user_follow.setTextColor(Color.parseColor("#ffff4117"));
                                tv_search_user_follow.setText("关注");
                                userList.get(position).setFollowFlag(false);
                            } else {
                                userFollow(bean.getId());
                                tv_search_user_follow.setBackgroundResource(R.drawable.solid_gray_40);
                                tv_search_user_follow.setTextColor(Color.parseColor("#9A9CA6"));
                                tv_search_user_follow.setText("已关注");
                                userList.get(position).setFollowFlag(true);
                            }
                        }
                    });

                    llSearchUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonalInfoActivity.startAty(mContext, 2, bean.getId());
                        }
                    });
                }

                @Override
                protected void setItemListener(CanHolderHelper helper) {

                }
            };
            rvSearchUser.setAdapter(userAdapter);
            // class 班级
            rvSearchClass.setLayoutManager(new LinearLayoutManager(mContext));
            classAdapter = new CanRVAdapter<SearchAllBean.ObjBean.ClassesBean.ListBean>(rvSearchClass, R.layout.item_search_course) {
                @Override
                protected void setView(CanHolderHelper h, int position, SearchAllBean.ObjBean.ClassesBean.ListBean bean) {
                    h.setText(R.id.tv_search_course_name, bean.getName());
                    h.setText(R.id.tv_search_course_price, "¥" + bean.getPriceList().get(0).getPrice());
                    h.setText(R.id.tv_search_course_type, bean.getDanceType() + " " + bean.getPriceList().get(0).getClassAmount() + "课时");
                    LinearLayout llSearchCourse = h.getView(R.id.ll_search_course);
                    ImageView ivSearchCourse = h.getView(R.id.iv_search_course);

                    Glide.with(mContext).load(bean.getPicFullUrl()).into(ivSearchCourse);

                    llSearchCourse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            it = new Intent(mContext, CourseDetailActivity.class);
                            it.putExtra("id", bean.getId());
                            it.putExtra("type", 1);
                            startActivity(it);
                        }
                    });
                }

                @Override
                protected void setItemListener(CanHolderHelper helper) {

                }
            };
            rvSearchClass.setAdapter(classAdapter);

            //course 课程
            rvSearchCourse.setLayoutManager(new LinearLayoutManager(mContext));
            courseAdapter = new CanRVAdapter<SearchAllBean.ObjBean.CourseBean.ListBeanX>(rvSearchClass, R.layout.item_search_course) {
                @Override
                protected void setView(CanHolderHelper h, int position, SearchAllBean.ObjBean.CourseBean.ListBeanX bean) {
                    h.setText(R.id.tv_search_course_name, bean.getName());
                    h.setText(R.id.tv_search_course_price, "¥" + bean.getPrice());
                    h.setText(R.id.tv_search_course_type, bean.getDanceType() + " " + bean.getTotalClasses() + "节课");
                    LinearLayout llSearchCourse = h.getView(R.id.ll_search_course);
                    ImageView ivSearchCourse = h.getView(R.id.iv_search_course);

                    Glide.with(mContext).load(bean.getPicFullUrl()).into(ivSearchCourse);

                    llSearchCourse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            it = new Intent(mContext, CourseDetailActivity.class);
                            it.putExtra("id", bean.getId());
                            it.putExtra("type", 2);
                            startActivity(it);
                        }
                    });
                }

                @Override
                protected void setItemListener(CanHolderHelper helper) {

                }
            };
            rvSearchCourse.setAdapter(courseAdapter);

            //live 直播
            rvSearchLive.setLayoutManager(new GridLayoutManager(mContext, 2));
            liveAdapter = new CanRVAdapter<LiveListBean.ObjBean.ListBean>(rvSearchLive, R.layout.item_search_live) {
                @Override
                protected void setView(CanHolderHelper h, int position, LiveListBean.ObjBean.ListBean bean) {
                    h.setText(R.id.tv_search_live_city, bean.place);
                    h.setText(R.id.tv_search_live_num, bean.onlineWatcher + "");
                    h.setText(R.id.tv_search_live_content, bean.remark);
                    ImageView ivSearchLive = h.getView(R.id.iv_search_live);

                    Glide.with(mContext).load(bean.pic).into(ivSearchLive);

                    ivSearchLive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(bean.noticeTime)) {
                                startActivity(NoticeLivePlayActivity.getLaunchIntent(mContext, bean));
                            } else if (!TextUtils.isEmpty(bean.secret)) {
                                showInputPasswordDialog(bean);
                            } else {
                                watchLive(bean, "", null);
                            }
                        }
                    });
                }

                @Override
                protected void setItemListener(CanHolderHelper helper) {

                }
            };
            rvSearchLive.setAdapter(liveAdapter);

            //work 作品
            rvSearchWork.setLayoutManager(new LinearLayoutManager(mContext));
            workAdapter = new CanRVAdapter<VideoListBean.ObjBean.ListBean>(rvSearchWork, R.layout.item_search_work) {
                @Override
                protected void setView(CanHolderHelper h, int position, VideoListBean.ObjBean.ListBean bean) {
                    h.setText(R.id.tv_search_work_name, bean.getNickName());
                    h.setText(R.id.tv_search_work_time, bean.getCreateTime());
                    h.setText(R.id.tv_search_work_content, EmojiParser.parseToUnicode(bean.getContent()));
                    h.setText(R.id.tv_search_work_praise, "" + bean.getPariseAmount());
                    h.setText(R.id.tv_search_work_comment, "" + bean.getCommentAmount());
                    h.setText(R.id.tv_search_work_share, "" + bean.getRetransAmount());
                    if (TextUtils.isEmpty(bean.getMusic())) {
                        h.setText(R.id.tv_search_work_musich, "@" + bean.getNickName() + "的作品原声");
                        h.setText(R.id.tv_search_work_music, "@" + bean.getNickName() + "的作品原声");
                    } else {
                        h.setText(R.id.tv_search_work_musich, bean.getMusic());
                        h.setText(R.id.tv_search_work_music, bean.getMusic());
                    }
                    LinearLayout llSearchWork = h.getView(R.id.ll_search_work);
                    CircleImageView civSearchWork = h.getView(R.id.civ_search_work);
                    TextView tvSearchWorkComment = h.getView(R.id.tv_search_work_comment);
                    TextView tvSearchWorkShare = h.getView(R.id.tv_search_work_share);
                    TextView tv_search_work_praise = h.getView(R.id.tv_search_work_praise);
                    RoundRelativeLayout rrlSearchWorkVideoh = h.getView(R.id.rrl_search_work_videoh);
                    RoundRelativeLayout rrlSearchWorkVideo = h.getView(R.id.rrl_search_work_video);
                    LinearLayout llSearchWorkVideoh = h.getView(R.id.ll_search_work_videoh);
                    LinearLayout llSearchWorkVideoh1 = h.getView(R.id.ll_search_work_videoh1);
                    LinearLayout llSearchWorkVideo = h.getView(R.id.ll_search_work_video);
                    LinearLayout llSearchWorkVideo1 = h.getView(R.id.ll_search_work_video1);
                    JzvdStd jsSearchWorkVideoh = h.getView(R.id.js_search_work_videoh);
                    JzvdStd jsSearchWorkVideo = h.getView(R.id.js_search_work_video);
                    Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
                    jsSearchWorkVideoh.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    jsSearchWorkVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageView ivSearchWorkPlayh = h.getView(R.id.iv_search_work_playh);
                    ImageView ivSearchWorkPlay = h.getView(R.id.iv_search_work_play);
                    ImageView iv_search_work_praise = h.getView(R.id.iv_search_work_praise);

                    Glide.with(mContext).load(bean.getUserPicUrl()).into(civSearchWork);
                    if (bean.isPariseFlag()) {
                        iv_search_work_praise.setImageResource(R.mipmap.search_praised);
                    } else {
                        iv_search_work_praise.setImageResource(R.mipmap.search_praise);
                    }
                    if (bean.getWidth() >= bean.getHeight()) {
                        rrlSearchWorkVideoh.setVisibility(View.VISIBLE);
                        rrlSearchWorkVideo.setVisibility(View.GONE);
                        Glide.with(mContext).load(bean.getPicFullUrl()).into(jsSearchWorkVideoh.posterImageView);
                        jsSearchWorkVideoh.setUp(bean.getVideoFullUrl(), "");
                    } else {
                        rrlSearchWorkVideoh.setVisibility(View.GONE);
                        rrlSearchWorkVideo.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(bean.getPicFullUrl()).into(jsSearchWorkVideo.posterImageView);
                        jsSearchWorkVideo.setUp(bean.getVideoFullUrl(), "");
                    }

                    llSearchWorkVideoh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bundle = new Bundle();
                            bundle.putSerializable("urlList", (Serializable) urlList);
                            it = new Intent(mContext, VideoPlayActivity.class);
                            it.putExtras(bundle);
                            it.putExtra("pos", position);
                            startActivity(it);
                        }
                    });

                    llSearchWorkVideoh1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bundle = new Bundle();
                            bundle.putSerializable("urlList", (Serializable) urlList);
                            it = new Intent(mContext, VideoPlayActivity.class);
                            it.putExtras(bundle);
                            it.putExtra("pos", position);
                            startActivity(it);
                        }
                    });

                    llSearchWorkVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bundle = new Bundle();
                            bundle.putSerializable("urlList", (Serializable) urlList);
                            it = new Intent(mContext, VideoPlayActivity.class);
                            it.putExtras(bundle);
                            it.putExtra("pos", position);
                            startActivity(it);
                        }
                    });

                    llSearchWorkVideo1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bundle = new Bundle();
                            bundle.putSerializable("urlList", (Serializable) urlList);
                            it = new Intent(mContext, VideoPlayActivity.class);
                            it.putExtras(bundle);
                            it.putExtra("pos", position);
                            startActivity(it);
                        }
                    });

                    llSearchWork.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bundle = new Bundle();
                            bundle.putSerializable("urlList", (Serializable) urlList);
                            it = new Intent(mContext, VideoPlayActivity.class);
                            it.putExtras(bundle);
                            it.putExtra("pos", position);
                            startActivity(it);
                        }
                    });

                    civSearchWork.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonalInfoActivity.startAty(mContext, 2, bean.getPublishUid());
                        }
                    });

                    iv_search_work_praise.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            videoId = bean.getId();
                            praiseNum = bean.getPariseAmount();
                            if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                                it = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(it);
                                return;
                            }
                            if (bean.isPariseFlag()) {
                                videoPraiseCancel();
                                iv_search_work_praise.setImageResource(R.mipmap.search_praise);
                                praiseNum--;
                                tv_search_work_praise.setText("" + praiseNum);
                                urlList.get(position).setPariseFlag(false);
                                urlList.get(position).setPariseAmount(praiseNum);
                            } else {
                                videoPraise();
                                iv_search_work_praise.setImageResource(R.mipmap.search_praised);
                                praiseNum++;
                                tv_search_work_praise.setText("" + praiseNum);
                                urlList.get(position).setPariseFlag(true);
                                urlList.get(position).setPariseAmount(praiseNum);
                            }
                        }
                    });

                    tvSearchWorkComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            videoId = bean.getId();
                            commentNum = bean.getCommentAmount();
                            if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                                it = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(it);
                                return;
                            }
                            popComment();
                        }
                    });

                    tvSearchWorkShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareUrl = "http://video.example/video/index.html?id=" + bean.getId();
                            picUrl = bean.getPicFullUrl();
                            videoUrl = bean.getVideoFullUrl();
                            content = bean.getContent();
                            name = bean.getNickName();
                            videoId = bean.getId();
                            if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                                it = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(it);
                                return;
                            }
                            showPopShare();
                        }
                    });
                }

                @Override
                protected void setItemListener(CanHolderHelper helper) {

                }
            };
            rvSearchWork.setAdapter(workAdapter);
            rvSearchWork.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    Jzvd.goOnPlayOnResume();
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    Jzvd.goOnPlayOnPause();
                }
            });
        } else {//二级列表
            if (type == 6) {
                rvSearchItem.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                rvSearchItem.setLayoutManager(new LinearLayoutManager(mContext));
            }
            switch (type) {
                case 2://作品
                    itemAdapter = new CanRVAdapter<VideoListBean.ObjBean.ListBean>(rvSearchItem, R.layout.item_search_work) {
                        @Override
                        protected void setView(CanHolderHelper h, int position, VideoListBean.ObjBean.ListBean bean) {
                            h.setText(R.id.tv_search_work_name, bean.getNickName());
                            h.setText(R.id.tv_search_work_time, bean.getCreateTime());
                            h.setText(R.id.tv_search_work_content, EmojiParser.parseToUnicode(bean.getContent()));
                            h.setText(R.id.tv_search_work_praise, "" + bean.getPariseAmount());
                            h.setText(R.id.tv_search_work_comment, "" + bean.getCommentAmount());
                            h.setText(R.id.tv_search_work_share, "" + bean.getRetransAmount());
                            if (TextUtils.isEmpty(bean.getMusic())) {
                                h.setText(R.id.tv_search_work_musich, "@" + bean.getNickName() + "的作品原声");
                                h.setText(R.id.tv_search_work_music, "@" + bean.getNickName() + "的作品原声");
                            } else {
                                h.setText(R.id.tv_search_work_musich, bean.getMusic());
                                h.setText(R.id.tv_search_work_music, bean.getMusic());
                            }
                            LinearLayout llSearchWork = h.getView(R.id.ll_search_work);
                            CircleImageView civSearchWork = h.getView(R.id.civ_search_work);
                            TextView tvSearchWorkComment = h.getView(R.id.tv_search_work_comment);
                            TextView tvSearchWorkShare = h.getView(R.id.tv_search_work_share);
                            TextView tv_search_work_praise = h.getView(R.id.tv_search_work_praise);
                            RoundRelativeLayout rrlSearchWorkVideoh = h.getView(R.id.rrl_search_work_videoh);
                            RoundRelativeLayout rrlSearchWorkVideo = h.getView(R.id.rrl_search_work_video);
                            LinearLayout llSearchWorkVideoh = h.getView(R.id.ll_search_work_videoh);
                            LinearLayout llSearchWorkVideoh1 = h.getView(R.id.ll_search_work_videoh1);
                            LinearLayout llSearchWorkVideo = h.getView(R.id.ll_search_work_video);
                            LinearLayout llSearchWorkVideo1 = h.getView(R.id.ll_search_work_video1);
                            JzvdStd jsSearchWorkVideoh = h.getView(R.id.js_search_work_videoh);
                            JzvdStd jsSearchWorkVideo = h.getView(R.id.js_search_work_video);
                            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
                            jsSearchWorkVideoh.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            jsSearchWorkVideo.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageView ivSearchWorkPlayh = h.getView(R.id.iv_search_work_playh);
                            ImageView ivSearchWorkPlay = h.getView(R.id.iv_search_work_play);
                            ImageView iv_search_work_praise = h.getView(R.id.iv_search_work_praise);

                            Glide.with(mContext).load(bean.getUserPicUrl()).into(civSearchWork);
                            if (bean.isPariseFlag()) {
                                iv_search_work_praise.setImageResource(R.mipmap.search_praised);
                            } else {
                                iv_search_work_praise.setImageResource(R.mipmap.search_praise);
                            }
                            if (bean.getWidth() >= bean.getHeight()) {
                                rrlSearchWorkVideoh.setVisibility(View.VISIBLE);
                                rrlSearchWorkVideo.setVisibility(View.GONE);
                                Glide.with(mContext).load(bean.getPicFullUrl()).into(jsSearchWorkVideoh.posterImageView);
                                jsSearchWorkVideoh.setUp(bean.getVideoFullUrl(), "");
                            } else {
                                rrlSearchWorkVideoh.setVisibility(View.GONE);
                                rrlSearchWorkVideo.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(bean.getPicFullUrl()).into(jsSearchWorkVideo.posterImageView);
                                jsSearchWorkVideo.setUp(bean.getVideoFullUrl(), "");
                            }

                            llSearchWorkVideoh.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bundle = new Bundle();
                                    bundle.putSerializable("urlList", (Serializable) urlList);
                                    it = new Intent(mContext, VideoPlayActivity.class);
                                    it.putExtras(bundle);
                                    it.putExtra("pos", position);
                                    startActivity(it);
                                }
                            });

                            llSearchWorkVideoh1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bundle = new Bundle();
                                    bundle.putSerializable("urlList", (Serializable) urlList);
                                    it = new Intent(mContext, VideoPlayActivity.class);
                                    it.putExtras(bundle);
                                    it.putExtra("pos", position);
                                    startActivity(it);
                                }
                            });

                            llSearchWorkVideo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bundle = new Bundle();
                                    bundle.putSerializable("urlList", (Serializable) urlList);
                                    it = new Intent(mContext, VideoPlayActivity.class);
                                    it.putExtras(bundle);
                                    it.putExtra("pos", position);
                                    startActivity(it);
                                }
                            });

                            llSearchWorkVideo1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bundle = new Bundle();
                                    bundle.putSerializable("urlList", (Serializable) urlList);
                                    it = new Intent(mContext, VideoPlayActivity.class);
                                    it.putExtras(bundle);
                                    it.putExtra("pos", position);
                                    startActivity(it);
                                }
                            });

                            llSearchWork.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bundle = new Bundle();
                                    bundle.putSerializable("urlList", (Serializable) urlList);
                                    it = new Intent(mContext, VideoPlayActivity.class);
                                    it.putExtras(bundle);
                                    it.putExtra("pos", position);
                                    startActivity(it);
                                }
                            });

                            civSearchWork.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PersonalInfoActivity.startAty(mContext, 2, bean.getPublishUid());
                                }
                            });

                            iv_search_work_praise.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    videoId = bean.getId();
                                    praiseNum = bean.getPariseAmount();
                                    if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                                        it = new Intent(mContext, LoginActivity.class);
                                        mContext.startActivity(it);
                                        return;
                                    }
                                    if (bean.isPariseFlag()) {
                                        videoPraiseCancel();
                                        iv_search_work_praise.setImageResource(R.mipmap.search_praise);
                                        praiseNum--;
                                        tv_search_work_praise.setText("" + praiseNum);
                                        urlList.get(position).setPariseFlag(false);
                                        urlList.get(position).setPariseAmount(praiseNum);
                                    } else {
                                        videoPraise();
                                        iv_search_work_praise.setImageResource(R.mipmap.search_praised);
                                        praiseNum++;
                                        tv_search_work_praise.setText("" + praiseNum);
                                        urlList.get(position).setPariseFlag(true);
                                        urlList.get(position).setPariseAmount(praiseNum);
                                    }
                                }
                            });

                            tvSearchWorkComment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    videoId = bean.getId();
                                    commentNum = bean.getCommentAmount();
                                    if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                                        it = new Intent(mContext, LoginActivity.class);
                                        mContext.startActivity(it);
                                        return;
                                    }
                                    popComment();
                                }
                            });

                            tvSearchWorkShare.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    shareUrl = "http://video.example/video/index.html?id=" + bean.getId();
                                    picUrl = bean.getPicFullUrl();
                                    videoUrl = bean.getVideoFullUrl();
                                    content = bean.getContent();
                                    name = bean.getNickName();
                                    videoId = bean.getId();
                                    if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                                        it = new Intent(mContext, LoginActivity.class);
                                        mContext.startActivity(it);
                                        return;
                                    }
                                    showPopShare();
                                }
                            });
                        }

                        @Override
                        protected void setItemListener(CanHolderHelper helper) {

                        }
                    };

                    rvSearchItem.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                        @Override
                        public void onChildViewAttachedToWindow(View view) {
                        }

                        @Override
                        public void onChildViewDetachedFromWindow(View view) {
                        }
                    });
                    break;
                case 3://用户
                    itemAdapter = new CanRVAdapter<UserListBean.ObjBean.ListBean>(rvSearchItem, R.layout.item_search_uservert) {
                        @Override
                        protected void setView(CanHolderHelper h, int position, UserListBean.ObjBean.ListBean bean) {
                            h.setText(R.id.tv_search_username, bean.getNickname());
                            h.setText(R.id.tv_search_user_work, "粉丝 " + bean.getFansAmount());
                            h.setText(R.id.tv_search_user_id, "Dance ID: " + bean.getDanceNumber());
                            LinearLayout llSearchUser = h.getView(R.id.ll_search_user);
                            CircleImageView civSearchUser = h.getView(R.id.civ_search_user);
                            ImageView ivSearchSex = h.getView(R.id.iv_search_sex);
                            ImageView iv_search_user_follow = h.getView(R.id.iv_search_user_follow);

                            Glide.with(mContext).load(bean.getPicUrl()).into(civSearchUser);
                            if (bean.isFollowFlag()) {
                                iv_search_user_follow.setBackgroundResource(R.drawable.solid_gray_40);
                                iv_search_user_follow.setImageResource(R.mipmap.choosed);
                            } else {
                                iv_search_user_follow.setBackgroundResource(R.drawable.solid_red_30);
                                iv_search_user_follow.setImageResource(R.mipmap.add_video);
                            }
                            if (bean.getSex() == 1) {
                                ivSearchSex.setImageResource(R.mipmap.message_boy);
                            } else {
                                ivSearchSex.setImageResource(R.mipmap.message_girl);
                            }



                            iv_search_user_follow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                                        it = new Intent(mContext, LoginActivity.class);
                                        mContext.startActivity(it);
                                        return;
                                    }
                                    if (bean.isFollowFlag()) {
                                        followCancel(bean.getId());
                                        iv_search_user_follow.setBackgroundResource(R.drawable.solid_red_30);
                                        iv_search_user_follow.setImageResource(R.mipmap.add_video);
                                        userList.get(position).setFollowFlag(false);
                                    } else {
                                        userFollow(bean.getId());
                                        iv_search_user_follow.setBackgroundResource(R.drawable.solid_gray_40);
                                        iv_search_user_follow.setImageResource(R.mipmap.choosed);
                                        userList.get(position).setFollowFlag(true);
                                    }
                                }
                            });

                            llSearchUser.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PersonalInfoActivity.startAty(mContext, 2, bean.getId());
                                }
                            });
                        }

                        @Override
                        protected void setItemListener(CanHolderHelper helper) {

                        }
                    };
                    break;
                case 4://班级
                    itemAdapter = new CanRVAdapter<SearchItemBean.ObjBean.ListBean>(rvSearchItem, R.layout.item_search_course) {
                        @Override
                        protected void setView(CanHolderHelper h, int position, SearchItemBean.ObjBean.ListBean bean) {
                            h.setText(R.id.tv_search_course_name, bean.getName());
                            h.setText(R.id.tv_search_course_price, "¥" + bean.getPriceList().get(0).getPrice());
                            h.setText(R.id.tv_search_course_type, bean.getDanceType() + " " + bean.getPriceList().get(0).getClassAmount() + "课时");
                            LinearLayout llSearchCourse = h.getView(R.id.ll_search_course);
                            ImageView ivSearchCourse = h.getView(R.id.iv_search_course);

                            Glide.with(mContext).load(bean.getPicFullUrl()).into(ivSearchCourse);

                            llSearchCourse.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    it = new Intent(mContext, CourseDetailActivity.class);
                                    it.putExtra("id", bean.getId());
                                    it.putExtra("type", 1);
                                    startActivity(it);
                                }
                            });
                        }

                        @Override
                        protected void setItemListener(CanHolderHelper helper) {

                        }
                    };
                    break;
                case 5://课程
                    itemAdapter = new CanRVAdapter<SearchItemBean.ObjBean.ListBean>(rvSearchItem, R.layout.item_search_course) {
                        @Override
                        protected void setView(CanHolderHelper h, int position, SearchItemBean.ObjBean.ListBean bean) {
                            h.setText(R.id.tv_search_course_name, bean.getName());
                            h.setText(R.id.tv_search_course_price, "¥" + bean.getPrice());
                            h.setText(R.id.tv_search_course_type, bean.getDanceType() + " " + bean.getTotalClasses() + "节课");
                            LinearLayout llSearchCourse = h.getView(R.id.ll_search_course);
                            ImageView ivSearchCourse = h.getView(R.id.iv_search_course);

                            Glide.with(mContext).load(bean.getPicFullUrl()).into(ivSearchCourse);

                            llSearchCourse.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    it = new Intent(mContext, CourseDetailActivity.class);
                                    it.putExtra("id", bean.getId());
                                    it.putExtra("type", 2);
                                    startActivity(it);
                                }
                            });
                        }

                        @Override
                        protected void setItemListener(CanHolderHelper helper) {

                        }
                    };
                    break;
                case 6://直播
                    itemAdapter = new CanRVAdapter<LiveListBean.ObjBean.ListBean>(rvSearchItem, R.layout.item_search_live) {
                        @Override
                        protected void setView(CanHolderHelper h, int position, LiveListBean.ObjBean.ListBean bean) {
                            h.setText(R.id.tv_search_live_city, bean.place);
                            h.setText(R.id.tv_search_live_num, bean.onlineWatcher + "");
                            h.setText(R.id.tv_search_live_content, bean.remark);
                            ImageView ivSearchLive = h.getView(R.id.iv_search_live);

                            Glide.with(mContext).load(bean.pic).into(ivSearchLive);

                            ivSearchLive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(bean.noticeTime)) {
                                        startActivity(NoticeLivePlayActivity.getLaunchIntent(mContext, bean));
                                    } else if (!TextUtils.isEmpty(bean.secret)) {
                                        showInputPasswordDialog(bean);
                                    } else {
                                        watchLive(bean, "", null);
                                    }
                                }
                            });
                        }

                        @Override
                        protected void setItemListener(CanHolderHelper helper) {

                        }
                    };
                    break;
            }
            rvSearchItem.setAdapter(itemAdapter);
        }

    }

    private void indexSearch() {
        Map<String, Object> map = new HashMap<>();
        map.put("searchString", key);
        map.put("type", type);
        HttpBusiness.getInstance().postMap(mContext, "search/indexSearch", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                urlList.clear();
                userList.clear();
                userAdapter.clear();
                workAdapter.clear();

                SearchAllBean bean = new Gson().fromJson(json, SearchAllBean.class);
                if (bean.getObj().getUser().getList().size() > 0 || bean.getObj().getLive().getList().size() > 0 || bean.getObj().getVideo().getList().size() > 0 ||
                        bean.getObj().getCourse().getList().size() > 0 || bean.getObj().getClasses().getList().size() > 0) {
                    llSearchNodata.setVisibility(View.GONE);
                } else {
                    llSearchNodata.setVisibility(View.VISIBLE);
                }
                //user
                if (bean.getObj().getUser().getList().size() > 0) {
                    userList.addAll(bean.getObj().getUser().getList());
                    userAdapter.setList(userList);
                    tvSearchUser.setVisibility(View.VISIBLE);
                } else {
                    tvSearchUser.setVisibility(View.GONE);
                }
                //classes
                if (bean.getObj().getClasses().getList().size() > 0) {
                    List<SearchAllBean.ObjBean.ClassesBean.ListBean> list = new ArrayList<>();
                    if (bean.getObj().getClasses().getList().size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            list.add(bean.getObj().getClasses().getList().get(i));
                        }
                        classAdapter.setList(list);
                    } else {
                        classAdapter.setList(bean.getObj().getClasses().getList());
                    }
                    tvSearchClass.setVisibility(View.VISIBLE);
                } else {
                    tvSearchClass.setVisibility(View.GONE);
                }
                //course
                if (bean.getObj().getCourse().getList().size() > 0) {
                    List<SearchAllBean.ObjBean.CourseBean.ListBeanX> list = new ArrayList<>();
                    if (bean.getObj().getCourse().getList().size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            list.add(bean.getObj().getCourse().getList().get(i));
                        }
                        courseAdapter.setList(list);
                    } else {
                        courseAdapter.setList(bean.getObj().getCourse().getList());
                    }
                    tvSearchCourse.setVisibility(View.VISIBLE);
                } else {
                    tvSearchCourse.setVisibility(View.GONE);
                }
                //live

                if (bean.getObj().getLive().getList().size() > 0) {
                    List<LiveListBean.ObjBean.ListBean> list = new ArrayList<>();
                    if (bean.getObj().getLive().getList().size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            list.add(bean.getObj().getLive().getList().get(i));
                        }
                        liveAdapter.setList(list);
                    } else {
                        liveAdapter.setList(bean.getObj().getLive().getList());
                    }
                    tvSearchLive.setVisibility(View.VISIBLE);
                } else {
                    tvSearchLive.setVisibility(View.GONE);
                }
                //video

                if (bean.getObj().getVideo().getList().size() > 0) {
                    urlList.addAll(bean.getObj().getVideo().getList());
                    workAdapter.setList(urlList);
                    tvSearchWork.setVisibility(View.VISIBLE);
                } else {
                    tvSearchWork.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    private void itemSearch() {
        Map<String, Object> map = new HashMap<>();
        map.put("searchString", key);
        map.put("type", type);
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        HttpBusiness.getInstance().postMap(mContext, "search/indexSearch", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                urlList.clear();
                userList.clear();
                itemAdapter.clear();
                if (type == 6) {
                    LiveListBean bean = new Gson().fromJson(json, LiveListBean.class);
                    if (bean.obj.list.size() > 0) {
                        llSearchNodata.setVisibility(View.GONE);
                    } else {
                        llSearchNodata.setVisibility(View.VISIBLE);
                    }
                    itemAdapter.setList(bean.obj.list);
                } else if (type == 2) {
                    VideoListBean bean = new Gson().fromJson(json, VideoListBean.class);
                    if (bean.getObj().getList().size() > 0) {
                        llSearchNodata.setVisibility(View.GONE);
                    } else {
                        llSearchNodata.setVisibility(View.VISIBLE);
                    }
                    urlList.addAll(bean.getObj().getList());
                    itemAdapter.setList(bean.getObj().getList());
                } else if (type == 3) {
                    UserListBean bean = new Gson().fromJson(json, UserListBean.class);
                    if (bean.getObj().getList().size() > 0) {
                        llSearchNodata.setVisibility(View.GONE);
                    } else {
                        llSearchNodata.setVisibility(View.VISIBLE);
                    }
                    userList.addAll(bean.getObj().getList());
                    itemAdapter.setList(userList);
                } else {
                    SearchItemBean bean = new Gson().fromJson(json, SearchItemBean.class);
                    if (bean.getObj().getList().size() > 0) {
                        llSearchNodata.setVisibility(View.GONE);
                    } else {
                        llSearchNodata.setVisibility(View.VISIBLE);
                    }
                    itemAdapter.setList(bean.getObj().getList());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    private void watchLive(LiveListBean.ObjBean.ListBean item, String secret, BaseNiceDialog dialog) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getInfo("token"));
        map.put("liveId", String.valueOf(item.id));
        map.put("secret", secret);
        HttpBusiness.getInstance().postMap(mContext, "front/live/watchLive", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e("watchLive", json);
                if (dialog != null) {
                    dialog.dismiss();
                }
                startActivity(LivePlayActivity.getLaunchIntent(mContext, item));
            }

            @Override
            public void onError(String message) {
                ToastUtils.s(mContext, message);
            }
        });
    }

    /**
     * 底部弹窗-分享
     */
    private void showPopShare() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_share)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvPopShareWechat = holder.getView(R.id.tv_pop_share_wechat);
                        TextView tvPopSharePyq = holder.getView(R.id.tv_pop_share_pyq);
                        TextView tvPopShareQq = holder.getView(R.id.tv_pop_share_qq);
                        TextView tvPopShareQzone = holder.getView(R.id.tv_pop_share_qzone);
                        TextView tvPopShareWeibo = holder.getView(R.id.tv_pop_share_weibo);
                        TextView tvPopShareSave = holder.getView(R.id.tv_pop_share_save);
                        TextView tvPopShareCopy = holder.getView(R.id.tv_pop_share_copy);
                        TextView tvPopShareUnlike = holder.getView(R.id.tv_pop_share_unlike);
                        TextView tvPopShareReport = holder.getView(R.id.tv_pop_share_report);
                        TextView tvPopShareEdit = holder.getView(R.id.tv_pop_share_edit);
                        TextView tvPopShareDelete = holder.getView(R.id.tv_pop_share_delete);
                        TextView tvPopShareCancel = holder.getView(R.id.tv_pop_share_cancel);

                        tvPopShareEdit.setVisibility(View.GONE);
                        tvPopShareDelete.setVisibility(View.GONE);
                        tvPopShareUnlike.setVisibility(View.VISIBLE);
                        tvPopShareReport.setVisibility(View.VISIBLE);

                        tvPopShareWechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareShare(1);
                                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + name + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(content);
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(picUrl);
                                cn.sharesdk.framework.Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                                weixin.share(sp);
                                dialog.dismiss();
                            }
                        });

                        tvPopSharePyq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareShare(2);
                                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + name + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(content);
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(picUrl);
                                cn.sharesdk.framework.Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                                wechatMoments.share(sp);
                                dialog.dismiss();
                            }
                        });

                        tvPopShareQq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareShare(3);
                                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + name + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(content);
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(picUrl);
                                cn.sharesdk.framework.Platform qq = ShareSDK.getPlatform(QQ.NAME);
                                qq.share(sp);
                                dialog.dismiss();
                            }
                        });

                        tvPopShareQzone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareShare(4);
                                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + name + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(content);
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(picUrl);
                                cn.sharesdk.framework.Platform Qzone = ShareSDK.getPlatform(QZone.NAME);
                                Qzone.share(sp);
                                dialog.dismiss();
                            }
                        });

                        tvPopShareWeibo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareShare(5);
                                cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText("@" + name + "在Go playDance发布了作品，一起来看看");
                                sp.setTitle(content);
                                sp.setUrl(shareUrl);
                                sp.setImageUrl(picUrl);
                                cn.sharesdk.framework.Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                                sinaWeibo.share(sp);
                                dialog.dismiss();
                            }
                        });

                        tvPopShareSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                                HttpBusiness.getInstance().download(mContext, videoUrl, Const.VIDEO_STORAGE_DIR, toFileName(content) + ".mp4", new FileCallBack() {

                                    @Override
                                    public void start() {
                                    }

                                    @Override
                                    public void complete(File file) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                SimpleHUD.dismiss();
                                                ToastUtils.showShort(mContext, "保存成功");
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                    MediaScannerConnection.scanFile(mContext, new String[]{file.getAbsolutePath()}, null, null);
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
                                    public void loadfail(String message) {
                                        showSaveFail(message);
                                    }

                                    @Override
                                    public void loading(int progress) {
                                    }

                                    @Override
                                    public void fail(String message) {
                                        showSaveFail(message);
                                    }
                                });
                            }
                        });

                        tvPopShareCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData mClipData = ClipData.newPlainText("Label", "@" + name + "在Go playDance发布了作品，一起来看看 " + shareUrl);
                                cmb.setPrimaryClip(mClipData);
                                ToastUtils.showShort(mContext, "复制成功");
                                dialog.dismiss();
                            }
                        });

                        tvPopShareUnlike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvPopShareCancel.setOnClickListener(new View.OnClickListener() {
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


    /**
     * 底部弹窗-评论
     */
    private void popComment() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_video_comment)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvPopvideocommentNum = holder.getView(R.id.tv_popvideocomment_num);
                        TextView tvPopvideocomment = holder.getView(R.id.tv_popvideocomment);
                        ImageView ivPopvideocommentClose = holder.getView(R.id.iv_popvideocomment_close);
                        RecyclerView rvPopvideocomment = holder.getView(R.id.rv_popvideocomment);
                        CircleImageView civPopvideocomment = holder.getView(R.id.civ_popvideocomment);
                        tvPopvideocommentNum.setText(commentNum + "条评论");
                        ivPopvideocommentClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvPopvideocomment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendComment(0);
                            }
                        });
                        rvPopvideocomment.setLayoutManager(new LinearLayoutManager(mContext));
                        adapter = new CanRVAdapter<VideoCommentBean.ObjBean.ListBean>(rvPopvideocomment, R.layout.item_pop_comment) {
                            @Override
                            protected void setView(CanHolderHelper h, int position, VideoCommentBean.ObjBean.ListBean bean) {
                                h.setText(R.id.tv_itempop_comment_name, bean.getCommentName());
                                h.setText(R.id.tv_itempop_comment_content, bean.getContent());
                                h.setText(R.id.tv_itempop_comment_praise, "" + bean.getPariseAmount());
                                LinearLayout llItempopComment = h.getView(R.id.ll_itempop_comment);
                                TextView tvItempopCommentMore = h.getView(R.id.tv_itempop_comment_more);
                                RecyclerView rvItempopComment = h.getView(R.id.rv_itempop_comment);
                                rvItempopComment.setLayoutManager(new LinearLayoutManager(mContext));
                                CanRVAdapter adapterChild = new CanRVAdapter<VideoCommentBean.ObjBean.ListBean.SubCommentBean>(rvItempopComment, R.layout.item_popcomment_child) {
                                    @Override
                                    protected void setView(CanHolderHelper h, int position, VideoCommentBean.ObjBean.ListBean.SubCommentBean subbean) {
                                        h.setText(R.id.tv_itempopchild_comment_name, subbean.getCommentName());
                                        h.setText(R.id.tv_itempopchild_comment_content, "回复 " + subbean.getPcommentName() + "：" + subbean.getContent());
                                        h.setText(R.id.tv_itempopchild_comment_praise, "" + subbean.getPariseAmount());
                                        LinearLayout llItempopchildComment = h.getView(R.id.ll_itempopchild_comment);
                                        llItempopchildComment.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                sendComment(subbean.getId());
                                            }
                                        });
                                    }

                                    @Override
                                    protected void setItemListener(CanHolderHelper helper) {

                                    }
                                };
                                rvItempopComment.setAdapter(adapterChild);
                                adapterChild.setList(bean.getSubComment());
                                llItempopComment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sendComment(bean.getId());
                                    }
                                });
                                tvItempopCommentMore.setOnClickListener(new View.OnClickListener() {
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
                        rvPopvideocomment.setAdapter(adapter);
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getChildFragmentManager());
        commentList(0, null);

    }

    /**
     * 发送评论
     * id 回复父级ID
     */
    private void sendComment(int id) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_send_comment)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        EditText et_pop_sendcomment = holder.getView(R.id.et_pop_sendcomment);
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
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getChildFragmentManager());
    }

    /**
     * 视频评论
     */
    private void videoComment(int commentId, String content) {
        Map<String, Object> map = new HashMap<>();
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
            public void onSuccess(String json) {
                commentList(0, null);
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    private void showInputPasswordDialog(final LiveListBean.ObjBean.ListBean item) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_show_input_live_password)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView ivHeader = holder.getView(R.id.iv_header);
                        ImageView ivBackground = holder.getView(R.id.iv_background);
                        EditText et_password = holder.getView(R.id.et_password);
                        Glide.with(mContext).load(item.userPic).into(ivHeader);
                        Glide.with(mContext).load(item.pic).into(ivBackground);

                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String password = et_password.getText().toString().trim();
                                if (TextUtils.isEmpty(password)) {
                                    ToastUtils.s(mContext, "请输入密码");
                                } else {
                                    watchLive(item, password, dialog);
                                }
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
                .setOutCancel(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getChildFragmentManager());
    }


    private void commentList(int rootid, CanRVAdapter adapterChild) {
        Map<String, Object> map = new HashMap<>();
        Integer pageNum = 1;
        Integer pageSize = 20;
        if (rootid == 0) {
            map.put("videoId", videoId);
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
        } else {
            map.put("videoId", videoId);
            map.put("rootId", rootid);
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
        }

        HttpBusiness.getInstance().postMap(mContext, "front/video/commentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                VideoCommentBean bean = new Gson().fromJson(json, VideoCommentBean.class);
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
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    private static String toFileName(String text) {
        return String.valueOf(text).replace('/', '_').replace('\\', '_').replace('\u0000', '_');
    }

    private void showSaveFail(final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SimpleHUD.dismiss();
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    private String shareUrl;
    private String name;
    private String content;
    private String picUrl;
    private String videoUrl;
    private int videoId;
    private int praiseNum;
    private int commentNum;
    private boolean isPraise;
    private boolean isFollow;

    private CanRVAdapter adapter;

    /**
     * 点赞
     */
    private void videoPraise() {
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        HttpBusiness.getInstance().postMap(mContext, "front/video/parise", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    /**
     * 取消点赞
     */
    private void videoPraiseCancel() {
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        HttpBusiness.getInstance().postMap(mContext, "front/video/pariseCancel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }
    /**
     * 视频分享
     */
    private void shareShare(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("objId", videoId);
        map.put("productType", 1);
        map.put("type", type);
        HttpBusiness.getInstance().postMap(mContext, "front/share/share", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }


    /**
     * 关注用户
     */
    private void userFollow(int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/follow", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                ToastUtils.showShort(mContext, "关注成功");
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    /**
     * 取消关注
     */
    private void followCancel(int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/followCancel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                ToastUtils.showShort(mContext, "已取消关注");
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

}
