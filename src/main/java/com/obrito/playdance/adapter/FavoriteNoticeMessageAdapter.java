/*
 * Raw-typed RecyclerAdapter with a layout chosen by the caller. Its convert is empty, and its
 * onBindViewHolder override does nothing.
 */
package com.obrito.playdance.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;

public class FavoriteNoticeMessageAdapter extends RecyclerAdapter {
    public FavoriteNoticeMessageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item, int position) {

    }

    /**
     * Overrides the base binding without calling super, so binding a row through this path leaves
     * its views as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
