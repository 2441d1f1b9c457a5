/*
 * Part of the backend stand-in: system notices (service, class, order, wallet), the fans / likes / comments
 * notices and group info for the chat screens (J20, J49). Called from BackendServer's "chat, groups,
 * messages, push" section.
 *
 * System notices are records of "sysMsg" (userId, type 1 service .. 4 wallet, msgType, title, content,
 * relationId, remark, read); routes elsewhere add them with notice(). Fans notices come from the "follow"
 * relations; likes and comments notices are records of "norMsg" (type "2"/"3") added with normal().
 */
package com.obrito.playdance.server;

import static com.obrito.playdance.server.BackendServer.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

    static Object groupInfo(Req r) {
        Map<String, Object> g = find("chatGroup", r.p("groupId"));
        if (g == null) throw new Refused("群组不存在");
        return map("group", view("chatGroup", g, r));
    }
}
