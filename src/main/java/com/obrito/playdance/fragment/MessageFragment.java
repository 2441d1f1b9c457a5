/*
 * Hosts the message screen: a tab strip over a pager holding a chat conversation list and three
 * notice lists, plus the RongIM hooks that resolve group and user names and avatars. initView
 * builds the pager and then registers both providers. Each provider answers RongIM with null and
 * starts a server request. When the response arrives, the group or user is pushed into RongIM's
 * cache through refreshGroupInfoCache or refreshUserInfoCache, so names appear once that request
 * completes.
 */
package com.obrito.playdance.fragment;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.GroupInfoBean;
import com.obrito.playdance.bean.SystemMessageBean;
import com.obrito.playdance.bean.UserInfoBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.MyPagerAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageFragment extends BaseFragment {


    @BindView(R.id.tab_message)
    SlidingTabLayout tabMessage;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;

    /**
     * Pager pages in tab order, appended to by initViewPager.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_message;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        initViewPager(null);
        getGroupInfo();
        getChatInfo();
    }

    private void initViewPager(SystemMessageBean.ObjBean systemMessageBean) {
        // Titles are matched to mFragments by position, so the conversation list must stay first
        // to sit under the chat title.
        String[] titles = {"聊天","粉丝", "喜欢","评论"};
        mFragments.add(new MyConversationListFragment());
        // The notice tabs are in the same order as the fans, likes and comments titles.
        mFragments.add(NormalNoticeMessageFragment.createInstance(NormalNoticeMessageFragment.FANS));
        mFragments.add(NormalNoticeMessageFragment.createInstance(NormalNoticeMessageFragment.FAVORITE));
        mFragments.add(NormalNoticeMessageFragment.createInstance(NormalNoticeMessageFragment.COMMENT));
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, titles);
        vpMessage.setAdapter(myPagerAdapter);
        tabMessage.setViewPager(vpMessage, titles);
    }

    //获取群聊信息
    private void getGroupInfo() {
        // The second argument asks RongIM to cache the info it receives for each group.
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                refreshGroupInfo(groupId);

                // Null means no info yet; the library then displays whatever refreshGroupInfo
                // later puts into its cache.
                return null;
            }
        }, true);
    }

    private void refreshGroupInfo(String groupId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("groupId", groupId);
        HttpBusiness.getInstance().postMap(mContext, "front/chat/groupInfo", hashMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                GroupInfoBean groupInfoBean = new Gson().fromJson(result, GroupInfoBean.class);

                // Builds the Group with the requested id rather than an id from the response, so
                // the cache entry matches what RongIM asked for.
                Group group = new Group(groupId, groupInfoBean.obj.group.groupName, Uri.parse(groupInfoBean.obj.group.groupImg));
                RongIM.getInstance().refreshGroupInfoCache(group);
            }

            @Override
            public void onError(String message) {
                ToastUtils.s(mContext, message);
            }
        });
    }

    //获取聊天信息
    private void getChatInfo() {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                refreshInfo(userId);
                return null;
            }
        }, true);
    }

    private void refreshInfo(String userId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", String.valueOf(userId));
        HttpBusiness.getInstance().postMap(mContext, "search/getBaseUserInfo", hashMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

                UserInfoBean userInfoBean = new Gson().fromJson(result, UserInfoBean.class);
                // Same pattern as for groups: the user id from the provider call is paired with
                // the name and picture from the response.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, userInfoBean.obj.name, Uri.parse(userInfoBean.obj.pic)));
            }

            // Failures are dropped silently here, unlike group lookups, which show a toast.
            @Override
            public void onError(String message) {

            }
        });
    }

}
