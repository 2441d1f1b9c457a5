/*
 * Part of the backend stand-in: live streams. A room is a "live" record of its host: status 1 on
 * air, 2 a scheduled notice, 3 ended. Its viewers (user ids now watching), every viewer it had, its likes and
 * the products recommended in it are kept on the record. Push and pull URLs point at this machine; the
 * streaming and player stand-ins never connect to them.
 */
package com.obrito.playdance.server;

import static com.obrito.playdance.server.BackendServer.find;
import static com.obrito.playdance.server.BackendServer.map;
import static com.obrito.playdance.server.BackendServer.put;
import static com.obrito.playdance.server.BackendServer.records;
import static com.obrito.playdance.server.BackendServer.url;
import static com.obrito.playdance.server.BackendServer.view;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obrito.playdance.server.BackendServer.Refused;
import com.obrito.playdance.server.BackendServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class LiveRoutes {

    static final Map<String, Object> SHAPE = map("userId", 0, "userName", "", "userPic", "", "liveName", "",
            "chatRoomId", 0, "pushUrl", "", "pullUrl", "", "streamUrl", "", "updateTime", "", "pic", "", "place", "",
            "remark", "", "secret", "", "noticeTime", "", "onlineWatcher", 0, "status", 1);

    /** The two kinds of products a host recommends: productType 1 courses, 2 class-hour packages. */
    static String products(String type) {
        return "2".equals(type) ? "classes" : "course";
    }

    static Map<String, Object> room(Req r) {
        Map<String, Object> live = find("live", r.p("liveId"));
        if (live == null) throw new Refused("直播间不存在");
        return live;
    }

    static Map<String, Object> myRoom(Req r) {
        Map<String, Object> live = room(r);
        if (!String.valueOf(live.get("userId")).equals(String.valueOf(r.me().get("id")))) throw new Refused("无权操作");
        return live;
    }

    @SuppressWarnings("unchecked")
    static Set<Object> ids(Map<String, Object> live, String field) {
        return (Set<Object>) live.computeIfAbsent(field, k -> new LinkedHashSet<>());
    }

    static void fill(Map<String, Object> out, Req r) {
        out.put("pic", url(out.get("pic")));
        out.put("onlineWatcher", ids(out, "watchers").size());
        out.remove("watchers");
        out.remove("viewers");
        Map<String, Object> host = find("user", out.get("userId"));
        if (host != null) {
            Map<String, Object> u = BackendServer.view("user", host, r);
            out.put("userName", u.get("nickName"));
            out.put("userPic", u.get("picUrl"));
        }
    }

    /** front/live/openLiveRoomAuthorized: with a date a notice (cover as file), else the room goes on air. */
    static Object open(Req r) {
        Map<String, Object> me = r.me();
        if (r.p("name").isEmpty()) throw new Refused("请输入标题");
        Map<String, Object> live = null;
        for (Map<String, Object> l : records("live")) {
            if (l.get("userId").equals(me.get("id")) && !Integer.valueOf(3).equals(l.get("status"))) live = l;
        }
        if (live == null) {
            live = put("live", new LinkedHashMap<>(map("userId", me.get("id"))));
            live.put("chatRoomId", 900000 + (Integer) live.get("id"));
        }
        String pic = r.p("pic");
        if (r.files.containsKey("file")) {
            Req up = new Req("upload/file");
            up.files.putAll(r.files);
            up.fileNames.putAll(r.fileNames);
            pic = String.valueOf(((Map<?, ?>) BackendServer.upload(up)).get("key"));
        }
        boolean notice = !r.p("date").isEmpty();
        live.put("liveName", r.p("name"));
        live.put("place", r.p("place"));
        live.put("pic", pic);
        live.put("noticeTime", notice ? r.p("date") : "");
        live.put("status", notice ? 2 : 1);
        live.put("secret", Integer.valueOf(2).equals(me.get("livePermission")) ? me.get("livePwd") : "");
        String stream = BackendServer.base.replaceFirst("^http", "rtmp") + "live/" + live.get("id");
        live.put("pushUrl", stream);
        live.put("pullUrl", stream);
        if (!notice) {
            live.put("start", System.currentTimeMillis());
            live.put("fansAtStart", BackendServer.count("follow", null, me.get("id")));
        }
        return view("live", live, r);
    }

    static Object myLiveRoom(Req r) {
        for (Map<String, Object> l : records("live")) {
            if (l.get("userId").equals(r.me().get("id")) && Integer.valueOf(2).equals(l.get("status"))) {
                return view("live", l, r);
            }
        }
        return null;
    }

    static Object removeNotice(Req r) {
        Map<String, Object> live = myRoom(r);
        if (!Integer.valueOf(2).equals(live.get("status"))) throw new Refused("没有直播预告");
        records("live").remove(live);
        return null;
    }

    /** search/liveList: rooms on air and notices, newest first. */
    static Object list(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : BackendServer.select(r, "live")) {
            if (!Integer.valueOf(3).equals(l.get("status"))) out.add(l);
        }
        return BackendServer.page(r, out);
    }

    static Object watch(Req r) {
        Map<String, Object> live = room(r);
        if (!Integer.valueOf(1).equals(live.get("status"))) throw new Refused("直播未开始或已结束");
        String secret = String.valueOf(live.get("secret"));
        if (!secret.isEmpty() && !secret.equals(r.p("secret"))) throw new Refused("密码错误");
        ids(live, "watchers").add(r.me().get("id"));
        ids(live, "viewers").add(r.me().get("id"));
        return view("live", live, r);
    }

    static Object quit(Req r) {
        ids(room(r), "watchers").remove(r.me().get("id"));
        return null;
    }

    /** The viewers now in the room: [{id, name, pic, sex}]. */
    static Object watchers(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object id : ids(room(r), "watchers")) {
            Map<String, Object> u = BackendServer.view("user", find("user", id), r);
            out.add(map("id", id, "name", u.get("nickName"), "pic", u.get("picUrl"), "sex", u.get("sex")));
        }
        return out;
    }

    static Object like(Req r) {
        Map<String, Object> live = room(r);
        live.put("likes", (Integer) live.getOrDefault("likes", 0) + 1);
        return null;
    }

    static Object likes(Req r) {
        return room(r).getOrDefault("likes", 0);
    }

    /** front/live/closeLive: ends the room; obj is the end screen's counts (LiveEndBean, all strings). */
    static Object close(Req r) {
        Map<String, Object> live = myRoom(r);
        if (!Integer.valueOf(1).equals(live.get("status"))) throw new Refused("直播未开始或已结束");
        live.put("status", 3);
        long secs = (System.currentTimeMillis() - (Long) live.get("start")) / 1000;
        int fans = BackendServer.count("follow", null, live.get("userId")) - (Integer) live.get("fansAtStart");
        return map("click", String.valueOf(live.getOrDefault("likes", 0)),
                "time", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60),
                "fans", String.valueOf(Math.max(0, fans)), "watch", String.valueOf(ids(live, "viewers").size()));
    }

    static Object setPassword(Req r) {
        int permission = r.i("livePermission", 1);
        if (permission == 2 && r.p("livePwd").isEmpty()) throw new Refused("请输入密码");
        r.me().put("livePermission", permission);
        r.me().put("livePwd", r.p("livePwd"));
        return null;
    }

    /** A product as the recommend lists read it (LiveRecommendBean.ListBean). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> product(Map<String, Object> rec, String coll, Set<Object> chosen, Req r) {
        Map<String, Object> out = map("danceType", "", "name", "", "picUrl", "", "price", 0, "totalClasses", 0,
                "priceList", new ArrayList<>());
        out.putAll(view(coll, rec, r));
        out.putIfAbsent("picFullUrl", url(out.get("picUrl")));
        out.put("hasRecommend", chosen.contains(rec.get("id")) ? 1 : 2);
        if (coll.equals("classes")) {   // a package sells at its options' prices, each option under its name
            out.put("price", out.get("minPrice"));
            List<Map<String, Object>> options = new ArrayList<>();
            for (Map<String, Object> p : (List<Map<String, Object>>) out.get("priceList")) {
                options.add(new LinkedHashMap<>(p));
                options.get(options.size() - 1).put("classesName", out.get("name"));
            }
            out.put("priceList", options);
        }
        return out;
    }

    /** front/course/liveList: the host's own products of productType, marked when recommended here. */
    static Object mine(Req r) {
        String coll = products(r.p("productType"));
        Set<Object> chosen = ids(myRoom(r), "recommend" + r.p("productType"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : records(coll)) {
            if (String.valueOf(rec.get("userId")).equals(String.valueOf(r.me().get("id")))) {
                out.add(product(rec, coll, chosen, r));
            }
        }
        return BackendServer.page(r, out);
    }

    static Object setRecommend(Req r) {
        Set<Object> chosen = ids(myRoom(r), "recommend" + r.p("type"));
        chosen.clear();
        for (JsonElement e : JsonParser.parseString(r.p("courseIds").isEmpty() ? "[]" : r.p("courseIds")).getAsJsonArray()) {
            chosen.add(e.getAsInt());
        }
        return null;
    }

    /** front/course/myCourseRecommend: what the host recommends in this room, both kinds. */
    static Object recommended(Req r) {
        Map<String, Object> live = room(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String type : new String[]{"2", "1"}) {
            Set<Object> chosen = ids(live, "recommend" + type);
            for (Map<String, Object> rec : records(products(type))) {
                if (chosen.contains(rec.get("id"))) out.add(product(rec, products(type), chosen, r));
            }
        }
        return BackendServer.page(r, out);
    }
}
