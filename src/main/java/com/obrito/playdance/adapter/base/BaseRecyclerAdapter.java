/*
 * Subclasses supply createHelper to wrap an inflated row and convert to fill it, and
 * onCreateViewHolder and onBindViewHolder call them in that order for each row. Every mutator
 * changes the shared list and then tells the RecyclerView what changed, so the list should be
 * changed through these methods.
 */
package com.obrito.playdance.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout. A list given to the constructor is used as it is (not
 * copied), so the adapter and its owner share it. A tap on a row reports the row's item and
 * position to the OnClickItemListener.
 */
public abstract class BaseRecyclerAdapter<T, H extends BaseAdapterHelper> extends RecyclerView.Adapter<H> {
    protected Context context;
    protected int layoutResId;
    protected List<T> data;
    private OnClickItemListener<T> onClickItemListener;

    public interface OnClickItemListener<T> {
        void onClickItem(T data, int position);
    }

    public BaseRecyclerAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseRecyclerAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // A null list is replaced by a new empty one, so data is never null and getItemCount
        // cannot fail.
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract H createHelper(View itemView);

    protected abstract void convert(H helper, T item, int position);

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it, so the layout's own parameters apply
        // and RecyclerView adds the view itself.
        return createHelper(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(H helper, int position) {
        final T item = getItem(position);
        // With no listener the click handler is cleared, so a recycled row does not keep an old
        // one.
        helper.itemView.setOnClickListener(onClickItemListener == null ? null : v -> {
            int pos = helper.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                onClickItemListener.onClickItem(getItem(pos), pos);
            }
        });
        convert(helper, item, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        // Positions out of range give null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> getData() {
        return data;
    }

    public void add(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void addAll(List<T> items) {
        if (items == null) return;
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> items) {
        // Copies first, so passing the adapter's own list from getData still works after clear
        // empties it.
        List<T> copy = items == null ? new ArrayList<>() : new ArrayList<>(items);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows after the removed one so the positions that convert received match
        // again; removing row 2 of 6 rebinds positions 2 to 4.
        notifyItemRangeChanged(position, data.size() - position);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnClickItemListener<T> listener) {
        this.onClickItemListener = listener;
        // A full refresh, so rows that are already bound pick up the new listener.
        notifyDataSetChanged();
    }
}
