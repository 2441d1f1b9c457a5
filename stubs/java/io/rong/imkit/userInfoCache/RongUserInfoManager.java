// Stand-in for RongCloud IMKit's RongUserInfoManager: the user and group info cache. A miss asks
// the app's provider (set through RongIM), which may answer later through refresh*InfoCache.
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private RongIM.UserInfoProvider userProvider;
    private RongIM.GroupInfoProvider groupProvider;
    private boolean cacheUsers;
    private boolean cacheGroups;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        users.clear();
        groups.clear();
        userProvider = null;
        groupProvider = null;
    }

    public synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        userProvider = provider;
        cacheUsers = isCacheUserInfo;
    }

    public synchronized void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupProvider = provider;
        cacheGroups = isCacheGroupInfo;
    }

    public synchronized void setUserInfo(UserInfo info) {
        users.put(info.getUserId(), info);
    }

    public synchronized void setGroupInfo(Group group) {
        groups.put(group.getId(), group);
    }

    public UserInfo getUserInfo(String userId) {
        RongIM.UserInfoProvider provider;
        synchronized (this) {
            if (users.containsKey(userId)) {
                return users.get(userId);
            }
            provider = userProvider;
        }
        // The provider is asked right here, on the caller's thread, and its answer is returned.
        // IMKit's manager asks it on a worker thread and returns null on a miss.
        UserInfo info = provider == null ? null : provider.getUserInfo(userId);
        if (info != null && cacheUsers) {
            setUserInfo(info);
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        RongIM.GroupInfoProvider provider;
        synchronized (this) {
            if (groups.containsKey(groupId)) {
                return groups.get(groupId);
            }
            provider = groupProvider;
        }
        Group group = provider == null ? null : provider.getGroupInfo(groupId);
        if (group != null && cacheGroups) {
            setGroupInfo(group);
        }
        return group;
    }
}
