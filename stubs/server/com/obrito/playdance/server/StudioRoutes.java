/*
 * Stand-in for the PlayDance backend, part of BackendServer: teacher and brand applications and a studio's
 * class groups, class-hour packages, courses, trial lessons and staff.
 * Collections: "brand" (joinApply makes it: founderId = the owner; setManager sets managerId; ShopRoutes serves
 * managerBrand, counting its staff and students), "staff" (teacher/charge/adviser/manager accounts of a
 * brand: kind, userId = the staff member's own account), "grades" (class groups), "classes" (课时) and
 * "course" (CoursesRoutes' collections, which the learner's screens read), "trialCourses", "order" (a teacher's room fee for a course: productType 3, as ShopRoutes keeps
 * room orders). Room time slots and their locks are ShopRoutes' (front/time/...).
 * Reads "danceroom" (dance rooms: factoryId, name, status 2 = open; the collection ShopRoutes keeps)
 * where a picker or a name needs them.
 */
package com.obrito.playdance.server;

import static com.obrito.playdance.server.BackendServer.*;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class StudioRoutes {

    /** The brand roles by staff kind: franchise brands (1x) and settled brands (2x, the ones joinApply makes). */
    static final Map<String, Integer> ROLES = Map.of("manager", 22, "charge", 23, "teacher", 24, "adviser", 25);
    static final Map<String, String> LEVELS = Map.of("teacher", "levelTeacher", "charge", "levelChargeLevel",
            "adviser", "levelAdviser", "manager", "levelManager");

    static void install() {
        SHAPES.put("staff", map("choose", false, "userId", 0, "factoryId", 0, "name", "", "nickName", "", "realname", "",
                "pwd", "", "phone", "", "contactPhone", "", "danceType", "", "level", "", "levelStr", "", "sex", 1, "age", 0,
                "status", 1, "userPicUrl", "", "classAlreadyTotal", 0, "gradesTotal", 0, "subAmount", 0, "teamAmount", 0,
                "commentScore", "5.0", "continueAmount", 0, "continuePercent", "0", "continueTotal", "0",
                "higtPercent", "0", "monthAchievement", "0", "totalAchievement", "0"));
        Map<String, Object> item = map("choose", false, "name", "", "danceType", "", "picUrl", "", "picFullUrl", "",
                "videoUrl", "", "videoFullUrl", "", "description", "", "commentScore", "5.0", "commentTotal", 0,
                "minPrice", 0, "price", 0, "priceList", List.of(), "publisPicUrl", "", "remainClass", 0,
                "remainClasses", 0, "salesAmount", 0, "orderAmount", 0, "studentAmount", 0, "studentId", 0,
                "studentShowTotal", 0, "studentTotal", 0, "totalClasses", 0, "typeStr", "", "status", 1,
                "statusStr", "", "factoryId", 0, "factoryName", "", "danceroomId", 0, "danceroomName", "",
                "teacherId", 0, "chargeId", 0, "chargeName", "", "costTime", "", "costClasses", 0, "startTime", "",
                "contactPhone", "", "chatGroupId", "", "storeFlag", false, "distance", 0.0, "refundOrderAmunt", 0,
                "workAmount", 0, "teacherList", List.of(), "address", map("contactPhone", "", "detailAddress", "",
                        "fullAddress", "", "name", "", "picFullUrl", "", "videoFullUrl", "", "x", 0.0, "y", 0.0));
        for (String coll : new String[]{"course", "classes"}) {   // the learner's screens read these too (CoursesRoutes)
            Map<String, Object> shape = new LinkedHashMap<>(item);
            shape.putAll(SHAPES.getOrDefault(coll, Map.of()));
            SHAPES.put(coll, shape);
            View learner = VIEWS.get(coll);
            VIEWS.put(coll, (out, r) -> {
                if (learner != null) learner.fill(out, r);
                productView(out, r);
            });
        }
        Map<String, Object> grades = new LinkedHashMap<>(item);
        grades.putAll(map("danceLevel", "", "minutes", "", "costClasses", "", "totalClasses", "", "attendClass", 0,
                "groupId", "", "charge", map("nickName", ""), "studentList", List.of(), "timeList", List.of(),
                "danceroom", map("detailAddress", "", "fullAddress", "", "managerPhone", "", "name", "",
                        "videoFullUrl", "", "x", 0.0, "y", 0.0), "commentScore", 5.0));
        SHAPES.put("grades", grades);
        SHAPES.put("trialCourses", map("name", "", "danceType", "", "danceroomId", 0, "danceroomName", "",
                "factoryId", 0, "classDate", "", "classTime", "", "costTime", "", "status", 1, "teacherId", 0,
                "teacherName", "", "teacherPic", "", "studentList", List.of(), "studentAmount", 0, "orderAmount", 0));
        VIEWS.put("staff", StudioRoutes::staffView);
        VIEWS.put("grades", StudioRoutes::gradesView);
        VIEWS.put("trialCourses", StudioRoutes::trialView);

        // applications
        on("front/personal/teacher/applySet", StudioRoutes::teacherApplySet);
        on("front/personal/teacher/validate", r -> teacherOk(r));
        on("front/personal/teacher/apply", StudioRoutes::teacherApply);
        on("front/factory/brand/joinApply", StudioRoutes::joinApply);
        // staff
        for (String kind : new String[]{"teacher", "charge", "adviser"}) {
            on("front/factory/" + kind + "/create", r -> staffSave(r, kind, null));
            on("front/factory/" + kind + "/update", r -> staffSave(r, kind, staff(r, "id")));
            on("front/factory/" + kind + "/list", r -> page(r, staffOf(r, kind)));
            on("front/factory/" + kind + "/detail", r -> view("staff", staff(r, "id"), r));
            on("front/factory/" + kind + "/statistics", r -> view("staff", staff(r, "id"), r));
            on("front/factory/" + kind + "/offwork", r -> staff(r, "id").put("status", 2));
            on("front/factory/" + kind + "/transfer", r -> transfer(r, kind));
        }
        on("front/factory/brand/setManager", r -> staffSave(r, "manager", null));
        on("front/factory/brand/joinManagerDetail", StudioRoutes::managerDetail);
        on("front/userWallet/statisticsAdvisor", StudioRoutes::statisticsAdvisor);
        Op wallet = ROUTES.get("front/userWallet/walletInfo");
        on("front/userWallet/walletInfo", r -> staffWallet(r, wallet));
        // class groups
        on("front/factory/grades/create", r -> save(r, "grades", null));
        on("front/factory/grades/update", r -> save(r, "grades", own(r, "grades", "id")));
        on("front/factory/grades/detail", detail("grades", "id"));
        on("front/factory/grades/list", r -> page(r, ofBrand(r, "grades")));
        on("front/factory/grades/offwork", StudioRoutes::offwork);
        on("front/factory/grades/offworkReStart", r -> own(r, "grades", "id").put("status", 1));
        on("front/factory/grades/end", r -> own(r, "grades", "id").put("status", 2));
        on("front/factory/grades/offworkDetail", r -> own(r, "grades", "id")
                .getOrDefault("offwork", map("beginTime", "", "endTime", "")));
        on("front/factory/grades/studentSelect", r -> LessonRoutes.studentList(r, false, true));
        // class-hour packages
        on("front/classes/publishClasses", r -> save(r, "classes", null));
        on("front/classes/editClasses", r -> save(r, "classes", own(r, "classes", "id")));
        on("front/classes/detail", detail("classes", "classesId"));
        on("front/classes/myList", r -> page(r, ofBrand(r, "classes")));
        on("front/classes/list", r -> page(r, ofBrand(r, "classes")));
        // courses
        on("front/course/factoryApply", r -> save(r, "course", null));
        on("front/course/personalApply", StudioRoutes::personalApply);
        on("front/course/modify", r -> save(r, "course", own(r, "course", "id")));
        on("front/course/detail", detail("course", "courseId"));
        on("front/course/myList", r -> page(r, ofBrand(r, "course")));
        on("front/course/list", r -> page(r, ofBrand(r, "course")));
        on("front/order/roomOrder", StudioRoutes::roomOrder);
        // trial lessons
        on("front/experCourse/create", r -> save(r, "trialCourses", null));
        on("front/experCourse/modify", r -> save(r, "trialCourses", own(r, "trialCourses", "id")));
        on("front/experCourse/detail", detail("trialCourses", "id"));
        on("front/experCourse/experienceList", r -> page(r, ofBrand(r, "trialCourses")));
    }

    // ===== applications =====

    /** The real-name state as front/setting/authInfo answers it (2 = verified). */
    static boolean authed(Req r) {
        Op op = ROUTES.get("front/setting/authInfo");
        if (op == null) return false;
        Object auth = ((Map<?, ?>) GSON.fromJson(GSON.toJson(op.run(r)), Map.class)).get("auth");
        return auth instanceof Map && ((Number) ((Map<?, ?>) auth).get("authStatus")).intValue() == 2;
    }

    static int videos(Object userId) {
        int n = 0;
        for (Map<String, Object> v : records("video")) {
            if (String.valueOf(userId).equals(String.valueOf(v.get("userId")))) n++;
        }
        return n;
    }

    static Map<String, Object> teacherApplySet(Req r) {
        Object me = r.me().get("id");
        int fans = count("follow", null, me), likes = count("parise", null, me);
        return map("userId", me, "videoAmount", 0, "fansAmount", 0, "pariseAmount", 0, "applyStatus", 0,
                "authFlag", authed(r), "videoFlag", videos(me) >= 0, "fansFlag", fans >= 0, "pariseFlag", likes >= 0);
    }

    static boolean teacherOk(Req r) {
        Map<String, Object> set = teacherApplySet(r);
        return (Boolean) set.get("authFlag") && (Boolean) set.get("videoFlag");
    }

    /** Approved at once when the requirements are met: the user becomes an independent teacher (role 2). */
    static Object teacherApply(Req r) {
        if (!Integer.valueOf(1).equals(view("user", r.me(), r).get("role"))) throw new Refused("您已是导师或厂牌成员");
        if (!teacherOk(r)) throw new Refused("未满足申请条件");
        r.me().put("role", 2);
        return null;
    }

    /** The brand settles at once: the applicant becomes its owner (role 21) and manages it. */
    static Object joinApply(Req r) {
        if (!authed(r)) throw new Refused("请先完成实名认证");
        if (r.p("name").isEmpty()) throw new Refused("请输入厂牌名称");
        if (!Integer.valueOf(1).equals(view("user", r.me(), r).get("role"))) throw new Refused("您已入驻厂牌");
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("userId", r.me().get("id"));
        b.put("founderId", r.me().get("id"));
        merge("brand", b, r.params);
        b.put("picUrl", r.p("picUrl").split(",")[0]);
        b.put("pics", r.p("picUrl"));
        b.put("contactPhone", String.valueOf(r.me().getOrDefault("phone", "")));
        put("brand", b);
        r.me().put("role", 21);
        r.me().put("factoryId", b.get("id"));
        return null;
    }

    /** The brand the session user owns or works for. */
    static Map<String, Object> brand(Req r) {
        Map<String, Object> b = find("brand", r.me().get("factoryId"));
        if (b == null) throw new Refused("您还没有厂牌");
        return b;
    }

    // ===== staff =====

    static List<Map<String, Object>> where(String coll, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : records(coll)) {
            if (String.valueOf(value).equals(String.valueOf(rec.get(field)))) out.add(rec);
        }
        return out;
    }

    static List<Map<String, Object>> staffIn(Object factoryId, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : where("staff", "factoryId", factoryId)) {
            if (kind.equals(s.get("kind")) && Integer.valueOf(1).equals(s.get("status"))) out.add(s);
        }
        return out;
    }

    static List<Map<String, Object>> staffOf(Req r, String kind) {
        Object factoryId = r.p("factoryId").isEmpty() || r.p("factoryId").equals("0") ? brand(r).get("id") : r.p("factoryId");
        int status = r.i("status", 1);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : where("staff", "factoryId", factoryId)) {
            if (kind.equals(s.get("kind")) && Integer.valueOf(status).equals(s.get("status"))) out.add(view("staff", s, r));
        }
        return out;
    }

    static Map<String, Object> staff(Req r, String param) {
        Map<String, Object> s = find("staff", r.p(param));
        if (s == null || !String.valueOf(s.get("factoryId")).equals(String.valueOf(brand(r).get("id")))) {
            throw new Refused("记录不存在");
        }
        return s;
    }

    /**
     * create / update of a staff member: the login name and password make (or change) an account that can
     * log in and holds the brand role of its kind. The shop manager's phone comes as "phone".
     */
    static Object staffSave(Req r, String kind, Map<String, Object> s) {
        Map<String, Object> b = r.p("factoryId").isEmpty() ? brand(r) : find("brand", r.p("factoryId"));
        if (b == null) throw new Refused("您还没有厂牌");
        if (r.p("name").isEmpty()) throw new Refused("请输入账号");
        if (r.p("pwd").isEmpty()) throw new Refused("请输入密码");
        Map<String, Object> owner = s == null ? null : find("user", s.get("userId"));
        Map<String, Object> other = account(r.p("name"));
        if (other != null && other != owner) throw new Refused("该账号已注册");
        if (s == null && "manager".equals(kind)) s = staffIn(b.get("id"), "manager").stream().findFirst().orElse(null);
        if (owner == null && s != null) owner = find("user", s.get("userId"));
        if (owner == null) owner = newUser();
        owner.put("phone", r.p("name"));
        owner.put("pwd", r.p("pwd"));
        owner.put("nickName", r.p("realname").isEmpty() ? r.p("name") : r.p("realname"));
        owner.put("role", ROLES.get(kind));
        owner.put("factoryId", b.get("id"));
        if (s == null) {
            s = new LinkedHashMap<>();
            s.put("kind", kind);
            s.put("factoryId", b.get("id"));
            s.put("userId", owner.get("id"));
            s.put("status", 1);
            put("staff", s);
        }
        merge("staff", s, r.params);
        if (!r.p("phone").isEmpty()) s.put("contactPhone", r.p("phone"));
        s.put("phone", r.p("name"));
        if ("manager".equals(kind)) b.put("managerId", owner.get("id"));
        return null;
    }

    static void staffView(Map<String, Object> out, Req r) {
        Map<String, Object> u = find("user", out.get("userId"));
        out.put("nickName", out.get("realname"));
        out.put("userPicUrl", u == null ? "" : url(u.get("picUrl")));
        out.put("levelStr", optionName(LEVELS.get(String.valueOf(out.get("kind"))), String.valueOf(out.get("level"))));
        int n = 0;
        for (Map<String, Object> g : records("grades")) {
            if (out.get("userId").equals(g.get("teacherId")) || out.get("userId").equals(g.get("chargeId"))) n++;
        }
        out.put("gradesTotal", n);
        figures(out);
    }

    /**
     * A staff member's figures: a teacher's ended lessons and his lessons' ratings (好评 4 and up), a teacher's or
     * head teacher's students (of his lessons or classes) who renewed (续课) and the renewals' sum, an adviser's
     * invited users and the orders they paid at the brand (业绩).
     */
    @SuppressWarnings("unchecked")
    static void figures(Map<String, Object> out) {
        Object u = out.get("userId");
        Set<Object> students = new HashSet<>();   // brandStudent ids
        List<Integer> scores = new ArrayList<>();
        int ended = 0;
        for (Map<String, Object> info : where("classesInfo", "teacherId", u)) {
            if (Integer.valueOf(4).equals(info.get("status"))) ended++;
            for (Map<String, Object> s : where("lessonStudent", "classesInfoId", info.get("id"))) {
                students.add(s.get("memberId"));
                Object c = s.get("comment");
                if (c != null) scores.add((Integer) ((Map<String, Object>) ((Map<String, Object>) c).get("teacher")).get("score"));
            }
        }
        for (Map<String, Object> g : where("grades", "chargeId", u)) {
            for (Object o : (List<Object>) g.getOrDefault("studentInfo", List.of())) students.add(((Map<String, Object>) o).get("userId"));
        }
        int renewed = 0;
        double sum = 0;
        for (Object id : students) {
            Map<String, Object> m = find("brandStudent", id);
            List<Map<String, Object>> again = m == null ? List.of() : LessonRoutes.renewals(m);
            if (!again.isEmpty()) renewed++;
            for (Map<String, Object> o : again) sum += ShopRoutes.num(o.get("actualPrice"));
        }
        int good = (int) scores.stream().filter(x -> x >= 4).count();
        out.put("classAlreadyTotal", ended);
        out.put("continueAmount", renewed);
        out.put("continuePercent", String.valueOf(students.isEmpty() ? 0 : renewed * 100 / students.size()));
        out.put("continueTotal", ShopRoutes.money(sum));
        out.put("commentScore", String.format("%.1f", scores.stream().mapToInt(x -> x).average().orElse(0)));
        out.put("higtPercent", String.valueOf(scores.isEmpty() ? 0 : good * 100 / scores.size()));
        double total = 0, month = 0;
        for (Map<String, Object> o : achievements(u, out.get("factoryId"))) {
            total += ShopRoutes.num(o.get("actualPrice"));
            if (String.valueOf(o.get("createTime")).startsWith(LocalDate.now().toString().substring(0, 7))) {
                month += ShopRoutes.num(o.get("actualPrice"));
            }
        }
        out.put("subAmount", WalletRoutes.subs(u).size());
        out.put("teamAmount", WalletRoutes.team(u).size());
        out.put("totalAchievement", ShopRoutes.money(total));
        out.put("monthAchievement", ShopRoutes.money(month));
    }

    /** An adviser's achievements: the paid course and class-hour orders at his brand of the users he brought in. */
    static List<Map<String, Object>> achievements(Object adviserId, Object factoryId) {
        Set<String> team = new HashSet<>();
        for (Map<String, Object> t : WalletRoutes.team(adviserId)) team.add(String.valueOf(t.get("id")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : records("order")) {
            if (ShopRoutes.num(o.get("status")) == 2 && ShopRoutes.num(o.get("productType")) != 3
                    && team.contains(String.valueOf(o.get("userId"))) && CoursesRoutes.brandOf(o).equals(String.valueOf(factoryId))) {
                out.add(o);
            }
        }
        return out;
    }

    /** front/userWallet/statisticsAdvisor {userId}: an adviser's achievements, in total and by month (newest first) under each year. */
    @SuppressWarnings("unchecked")
    static Object statisticsAdvisor(Req r) {
        Map<String, Object> u = find("user", r.p("userId"));
        if (u == null) u = r.me();
        Map<String, Map<String, Object>> years = new TreeMap<>(Comparator.reverseOrder());
        Map<String, Map<String, Object>> months = new TreeMap<>(Comparator.reverseOrder());
        double total = 0;
        for (Map<String, Object> o : achievements(u.get("id"), u.get("factoryId"))) {
            String month = String.valueOf(o.get("createTime")).substring(0, 7);
            double price = ShopRoutes.num(o.get("actualPrice"));
            total += price;
            Map<String, Object> m = months.computeIfAbsent(month, k -> map("month", k, "staticTotal", "0"));
            m.put("staticTotal", ShopRoutes.money(ShopRoutes.num(m.get("staticTotal")) + price));
        }
        for (Map<String, Object> m : months.values()) {
            String year = String.valueOf(m.get("month")).substring(0, 4);
            ((List<Object>) years.computeIfAbsent(year, k -> map("year", k, "list", new ArrayList<>())).get("list")).add(m);
        }
        return map("total", ShopRoutes.money(total), "list", new ArrayList<>(years.values()));
    }

    /** A staff member's wallet (userId sent) is shown to his brand's manager or owner only; else the caller's own. */
    static Object staffWallet(Req r, Op wallet) {
        Map<String, Object> u = find("user", r.p("userId"));
        if (u != null && u != r.me()) {
            if (!String.valueOf(u.get("factoryId")).equals(String.valueOf(brand(r).get("id")))) throw new Refused("无权查看");
            r.user = u;
        }
        return wallet.run(r);
    }

    static Object managerDetail(Req r) {
        for (Map<String, Object> m : staffIn(r.p("factoryId"), "manager")) return view("staff", m, r);
        throw new Refused("该厂牌还没有店长");
    }

    /** Hands the classes and courses of one staff member to another of the same kind. */
    static Object transfer(Req r, String kind) {
        Map<String, Object> from = staff(r, "id"), to = staff(r, "newId");
        if (!kind.equals(to.get("kind"))) throw new Refused("请选择交接人");
        String field = kind.equals("charge") ? "chargeId" : "teacherId";
        for (String coll : new String[]{"grades", "course", "trialCourses"}) {
            for (Map<String, Object> rec : where(coll, field, from.get("userId"))) rec.put(field, to.get("userId"));
        }
        return null;
    }

    /** A class group goes on holiday (status 3) between beginTime and endTime. */
    static Object offwork(Req r) {
        Map<String, Object> g = own(r, "grades", "id");
        g.put("status", 3);
        g.put("offwork", map("beginTime", r.p("beginTime"), "endTime", r.p("endTime")));
        return null;
    }

    // ===== products: class groups, packages, courses, trial lessons =====

    /** A product of the session user's brand (or of the user himself when he has no brand). */
    static Map<String, Object> own(Req r, String coll, String idParam) {
        Map<String, Object> rec = find(coll, r.p(idParam));
        Object brand = r.me().get("factoryId");
        if (rec == null) throw new Refused("记录不存在");
        if (!(brand != null && brand.equals(rec.get("factoryId"))) && !r.me().get("id").equals(rec.get("userId"))) {
            throw new Refused("无权操作");
        }
        return rec;
    }

    /** A package's prices as the app reads them (and the learner's order picks one by id). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> priceList(List<Object> info) {
        List<Map<String, Object>> prices = new ArrayList<>();
        for (Object o : info) {
            Map<String, Object> p = (Map<String, Object>) o;
            prices.add(map("id", prices.size() + 1, "choose", false,
                    "classAmount", (int) Double.parseDouble(String.valueOf(p.getOrDefault("classAmount", 0))),
                    "price", (int) Double.parseDouble(String.valueOf(p.getOrDefault("price", 0))),
                    "giveAmount", (int) Double.parseDouble(String.valueOf(p.getOrDefault("giveAmount", 0)))));
        }
        return prices;
    }

    /** create (rec null) or update: the fields sent, the JSON arrays kept as lists; new records belong to the brand. */
    static Object save(Req r, String coll, Map<String, Object> rec) {
        if (r.p("name").isEmpty() && rec == null) throw new Refused("请输入名称");
        boolean isNew = rec == null;
        if (isNew) {
            rec = new LinkedHashMap<>();
            rec.put("userId", r.me().get("id"));
            rec.put("factoryId", r.me().getOrDefault("factoryId", 0));
            rec.put("status", coll.equals("classes") ? 2 : 1);
        }
        merge(coll, rec, r.params);
        if (r.json != null) {
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                if (e.getValue().isJsonArray() || e.getValue().isJsonObject()) rec.put(e.getKey(), plain(e.getValue()));
            }
        }
        if (rec.get("priceInfo") instanceof List) rec.put("priceList", priceList((List<Object>) rec.get("priceInfo")));
        if (isNew) put(coll, rec);
        if (coll.equals("grades") || coll.equals("course")) classGroup(rec);
        return rec.get("id");
    }

    /**
     * A class's or course's group chat: made with it (its creator owns it); its head teacher, teacher and students
     * join it (a course's buyers when their order is paid, CoursesRoutes.paid).
     */
    @SuppressWarnings("unchecked")
    static void classGroup(Map<String, Object> g) {
        if (find("chatGroup", g.get("groupId")) == null) {
            String id = String.valueOf(ChatRoutes.group(g.get("userId"), String.valueOf(g.get("name"))).get("id"));
            g.put("groupId", id);
            g.put("chatGroupId", id);
        }
        if (find("user", g.get("chargeId")) != null) ChatRoutes.join(g.get("groupId"), g.get("chargeId"), 0);
        if (find("user", g.get("teacherId")) != null) ChatRoutes.join(g.get("groupId"), g.get("teacherId"), 0);
        for (Object o : (List<Object>) g.getOrDefault("studentInfo", List.of())) {
            Map<String, Object> m = find("brandStudent", ((Map<String, Object>) o).get("userId"));
            if (m != null) ChatRoutes.join(g.get("groupId"), m.get("userId"), 0);
        }
    }

    /**
     * The records of a list: filtered by the sent status and by danceroomId/teacherId/chargeId/factoryId;
     * "my" lists (no owner filter sent) hold the session user's brand's records, or his own.
     */
    static List<Map<String, Object>> ofBrand(Req r, String coll) {
        List<Map<String, Object>> out = new ArrayList<>();
        boolean filtered = false;
        for (String f : new String[]{"danceroomId", "teacherId", "chargeId", "factoryId"}) {
            if (!r.p(f).isEmpty()) filtered = true;
        }
        Object me = r.me().get("id"), brand = r.me().get("factoryId");
        for (Map<String, Object> rec : records(coll)) {
            boolean keep = r.p("status").isEmpty() || r.p("status").equals(String.valueOf(rec.get("status")));
            for (String f : new String[]{"danceroomId", "teacherId", "chargeId", "factoryId"}) {
                if (!r.p(f).isEmpty() && !r.p(f).equals(String.valueOf(rec.get(f)))) keep = false;
            }
            if (!filtered && !me.equals(rec.get("userId")) && !(brand != null && brand.equals(rec.get("factoryId")))) {
                keep = false;
            }
            if (keep) out.add(0, view(coll, rec, r));
        }
        return out;
    }

    static String roomName(Object id) {
        Map<String, Object> room = find("danceroom", id);
        return room == null ? "" : String.valueOf(room.getOrDefault("name", ""));
    }

    static String nick(Object userId) {
        Map<String, Object> u = find("user", userId);
        return u == null ? "" : String.valueOf(u.getOrDefault("nickName", ""));
    }

    @SuppressWarnings("unchecked")
    static void productView(Map<String, Object> out, Req r) {
        out.put("picFullUrl", url(out.get("picUrl")));
        out.put("videoFullUrl", url(out.get("videoUrl")));
        out.put("danceType", optionName("danceType", String.valueOf(out.get("danceType"))));
        out.put("danceroomName", roomName(out.get("danceroomId")));
        out.put("chargeName", nick(out.get("chargeId")));
        Map<String, Object> b = find("brand", out.get("factoryId"));
        out.put("factoryName", b == null ? "" : b.get("name"));
        Map<String, Object> t = find("user", out.get("teacherId"));
        if (t != null) {
            out.put("teacherList", List.of(map("userId", t.get("id"), "nickName", t.get("nickName"), "remark",
                    t.getOrDefault("remark", ""), "userPicUrl", url(t.get("picUrl")))));
        }
        int total = (int) Double.parseDouble(String.valueOf(out.get("totalClasses")));
        out.put("totalClasses", total);
        out.put("remainClasses", total);
        List<Map<String, Object>> prices = (List<Map<String, Object>>) out.get("priceList");
        for (Map<String, Object> p : prices) {
            int price = (int) Double.parseDouble(String.valueOf(p.get("price")));
            if (p == prices.get(0) || price < (Integer) out.get("minPrice")) out.put("minPrice", price);
        }
    }

    @SuppressWarnings("unchecked")
    static void gradesView(Map<String, Object> out, Req r) {
        productView(out, r);
        out.put("totalClasses", String.valueOf(out.get("totalClasses")));
        out.put("charge", map("nickName", out.get("chargeName")));
        Map<String, Object> room = new LinkedHashMap<>((Map<String, Object>) out.get("danceroom"));   // the shape's is shared
        room.put("name", roomName(out.get("danceroomId")));
        out.put("danceroom", room);
        List<Map<String, Object>> students = new ArrayList<>();
        for (Object o : (List<Object>) out.getOrDefault("studentInfo", List.of())) {
            Object id = ((Map<String, Object>) o).get("userId");
            students.add(map("studentId", (int) Double.parseDouble(String.valueOf(id))));
        }
        out.put("studentList", students);
        out.put("studentAmount", students.size());
        out.put("remainClass", Integer.parseInt(String.valueOf(out.get("totalClasses")).replaceAll("\\D", "0")));
        List<Map<String, Object>> times = new ArrayList<>();
        String[] weeks = {"", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        for (Object o : (List<Object>) out.getOrDefault("timeInfo", List.of())) {
            Map<String, Object> w = (Map<String, Object>) o;
            int week = (int) Double.parseDouble(String.valueOf(w.get("week")));
            for (Object t : (List<Object>) w.getOrDefault("timeList", List.of())) {
                for (Object s : (List<Object>) ((Map<String, Object>) t).getOrDefault("timeScope", List.of())) {
                    times.add(map("week", week, "weekStr", weeks[Math.max(0, Math.min(7, week))],
                            "classTime", ((Map<String, Object>) s).get("classTime")));
                }
            }
        }
        out.put("timeList", times);
        out.put("statusStr", Map.of(1, "进行中", 2, "已结束", 3, "已放假").getOrDefault(out.get("status"), ""));
    }

    @SuppressWarnings("unchecked")
    static void trialView(Map<String, Object> out, Req r) {
        out.put("danceroomName", roomName(out.get("danceroomId")));
        Map<String, Object> t = find("user", out.get("teacherId"));
        out.put("teacherName", t == null ? "" : t.get("nickName"));
        out.put("teacherPic", t == null ? "" : url(t.get("picUrl")));
        List<Map<String, Object>> students = new ArrayList<>();
        for (Object o : (List<Object>) out.getOrDefault("studentInfo", List.of())) {
            Map<String, Object> s = (Map<String, Object>) o;
            String phone = String.valueOf(s.getOrDefault("contactPhone", ""));
            students.add(map("name", s.getOrDefault("name", ""), "contactPhone", phone, "buyFlag", 0,
                    "registerFlag", account(phone) == null ? 1 : 2));   // the app shows 1 as 未注册
        }
        out.put("studentList", students);
        out.put("studentAmount", students.size());
        out.put("danceType", "体验课");
    }

    // ===== an independent teacher's course and its room fee =====

    /**
     * The course waits (status 2, the 审核中 tab) until its room fee order is paid; the answer feeds the pay screen.
     * The fee is the room's price of each slot its lessons hold.
     */
    @SuppressWarnings("unchecked")
    static Object personalApply(Req r) {
        int id = (Integer) save(r, "course", null);
        Map<String, Object> c = find("course", id);
        c.put("status", 2);
        int classes = (int) Double.parseDouble(String.valueOf(c.get("totalClasses")));
        double fee = 0;
        for (Object lesson : (List<Object>) c.getOrDefault("timeList", List.of())) {
            for (Object t : (List<Object>) ((Map<String, Object>) lesson).getOrDefault("timeList", List.of())) {
                Map<String, Object> s = (Map<String, Object>) t;
                fee += ShopRoutes.priceOf(c.get("danceroomId"), String.valueOf(s.get("classDate")),
                        String.valueOf(s.get("classTime")));
            }
        }
        Map<String, Object> v = view("course", c, r);
        return map("id", id, "name", v.get("name"), "danceType", v.get("danceType"), "danceroomName",
                v.get("danceroomName"), "picFullUrl", v.get("picFullUrl"), "price", String.valueOf(v.get("price")),
                "studentAmount", String.valueOf(v.get("studentAmount")), "costTime", String.valueOf(v.get("costTime")),
                "totalClasses", classes, "personalPayTotal", ShopRoutes.money(fee));
    }

    static Object roomOrder(Req r) {
        Map<String, Object> c = own(r, "course", "courseId");
        Map<String, Object> room = find("danceroom", c.get("danceroomId"));
        Map<String, Object> o = new LinkedHashMap<>(map("userId", r.me().get("id"), "productType", 3, "productId",
                c.get("id"), "productName", c.get("name"), "danceroomId", c.get("danceroomId"), "factoryId",
                room == null ? 0 : room.get("factoryId"), "orderNo", "R" + System.nanoTime(), "actualPrice", r.p("amount"),
                "salePrice", r.p("amount"), "status", 1));
        put("order", o);
        return map("id", o.get("id"), "createTime", o.get("createTime"), "payInfo", "", "weChatPay",
                map("noncestr", "", "partnerid", "", "prepayid", "", "sign", "", "timestamp", ""));
    }
}
