/*
 * Raw-typed RecyclerAdapter whose layout is chosen by the caller; its convert binds nothing, so
 * rows show only the layout's own content.
 */
package com.obrito.playdance.adapter;

import android.content.Context;

import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;

public class CommentNoticeMessageAdapter extends RecyclerAdapter {
    public CommentNoticeMessageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item, int position) {

    }
}
