/*
 * Part of the backend stand-in: the start (splash ads, app version), search and hot news,
 * called from BackendServer's "start" and "search, hot news, store" sections. Search reads the records other
 * sections store (videos, users, class-hour packages, courses, live rooms) through their shapes and views,
 * matched on the keyword.
 */
package com.obrito.playdance.server;

import static com.obrito.playdance.server.BackendServer.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchRoutes {

    /** Collections the search reads, as the other sections name them. */
    static final String VIDEO = "video", USER = "user", CLASSES = "classes", COURSE = "course", LIVE = "live";

    /** search/advertise/click: counts a click on the ad shown. */
    static Object adClick(Req r) {
        Map<String, Object> ad = find("advertise", r.p("id"));
        if (ad == null) throw new Refused("广告不存在");
        ad.merge("clicks", 1, (a, b) -> (Integer) a + (Integer) b);
        return null;
    }

    /** search/appVersion: the newest release stored (collection "appVersion"), else options.json's. */
    static Object appVersion(Req r) {
        List<Map<String, Object>> all = records("appVersion");
        if (all.isEmpty()) return plain(DATA.get("appVersion"));
        Map<String, Object> v = all.get(all.size() - 1);
        return map("appVersion", v.get("appVersion"), "appAddress", url(v.get("appAddress")));
    }

    /** search/hot/detail: the article, read once more. */
    static Object hotDetail(Req r) {
        Map<String, Object> hot = find("hot", r.p("id"));
        if (hot == null) throw new Refused("内容不存在");
        hot.merge("totalRead", 1, (a, b) -> (Integer) a + (Integer) b);
        return view("hot", hot, r);
    }

    /**
     * search/indexSearch {searchString, type}: type 1 everything in {video, user, classes, course, live}
     * each {list}; 2 works, 3 users, 4 class-hour packages, 5 courses, 6 live rooms, paged.
     */
    static Object indexSearch(Req r) {
        String key = r.p("searchString").trim();
        if (key.isEmpty()) throw new Refused("请输入关键字");
        int type = r.i("type", 1);
        if (type != 1) return page(r, found(r, type, key));
        return map("video", map("list", found(r, 2, key)), "user", map("list", found(r, 3, key)),
                "classes", map("list", found(r, 4, key)), "course", map("list", found(r, 5, key)),
                "live", map("list", found(r, 6, key)));
    }

    static List<Map<String, Object>> found(Req r, int type, String key) {
        switch (type) {
            case 2:
                return matching(r, VIDEO, key, "content", "nickName");
            case 3:
                List<Map<String, Object>> users = new ArrayList<>();
                for (Map<String, Object> u : matching(r, USER, key, "nickName", "danceNumber")) {
                    users.add(map("id", u.get("id"), "nickname", u.get("nickName"), "picUrl", u.get("picUrl"),
                            "danceNumber", u.get("danceNumber"), "fansAmount", u.get("fansAmount"),
                            "followFlag", u.get("followFlag"), "sex", u.get("sex")));
                }
                return users;
            case 4:
                return matching(r, CLASSES, key, "name");
            case 5:
                return matching(r, COURSE, key, "name");
            default:
                return matching(r, LIVE, key, "liveName", "userName");
        }
    }

    /** The records (as shown) whose fields contain the keyword, newest first. */
    static List<Map<String, Object>> matching(Req r, String coll, String key, String... fields) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : select(r, coll)) {
            for (String f : fields) {
                if (String.valueOf(rec.get(f)).contains(key)) {
                    out.add(rec);
                    break;
                }
            }
        }
        return out;
    }
}
