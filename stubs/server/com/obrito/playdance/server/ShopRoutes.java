/*
 * Stand-in for the PlayDance backend (part of BackendServer): a studio's brand shop, dance rooms, room
 * prices and locks, orders and refunds and a franchisee's brands, turnover and payouts.
 *
 * Collections: "brand" (managerId = the shop manager, founderId = the franchisee), "danceroom" (factoryId),
 * "roomPrice" (danceroomId, week 1..7, timeScope = the slot key of options "timeScope", price, type),
 * "roomLock" (danceroomId, classTime = the slot name, week or classDate), "order" (userId = buyer,
 * productType 1 course / 2 class-hour package / 3 dance room, productId, productName, factoryId,
 * danceroomId, studentId, actualPrice, status as CoursesRoutes keeps it (2 paid, 3 refund asked, 5 refunded,
 * 6 refund refused, 10 cancelled), refundStatus 0 none / 1 asked / 3 refunded / 4 refused, refundMoney,
 * calcFlag = settled; CoursesRoutes serves its list and detail), "payout" (factoryId, amount, description).
 */
package com.obrito.playdance.server;

import static com.obrito.playdance.server.BackendServer.*;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShopRoutes {

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean is(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A price as the app shows it: "80" for 80.0, "80.5" otherwise. */
    static String money(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** The brand the session user manages. */
    static Map<String, Object> myBrand(Req r) {
        for (Map<String, Object> b : records("brand")) {
            if (is(b.get("managerId"), r.me().get("id"))) return b;
        }
        throw new Refused("您还没有管理的厂牌");
    }

    /** A brand the session user manages or founded. */
    static Map<String, Object> ownBrand(Req r, Object id) {
        Map<String, Object> b = find("brand", id);
        if (b == null) throw new Refused("厂牌不存在");
        if (!is(b.get("managerId"), r.me().get("id")) && !is(b.get("founderId"), r.me().get("id"))) {
            throw new Refused("无权操作");
        }
        return b;
    }

    static int countOf(String coll, String field, Object value) {
        int n = 0;
        for (Map<String, Object> rec : records(coll)) {
            if (is(rec.get(field), value)) n++;
        }
        return n;
    }

    // ===== brand =====

    static void brandView(Map<String, Object> out, Req r) {
        Object id = out.get("id");
        out.put("picFullUrl", url(out.get("picUrl")));
        out.put("videoFullUrl", url(out.get("videoUrl")));
        out.put("danceroomAmount", countOf("danceroom", "factoryId", id));
        out.put("gradesAmount", countOf("grades", "factoryId", id));
        out.put("studentAmount", LessonRoutes.members(id).size());
        for (String kind : new String[]{"teacher", "charge", "adviser"}) out.put(kind + "Amount", StudioRoutes.staffIn(id, kind).size());
        Map<String, Object> manager = find("user", out.get("managerId"));
        out.put("managerName", manager == null ? "" : String.valueOf(manager.get("nickName")));
    }

    static Object brandModify(Req r) {
        Map<String, Object> b = ownBrand(r, r.p("factoryId"));
        if (r.p("name").isEmpty()) throw new Refused("请输入厂牌名称");
        Map<String, String> in = new LinkedHashMap<>(r.params);
        in.remove("factoryId");
        merge("brand", b, in);
        return null;
    }

    static Object founderBrandList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : select(r, "brand", "@founderId")) out.add(b);
        return page(r, out);
    }

    // ===== dance rooms =====

    static void roomView(Map<String, Object> out, Req r) {
        Object id = out.get("id");
        out.put("picFullUrl", url(out.get("picUrl")));
        out.put("videoFullUrl", url(out.get("videoUrl")));
        Double min = null;
        for (Map<String, Object> p : records("roomPrice")) {
            if (is(p.get("danceroomId"), id) && (min == null || num(p.get("price")) < min)) min = num(p.get("price"));
        }
        out.put("minPrice", money(min == null ? 0 : min));
        Map<String, Object> brand = find("brand", out.get("factoryId"));
        out.put("factoryName", brand == null ? "" : brand.get("name"));
        out.put("detailAddress", brand == null ? "" : brand.get("detailAddress"));
        Set<Object> students = new HashSet<>();
        for (Map<String, Object> o : records("order")) {
            if (is(o.get("danceroomId"), id) && num(o.get("status")) >= 2 && num(o.get("status")) != 10) students.add(o.get("userId"));
        }
        out.put("studentAmount", students.size());
        int locked = 0;
        for (Map<String, Object> l : records("roomLock")) {
            if (is(l.get("danceroomId"), id)) locked++;
        }
        out.put("freeScope", Math.max(0, slots().size() * 30 - locked));
    }

    static Object roomCreate(Req r) {
        if (r.p("name").isEmpty()) throw new Refused("请输入舞蹈室名称");
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("factoryId", myBrand(r).get("id"));
        merge("danceroom", room, r.params);
        room.put("status", 2);
        return put("danceroom", room).get("id");
    }

    static Map<String, Object> myRoom(Req r, String param) {
        Map<String, Object> room = find("danceroom", r.p(param));
        if (room == null) throw new Refused("舞蹈室不存在");
        ownBrand(r, room.get("factoryId"));
        return room;
    }

    static Object roomUpdate(Req r) {
        Map<String, Object> room = myRoom(r, "id");
        if (r.p("name").isEmpty()) throw new Refused("请输入舞蹈室名称");
        merge("danceroom", room, r.params);
        return null;
    }

    // ===== prices and locks =====

    static List<Map<String, Object>> slots() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<?>) plain(DATA.getAsJsonObject("baseItem").get("timeScope"))) out.add((Map<String, Object>) o);
        return out;
    }

    /** The slot key for a key or a name ("1" or "09:00-10:00"); the name for a key or name. */
    static String slot(String keyOrName, boolean wantKey) {
        for (Map<String, Object> s : slots()) {
            if (is(s.get("key"), keyOrName) || is(s.get("name"), keyOrName)) {
                return String.valueOf(s.get(wantKey ? "key" : "name"));
            }
        }
        return keyOrName;
    }

    static Object setPrice(Req r) {
        Map<String, Object> room = myRoom(r, "danceroomId");
        if (r.p("price").isEmpty() || num(r.p("price")) < 0) throw new Refused("请输入价格");
        String key = slot(r.p("timeScope"), true);
        Map<String, Object> rec = null;
        for (Map<String, Object> p : records("roomPrice")) {
            if (is(p.get("danceroomId"), room.get("id")) && is(p.get("week"), r.i("week", 0)) && is(p.get("timeScope"), key)) rec = p;
        }
        if (rec == null) {
            rec = put("roomPrice", map("danceroomId", room.get("id"), "week", r.i("week", 0), "timeScope", key));
        }
        rec.put("price", money(num(r.p("price"))));
        rec.put("type", r.i("type", 1));
        return null;
    }

    static List<Map<String, Object>> prices(Object roomId, int week, boolean byName) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : records("roomPrice")) {
            if (is(p.get("danceroomId"), roomId) && is(p.get("week"), week)) {
                String scope = String.valueOf(p.get("timeScope"));
                out.add(map("price", p.get("price"), "timeScope", byName ? slot(scope, false) : scope, "type", p.get("type")));
            }
        }
        return out;
    }

    /** The price the studio set for a room on the weekday of a date and a slot (0 when unset). */
    static double priceOf(Object roomId, String date, String classTime) {
        for (Map<String, Object> p : prices(roomId, weekOf(date), false)) {
            if (is(p.get("timeScope"), slot(classTime, true))) return num(p.get("price"));
        }
        return 0;
    }

    static Object minPriceList(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int w = 1; w <= 7; w++) {
            Double min = null;
            for (Map<String, Object> p : prices(r.p("id"), w, false)) {
                if (min == null || num(p.get("price")) < min) min = num(p.get("price"));
            }
            out.put(String.valueOf(w), money(min == null ? 0 : min));
        }
        return out;
    }

    static int weekOf(String date) {
        try {
            // the app sends dates unpadded ("2024-3-5")
            return LocalDate.parse(date, java.time.format.DateTimeFormatter.ofPattern("y-M-d")).getDayOfWeek().getValue();
        } catch (RuntimeException e) {
            throw new Refused("日期有误");
        }
    }

    static Map<String, Object> locked(Object roomId, String field, Object value, String classTime) {
        for (Map<String, Object> l : records("roomLock")) {
            if (is(l.get("danceroomId"), roomId) && is(l.get(field), value) && is(l.get("classTime"), classTime)) return l;
        }
        return null;
    }

    /**
     * initByDate / initByWeek: every slot by name (a week lock holds on each of its dates); the caller's own
     * locks come chosen, another account's read status 1 (已被预定).
     */
    static Object slotsOf(Req r, boolean byDate) {
        String roomId = r.p("danceroomId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : slots()) {
            String name = String.valueOf(s.get("name"));
            Map<String, Object> lock = byDate ? locked(roomId, "classDate", r.p("classDate"), name) : null;
            if (lock == null) lock = locked(roomId, "week", byDate ? weekOf(r.p("classDate")) : r.i("week", 0), name);
            boolean mine = lock != null && is(lock.get("userId"), r.me().get("id"));
            out.add(map("classTime", name, "choose", mine, "status", lock == null || mine ? 0 : 1));
        }
        return out;
    }

    /**
     * lockByDate / lockByWeek and their unlocks, by the room's brand; an independent teacher (role 2) holds
     * (and frees his own) date slots of the room his course rents.
     */
    static Op lock(String field, boolean on) {
        return r -> {
            Object me = r.me().get("id");
            boolean renter = field.equals("classDate") && is(r.me().get("role"), 2) && find("danceroom", r.p("danceroomId")) != null;
            Map<String, Object> room = renter ? find("danceroom", r.p("danceroomId")) : myRoom(r, "danceroomId");
            String name = slot(r.p("classTime"), false);
            Object value = field.equals("week") ? r.i("week", 0) : r.p("classDate");
            if (field.equals("classDate")) weekOf(r.p("classDate"));
            records("roomLock").removeIf(l -> is(l.get("danceroomId"), room.get("id")) && is(l.get(field), value)
                    && is(l.get("classTime"), name) && (!renter || is(l.get("userId"), me)));
            if (on) put("roomLock", map("danceroomId", room.get("id"), field, value, "classTime", name, "userId", me));
            return null;
        };
    }

    // ===== orders and refunds =====

    static Object refundDetail(Req r) {
        Map<String, Object> o = find("order", r.p("id"));
        if (o == null || num(o.get("refundStatus")) == 0) throw new Refused("退款不存在");
        Map<String, Object> v = view("order", o, r);
        Map<String, Object> student = (Map<String, Object>) v.get("student");
        return map("refundOrderNo", o.get("orderNo"), "payOrderNo", o.get("orderNo"), "status", o.get("refundStatus"),
                "userName", v.get("buyNickName"), "userPicUrl", v.get("buyPicUrl"), "studentName", student.get("name"),
                "studentAge", student.get("age"), "studentSex", student.get("sexStr"), "payTime", o.get("createTime"),
                "createTime", o.get("createTime"), "courseAmount", num(o.get("totalClasses")),
                "courseUsed", num(o.get("usedClasses")), "payActual", num(o.get("actualPrice")),
                "payTotal", num(o.get("salePrice")), "giveAmount", (int) num(o.get("giveAmount")),
                "ticketDeductPrice", num(o.get("ticketDeductPrice")), "isFirst", v.get("isFirst"),
                "studentPhone", LessonRoutes.str(find("user", o.get("userId")), "phone"),
                "refundCourse", num(o.get("totalClasses")) - num(o.get("usedClasses")),
                "refundMoney", num(o.get("refundMoney")), "refundReson", o.get("refundReason"),
                "refundTime", o.get("refundTime"), "handleTime", o.get("handleTime"), "courseName", o.get("productName"),
                "productType", o.get("productType"));
    }

    /** The shop decides on a refund asked for: approved refunds the money (已退款), refused shows 退款失败. */
    static Op decide(boolean approve) {
        return r -> {
            Map<String, Object> o = null;
            for (Map<String, Object> x : records("order")) {
                if (is(x.get("orderNo"), r.p("orderNo"))) o = x;
            }
            if (o == null) throw new Refused("订单不存在");
            ownBrand(r, o.get("factoryId"));
            if (num(o.get("refundStatus")) != 1) throw new Refused("该退款已处理");
            o.put("refundStatus", approve ? 3 : 4);
            o.put("status", approve ? 5 : 6);
            o.put("handleTime", now());
            ChatRoutes.orderNotice(o.get("userId"), 2, approve ? "退款成功" : "退款失败", "您的订单" + o.get("productName")
                    + (approve ? "已退款¥" + money(num(o.get("refundMoney"))) : "退款未通过"), o);
            return null;
        };
    }

    // ===== franchisee turnover =====

    static Object saleInfo(Req r) {
        Object id = ownBrand(r, r.p("factoryId")).get("id");
        double sale = 0, toCalc = 0, calc = 0, refund = 0, roomSale = 0, roomToCalc = 0, roomCalc = 0, roomRefund = 0, out = 0;
        Set<Object> refunded = new HashSet<>();
        for (Map<String, Object> o : records("order")) {
            if (!is(o.get("factoryId"), id) || num(o.get("status")) < 2 || num(o.get("status")) == 10) continue;
            boolean room = num(o.get("productType")) == 3, back = num(o.get("refundStatus")) == 3;
            double price = num(o.get("actualPrice"));
            if (room) roomSale += price; else sale += price;
            if (back) {
                if (room) roomRefund += num(o.get("refundMoney")); else refund += num(o.get("refundMoney"));
                if (!room) refunded.add(o.get("userId"));
            } else if (Boolean.TRUE.equals(o.get("calcFlag"))) {
                if (room) roomCalc += price; else calc += price;
            } else {
                if (room) roomToCalc += price; else toCalc += price;
            }
        }
        for (Map<String, Object> p : records("payout")) {
            if (is(p.get("factoryId"), id)) out += num(p.get("amount"));
        }
        return map("factoryId", id, "saleTotal", sale, "toCalcTotal", toCalc, "calcTotal", calc, "refundTotal", refund,
                "refundStudent", refunded.size(), "danceroomSaleTotal", roomSale, "danceroomToCalcTotal", roomToCalc,
                "danceroomCalcTotal", roomCalc, "danceroomRefundTotal", roomRefund, "payOutTotal", out,
                "payOutFeeTotal", 0.0, "rewardTotal", calc + roomCalc - out);
    }

    static Object payoutAdd(Req r) {
        Object id = ownBrand(r, r.p("factoryId")).get("id");
        if (r.p("description").isEmpty()) throw new Refused("请输入支出描述");
        if (num(r.p("amount")) <= 0) throw new Refused("请输入正确的支出金额");
        return put("payout", map("factoryId", id, "amount", money(num(r.p("amount"))), "description", r.p("description"))).get("id");
    }

    static Object payoutDelete(Req r) {
        Map<String, Object> p = find("payout", r.p("id"));
        if (p == null) throw new Refused("记录不存在");
        ownBrand(r, p.get("factoryId"));
        records("payout").remove(p);
        return null;
    }

    // ===== franchisee turnover lists (CourseTurnoverActivity) =====

    /**
     * The brand's paid orders (not cancelled) of one kind, room bookings or the rest, newest first:
     * what = "sale" all, "toCalc" neither settled nor refunded, "calc" settled and not refunded,
     * "asked" refund asked, "refunded" refunded.
     */
    static List<Map<String, Object>> turnover(Req r, boolean rooms, String what) {
        Object id = ownBrand(r, r.p("factoryId")).get("id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : records("order")) {
            if (!is(o.get("factoryId"), id) || (num(o.get("productType")) == 3) != rooms) continue;
            double status = num(o.get("status")), refund = num(o.get("refundStatus"));
            if (status < 2 || status == 10) continue;
            boolean settled = Boolean.TRUE.equals(o.get("calcFlag"));
            boolean keep = what.equals("sale") || what.equals("toCalc") && !settled && refund != 3
                    || what.equals("calc") && settled && refund != 3 || what.equals("asked") && refund == 1
                    || what.equals("refunded") && refund == 3;
            if (keep) out.add(0, turnoverItem(o, r));
        }
        return out;
    }

    /** An order as CourseTurnoverBean.ListBean (and CourseCalcBean.ListBean) reads it. */
    static Map<String, Object> turnoverItem(Map<String, Object> o, Req r) {
        Map<String, Object> v = view("order", o, r);
        int total = (int) num(o.get("totalClasses")), used = (int) num(o.get("usedClasses"));
        double price = num(o.get("actualPrice"));
        v.put("payType", num(o.get("productType")) == 1 ? 1 : 2);
        v.put("parentName", v.get("buyNickName"));
        v.put("useableClasses", total - used);
        v.put("useableMoney", money(total == 0 ? price : Math.round(price * (total - used) / total * 100) / 100.0));
        v.put("refundTotal", money(num(o.get("refundMoney"))));
        v.put("userName", v.get("buyNickName"));
        v.put("userPicUrl", v.get("buyPicUrl"));
        v.put("totalAmount", money(price));
        v.put("courseAmount", "0");
        v.put("founderAmount", money(price));
        return v;
    }

    /** Month groups {month, amount, list} of the orders, by their createTime. */
    static Object byMonth(List<Map<String, Object>> orders) {
        Map<String, Map<String, Object>> months = new LinkedHashMap<>();
        for (Map<String, Object> o : orders) {
            String month = String.valueOf(o.get("createTime")).substring(0, 7);
            Map<String, Object> m = months.computeIfAbsent(month, k -> map("month", k, "amount", "0", "list", new ArrayList<>()));
            ((List<Object>) m.get("list")).add(o);
            m.put("amount", money(num(m.get("amount")) + num(o.get("actualPrice"))));
        }
        return new ArrayList<>(months.values());
    }

    static Op turnoverList(boolean rooms, String what, boolean paged) {
        return r -> {
            // the refund tabs send status 3 / 4 (courses) or 4 / 5 (rooms) for 退款中 / 已退款
            String kind = !what.equals("refund") ? what : r.i("status", 0) == (rooms ? 5 : 4) ? "refunded" : "asked";
            List<Map<String, Object>> list = turnover(r, rooms, kind);
            return paged ? page(r, list) : byMonth(list);
        };
    }

    /** front/factory/brand/calcDetail: a settled order of a brand the user manages or founded. */
    static Object calcDetail(Req r) {
        Map<String, Object> o = find("order", r.p("id"));
        if (o == null || !Boolean.TRUE.equals(o.get("calcFlag"))) throw new Refused("结算记录不存在");
        ownBrand(r, o.get("factoryId"));
        Map<String, Object> v = turnoverItem(o, r);
        return map("courseName", v.get("productName"), "coursePic", url(o.get("productPic")), "nickName", v.get("buyNickName"),
                "inviteName", "", "date", o.get("createTime"), "calcDate", v.get("handleTime"), "payAmount", v.get("totalAmount"),
                "courseAmount", (int) num(o.get("totalClasses")), "costAmount", (int) num(o.get("usedClasses")),
                "costMoney", money(num(o.get("actualPrice")) - num(v.get("useableMoney"))), "allowance", "0",
                "rewardAmount", v.get("founderAmount"));
    }
}
