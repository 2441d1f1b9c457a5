/*
 * Backend stand-in routes for a learner's courses: the street lists of class-hour packages
 * ("classes") and courses ("course"), their details and ratings ("rating"), favourites ("storeup"), learner
 * profiles ("learner") and orders ("order"). Payment is never completed here: payOrder answers pay
 * parameters that no SDK can use, and an order stays unpaid (status 1) until test code calls paid().
 * Order status, as the app's order screens read it: 1 待付款, 2 已完成 (paid), 3 已提交退款, 4 退款中, 5 已退款,
 * 6 退款失败, 10 已取消; the studio's side of a refund is refundStatus 0 none / 1 asked / 3 refunded / 4 refused
 * (ShopRoutes decides it). Product type: 1 course, 2 class-hour package, 3 dance room (StudioRoutes.roomOrder).
 */
package com.obrito.playdance.server;

import static com.obrito.playdance.server.BackendServer.find;
import static com.obrito.playdance.server.BackendServer.map;
import static com.obrito.playdance.server.BackendServer.records;
import static com.obrito.playdance.server.BackendServer.url;

import com.obrito.playdance.server.BackendServer.Refused;
import com.obrito.playdance.server.BackendServer.Req;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CoursesRoutes {

    static final Map<Integer, String> STATUS = Map.of(1, "待付款", 2, "已完成", 3, "已提交退款", 4, "退款中", 5, "已退款",
            6, "退款失败", 10, "已取消");

    /** The collection of a product id (ids are unique across collections). */
    static String collOf(Object id) {
        return find("classes", id) != null ? "classes" : "course";
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<Map<String, Object>> prices(Map<String, Object> rec) {
        Object p = rec.get("priceList");
        return p instanceof List ? (List<Map<String, Object>>) p : new ArrayList<>();
    }

    /** Derived fields of a class-hour package or course: full URLs, lowest price, ratings, sales, distance, favourite. */
    static void productView(Map<String, Object> out, Req r) {
        Object id = out.get("id");
        out.put("picFullUrl", url(out.get("picUrl")));
        out.put("videoFullUrl", url(out.get("videoUrl")));
        List<Map<String, Object>> prices = prices(out);
        if (!prices.isEmpty()) {
            out.put("minPrice", (int) prices.stream().mapToDouble(p -> num(p.get("price"))).min().getAsDouble());
        }
        List<Map<String, Object>> ratings = ratingsOf(id);
        out.put("commentTotal", ratings.size());
        out.put("commentScore", ratings.isEmpty() ? 0 : Math.round(ratings.stream()
                .mapToDouble(c -> num(c.get("score"))).average().getAsDouble() * 10) / 10.0);
        int sales = 0;
        List<String> buyers = new ArrayList<>();
        for (Map<String, Object> o : records("order")) {
            if (String.valueOf(id).equals(String.valueOf(o.get("productId"))) && num(o.get("status")) == 2) {
                sales++;
                if (!buyers.contains(String.valueOf(o.get("userId")))) buyers.add(String.valueOf(o.get("userId")));
            }
        }
        out.put("studentTotal", buyers.size());
        out.put("salesAmount", sales);
        out.put("orderAmount", sales);
        int refunds = 0;   // the orders a refund was asked for (the studio's 退款 tab)
        for (Map<String, Object> o : records("order")) {
            if (String.valueOf(id).equals(String.valueOf(o.get("productId"))) && num(o.get("refundStatus")) != 0) refunds++;
        }
        out.put("refundOrderAmunt", refunds);
        out.put("studentShowTotal", sales);
        Map<String, Object> publisher = find("user", out.get("userId"));
        out.put("publisPicUrl", publisher == null ? "" : url(publisher.get("picUrl")));
        out.put("publishName", publisher == null ? "" : publisher.get("nickName"));
        Map<String, Object> address = new LinkedHashMap<>(map("contactPhone", "", "detailAddress", "",
                "fullAddress", "", "name", "", "picFullUrl", "", "videoFullUrl", "", "x", 0, "y", 0));
        if (out.get("address") instanceof Map) address.putAll((Map<String, Object>) out.get("address"));
        out.put("address", address);
        out.put("distance", r == null || r.p("x").isEmpty() || num(r.p("x")) == 0 ? 0
                : metres(num(r.p("y")), num(r.p("x")), num(address.get("y")), num(address.get("x"))));
        out.put("storeFlag", r != null && r.user != null && stored(r.user.get("id"), id) != null);
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    static List<Map<String, Object>> ratingsOf(Object id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : records("rating")) {
            for (String k : new String[]{"classesId", "courseId"}) {
                if (String.valueOf(id).equals(String.valueOf(c.get(k)))) out.add(c);
            }
        }
        return out;
    }

    /** search/street/searchClassesList, searchCourseList: city, dance types, price range, distance; sorted. */
    static BackendServer.Op street(String coll) {
        return r -> {
            List<String> types = r.p("searchDanceTypeList").isEmpty() ? List.of()
                    : Arrays.asList(r.p("searchDanceTypeList").split(","));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : BackendServer.select(r, coll)) {
                double price = num(rec.get(coll.equals("classes") ? "minPrice" : "price"));
                boolean typeOk = types.isEmpty();
                for (String t : types) {
                    typeOk |= t.equals(rec.get("danceType")) || BackendServer.optionName("danceType", t).equals(rec.get("danceType"));
                }
                if (!typeOk) continue;
                if (!r.p("cityCode").isEmpty() && !r.p("cityCode").equals(rec.get("cityCode"))) continue;
                if (!r.p("searchMinPrice").isEmpty() && price < num(r.p("searchMinPrice"))) continue;
                if (!r.p("searchMaxPrice").isEmpty() && price > num(r.p("searchMaxPrice"))) continue;
                if (!r.p("distance").isEmpty() && num(rec.get("distance")) > num(r.p("distance"))) continue;
                out.add(rec);
            }
            int sort = r.i("searchSortType", 1);
            if (sort == 2) out.sort(Comparator.comparingDouble(m -> num(m.get("distance"))));
            if (sort == 3) out.sort(Comparator.comparingDouble(m -> -num(m.get("salesAmount"))));
            if (sort == 4) out.sort(Comparator.comparingDouble(m -> num(m.get(coll.equals("classes") ? "minPrice" : "price"))));
            return BackendServer.page(r, out);
        };
    }

    /** search/street/hotList: both kinds, best sellers (hotList) and best rated (bestChooseList). type 1 = course. */
    static Object hotList(Req r) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (String coll : new String[]{"course", "classes"}) {
            for (Map<String, Object> rec : BackendServer.select(r, coll)) {
                if (!r.p("cityCode").isEmpty() && !r.p("cityCode").equals(rec.get("cityCode"))) continue;
                if (!String.valueOf(rec.get("name")).contains(r.p("searchString"))) continue;
                all.add(map("mainId", rec.get("id"), "mainName", rec.get("name"), "picFullUrl", rec.get("picFullUrl"),
                        "publishName", rec.get("publishName"), "type", coll.equals("course") ? 1 : 2,
                        "userPicUrl", rec.get("publisPicUrl"), "sales", rec.get("salesAmount"), "score", rec.get("commentScore")));
            }
        }
        List<Map<String, Object>> hot = new ArrayList<>(all), best = new ArrayList<>(all);
        hot.sort(Comparator.comparingDouble(m -> -num(m.get("sales"))));
        best.sort(Comparator.comparingDouble(m -> -num(m.get("score"))));
        return map("hotList", hot.subList(0, Math.min(10, hot.size())), "bestChooseList", best.subList(0, Math.min(10, best.size())));
    }

    static void ratingView(Map<String, Object> out, Req r) {
        Map<String, Object> u = find("user", out.get("userId"));
        out.put("userNickName", u == null ? "" : u.get("nickName"));
        out.put("userPic", u == null ? "" : url(u.get("picUrl")));
    }

    // ===== favourites =====

    static Map<String, Object> stored(Object userId, Object sourceId) {
        for (Map<String, Object> s : records("storeup")) {
            if (String.valueOf(userId).equals(String.valueOf(s.get("userId")))
                    && String.valueOf(sourceId).equals(String.valueOf(s.get("sourceId")))) return s;
        }
        return null;
    }

    /** front/storeup/store {sourceId, type}: type 1 course, 2 class-hour package. */
    static Object store(Req r) {
        Object me = r.me().get("id");
        String coll = r.p("type").equals("2") ? "classes" : "course";
        if (find(coll, r.p("sourceId")) == null) throw new Refused("课程不存在");
        if (stored(me, r.p("sourceId")) != null) throw new Refused("已收藏");
        BackendServer.put("storeup", map("userId", me, "sourceId", r.i("sourceId", 0), "type", r.i("type", 1)));
        return null;
    }

    static Object storeCancel(Req r) {
        for (String id : r.p("sourceIds").split(",")) {
            records("storeup").remove(stored(r.me().get("id"), id.trim()));
        }
        return null;
    }

    static void storeupView(Map<String, Object> out, Req r) {
        Map<String, Object> src = find(collOf(out.get("sourceId")), out.get("sourceId"));
        if (src == null) return;
        out.put("name", src.get("name"));
        out.put("picUrl", url(src.get("picUrl")));
        out.put("danceType", src.get("danceType"));
        List<Map<String, Object>> prices = prices(src);
        out.put("classesAmount", prices.isEmpty() ? (int) num(src.get("totalClasses")) : (int) num(prices.get(0).get("classAmount")));
    }

    // ===== learners =====

    static BackendServer.Op learner(boolean add) {
        return r -> {
            if (r.p("name").isEmpty()) throw new Refused("请输入姓名");
            if (r.p("birthday").isEmpty()) throw new Refused("请选择出生日期");
            return (add ? BackendServer.create("learner") : BackendServer.update("learner", "id")).run(r);
        };
    }

    static void learnerView(Map<String, Object> out, Req r) {
        out.put("sexStr", num(out.get("sex")) == 1 ? "男" : "女");
        try {
            String[] d = String.valueOf(out.get("birthday")).split("-");
            out.put("age", Period.between(LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]),
                    Integer.parseInt(d[2])), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            out.put("age", 0);
        }
    }

    // ===== orders =====

    /** front/order/classesOrder {classesId, classesPriceId, studentId}, courseOrder {courseId, studentId}. */
    static BackendServer.Op order(String coll) {
        return r -> {
            Map<String, Object> product = find(coll, r.p(coll + "Id"));
            if (product == null) throw new Refused("课程不存在");
            Map<String, Object> learner = find("learner", r.p("studentId"));
            if (learner == null || !String.valueOf(learner.get("userId")).equals(String.valueOf(r.me().get("id")))) {
                throw new Refused("请选择学员");
            }
            double price = num(product.get("price"));
            int total = (int) num(product.get("totalClasses")), give = 0;
            if (coll.equals("classes")) {
                Map<String, Object> chosen = null;
                for (Map<String, Object> p : prices(product)) {
                    if (String.valueOf(p.get("id")).equals(r.p("classesPriceId"))) chosen = p;
                }
                if (chosen == null) throw new Refused("请选择课时套餐");
                price = num(chosen.get("price"));
                give = (int) num(chosen.get("giveAmount"));
                total = (int) num(chosen.get("classAmount"));
            }
            Map<String, Object> o = BackendServer.put("order", map("userId", r.me().get("id"),
                    "productType", coll.equals("course") ? 1 : 2, "productId", product.get("id"),
                    "productName", product.get("name"), "factoryId", product.getOrDefault("factoryId", 0),
                    "studentId", learner.get("id"), "salePrice", price,
                    "actualPrice", price, "totalClasses", total, "giveAmount", give, "status", 1));
            o.put("orderNo", String.format("PD%012d", o.get("id")));
            return map("id", o.get("id"), "createTime", o.get("createTime"), "payInfo", "", "weChatPay", null);
        };
    }

    static Map<String, Object> myOrder(Req r, String field) {
        for (Map<String, Object> o : records("order")) {
            if (String.valueOf(o.get(field)).equals(r.p(field.equals("id") ? "id" : "orderNo"))) {
                if (!String.valueOf(o.get("userId")).equals(String.valueOf(r.me().get("id")))) throw new Refused("无权操作");
                return o;
            }
        }
        throw new Refused("订单不存在");
    }

    /** front/order/payOrder {id, payType 1 Alipay / 2 WeChat}: pay parameters only; the order stays unpaid. */
    static Object payOrder(Req r) {
        Map<String, Object> o = myOrder(r, "id");
        if (num(o.get("status")) != 1) throw new Refused("订单不是待付款状态");
        return map("id", o.get("id"), "createTime", o.get("createTime"),
                "payInfo", "out_trade_no=" + o.get("orderNo") + "&total_amount=" + o.get("actualPrice"),
                "weChatPay", map("noncestr", o.get("orderNo"), "partnerid", "", "prepayid", "", "sign", "", "timestamp",
                        String.valueOf(System.currentTimeMillis() / 1000)));
    }

    /**
     * An order becomes paid (only test code pays: the payment stand-ins answer unpaid); its sale is shared out once,
     * and a teacher's room fee order puts its course on sale.
     */
    public static void paid(int orderId) {
        Map<String, Object> o = find("order", orderId);
        if (num(o.get("status")) != 1) return;
        o.put("status", 2);
        Map<String, Object> course = num(o.get("productType")) == 1 ? find("course", o.get("productId")) : null;
        if (course != null && find("chatGroup", course.get("chatGroupId")) != null) {
            ChatRoutes.join(course.get("chatGroupId"), o.get("userId"), 0);   // the buyer joins the course's group
        }
        if (num(o.get("productType")) == 3) find("course", o.get("productId")).put("status", 1);
        ChatRoutes.orderNotice(o.get("userId"), 1, "支付成功", "您购买的" + o.get("productName") + "已支付¥"
                + ShopRoutes.money(num(o.get("actualPrice"))), o);
        Object seller = WalletRoutes.settle(o);
        Map<String, Object> buyer = find("user", o.get("userId"));
        ChatRoutes.orderNotice(seller, 1, "新订单", (buyer == null ? "" : buyer.get("nickName")) + "购买了" + o.get("productName"), o);
    }

    static Object orderCancel(Req r) {
        Map<String, Object> o = myOrder(r, "id");
        if (num(o.get("status")) != 1) throw new Refused("只能取消待付款的订单");
        o.put("status", 10);
        return null;
    }

    /**
     * front/order/list: a learner's own orders (userId, else the caller's) or a studio's (productType with
     * productId or danceroomId). type 2 = the orders with a refund asked, else all (status filter when sent).
     */
    static Object orderList(Req r) {
        String user = r.p("userId").isEmpty() ? String.valueOf(r.me().get("id")) : r.p("userId");
        boolean studio = !r.p("productId").isEmpty() || !r.p("danceroomId").isEmpty();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : BackendServer.select(r, "order", "status", "productType", "productId", "danceroomId")) {
            if (!studio && !user.equals(String.valueOf(o.get("userId")))) continue;
            if (r.p("type").equals("2") && num(o.get("refundStatus")) == 0) continue;
            out.add(o);
        }
        return BackendServer.page(r, out);
    }

    /** The brand an order was placed at: its product's, else the order's own factoryId. */
    static String brandOf(Map<String, Object> o) {
        Map<String, Object> p = TimetableRoutes.product(o.get("productId"), "classes", "course");
        return String.valueOf(p != null ? p.get("factoryId") : o.getOrDefault("factoryId", 0));
    }

    /** The learner an order is for (the buyer when it names none). */
    static String learnerOf(Map<String, Object> o) {
        return num(o.get("studentId")) != 0 ? "s" + o.get("studentId") : "u" + o.get("userId");
    }

    /** 1 (首次购买) when the learner had no paid order of this kind at the brand before this one, else 0 (续课). */
    static int first(Map<String, Object> o) {
        for (Map<String, Object> x : records("order")) {
            if (num(x.get("id")) >= num(o.get("id"))) break;
            if (num(x.get("status")) >= 2 && num(x.get("status")) != 10 && learnerOf(x).equals(learnerOf(o))
                    && num(x.get("productType")) == num(o.get("productType")) && brandOf(x).equals(brandOf(o))) return 0;
        }
        return 1;
    }

    static void orderView(Map<String, Object> out, Req r) {
        out.put("isFirst", first(out));
        out.put("statusStr", STATUS.getOrDefault((int) num(out.get("status")), ""));
        int type = Math.max(0, Math.min(3, (int) num(out.get("productType"))));
        Map<String, Object> p = type == 3 ? null : find(type == 1 ? "course" : "classes", out.get("productId"));
        out.put("productTypeStr", new String[]{"", "课程", "课时", "舞蹈室"}[type]);
        Object danceType = p == null ? out.get("danceType") : p.getOrDefault("danceType", "");
        out.put("productInfo", map("danceType", BackendServer.optionName("danceType", String.valueOf(danceType)),
                "name", out.get("productName"), "picFullUrl", url(p == null ? out.get("productPic") : p.get("picUrl")),
                "productType", out.get("productType"), "productTypeStr", out.get("productTypeStr")));
        Map<String, Object> buyer = find("user", out.get("userId"));
        out.put("buyNickName", buyer == null ? "" : buyer.get("nickName"));
        out.put("buyPicUrl", buyer == null ? "" : url(buyer.get("picUrl")));
        Map<String, Object> learner = find("learner", out.get("studentId"));
        out.put("student", learner == null ? map("age", 0, "name", out.get("buyNickName"), "sexStr", "")
                : BackendServer.view("learner", learner, r));
        out.put("publishPhone", p == null ? "" : String.valueOf(p.getOrDefault("contactPhone", "")));
    }

    /** front/order/courseRefundInit {orderNo}: the refund figures of a paid order. */
    static Object refundInit(Req r) {
        Map<String, Object> o = refundable(r);
        Map<String, Object> v = BackendServer.view("order", o, r);
        Map<String, Object> info = (Map<String, Object>) v.get("productInfo");
        return map("courseName", o.get("productName"), "courseDanceType", info.get("danceType"),
                "coursePicUrl", info.get("picFullUrl"), "coursePrice", String.valueOf(o.get("actualPrice")),
                "courseTotalclass", o.get("totalClasses"), "orderType", o.get("productType"), "refundFee", "0",
                "refundMoney", String.valueOf(o.get("actualPrice")), "refundTotal", String.valueOf(o.get("totalClasses")));
    }

    static Map<String, Object> refundable(Req r) {
        Map<String, Object> o = myOrder(r, "orderNo");
        if (num(o.get("status")) != 2) throw new Refused("该订单不能退款");
        return o;
    }

    static Object refundApply(Req r) {
        Map<String, Object> o = refundable(r);
        if (r.p("reason").isEmpty()) throw new Refused("请输入退款原因");
        o.put("status", 3);
        o.put("refundStatus", 1);
        o.put("refundReason", r.p("reason"));
        o.put("refundMoney", num(o.get("actualPrice")));
        o.put("refundTime", ShopRoutes.now());
        return null;
    }
}
