/*
 * Shows one avatar per group member, where an entry flagged isAddUser gets a local add-user icon
 * instead of an image loaded from its userImg URL.
 */
package com.obrito.playdance.adapter;

import android.content.Context;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;
import com.obrito.playdance.bean.GroupInfoBean;

public class GroupUserAvatarAdapter extends RecyclerAdapter<GroupInfoBean.ObjBean.NewMemberBean> {

    public GroupUserAvatarAdapter(Context context) {
        super(context, R.layout.item_group_user_avatar);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GroupInfoBean.ObjBean.NewMemberBean item, int position) {
        // Both branches set the same ImageView, so a recycled cell never keeps the other kind of
        // image.
        if (item.isAddUser){
            helper.setImageResource(R.id.iv_imageView,R.mipmap.icon_add_user);
        }else {
            helper.setImageUrl(R.id.iv_imageView, item.userImg);
        }
    }
}
