/*
 * Routes of the backend stand-in for the dance video feed, comments, likes, follows, reports and user
 * pages and for publishing videos and choosing music. Called from BackendServer's
 * sections. Collections: "video" (published works; userId = publisher), "videoComment" (videoId,
 * userId, content, rootId = top comment or 0, pid = comment replied to), "share" (objId, productType,
 * type), "tipoff" (kind, objId, type, content, urls), "music" and "musicType". Relations: "parise"
 * (user -> video), "commentParise" (user -> comment), "follow" (user -> user),
 * "musicLove" and "musicUse" (user -> music).
 */
package com.obrito.playdance.server;

import static com.obrito.playdance.server.BackendServer.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class FeedRoutes {

    static Object me(Req r) {
        return r != null && r.user != null ? r.user.get("id") : null;
    }

    static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    static int countWhere(String coll, Predicate<Map<String, Object>> p) {
        int n = 0;
        for (Map<String, Object> rec : records(coll)) if (p.test(rec)) n++;
        return n;
    }

    /** Videos as the feed shows them: publisher, full URLs, counters and the viewer's flags. */
    static void videoView(Map<String, Object> out, Req r) {
        Object id = out.get("id"), uid = out.get("userId"), me = me(r);
        Map<String, Object> u = find("user", uid);
        out.put("publishUid", uid);
        out.put("nickName", u == null ? "" : u.get("nickName"));
        out.put("userPicUrl", u == null ? "" : url(u.get("picUrl")));
        out.put("videoFullUrl", url(out.get("videoUrl")));
        out.put("picFullUrl", url(out.get("picUrl")));
        out.put("pariseAmount", count("parise", null, id));
        out.put("pariseFlag", me != null && has("parise", me, id));
        out.put("followFlag", me != null && has("follow", me, uid));
        out.put("commentAmount", countWhere("videoComment", c -> same(c.get("videoId"), id)));
        out.put("retransAmount", countWhere("share", s -> same(s.get("objId"), id) && same(s.get("productType"), 1)));
        // linkType 1 links a class-hour package ("classes"), 2 a course ("course"), as CourseDetail reads them.
        int linkType = (int) Double.parseDouble(String.valueOf(out.get("linkType")));
        Map<String, Object> linked = linkType == 0 ? null : find(linkType == 1 ? "classes" : "course", out.get("link"));
        if (linked != null) {
            Map<String, Object> l = view(linkType == 1 ? "classes" : "course", linked, r);
            out.put("linkName", String.valueOf(l.get("name")));
            out.put("linkUrl", url(l.getOrDefault("picFullUrl", l.get("picUrl"))));
        }
    }

    /** The videos everyone may see: published works (videoType 1) that are public, newest first. */
    static List<Map<String, Object>> videos(Req r, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : select(r, "video")) {
            boolean own = same(v.get("userId"), me(r));
            if (same(v.get("videoType"), 1) && (own || same(v.get("permission"), 1)) && keep.test(v)) out.add(v);
        }
        return out;
    }

    static Object feed(Req r) {
        return page(r, videos(r, v -> true));
    }

    static Object followFeed(Req r) {
        Object me = r.me().get("id");
        return page(r, videos(r, v -> has("follow", me, v.get("userId"))));
    }

    static Object byUser(Req r) {
        return page(r, videos(r, v -> same(v.get("userId"), r.p("userId"))));
    }

    static Object likedByUser(Req r) {
        return page(r, videos(r, v -> has("parise", r.p("userId"), v.get("id"))));
    }

    static Map<String, Object> video(Req r, String param) {
        Map<String, Object> v = find("video", r.p(param));
        if (v == null) throw new Refused("视频不存在");
        return v;
    }

    static Object detail(Req r) {
        return view("video", video(r, "id"), r);
    }

    static Object publish(Req r) {
        if (r.p("videoUrl").isEmpty()) throw new Refused("请上传视频");
        if (r.p("content").isEmpty()) throw new Refused("请输入内容");
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("userId", r.me().get("id"));
        merge("video", rec, r.params);
        rec.put("danceType", optionName("danceType", r.p("danceType")));
        return put("video", rec).get("id");
    }

    static Object deleteVideo(Req r) {
        records("video").remove(mine(r, "video", "id"));
        return null;
    }

    /** A first like of someone else's video leaves its author a likes notice (msgType 2, the cover as remark). */
    static Object like(Req r, boolean on) {
        Map<String, Object> v = video(r, "videoId");
        if (on && !same(v.get("userId"), r.me().get("id")) && !has("parise", r.me().get("id"), v.get("id"))) {
            ChatRoutes.normal(v.get("userId"), "2", 2, r.me(), "", url(v.get("picUrl")));
        }
        return toggle("parise", "videoId", on).run(r);
    }

    // ===== comments =====

    static void commentView(Map<String, Object> out, Req r) {
        Object id = out.get("id"), me = me(r);
        Map<String, Object> u = find("user", out.get("userId"));
        Map<String, Object> parent = find("videoComment", out.get("pid"));
        Map<String, Object> pu = parent == null ? null : find("user", parent.get("userId"));
        out.put("commentUid", out.get("userId"));
        out.put("commentName", u == null ? "" : u.get("nickName"));
        out.put("commentUserPic", u == null ? "" : url(u.get("picUrl")));
        out.put("pcommentName", pu == null ? "" : pu.get("nickName"));
        out.put("pariseAmount", count("commentParise", null, id));
        out.put("pariseFlag", me != null && has("commentParise", me, id));
        List<Map<String, Object>> subs = new ArrayList<>();
        if (same(out.get("rootId"), 0)) {
            for (Map<String, Object> c : records("videoComment")) {
                if (same(c.get("rootId"), id)) subs.add(view("videoComment", c, r));
            }
        }
        out.put("subComment", subs);
    }

    static Object comments(Req r) {
        String root = r.p("rootId").isEmpty() ? "0" : r.p("rootId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : select(r, "videoComment", "videoId")) {
            if (same(c.get("rootId"), root)) out.add(c);
        }
        return page(r, out);
    }

    /** A comment (or reply) on someone else's video leaves its author a comments notice (msgType 4). */
    static Object comment(Req r) {
        Map<String, Object> v = video(r, "videoId");
        if (r.p("content").trim().isEmpty()) throw new Refused("请输入内容");
        if (!same(v.get("userId"), r.me().get("id"))) {
            ChatRoutes.normal(v.get("userId"), "3", 4, r.me(), r.p("content"), url(v.get("picUrl")));
        }
        Map<String, Object> parent = find("videoComment", r.p("commentId"));
        Object rootId = parent == null ? 0 : same(parent.get("rootId"), 0) ? parent.get("id") : parent.get("rootId");
        return put("videoComment", map("userId", r.me().get("id"), "videoId", r.i("videoId", 0),
                "content", r.p("content"), "rootId", rootId, "pid", parent == null ? 0 : parent.get("id"))).get("id");
    }

    static Object deleteComment(Req r) {
        Map<String, Object> c = mine(r, "videoComment", "id");
        records("videoComment").removeIf(x -> x == c || same(x.get("rootId"), c.get("id")));
        return null;
    }

    static Object likeComment(Req r, boolean on) {
        if (find("videoComment", r.p("commentId")) == null) throw new Refused("评论不存在");
        return toggle("commentParise", "commentId", on).run(r);
    }

    // ===== follows, blacklist, user pages =====

    static Object follow(Req r, boolean on) {
        if (find("user", r.p("userId")) == null) throw new Refused("用户不存在");
        if (same(r.p("userId"), r.me().get("id"))) throw new Refused("不能关注自己");
        return toggle("follow", "userId", on).run(r);
    }

    /**
     * front/user/followList (fans = false) and fansList: main = the followed user, follow = the follower.
     * The one remark, like followFlag, is the listed user's: the followed user's, or the fan's.
     */
    static Object follows(Req r, boolean fans) {
        String of = r.p("userId").isEmpty() ? String.valueOf(r.me().get("id")) : r.p("userId");
        Map<String, Object> owner = find("user", of);
        if (owner == null) throw new Refused("用户不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : records("user")) {
            Map<String, Object> main = fans ? owner : u, follower = fans ? u : owner;
            if (!has("follow", follower.get("id"), main.get("id"))) continue;
            Map<String, Object> m = view("user", main, r), f = view("user", follower, r);
            out.add(map("mainUid", m.get("id"), "mainName", m.get("nickName"), "mainPic", m.get("picUrl"),
                    "mainSex", m.get("sex"), "mainRemark", (fans ? f : m).get("remark"), "followUid", f.get("id"),
                    "followName", f.get("nickName"), "followPic", f.get("picUrl"), "followSex", f.get("sex"),
                    "followFlag", (fans ? f : m).get("followFlag")));
        }
        return page(r, out);
    }

    static Object userInfo(Req r) {
        Map<String, Object> u = find("user", r.p("userId"));
        if (u == null) throw new Refused("用户不存在");
        return view("user", u, r);
    }

    /** Counters of a user's page, added to the profile's user view. */
    static void userCounts(Map<String, Object> out, Req r) {
        Object id = out.get("id");
        List<Map<String, Object>> works = new ArrayList<>();
        int likes = 0;
        for (Map<String, Object> v : records("video")) {
            if (!same(v.get("videoType"), 1)) continue;
            if (same(v.get("userId"), id)) {
                works.add(v);
                likes += count("parise", null, v.get("id"));
            }
        }
        out.put("videoAmount", works.size());
        out.put("pariseAmount", likes);
        out.put("loveAount", count("parise", id, null));
        out.put("courseAmount", countWhere("course", c -> same(c.get("userId"), id)));
        out.put("classesAmount", countWhere("classes", c -> same(c.get("userId"), id)));
    }

    // ===== shares, reports =====

    static Object share(Req r) {
        return put("share", map("userId", r.me().get("id"), "objId", r.i("objId", 0),
                "productType", r.i("productType", 1), "type", r.i("type", 0))).get("id");
    }

    /** front/tipoff/tipX: kind names what is reported, param the id sent; the reason (type) is required. */
    static Op tipoff(String kind, String param, String coll) {
        return r -> {
            if (find(coll, r.p(param)) == null) throw new Refused("举报对象不存在");
            if (r.p("type").isEmpty()) throw new Refused("请选择举报类型");
            return put("tipoff", map("userId", r.me().get("id"), "kind", kind, "objId", r.i(param, 0),
                    "liveId", r.i("liveId", 0), "type", r.p("type"), "content", r.p("content"), "urls", r.p("urls"))).get("id");
        };
    }

    // ===== music =====

    static void musicView(Map<String, Object> out, Req r) {
        Object me = me(r);
        out.put("filePathUrl", url(out.get("filePathUrl")));
        out.put("pictureUrl", url(out.get("pictureUrl")));
        out.put("loveFlag", me != null && has("musicLove", me, out.get("id")));
        out.put("useAmount", count("musicUse", null, out.get("id")));
    }

    /** Music, newest first, kept by the filter, optionally sorted by most used. */
    static Op music(Predicate<Map<String, Object>> keep, boolean byUse) {
        return r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : select(r, "music", "type")) if (keep.test(m)) out.add(m);
            if (byUse) out.sort(Comparator.comparing(m -> -(Integer) m.get("useAmount")));
            return page(r, out);
        };
    }

    static Op musicMark(String rel, boolean on) {
        return r -> {
            if (find("music", r.p("musicId")) == null) throw new Refused("音乐不存在");
            return toggle(rel, "musicId", on).run(r);
        };
    }

    /** My music marked by rel (favourites, used). */
    static Op myMusic(String rel) {
        return r -> {
            Object me = r.me().get("id");
            return music(m -> has(rel, me, m.get("id")), false).run(r);
        };
    }

    /** front/course/videoRecoList: my courses (productType 1) or class-hour packages (2) to link to a video. */
    static Object recoList(Req r) {
        return page(r, select(r, r.i("productType", 1) == 2 ? "classes" : "course", "@userId"));
    }
}
