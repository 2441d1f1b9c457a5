/*
 * Shows a list of cities as plain text rows built in code, with no layout file. A tap on a row
 * posts that row's CityBean on the default EventBus, so the adapter needs no listener of its own;
 * whoever subscribes to that type receives the choice.
 */
package com.obrito.playdance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrito.playdance.bean.CityBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * City rows of the city picker. A tapped city is posted on EventBus; SelectCityActivity takes it.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityHolder> {
    private final Context context;
    /**
     * setDatas replaces this without notifying the RecyclerView, so the caller must call
     * notifyDataSetChanged afterwards or the rows keep showing the old list. It may be null, which
     * getItemCount treats as empty.
     */
    private List<CityBean> datas;

    public CityAdapter(Context context, List<CityBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatas(List<CityBean> datas) {
        this.datas = datas;
    }

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The row height is 44dp converted to pixels by the screen density; for example, density 3
        // gives 132 px.
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor("#333333"));
        return new CityHolder(tv);
    }

    @Override
    public void onBindViewHolder(CityHolder holder, int position) {
        final CityBean bean = datas.get(position);
        holder.tvCity.setText(bean.getCity());
        // The bean is captured at each bind, so a recycled row posts the city it currently shows.
        holder.tvCity.setOnClickListener(v -> EventBus.getDefault().post(bean));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        final TextView tvCity;

        CityHolder(TextView itemView) {
            super(itemView);
            tvCity = itemView;
        }
    }
}
