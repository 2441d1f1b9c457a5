/*
 * Shows a vertically paged list of videos passed in through the launching Intent, and lets a
 * logged-in user read, post, reply to and praise comments on the current video in a bottom sheet.
 * initView fills the pager and jumps to the tapped position. The comment button opens popComment,
 * which builds the sheet and its nested reply lists and then fetches the first page with
 * commentList. Each network call reads the video id from urlList at the pager's current item, so
 * the list and the pager position must stay in step. Posting, praising and un-praising each end by
 * reloading the top-level list into the shared adapter field.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.obrito.playdance.adapter.VerticalViewPagerAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.VideoCommentBean;
import com.obrito.playdance.bean.VideoListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.vdurmont.emoji.EmojiParser;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoPlayActivity extends BaseActivity {

    /**
     * Filled by VideoPlayActivity_ViewBinding; it shows one page per entry of urlList.
     */
    @BindView(R.id.vvp_dance_item)
    VerticalViewPager vvpDanceItem;
    /**
     * Replaced in initView by the list from the Intent extras, then indexed by the pager's current
     * item to get the video id for each request.
     */
    private List<VideoListBean.ObjBean.ListBean> urlList = new ArrayList<>();
    private VerticalViewPagerAdapter vAdapter;
    /**
     * Index of the tapped video, read from the "pos" extra and 0 when absent.
     */
    private int pos;
    /**
     * Count label inside the comment sheet; it is assigned only when popComment's convertView runs
     * and is rewritten after each successful post.
     */
    private TextView tv_popvideocomment_num;
    /**
     * Starts at 0 and goes up by one after each successful post in videoComment; it is not read
     * from any server response.
     */
    private int commentNum;
    /**
     * Top-level comment adapter of the open sheet; commentList(0, null) writes into it, so
     * popComment must have assigned it before that response is handled.
     */
    private CanRVAdapter adapter;


    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Draws content under a transparent status bar with light icons, and keyboardEnable lets
        // the window adjust when the soft keyboard opens for comment input.
        ImmersionBar.with(this).fitsSystemWindows(false)
                .keyboardEnable(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0f)
                .init();
        setContentView(R.layout.activity_video_play);
    }

    @Override
    public void initView() {

        //页面数据
        urlList = (List<VideoListBean.ObjBean.ListBean>) getIntent().getExtras().getSerializable("urlList");
        //点击的视频位置
        pos = getIntent().getIntExtra("pos", 0);
        // The list is handed to the adapter before the adapter is attached, so the pager's first
        // layout already sees every page.
        vAdapter = new VerticalViewPagerAdapter(getSupportFragmentManager());
        vAdapter.setUrlList(urlList);
        //设置缓存最大数量 个
        vvpDanceItem.setOffscreenPageLimit(2);
        // With the offscreen limit of 2 set just above, up to two pages on each side of the
        // current one stay created while paging.
        vvpDanceItem.setAdapter(vAdapter);
        // Refreshes the page count before setCurrentItem jumps to pos; the pager clamps a pos past
        // the last page to the last page.
        vAdapter.notifyDataSetChanged();
        //滚动到点击的视频
        vvpDanceItem.setCurrentItem(pos);
    }

    @Override
    public void initData() {

    }

    /**
     * Both the back icon and the comment text reach this method through the binding class.
     */
    @OnClick({R.id.iv_dance_play, R.id.tv_dance_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dance_play:
                //返回
                onBackPressed();
                break;
            case R.id.tv_dance_play:
                //弹出评论，未登录时跳转登录
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    it = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(it);
                } else {
                    popComment();
                }
                break;
        }
    }

    /**
     * 评论弹出框
     */
    private void popComment() {
        // The sheet's views exist only once NiceDialog calls convertView, and the commentList(0,
        // null) call at the end of this method relies on adapter having been assigned by then.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_video_comment)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // Kept in a field so that videoComment can update the count after a post.
                        tv_popvideocomment_num = holder.getView(R.id.tv_popvideocomment_num);
                        TextView tvComment = holder.getView(R.id.tv_popvideocomment);
                        ImageView ivClose = holder.getView(R.id.iv_popvideocomment_close);
                        RecyclerView rvComments = holder.getView(R.id.rv_popvideocomment);
                        CircleImageView civ_popvideocomment = holder.getView(R.id.civ_popvideocomment);
                        // Shows the local count, for example "3条评论" after three successful posts
                        // from this activity.
                        tv_popvideocomment_num.setText(commentNum + "条评论");
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Id 0 marks a comment on the video itself rather than a reply.
                                sendComment(0);
                            }
                        });
                        rvComments.setLayoutManager(new LinearLayoutManager(mContext));
                        // Each top-level row binds one comment and builds its own reply list
                        // beneath it.
                        adapter = new CanRVAdapter<VideoCommentBean.ObjBean.ListBean>(rvComments
                                , R.layout.item_pop_comment) {

                            @Override
                            protected void setView(CanHolderHelper helper, int position
                                    , final VideoCommentBean.ObjBean.ListBean bean) {
                                helper.setText(R.id.tv_itempop_comment_name, bean.getCommentName());
                                // EmojiParser turns emoji aliases in the stored text back into
                                // Unicode characters before display.
                                helper.setText(R.id.tv_itempop_comment_content, EmojiParser.parseToUnicode(bean.getContent()));
                                // The praise count is appended to "" so that it is passed as text.
                                helper.setText(R.id.tv_itempop_comment_praise, bean.getPariseAmount() + "");
                                LinearLayout ll_itempop_comment = helper.getView(R.id.ll_itempop_comment);
                                LinearLayout ll_itempop_comment_praise = helper.getView(R.id.ll_itempop_comment_praise);
                                TextView tv_itempop_comment_more = helper.getView(R.id.tv_itempop_comment_more);
                                ImageView iv_itempop_comment_praise = helper.getView(R.id.iv_itempop_comment_praise);
                                CircleImageView civ_itempop_comment_head = helper.getView(R.id.iv_itempop_comment_head);
                                Glide.with(mContext).load(bean.getCommentUserPic()).into(civ_itempop_comment_head);
                                // The praise icon variant is chosen from the comment's flag on
                                // each bind.
                                if (bean.isPariseFlag()) {
                                    iv_itempop_comment_praise.setImageResource(R.mipmap.videocomment_praised);
                                } else {
                                    iv_itempop_comment_praise.setImageResource(R.mipmap.videocomment_praise);
                                }
                                // A new layout manager and adapter are created on every bind, so a
                                // recycled row never keeps the replies of the comment it showed
                                // before.
                                RecyclerView rvChild = helper.getView(R.id.rv_itempop_comment);
                                rvChild.setLayoutManager(new LinearLayoutManager(mContext));
                                //回复列表
                                CanRVAdapter adapterChild = new CanRVAdapter<VideoCommentBean.ObjBean.ListBean.SubCommentBean>(rvChild
                                        , R.layout.item_popcomment_child) {

                                    @Override
                                    protected void setView(CanHolderHelper helper, int position
                                            , final VideoCommentBean.ObjBean.ListBean.SubCommentBean bean1) {
                                        helper.setText(R.id.tv_itempopchild_comment_name
                                                , bean1.getCommentName());
                                        // Replies are prefixed with the name of the person replied
                                        // to, for example "回复 A：hi".
                                        helper.setText(R.id.tv_itempopchild_comment_content
                                                , "回复 " + bean1.getPcommentName() + "："
                                                        + EmojiParser.parseToUnicode(bean1.getContent()));
                                        helper.setText(R.id.tv_itempopchild_comment_praise
                                                , bean1.getPariseAmount() + "");
                                        LinearLayout ll_itempopchild_comment = helper.getView(R.id.ll_itempopchild_comment);
                                        LinearLayout ll_itempopchild_comment_praise = helper.getView(R.id.ll_itempopchild_comment_praise);
                                        ImageView iv_itempopchild_comment_praise = helper.getView(R.id.iv_itempopchild_comment_praise);
                                        CircleImageView civ_itempopchild_comment = helper.getView(R.id.civ_itempopchild_comment);
                                        Glide.with(mContext).load(bean1.getCommentUserPic()).into(civ_itempopchild_comment);
                                        if (bean1.isPariseFlag()) {
                                            iv_itempopchild_comment_praise.setImageResource(R.mipmap.videocomment_praised);
                                        } else {
                                            iv_itempopchild_comment_praise.setImageResource(R.mipmap.videocomment_praise);
                                        }
                                        // Praise goes to the server, and the icon and count change
                                        // only after the refreshed top-level list arrives.
                                        ll_itempopchild_comment_praise.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The current flag chooses between cancelling and
                                                // adding praise for this reply.
                                                if (bean1.isPariseFlag()) {
                                                    commentPraiseCancel(bean1.getId());
                                                } else {
                                                    videoCommentPraise(bean1.getId());
                                                }
                                            }
                                        });
                                        // Tapping a reply opens the input with that reply's id, so
                                        // the new text is posted as a reply to it.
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
                                rvChild.setAdapter(adapterChild);
                                // Shows the replies embedded in the comment; the "more" link can
                                // later replace them with a separate fetch.
                                adapterChild.setList(bean.getSubComment());
                                ll_itempop_comment_praise.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Same toggle as for replies, keyed by the top-level
                                        // comment's id.
                                        if (bean.isPariseFlag()) {
                                            commentPraiseCancel(bean.getId());
                                        } else {
                                            videoCommentPraise(bean.getId());
                                        }
                                    }
                                });
                                // Tapping a top-level row opens the input to reply to that
                                // comment.
                                ll_itempop_comment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sendComment(bean.getId());
                                    }
                                });
                                // Loads the replies under this comment by its id into this row's
                                // own adapterChild, not into the shared top-level adapter.
                                tv_itempop_comment_more.setOnClickListener(new View.OnClickListener() {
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
                        rvComments.setAdapter(adapter);

                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
        //评论列表
        commentList(0, null);
    }

    /**
     * 发表评论
     */
    private void sendComment(final int id) {
        // An id of 0 posts on the video; any other value posts a reply to the comment with that
        // id.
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
                                // Empty input shows a toast and leaves the dialog open;
                                // whitespace-only text is not empty and is sent as is.
                                if (TextUtils.isEmpty(et_pop_sendcomment.getText().toString())) {
                                    ToastUtils.showShort(mContext, "请输入内容");
                                } else {
                                    // The dialog closes right after the request is sent, without
                                    // waiting for its result.
                                    videoComment(id, et_pop_sendcomment.getText().toString());
                                    dialog.dismiss();
                                }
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
     * 评论
     */
    private void videoComment(int commentId, String content) {
        // Both branches send the current video's id and the content; only a reply adds commentId.
        HashMap<String, Object> map = new HashMap<>();
        if (commentId == 0) {
            // The video id comes from the page visible at the moment of sending.
            map.put("videoId", urlList.get(vvpDanceItem.getCurrentItem()).getId());
            map.put("content", content);
        } else {
            map.put("videoId", urlList.get(vvpDanceItem.getCurrentItem()).getId());
            map.put("commentId", commentId);
            map.put("content", content);
        }
        HttpBusiness.getInstance().postMap(mContext, "front/video/comment", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // On success the count rises by one, for example from 4 to 5, and page 1 is
                // refetched, so every row is rebuilt from the fresh data.
                commentNum++;
                // Writes to the label held from the most recently opened sheet.
                tv_popvideocomment_num.setText(commentNum + "条评论");
                commentList(0, null);
            }

            @Override
            public void onError(String error) {
                // Failures show the error text and change neither the count nor the list.
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 评论列表
     */
    private void commentList(final int rootid, final CanRVAdapter adapterChild) {
        // Always asks for page 1 with 20 items; rootid 0 loads the video's top-level comments, and
        // any other value loads the replies under that comment.
        HashMap<String, Object> map = new HashMap<>();
        Integer pageNum = 1;
        Integer pageSize = 20;
        if (rootid == 0) {
            map.put("videoId", urlList.get(vvpDanceItem.getCurrentItem()).getId());
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
        } else {
            map.put("videoId", urlList.get(vvpDanceItem.getCurrentItem()).getId());
            map.put("rootId", rootid);
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
        }
        HttpBusiness.getInstance().postMap(mContext, "front/video/commentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // The whole response is parsed with Gson, and getObj().getList() holds the items
                // in both cases.
                VideoCommentBean bean = new Gson().fromJson(response, VideoCommentBean.class);
                if (rootid == 0) {
                    // Replaces the top-level list wholesale.
                    adapter.setList(bean.getObj().getList());
                } else {
                    // The replies come back as top-level items. Their id, name, replied-to name,
                    // content, praise amount, praise flag and avatar are copied over.
                    List<VideoCommentBean.ObjBean.ListBean.SubCommentBean> list = new ArrayList<>();
                    for (int i = 0; i < bean.getObj().getList().size(); i++) {
                        VideoCommentBean.ObjBean.ListBean.SubCommentBean bean1 = new VideoCommentBean.ObjBean.ListBean.SubCommentBean();
                        bean1.setId(bean.getObj().getList().get(i).getId());
                        bean1.setCommentName(bean.getObj().getList().get(i).getCommentName());
                        bean1.setPcommentName(bean.getObj().getList().get(i).getPcommentName());
                        bean1.setContent(bean.getObj().getList().get(i).getContent());
                        bean1.setPariseAmount(bean.getObj().getList().get(i).getPariseAmount());
                        bean1.setPariseFlag(bean.getObj().getList().get(i).isPariseFlag());
                        bean1.setCommentUserPic(bean.getObj().getList().get(i).getCommentUserPic());
                        list.add(bean1);
                    }
                    // Replaces only that row's replies, and this lasts until the row is bound
                    // again.
                    adapterChild.setList(list);
                }
            }

            @Override
            public void onError(String error) {
                // Failures show the error text and leave the lists as they were.
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 点赞
     */
    private void videoCommentPraise(int commentId) {
        // Used for both top-level comments and replies, since both are identified only by id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        HttpBusiness.getInstance().postMap(mContext, "front/video/commentParise", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // Refetches the top-level list so that the praise counts and icons match the
                // server.
                commentList(0, null);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 取消点赞
     */
    private void commentPraiseCancel(int commentId) {
        // Mirrors videoCommentPraise, using the cancel endpoint.
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        HttpBusiness.getInstance().postMap(mContext, "front/video/commentPariseCancel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // Same refresh as after praising, so the icon switches back from the server data.
                commentList(0, null);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

}
