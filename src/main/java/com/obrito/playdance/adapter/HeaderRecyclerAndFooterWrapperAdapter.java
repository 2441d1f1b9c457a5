/*
 * Wraps an inner RecyclerView adapter and places header rows before its items and footer rows
 * after them, translating each adapter position into a header index, an inner position or a footer
 * index. Headers are described by a layout id plus a data object and are bound by the subclass
 * through onBindHeaderHolder; footers are ready-made Views that are never bound. Header view types
 * start at 1000000 and footer types at 2000000, so onCreateViewHolder tells the three kinds apart
 * by type alone. Grid and staggered layouts are made to give headers and footers the full width.
 */
package com.obrito.playdance.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obrito.playdance.view.ViewHolder;

public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 类似于 headerview 处的偏移量
    private static final int BASE_ITEM_TYPE_HEADER = 1000000;
    // 类似于 footerview 处的偏移量
    private static final int BASE_ITEM_TYPE_FOOTER = 2000000;

    /**
     * Adapter数据部分【通过正常的数据源关联】
     */
    protected RecyclerView.Adapter mInnerAdapter;

    /**
     * Header部分
     */
    private SparseArrayCompat<SparseArrayCompat> mHeaderDatas = new SparseArrayCompat<>();

    /**
     * Footer部分
     */
    private SparseArrayCompat<View> mFooterViews = new SparseArrayCompat<>();

    public int getHeaderViewCount() {
        return mHeaderDatas.size();
    }

    public int getFooterViewCount() {
        return mFooterViews.size();
    }

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    /**
     * 获取item数量
     *
     * @return
     */
    private int getInnerItemCount() {
        return mInnerAdapter != null ? mInnerAdapter.getItemCount() : 0;
    }

    /**
     * 是否是heaer
     * @param position
     * @return
     */
    public boolean isHeaderViewPos(int position) {
        // Headers occupy positions 0 to count-1; with 2 headers, 5 inner items and 1 footer,
        // positions 0-1 are headers, 2-6 map to inner 0-4 and 7 is the footer.
        return getHeaderViewCount() > position;
    }

    /**
     * 是否是footer
     * @param position
     * @return
     */
    public boolean isFooterViewPos(int position) {
        return position >= getHeaderViewCount() + getInnerItemCount();
    }

    /**
     * 添加頭布局
     */
    public void addHeaderView(int layoutId, Object data) {
        SparseArrayCompat sparseArrayCompat = new SparseArrayCompat<>();
        sparseArrayCompat.put(layoutId, data);
        // The key is the base plus the current count, so while headers are only added or cleared,
        // the key at index i is 1000000 + i, which getItemViewType relies on when it returns
        // keyAt(position). Each value is a one-entry map from layout id to its data.
        mHeaderDatas.put(mHeaderDatas.size() + BASE_ITEM_TYPE_HEADER, sparseArrayCompat);
    }

    /**
     * 自定義內容
     *
     * @param layoutId
     * @param data
     */
    public void setHeaderView(int position, int layoutId, Object data) {
        // An index below the count replaces that header in place and keeps its view type; any
        // index at or past the end appends a new header instead.
        if (mHeaderDatas.size() > position) {
            SparseArrayCompat sparseArrayCompat = new SparseArrayCompat<>();
            sparseArrayCompat.put(layoutId, data);
            mHeaderDatas.setValueAt(position, sparseArrayCompat);
        } else if (mHeaderDatas.size() == position) {
            addHeaderView(layoutId, data);
        } else {
            addHeaderView(layoutId, data);
        }
    }

    /**
     * 自定義內容
     *
     * @param layoutId
     * @param data
     */
    public void setHeaderView(int layoutId, Object data) {
        boolean noHeader = true;
        // Every header built from this layout gets the new data, not only the first; a new header
        // is appended only when none matches.
        for (int index = 0; index < mHeaderDatas.size(); index++) {
            SparseArrayCompat sparseArrayCompat = mHeaderDatas.valueAt(index);
            if (layoutId == sparseArrayCompat.keyAt(0)) {
                sparseArrayCompat.setValueAt(0, data);
                noHeader = false;
            }
        }
        if (noHeader) {
            addHeaderView(layoutId, data);
        }
    }

    /**
     * 添加尾部
     */
    public void addFooterView(View view) {
        // Footer keys follow the same scheme as header keys, counting up from 2000000, and start
        // again at the base after clearFooterView.
        mFooterViews.put(mFooterViews.size() + BASE_ITEM_TYPE_FOOTER, view);
    }

    /**
     * 清除头
     */
    public void clearHeaderView() {
        mHeaderDatas.clear();
    }

    /**
     * 清除尾
     */
    public void clearFooterView() {
        mFooterViews.clear();
    }

    /**
     * 设置Footer View，清除所有Footer View，添加新的Footer View
     *
     * @param view
     */
    public void setFooterView(View view) {
        clearFooterView();
        addFooterView(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            return mHeaderDatas.keyAt(position); // item为头【计算头部位置偏移量的ItemViewType】
        } else if (isFooterViewPos(position)) { // item为尾【计算尾部位置偏移量的ItemViewType】
            // For the footer at position 7 in the example above, the index is 7 - 2 - 5 = 0,
            // giving type 2000000.
            return mFooterViews.keyAt(position - getHeaderViewCount() - getInnerItemCount());
        } else {  // 获取Adapter数据样式
            // The inner adapter's own view type is passed through, so each inner item reaches
            // onCreateViewHolder with the type its adapter reports.
            return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
        }
    }

    // 创建item的view
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer types are checked first, so an inner view type equal to one of these
        // keys would be created as a header or footer instead.
        if (mHeaderDatas.get(viewType) != null) {
            return ViewHolder.get(parent.getContext(), null, parent,
                    mHeaderDatas.get(viewType).keyAt(0), -1);
        } else if (mFooterViews.get(viewType) != null) {
            return new ViewHolder(parent.getContext(), mFooterViews.get(viewType));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (isHeaderViewPos(position)) {
            // The holder can be cast to ViewHolder because header holders are always made by
            // ViewHolder.get in onCreateViewHolder.
            int layoutId = mHeaderDatas.get(getItemViewType(position)).keyAt(0);
            onBindHeaderHolder((ViewHolder) holder, position, layoutId, mHeaderDatas.get(getItemViewType(position)).get(layoutId));
            return;
        } else if (isFooterViewPos(position)) {
            // Footer views arrive already built, so they need no binding.
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }


    @Override
    public int getItemCount() {
        return getInnerItemCount() + getHeaderViewCount() + getFooterViewCount();
    }

    /**
     * 绑定布局
     *
     * @param holder
     * @param position
     * @param layoutId
     * @param data
     */
    protected abstract void onBindHeaderHolder(ViewHolder holder, int position, int layoutId, Object data);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // The lookup already set on the manager is kept and consulted for inner items, so a
            // span rule set before this adapter is attached keeps working; rows with no rule take
            // one span.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (mHeaderDatas.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    } else if (mFooterViews.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // Staggered grids have no span lookup, so header and footer rows are made full width
        // through their layout params when they appear.
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
