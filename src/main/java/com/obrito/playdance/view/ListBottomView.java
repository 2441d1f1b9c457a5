/*
 * Wraps a horizontally scrolling RecyclerView in a translucent dark FrameLayout. The list has its
 * layout manager from construction but shows no rows until init hands it a FilterItemAdapter, so
 * init must be called before any filter appears.
 */
package com.obrito.playdance.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrito.playdance.adapter.FilterItemAdapter;

/**
 * The recorder's bottom panel: a horizontal list of the filters.
 */
public class ListBottomView extends FrameLayout {
    private final RecyclerView list;

    public ListBottomView(Context context) {
        this(context, null);
    }

    public ListBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#99000000"));
        list = new RecyclerView(context);
        // The reverse flag is false, so the first filter sits at the left edge and the list
        // scrolls towards the right.
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void init(FilterItemAdapter adapter) {
        list.setAdapter(adapter);
    }
}
