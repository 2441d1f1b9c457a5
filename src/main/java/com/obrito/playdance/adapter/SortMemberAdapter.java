/*
 * Shows group members sorted by initial letter. A letter header appears only on the first member
 * of each letter. A row's section is the uppercased first character of its letters field as an
 * int. For example, "b" gives 'B', which is 66. A header shows when the first row with that
 * section is this row.
 */
package com.obrito.playdance.adapter;

import android.content.Context;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;
import com.obrito.playdance.bean.GroupMemberListBean;

public class SortMemberAdapter extends RecyclerAdapter<GroupMemberListBean.ObjBean> {

    public SortMemberAdapter(Context context) {
        super(context, R.layout.item_sort_member_list);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final GroupMemberListBean.ObjBean item, final int position) {
        int section = getSectionForPosition(position);
        helper.setText(R.id.tv_user_name, item.nickName)
                .setImageUrl(R.id.img_user, item.picUrl)
                .setVisible(R.id.tag, position == getPositionForSection(section))
                .setText(R.id.tag,position == getPositionForSection(section) ? item.letters : "");
    }

    public int getPositionForSection(int section) {
        // Scans from the top, so the cost grows with the list size. Returns -1 when no item's
        // letters start with the section character.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = getItem(i).letters;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public int getSectionForPosition(int position) {
        return getItem(position).letters.toUpperCase().charAt(0);
    }
}
