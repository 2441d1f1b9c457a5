/*
 * Keeps one selected index that both taps and swipes change, and every selection goes through
 * select, which recolours the rows and notifies the listener. Before the first selection the index
 * is -1, so no row is highlighted. The two lists are used as given. If the description list is
 * shorter than the filter list, the missing entries fall back to filter names.
 */
package com.obrito.playdance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import java.util.ArrayList;

/**
 * The recorder's built-in filters as a row of names. A tap, or a swipe through
 * changeToNextFilter / changeToLastFilter, selects a filter and reports its name and description
 * (descriptions[i] labels filters[i]; the filter name is used where there is none).
 */
public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.FilterHolder> {
    private final Context context;
    private final ArrayList<PLBuiltinFilter> filters;
    private final ArrayList<String> descriptions;
    /**
     * A value of -1 means nothing is chosen yet; from there changeToNextFilter picks 0 and
     * changeToLastFilter picks the last filter.
     */
    private int selected = -1;
    private OnFilterSelectListener listener;

    public interface OnFilterSelectListener {
        void onFilterSelected(String filterName, String description);
    }

    public FilterItemAdapter(Context context, ArrayList<PLBuiltinFilter> filters, ArrayList<String> descriptions) {
        this.context = context;
        this.filters = filters == null ? new ArrayList<>() : filters;
        this.descriptions = descriptions == null ? new ArrayList<>() : descriptions;
    }

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    public void changeToNextFilter() {
        if (filters.isEmpty()) return;
        // Wraps around: with 5 filters and selected 4, (4+1)%5 gives 0, and from -1 it also gives
        // 0.
        select((selected + 1) % filters.size());
    }

    public void changeToLastFilter() {
        if (filters.isEmpty()) return;
        // Also wraps: from 0, or from the initial -1, it goes to the last index, which is 4 with 5
        // filters.
        select(selected <= 0 ? filters.size() - 1 : selected - 1);
    }

    private String description(int position) {
        // Positions past the end of the description list show the filter's own name; position must
        // be a valid filter index.
        return position < descriptions.size() ? descriptions.get(position) : filters.get(position).getName();
    }

    private void select(int position) {
        selected = position;
        // A full refresh, so both the previously selected row and the new one repaint their
        // colour.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onFilterSelected(filters.get(position).getName(), description(position));
        }
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return new FilterHolder(tv);
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        holder.tv.setText(description(position));
        holder.tv.setTextColor(position == selected ? Color.parseColor("#FFAD17") : Color.WHITE);
        holder.tv.setOnClickListener(v -> {
            // Reads the live position at tap time, because the position bound earlier may be
            // stale; NO_POSITION means the row is being removed.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) select(pos);
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        final TextView tv;

        FilterHolder(TextView itemView) {
            super(itemView);
            tv = itemView;
        }
    }
}
