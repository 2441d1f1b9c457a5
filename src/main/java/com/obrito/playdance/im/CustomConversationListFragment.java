/*
 * Extends the IM kit's conversation list with header rows for system notices. The notice data
 * lives in objBean. It comes first from the "bean" argument given to createInstance. It is then
 * replaced by the reply to front/message/getSysMessage, which is requested each time the kit
 * initialises the fragment with a URI. When the kit asks for header views, addHeader turns the
 * first message of each non-empty category into a row. Tapping a row opens SystemMessageActivity
 * for that category.
 */
package com.obrito.playdance.im;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.SystemMessageActivity;
import com.obrito.playdance.bean.SystemMessageBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;

import io.rong.imkit.fragment.ConversationListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * des:聊天页面
 */
public class CustomConversationListFragment extends ConversationListFragment {

    private SystemMessageBean.ObjBean objBean;

    public static CustomConversationListFragment createInstance(SystemMessageBean.ObjBean bean) {
        Bundle args = new Bundle();
        // The bean is stored as Serializable and read back under the same key in onCreate.
        args.putSerializable("bean",bean);
        CustomConversationListFragment fragment = new CustomConversationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<View> onAddHeaderView() {

        // With no notices, the kit's own headers are kept; otherwise addHeader is called again and
        // its freshly built list is returned.
        return addHeader().size() == 0 ? super.onAddHeaderView() : addHeader();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mainArguments = getArguments();
        if (mainArguments != null) {
            objBean = (SystemMessageBean.ObjBean)mainArguments.getSerializable("bean");

        }
    }

    @Override
    protected void initFragment(Uri uri) {
        super.initFragment(uri);
        // The request starts after the kit's own setup; its reply only replaces objBean, so
        // headers built afterwards use the new data.
        getSystemMessage();
    }

    /**
     * 获取系统消息
     */
    private void getSystemMessage() {
        HashMap<String,String> map = new HashMap<>();
        // The stored token identifies the user to the server.
        map.put("token", SPUtil.getInfo("token"));
        HttpBusiness.getInstance().postMap(getContext(), "front/message/getSysMessage", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                SystemMessageBean bean = new Gson().fromJson(response,SystemMessageBean.class);
                objBean = bean.obj;
            }

            @Override
            public void onError(String error) {
                // A failure shows the error text as a toast and leaves objBean as it was.
                ToastUtils.s(getContext(),error);
            }
        });
    }

    private View setHeadView(SystemMessageBean.ObjBean.MessageBean item, int type) {

        // Inflated without a parent, so layout params on the item's root are not applied.
        View view = getLayoutInflater().inflate(R.layout.item_system_message, null);
        TextView tvNoticeType = view.findViewById(R.id.tv_noticeType);
        TextView tvTime = view.findViewById(R.id.tv_time);
        ImageView ivNotice = view.findViewById(R.id.iv_notice);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvNoticeType.setText(initTitle(type));
        tvContent.setText(item.content);
        tvTime.setText(item.messageTime);


        int image;
        // The type picks the icon: 1 gets the class icon, 2 order, 3 wallet, and 0 or any other
        // value the service icon.
        switch (type) {
            case 1:
                image = R.mipmap.icon_class_notice;
                break;
            case 2:
                image = R.mipmap.icon_order_notice;
                break;
            case 3:
                image = R.mipmap.icon_wallet_notice;
                break;
            default:
                image = R.mipmap.icon_service_notice;
                break;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is passed on so the detail screen opens the same category.
                startActivity(SystemMessageActivity.getLaunchIntent(getActivity(),type));
            }
        });
        ivNotice.setImageResource(image);
        return view;
    }
    /**
     * Rows are added in the order service (0), class (1), order (2), wallet (3). A null or empty
     * list adds no row, so the result holds zero to four views, each showing only the first
     * message of its list.
     */
    private List<View> addHeader() {
        List<View> list = new ArrayList<>();
        if (objBean != null) {
            if (objBean.service != null && objBean.service.size() != 0) {
                list.add(setHeadView(objBean.service.get(0),0));
            }
            if (objBean.classBean != null && objBean.classBean.size() != 0) {
                list.add(setHeadView(objBean.classBean.get(0),1));
            }
            if (objBean.order != null && objBean.order.size() != 0) {
                list.add(setHeadView(objBean.order.get(0),2));
            }
            if (objBean.wallet != null&& objBean.wallet.size() != 0) {
                list.add(setHeadView(objBean.wallet.get(0),3));
            }
        }
        return list;
    }

    /**
     * Uses the same type numbering as setHeadView; an unknown type gets an empty title.
     */
    private String initTitle(int type) {
        switch (type) {
            case 0:
                return "服务通知";
            case 1:
                return "课堂助手";
            case 2:
                return "订单助手";
            case 3:
                return "钱包通知";
            default:
                return "";
        }
    }

}
