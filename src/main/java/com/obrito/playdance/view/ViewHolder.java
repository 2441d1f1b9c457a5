/*
 * Holds one inflated row and caches child lookups by id in a SparseArray, so each id goes through
 * findViewById only on its first lookup. get reuses the holder stored in a view's tag, or else
 * inflates the layout and tags the new view with its holder; that tag is what lets later calls
 * find the holder again.
 */
package com.obrito.playdance.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a header or footer row of HeaderRecyclerAndFooterWrapperAdapter.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(Context context, View itemView) {
        super(itemView);
    }

    /**
     * Reuses convertView's holder when given one, else inflates layoutId into a new one.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(context, view);
            view.setTag(holder);
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A cached null counts as a miss, so an id absent from the row is searched again on every
        // call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
