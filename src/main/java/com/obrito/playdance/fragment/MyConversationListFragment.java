/*
 * Shows a messages screen that puts four system-notice rows (service, class, order, wallet) above
 * an embedded RongCloud conversation list. initView places a ConversationListFragment into
 * fl_conversation, and each onResume refreshes the notice rows from an HTTP post and checks for
 * private and group conversations. Both callbacks only ever hide the empty-state view llNodata
 * when they find something to show. Tapping a notice row opens SystemMessageActivity with a
 * category number.
 */
package com.obrito.playdance.fragment;

import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.SystemMessageActivity;
import com.obrito.playdance.adapter.MyFragmentPagerAdapter;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.SystemMessageBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;

public class MyConversationListFragment extends BaseFragment{

    /**
     * The companion binding class fills these fields from the inflated layout. Each notice
     * category has a container row, a time, a description and a count badge.
     */
    @BindView(R.id.tv_notice_service_time)
    TextView tvNoticeServiceTime;
    @BindView(R.id.tv_notice_service_desc)
    TextView tvNoticeServiceDesc;
    @BindView(R.id.ll_notice_service)
    LinearLayout llNoticeService;
    @BindView(R.id.tv_notice_class_time)
    TextView tvNoticeClassTime;
    @BindView(R.id.tv_notice_class_desc)
    TextView tvNoticeClassDesc;
    @BindView(R.id.ll_notice_class)
    LinearLayout llNoticeClass;
    @BindView(R.id.tv_notice_order_time)
    TextView tvNoticeOrderTime;
    @BindView(R.id.tv_notice_order_desc)
    TextView tvNoticeOrderDesc;
    @BindView(R.id.ll_notice_order)
    LinearLayout llNoticeOrder;
    @BindView(R.id.tv_notice_wallet_time)
    TextView tvNoticeWalletTime;
    @BindView(R.id.tv_notice_wallet_desc)
    TextView tvNoticeWalletDesc;
    @BindView(R.id.ll_notice_wallet)
    LinearLayout llNoticeWallet;
    @BindView(R.id.fl_conversation)
    FrameLayout flConversation;
    @BindView(R.id.tv_notice_service_num)
    TextView tvNoticeServiceNum;
    @BindView(R.id.tv_notice_class_num)
    TextView tvNoticeClassNum;
    @BindView(R.id.tv_notice_order_num)
    TextView tvNoticeOrderNum;
    @BindView(R.id.tv_notice_wallet_num)
    TextView tvNoticeWalletNum;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;



    private MyFragmentPagerAdapter mAdapter;

    /**
     * The layout named here must contain every id bound above, because the binding fails on any id
     * it cannot find.
     */
    @Override
    protected int setContentViewById() {
        return R.layout.fragment_my_conversation_list;

    }

    @Override
    protected void initView(View view) {
        // The uri selects which conversation types the list shows. A "false" value for a type
        // keeps its conversations as separate rows instead of folding them into one entry. The
        // scheme is built from the app's package name.
        ConversationListFragment listFragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + mContext.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话不聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话不聚合显示
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        listFragment.setUri(uri);

        // Using the child fragment manager ties the embedded list's lifecycle to this fragment.
        // Calling replace rather than add means a repeated initView swaps the list instead of
        // stacking a second one in fl_conversation.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_conversation,listFragment);
        transaction.commit();


    }

    /**
     * Nothing loads here. Loading happens in onResume instead, so it reruns every time the
     * fragment comes back to the foreground.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two requests run independently, and either one may hide the empty-state view when
        // its result has content.
        getSystemMessage();
        getChat();
    }

    /**
     * Each row passes its own category number to SystemMessageActivity: service 0, class 1, order
     * 2, wallet 3. For example, tapping the order row launches the activity with 2.
     */
    @OnClick({R.id.ll_notice_class, R.id.ll_notice_order, R.id.ll_notice_service,R.id.ll_notice_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_notice_class:
                startActivity(SystemMessageActivity.getLaunchIntent(getActivity(), 1));
                break;
            case R.id.ll_notice_order:
                startActivity(SystemMessageActivity.getLaunchIntent(getActivity(), 2));
                break;
            case R.id.ll_notice_service:
                startActivity(SystemMessageActivity.getLaunchIntent(getActivity(), 0));
                break;
            case R.id.ll_notice_wallet:
                startActivity(SystemMessageActivity.getLaunchIntent(getActivity(), 3));
                break;
        }
    }

