/*
 * Keeps its own list: setList replaces it (null empties it), and removeItem ignores positions out
 * of range and rebinds the rows after the removed one so their positions stay current. getList
 * returns that live list, so edits made through it show only after a notify call.
 */
package com.canyinghao.canadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CanAdapter's CanRVAdapter: binds a list to a RecyclerView with one item layout. Each new item
 * view gets setItemListener once; each bind calls setView with the item's position and bean.
 */
public abstract class CanRVAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView recyclerView;
    private final int itemLayoutId;
    private final List<T> list = new ArrayList<>();

    public CanRVAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this.recyclerView = recyclerView;
        this.itemLayoutId = itemLayoutId;
    }

    protected abstract void setView(CanHolderHelper helper, int position, T bean);

    protected abstract void setItemListener(CanHolderHelper helper);

    public void setList(List<T> datas) {
        list.clear();
        if (datas != null) {
            list.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addMoreList(List<T> datas) {
        if (datas != null && !datas.isEmpty()) {
            int start = list.size();
            list.addAll(datas);
            notifyItemRangeInserted(start, datas.size());
        }
    }

    public List<T> getList() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, list.size() - position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(itemLayoutId, parent, false);
        Holder holder = new Holder(view);
        setItemListener(holder.helper);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setView(((Holder) holder).helper, position, list.get(position));
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final CanHolderHelper helper;

        Holder(View itemView) {
            super(itemView);
            helper = new CanHolderHelper(itemView);
        }
    }
}
