/*
 * Lists report entries in the item_report_list row layout, binding only each entry's name into its
 * content text view.
 */
package com.obrito.playdance.adapter;

import android.content.Context;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;
import com.obrito.playdance.bean.ReportListBean;

public class ReportListAdapter extends RecyclerAdapter<ReportListBean.ObjBean>{

    public ReportListAdapter(Context context) {
        super(context, R.layout.item_report_list);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ReportListBean.ObjBean item, int position) {
        helper.setText(R.id.tv_content,item.name);
    }
}
