/*
 * Part of the backend stand-in: system notices (service, class, order, wallet), the fans / likes / comments
 * notices for the chat screens, and group chats with their members, admins, notice and join
 * requests. Called from BackendServer's "chat, groups, messages, push" section.
 *
 * System notices are records of "sysMsg" (userId, type 1 service .. 4 wallet, msgType, title, content,
 * relationId, remark, read); routes elsewhere add them with notice(). Fans notices come from the "follow"
 * relations; likes and comments notices are records of "norMsg" (type "2"/"3") added with normal().
 */
package com.obrito.playdance.server;

import static com.obrito.playdance.server.BackendServer.*;

import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatRoutes {

    static final String[] SYS_KEYS = {"service", "class", "order", "wallet"};   // type 1..4

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Adds a system notice for a user (type 1 service, 2 class, 3 order, 4 wallet). */
    public static void notice(Object userId, int type, int msgType, String title, String content, int relationId, String remark) {
        put("sysMsg", map("userId", userId, "type", type, "msgType", msgType, "title", title, "content", content,
                "relationId", relationId, "remark", remark, "messageTime", now(), "read", false));
    }

    /**
     * A class notice (type 2) about a lesson to each of the users named (0 or null: none). msgType as the app routes
     * it: 1 published, 3 a leave, 9 homework set or handed in, 10 class begins, 12 homework graded.
     */
    static void lessonNotice(Map<String, Object> lesson, int msgType, String title, String content, Object... userIds) {
        for (Object id : userIds) {
            if (find("user", id) != null) notice(id, 2, msgType, title, content, (Integer) lesson.get("id"), "");
        }
    }

    /** An order notice (type 3): relationId the order's product type, remark its product, as CourseOrderActivity takes them. */
    static void orderNotice(Object userId, int msgType, String title, String content, Map<String, Object> order) {
        int type = (int) Double.parseDouble(String.valueOf(order.get("productType")));
        if (find("user", userId) != null) notice(userId, 3, msgType, title, content, type, String.valueOf(order.get("productId")));
    }

    /** Adds a likes ("2") or comments ("3") notice for a user, from another user. */
    public static void normal(Object userId, String type, int msgType, Map<String, Object> from, String content, String pic) {
        put("norMsg", map("userId", userId, "type", type, "msgType", msgType, "relationId", from.get("id"),
                "title", String.valueOf(from.get("id")), "content", content, "remark", pic, "messageTime", now()));
    }

    static Object sysMessage(Req r) {
        List<Map<String, Object>> mine = select(r, "sysMsg", "@userId");
        Map<String, Object> out = map();
        for (int t = 1; t <= 4; t++) {
            List<Map<String, Object>> list = new ArrayList<>();
            int unread = 0;
            for (Map<String, Object> m : mine) {
                if (!String.valueOf(t).equals(String.valueOf(m.get("type")))) continue;
                list.add(m);
                if (!Boolean.TRUE.equals(m.get("read"))) unread++;
            }
            out.put(SYS_KEYS[t - 1], list);
            out.put(SYS_KEYS[t - 1] + "Count", unread);
        }
        return out;
    }

    static Object readAll(Req r) {
        for (Map<String, Object> m : select(r, "sysMsg", "@userId", "type")) {
            find("sysMsg", m.get("id")).put("read", true);
        }
        return null;
    }

    /** getNorMsgByType: "1" fans (who follows me), "2" likes, "3" comments; paged. */
    static Object normalMessages(Req r) {
        Object me = r.me().get("id");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (r.p("type").equals("1")) {
            for (String k : new ArrayList<>(relations)) {
                String[] p = k.split(":");
                if (!p[0].equals("follow") || !p[2].equals(String.valueOf(me))) continue;
                Map<String, Object> fan = find("user", p[1]);
                if (fan == null) continue;
                rows.add(map("msgType", 1, "relationId", fan.get("id"), "title", String.valueOf(fan.get("id")),
                        "userName", fan.get("nickName"), "userPic", url(fan.get("picUrl")), "content", "关注了你",
                        "remark", "", "messageTime", now(), "hasCare", has("follow", me, fan.get("id")) ? 1 : 0));
            }
        } else {
            for (Map<String, Object> m : select(r, "norMsg", "@userId", "type")) {
                Map<String, Object> from = find("user", m.get("relationId"));
                m.put("userName", from == null ? "" : from.get("nickName"));
                m.put("userPic", from == null ? "" : url(from.get("picUrl")));
                m.put("hasCare", from != null && has("follow", me, from.get("id")) ? 1 : 0);
                rows.add(m);
            }
        }
        return page(r, rows);
    }

    // ===== groups =====
    // A group is a "chatGroup" record (userId = owner); its members are "groupMember" records
    // (groupId, userId, role 0 member / 1 admin / 2 owner, isBanned); join requests are "groupApply"
    // records (groupId, userId, applyStatus 0 open / 1 accepted / 2 refused).

    /** Makes a group owned by ownerId with the given members (used where the app's groups are created). */
    public static Map<String, Object> group(Object ownerId, String name, Object... memberIds) {
        Map<String, Object> g = put("chatGroup", map("userId", ownerId, "groupName", name));
        join(g.get("id"), ownerId, 2);
        for (Object id : memberIds) join(g.get("id"), id, 0);
        return g;
    }

    static void join(Object groupId, Object userId, int role) {
        if (member(groupId, userId) == null) put("groupMember", map("groupId", groupId, "userId", userId, "role", role, "isBanned", 0));
    }

    static Map<String, Object> member(Object groupId, Object userId) {
        for (Map<String, Object> m : records("groupMember")) {
            if (String.valueOf(m.get("groupId")).equals(String.valueOf(groupId))
                    && String.valueOf(m.get("userId")).equals(String.valueOf(userId))) return m;
        }
        return null;
    }

    static List<Map<String, Object>> members(Object groupId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : records("groupMember")) {
            if (String.valueOf(m.get("groupId")).equals(String.valueOf(groupId))) out.add(m);
        }
        return out;
    }

    static Map<String, Object> group(Req r) {
        Map<String, Object> g = find("chatGroup", r.p("groupId"));
        if (g == null) throw new Refused("群组不存在");
        return g;
    }

    /** The session user's role in the group; refuses below the role needed (1 admin, 2 owner). */
    static int role(Req r, Map<String, Object> g, int least) {
        Map<String, Object> m = member(g.get("id"), r.me().get("id"));
        int role = m == null ? -1 : (Integer) m.get("role");
        if (role < least) throw new Refused(m == null ? "你不在该群中" : "无权操作");
        return role;
    }

    /** The member named by param, whose role must be below the session user's (admins act on members only). */
    static Map<String, Object> target(Req r, String param, int least) {
        Map<String, Object> g = group(r);
        int mine = role(r, g, least);
        Map<String, Object> m = member(g.get("id"), r.p(param));
        if (m == null) throw new Refused("该用户不在群中");
        if ((Integer) m.get("role") >= mine) throw new Refused("无权操作");
        return m;
    }

    static void groupView(Map<String, Object> out, Req r) {
        out.put("memberCount", members(out.get("id")).size());
        out.put("groupImg", url(out.get("groupImg")));
    }

    /** groupInfo: the group and its members, newest first, as newMember. */
    static Object groupInfo(Req r) {
        Map<String, Object> g = group(r);
        List<Map<String, Object>> newest = new ArrayList<>();
        for (Map<String, Object> m : members(g.get("id"))) newest.add(0, memberView(m, r));
        return map("group", view("chatGroup", g, r), "newMember", newest);
    }

    static Map<String, Object> memberView(Map<String, Object> m, Req r) {
        Map<String, Object> u = view("user", find("user", m.get("userId")), r);
        Map<String, Object> out = new LinkedHashMap<>(m);
        out.put("userId", String.valueOf(m.get("userId")));
        out.put("groupId", String.valueOf(m.get("groupId")));
        out.put("userName", u.get("nickName"));
        out.put("userImg", u.get("picUrl"));
        return out;
    }

    /** checkMemberInfo: one member with ids as numbers and hasAtt (the session user follows them). */
    static Object memberInfo(Req r) {
        Map<String, Object> m = member(group(r).get("id"), r.p("userId"));
        if (m == null) return null;
        Map<String, Object> out = memberView(m, r);
        out.put("userId", m.get("userId"));
        out.put("groupId", m.get("groupId"));
        out.put("hasAtt", has("follow", r.me().get("id"), m.get("userId")) ? 1 : 0);
        return out;
    }

    static Object groupMembers(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : members(group(r).get("id"))) {
            Map<String, Object> u = view("user", find("user", m.get("userId")), r);
            out.add(map("id", m.get("userId"), "nickName", u.get("nickName"), "picUrl", u.get("picUrl"),
                    "groupRole", m.get("role"), "sex", 0, "remark", "", "letters", ""));
        }
        return out;
    }

    /** careEachList: users the given user follows who follow back, as candidates to add. */
    static Object careEachList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : records("user")) {
            Object id = u.get("id");
            if (!has("follow", r.p("userId"), id) || !has("follow", id, r.p("userId"))) continue;
            Map<String, Object> v = view("user", u, r);
            out.add(map("id", id, "name", v.get("nickName"), "pic", v.get("picUrl"), "hasJoin", 0, "letters", "", "select", false));
        }
        return out;
    }

    /** joinGroupBatch: a member adds users (ids: a JSON array); those already in are skipped. */
    static Object joinBatch(Req r) {
        Map<String, Object> g = group(r);
        role(r, g, 0);
        for (Object id : (List<?>) plain(JsonParser.parseString(r.p("ids")))) {
            if (find("user", id) == null) throw new Refused("用户不存在");
            join(g.get("id"), id, 0);
        }
        return null;
    }

    static Object kick(Req r) {
        records("groupMember").remove(target(r, "kickUserId", 1));
        return null;
    }

    /** doBlackUser: with a groupId it mutes a member; without one it is the IM blacklist (code 1 add, 0 remove). */
    static Object doBlack(Req r) {
        if (r.p("groupId").isEmpty()) return toggle("black", "userId", r.p("code").equals("1")).run(r);
        target(r, "userId", 1).put("isBanned", 1);
        return null;
    }

    static Object unmute(Req r) {
        target(r, "userId", 1).put("isBanned", 0);
        return null;
    }

    /** setManager: the owner makes a member admin (type 2) or an admin a member again (type 1). */
    static Object setManager(Req r) {
        Map<String, Object> m = target(r, "setUserId", 2);
        if (!r.p("type").equals("1") && !r.p("type").equals("2")) throw new Refused("参数错误");
        m.put("role", r.p("type").equals("2") ? 1 : 0);
        return null;
    }

    /** transferGroup: the owner hands the group to a member and becomes a plain member. */
    static Object transfer(Req r) {
        Map<String, Object> m = target(r, "userId", 2);
        Map<String, Object> g = group(r);
        member(g.get("id"), r.me().get("id")).put("role", 0);
        m.put("role", 2);
        g.put("userId", m.get("userId"));
        return null;
    }

    /** quitGroup: a member leaves; the owner leaving dissolves the group. */
    static Object quit(Req r) {
        Map<String, Object> g = group(r);
        if (role(r, g, 0) == 2) {
            records("groupMember").removeAll(members(g.get("id")));
            records("chatGroup").remove(g);
        } else {
            records("groupMember").remove(member(g.get("id"), r.me().get("id")));
        }
        return null;
    }

    /** setGroupSign, setGroupIntro, updateGroupName, updateGroupImg: owner or admin; field from param. */
    static Op edit(String field, String param) {
        return r -> {
            Map<String, Object> g = group(r);
            role(r, g, 1);
            if (param.equals("file")) {
                g.put(field, ((Map<?, ?>) upload(r)).get("key"));
            } else {
                if (r.p(param).trim().isEmpty()) throw new Refused("请输入内容");
                g.put(field, r.p(param).trim());
            }
            return null;
        };
    }

    /** Adds a request to join a group (no screen of the app makes one). */
    public static Map<String, Object> apply(Object groupId, Object userId) {
        return put("groupApply", map("groupId", groupId, "userId", userId, "applyStatus", 0));
    }

    static Object applies(Req r) {
        role(r, group(r), 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : select(r, "groupApply", "groupId")) {
            Map<String, Object> u = view("user", find("user", a.get("userId")), r);
            a.put("userName", u.get("nickName"));
            a.put("userImg", u.get("picUrl"));
            rows.add(a);
        }
        return page(r, rows);
    }

    /** auditGroupJoin: an owner or admin accepts (1, the user joins) or refuses (2) a request. */
    static Object audit(Req r) {
        Map<String, Object> a = find("groupApply", r.p("id"));
        if (a == null) throw new Refused("记录不存在");
        r.params.put("groupId", String.valueOf(a.get("groupId")));
        role(r, group(r), 1);
        if ((Integer) a.get("applyStatus") != 0) throw new Refused("该申请已处理");
        a.put("applyStatus", r.i("status", 0) == 1 ? 1 : 2);
        if (r.i("status", 0) == 1) join(a.get("groupId"), a.get("userId"), 0);
        return null;
    }
}
