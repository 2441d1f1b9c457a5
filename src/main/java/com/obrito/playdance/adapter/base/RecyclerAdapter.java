/*
 * Fixes the holder type to BaseAdapterHelper, so a subclass only has to implement convert; each
 * row is wrapped in a plain helper that uses the adapter's context.
 */
package com.obrito.playdance.adapter.base;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The usual adapter: rows bound through a BaseAdapterHelper in convert.
 */
public abstract class RecyclerAdapter<T> extends BaseRecyclerAdapter<T, BaseAdapterHelper> {

    public RecyclerAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public RecyclerAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected BaseAdapterHelper createHelper(View itemView) {
        return new BaseAdapterHelper(context, itemView);
    }
}
