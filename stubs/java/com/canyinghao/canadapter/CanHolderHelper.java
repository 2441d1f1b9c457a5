/*
 * getView calls findViewById once per id and then serves the view from the SparseArray; a missing
 * id stores null, so it is searched again next time.
 */
package com.canyinghao.canadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for CanAdapter's CanHolderHelper: looks up (and caches) the views of one list item.
 */
public class CanHolderHelper {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public CanHolderHelper(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
    }
}
