/*
 * Binds each notice row to its avatar, nickname, caption and, where it applies, content text and
 * cover image. The row's msgType (1 to 5: follow, like on a work, like on a comment, comment,
 * reply) picks the caption. Tapping the avatar opens the sender's profile. For types 2 to 5 that
 * user id is parsed from the title field; for type 1 or any other type it is relationId. Follow
 * notices also get a follow button. The button sends a server request, and on success it updates
 * the row's hasCare flag and redraws the whole list.
 */
package com.obrito.playdance.adapter;

import android.content.Context;
import android.view.View;

import com.obrito.playdance.R;
import com.obrito.playdance.activity.PersonalInfoActivity;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;
import com.obrito.playdance.bean.NormalMessageBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.vdurmont.emoji.EmojiParser;

import java.util.HashMap;

public class NormalNoticeMessageAdapter extends RecyclerAdapter<NormalMessageBean.ObjBean.ListBean> {
    public NormalNoticeMessageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final NormalMessageBean.ObjBean.ListBean item, int position) {
        // An unknown msgType leaves the caption empty, so the description shows only a space and
        // then the message time.
        String title = "";
        switch (item.msgType) {
            case 1:
                title = "开始关注了你 ";
                break;
            case 2:
                title = "赞了你的作品 ";
                break;
            case 3:
                title = "赞了你的评论 ";
                break;
            case 4:
                title = "评论了你的作品  ";
                break;
            case 5:
                title = "回复了你的评论 ";
                break;
        }

        helper.setImageUrl(R.id.iv_avatar, item.userPic, R.mipmap.head_defalt4)
                .setText(R.id.tv_nickName, item.userName)
                .setText(R.id.tv_des, title + " " + item.messageTime)
                .setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.msgType == 2 || item.msgType == 3 || item.msgType == 4 || item.msgType == 5) {
                            // For like, comment and reply notices, the sender's id is read by
                            // parsing the title string as an integer.
                            PersonalInfoActivity.startAty(context, 2, Integer.parseInt(item.title));
                        } else {
                            PersonalInfoActivity.startAty(context, 2, item.relationId);
                        }
                    }
                });

        // Only comment and reply notices show text. Emoji aliases in that text are turned into
        // Unicode characters before display.
        if (item.msgType == 4 || item.msgType == 5) {
            helper.setText(R.id.tv_content, EmojiParser.parseToUnicode(item.content));
        }

         // Every type except follow shows the related work's cover, taken from the remark field.
         if (item.msgType != 1) {
            //评论视频封面
            helper.setImageUrl(R.id.iv_photo, item.remark, R.mipmap.icon_item_image);
        }

        //我的粉丝 0未关注 1已关注
        if (item.msgType == 1) {
            // hasCare 1 gives a grey "followed" label; any other value gives a red follow-back
            // button. In follow rows, tapping anywhere on the row also opens the follower's
            // profile.
            helper.setText(R.id.iv_follow, item.hasCare == 1 ? "已关注" : "回粉")
                    .setTextColor(R.id.iv_follow, item.hasCare == 1 ? "#9A9CA6" : "#ffffff")
                    .setBackgroundRes(R.id.iv_follow, item.hasCare == 1 ? R.drawable.solid_gray_30 : R.drawable.solid_red_30)
                    .setOnClickListener(R.id.item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PersonalInfoActivity.startAty(context, 2, item.relationId);
                        }
                    })
                    .setOnClickListener(R.id.iv_follow, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.hasCare == 1) {
                                //取消关注
                                followCancel(item);
                            } else {
                                userFollow(item);
                            }
                        }
                    });
        }
    }

    /**
     * Posts relationId as userId to the follow endpoint. On success, the item is marked as
     * followed locally so the redrawn row shows the grey state. On error, the returned text is
     * shown in a toast.
     */
    private void userFollow(final NormalMessageBean.ObjBean.ListBean item) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", item.relationId);
        HttpBusiness.getInstance().postMap(context, "front/user/follow", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                item.hasCare = 1;
                notifyDataSetChanged();
            }

            @Override
            public void onError(String json) {
                ToastUtils.showShort(context, json);
            }
        });
    }

    /**
     * Works like userFollow but unfollows. On success it sets hasCare back to 0 and redraws, which
     * brings back the follow-back button.
     */
    private void followCancel(final NormalMessageBean.ObjBean.ListBean item) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", item.relationId);
        HttpBusiness.getInstance().postMap(context, "front/user/followCancel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                item.hasCare = 0;
                notifyDataSetChanged();
            }

            @Override
            public void onError(String json) {
                ToastUtils.showShort(context, json);
            }
        });
    }
}
