/*
 * Binds system message rows. The adapter-wide type picks the icon: 1, 2 and 3 each pick their own
 * icon, and any other value keeps the service notice icon. Each row shows the title, the time and
 * the content rendered from HTML. The check button's visibility depends on both type and the row's
 * msgType.
 */
package com.obrito.playdance.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.base.BaseAdapterHelper;
import com.obrito.playdance.adapter.base.RecyclerAdapter;
import com.obrito.playdance.bean.SystemMessageContentBean;

public class SystemMessageAdapter extends RecyclerAdapter<SystemMessageContentBean.ObjBean.ListBean> {
    private int type;

    public SystemMessageAdapter(Context context, int type) {
        super(context, R.layout.item_system_message_content);
        this.type = type;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SystemMessageContentBean.ObjBean.ListBean item, int position) {
        int iconRes = R.mipmap.icon_service_notice;
        switch (type) {
            case 1:
                iconRes = R.mipmap.icon_class_notice;
                break;
            case 2:
                iconRes = R.mipmap.icon_order_notice;
                break;
            case 3:
                iconRes = R.mipmap.icon_wallet_notice;
                break;
        }

        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvCheck = helper.getView(R.id.tv_check);

        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, item.messageTime)
                .setImageResource(R.id.image, iconRes);

        // The content is parsed as HTML, so any markup is shown as styled text rather than as
        // literal tags.
        tvContent.setText(Html.fromHtml(item.content));

        // For type 0, the button shows only for the listed msgTypes. All other msgTypes hide it
        // with INVISIBLE, which still keeps its space in the layout. Any other type always shows
        // the button.
        if (type == 0) {
            //仅以下消息类型显示查看按钮
            switch (item.msgType) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                case 22:
                case 24:
                    tvCheck.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvCheck.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            tvCheck.setVisibility(View.VISIBLE);
        }
    }
}
