/*
 * Binds an alphabetically grouped list of candidate members, showing a letter header on the first
 * row of each initial and letting the user toggle rows on and off. The selection lives in a map
 * keyed by member id, and every toggle reports the new count to the listener and rebinds the whole
 * list. Members with hasJoin 1 are drawn as already selected and cannot be tapped.
 */
package com.obrito.playdance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;
import com.obrito.playdance.bean.AddGroupMemberBean;

import java.util.HashMap;

public class GroupAddMemberAdapter extends RecyclerAdapter<AddGroupMemberBean.ObjBean> {
    /**
     * Holds one entry per selected member, mapping the id to the id as text; a missing or empty
     * value means not selected. getMap hands out this same map, so callers see the live selection.
     */
    private HashMap<Integer, String> map = new HashMap<>();
    private OnSelectListener onSelectListener;


    public GroupAddMemberAdapter(Context context) {
        super(context, R.layout.item_group_add_member_list);
    }

    public HashMap<Integer, String> getMap() {
        return map;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, AddGroupMemberBean.ObjBean item, int position) {
        // The header shows only on the first row with this initial; for letters "a", "A", "b" at
        // positions 0 to 2, rows 0 and 1 share section 65 whose first position is 0, so only rows
        // 0 and 2 get a header.
        int section = getSectionForPosition(position);
        helper
                .setText(R.id.tv_user_name, item.name)
                .setImageUrl(R.id.img_user, item.pic)
                .setVisible(R.id.tag, position == getPositionForSection(section))
                .setText(R.id.tag, position == getPositionForSection(section) ? item.letters : "")
        ;
        switch (item.hasJoin) {
            case 0:
                boolean isSelected = !TextUtils.isEmpty(map.get(item.id));
                helper.setBackgroundRes(R.id.rl_selectStatus, isSelected ? R.drawable.bg_item_select : R.drawable.bg_item_un_select)
                        .setVisible(R.id.iv_select, isSelected)
                        .setOnClickListener(R.id.item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.isEmpty(map.get(item.id))) {
                                    map.put(item.id, String.valueOf(item.id));
                                } else {
                                    map.remove(item.id);
                                }
                                // setOnSelectListener must have been called before any tap, since
                                // the listener is invoked here without a check.
                                onSelectListener.select(map.size());
                                notifyDataSetChanged();
                            }
                        });
                break;
            case 1:
                helper.setBackgroundRes(R.id.rl_selectStatus, R.drawable.bg_item_hava_select)
                        .setVisible(R.id.iv_select, true)
                        .setOnClickListener(R.id.item, null);

                break;

        }

    }

    public int getPositionForSection(int section) {
        // Scans from the top, so each bind costs a pass over the list, and returns -1 when no row
        // has that initial; every row's letters must be non-empty for charAt(0).
        for (int i = 0; i < getItemCount(); i++) {
            AddGroupMemberBean.ObjBean friendBean = getItem(i);
            String sortStr = friendBean.letters;
            char firstChar = sortStr.toUpperCase().charAt(0);

            // 比较列表中的 A 和点击的 A
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取该position的item所属分类的首字母
     *
     * @param position
     * @return 首字母的char值
     */
    public int getSectionForPosition(int position) {
        AddGroupMemberBean.ObjBean friendBean = getItem(position);
        // Returns the upper-cased first char as an int, e.g. 'A' gives 65.
        return friendBean.letters.toUpperCase().charAt(0);
    }

    public interface OnSelectListener {
        void select(int size);

    }
}
