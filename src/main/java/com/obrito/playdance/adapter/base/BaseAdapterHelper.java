/*
 * Wraps one row view so a bind method can set text, colours, images, visibility, selection and
 * clicks by view id in one chained expression; each setter returns the helper. Each id is looked
 * up once and then served from a cache, since a holder keeps the same row view for its whole life.
 * Images load from URLs through Glide, using the context given at construction.
 */
package com.obrito.playdance.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Row holder with chainable setters by view id; looked-up views are cached.
 */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id. An id missing from the row is stored as null and so is searched again on
     * the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public BaseAdapterHelper(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseAdapterHelper setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * @param color "#rrggbb" or "#aarrggbb"
     */
    public BaseAdapterHelper setTextColor(int viewId, String color) {
        TextView view = getView(viewId);
        // Color.parseColor throws IllegalArgumentException on text it cannot parse.
        view.setTextColor(Color.parseColor(color));
        return this;
    }

    public BaseAdapterHelper setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(context).load(url).into(view);
        return this;
    }

    public BaseAdapterHelper setImageUrl(int viewId, String url, int placeholderRes) {
        ImageView view = getView(viewId);
        // The same resource shows while the image loads and again if the load fails.
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
        return this;
    }

    public BaseAdapterHelper setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseAdapterHelper setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /**
     * VISIBLE when true, GONE when false.
     */
    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * VISIBLE when true, INVISIBLE (keeps its space) when false.
     */
    public BaseAdapterHelper setInVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseAdapterHelper setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