    /**
     * Posts to front/message/getSysMessage and parses the body with Gson into SystemMessageBean.
     * The four categories are then handled the same way. A non-empty list shows its row with the
     * first item's HTML content and messageTime, while an empty list hides the row.
     */
    private void getSystemMessage() {
        HashMap<String, String> tempParams = new HashMap<>();
        tempParams.put("", "");
        HttpBusiness.getInstance().postMap(getActivity(), "front/message/getSysMessage", tempParams, false, new HttpCallBack() {
            @Override
            public void onSuccess(String body) {
                SystemMessageBean systemMessageBean = new Gson().fromJson(body, SystemMessageBean.class);
                // Any category with at least one message hides the empty-state view.
                if (systemMessageBean.obj.service.size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    llNoticeService.setVisibility(View.VISIBLE);
                    // The content is rendered through Html.fromHtml, so markup in it becomes
                    // styled text rather than literal tags.
                    tvNoticeServiceDesc.setText(Html.fromHtml(systemMessageBean.obj.service.get(0).content));
                    tvNoticeServiceTime.setText(systemMessageBean.obj.service.get(0).messageTime);
                }else{
                    llNoticeService.setVisibility(View.GONE);
                }
                // The badge depends only on the count field, not on the list size. A serviceCount
                // of 3 shows "3", and 0 hides the badge.
                if(systemMessageBean.obj.serviceCount > 0){
                    tvNoticeServiceNum.setVisibility(View.VISIBLE);
                    tvNoticeServiceNum.setText(systemMessageBean.obj.serviceCount+"");
                }else{
                    tvNoticeServiceNum.setVisibility(View.GONE);
                }

                if (systemMessageBean.obj.classBean.size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    llNoticeClass.setVisibility(View.VISIBLE);
                    tvNoticeClassDesc.setText(Html.fromHtml(systemMessageBean.obj.classBean.get(0).content));
                    tvNoticeClassTime.setText(systemMessageBean.obj.classBean.get(0).messageTime);
                }else{
                    llNoticeClass.setVisibility(View.GONE);
                }
                if(systemMessageBean.obj.classCount > 0){
                    tvNoticeClassNum.setVisibility(View.VISIBLE);
                    tvNoticeClassNum.setText(systemMessageBean.obj.classCount+"");
                }else{
                    tvNoticeClassNum.setVisibility(View.GONE);
                }


                if (systemMessageBean.obj.order.size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    llNoticeOrder.setVisibility(View.VISIBLE);
                    tvNoticeOrderDesc.setText(Html.fromHtml(systemMessageBean.obj.order.get(0).content));
                    tvNoticeOrderTime.setText(systemMessageBean.obj.order.get(0).messageTime);
                }else{
                    llNoticeOrder.setVisibility(View.GONE);
                }

                if(systemMessageBean.obj.orderCount > 0){
                    tvNoticeOrderNum.setVisibility(View.VISIBLE);
                    tvNoticeOrderNum.setText(systemMessageBean.obj.orderCount+"");
                }else{
                    tvNoticeOrderNum.setVisibility(View.GONE);
                }


                if (systemMessageBean.obj.wallet.size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    llNoticeWallet.setVisibility(View.VISIBLE);
                    tvNoticeWalletDesc.setText(Html.fromHtml(systemMessageBean.obj.wallet.get(0).content));
                    tvNoticeWalletTime.setText(systemMessageBean.obj.wallet.get(0).messageTime);
                }else{
                    llNoticeWallet.setVisibility(View.GONE);
                }
                if(systemMessageBean.obj.walletCount > 0){
                    tvNoticeWalletNum.setVisibility(View.VISIBLE);
                    tvNoticeWalletNum.setText(systemMessageBean.obj.walletCount+"");
                }else{
                    tvNoticeWalletNum.setVisibility(View.GONE);
                }

            }

            // On failure the rows keep whatever they showed before, and only a toast with the
            // message appears.
            @Override
            public void onError(String msg) {
                ToastUtils.s(getContext(), msg);
            }
        });
    }

    /**
     * Asks RongIMClient for up to 10 private or group conversations, starting from time 0. This
     * call exists only to hide llNodata when at least one conversation exists. A null or empty
     * result, or an error, leaves the view as it was.
     */
    private void getChat() {
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
                                                           @Override
                                                           public void onSuccess(List<Conversation> conversations) {
                                                               if(conversations != null && conversations.size()>0){
                                                                   llNodata.setVisibility(View.GONE);
                                                               }
                                                           }

                                                           @Override        public void onError(RongIMClient.ErrorCode errorcode) {
                                                           }
                                                       },
                0, //startTime
                10,
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP);// 会话类型数组

    }
}
