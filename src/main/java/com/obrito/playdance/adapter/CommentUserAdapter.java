/*
 * Lists string items in rows that each have a delete button and a follow toggle. Delete removes
 * the row at the bound position and, once no items remain, calls the listener given to
 * setOnEmptyListener. The follow toggle flips the button's selected state and swaps its background
 * and icon to match.
 */
package com.obrito.playdance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;

public class CommentUserAdapter extends RecyclerAdapter<String> {
    public CommentUserAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, String item, int position) {
        // Kept so the click handler can read the follow button's current selected state.
        ImageView flowButton=helper.getView(R.id.iv_follow);

        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound.
                remove(position);
                if (getItemCount() == 0) {
                    onEmptyListener.onEmpty();
                }
            }
        }).setOnClickListener(R.id.iv_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is flipped first, so both later checks read the new state: selected
                // gives the gray background and select icon, unselected the red background and
                // add-follow icon.
                helper.setSelected(R.id.iv_follow, !flowButton.isSelected())
                        .setBackgroundRes(R.id.iv_follow, flowButton.isSelected() ? R.drawable.solid_gray_30 : R.drawable.solid_red_30)
                        .setImageResource(R.id.iv_follow,flowButton.isSelected() ? R.mipmap.select : R.mipmap.icon_add_follow_white);
            }
        });
    }

    public void setOnEmptyListener(OnEmptyListener listener) {
        onEmptyListener=listener;
    }

    public interface OnEmptyListener {
        abstract void onEmpty();
    }

    private OnEmptyListener onEmptyListener;
}
