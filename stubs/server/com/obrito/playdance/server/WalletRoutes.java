/*
 * Part of the backend stand-in: daily check-in and points, wallets, income and withdrawals,
 * the partner / adviser referral programme. Called from BackendServer's "settings, wallet, check-in,
 * partner" section.
 *
 * Points live on the user ("score") with a ledger ("scoreLog"); check-ins in "clockin", claimed task
 * rewards in "clockinGain". Each user has one wallet per kind ("wallet": personal, partner, advisor, ...)
 * whose record id is the currencyId the app sends; income rows ("income") and withdrawals ("withdraw")
 * point at it. Money reaches a wallet only through credit(), when settle() shares out a paid order.
 */
package com.obrito.playdance.server;

import static com.obrito.playdance.server.BackendServer.*;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletRoutes {

    static final int[] WEEK_SCORES = {5, 5, 10, 10, 10, 15, 20};   // Monday..Sunday
    static final String[] KINDS = {"personal", "partner", "advisor", "charge", "founder", "manager", "teacher"};
    // task name, type sent back by the app, setting key of its reward
    static final String[][] TASKS = {{"publishVideo", "1", "publishReward"}, {"invite", "2", "inviteReward"},
            {"clockinContinue", "3", "clockinReward"}, {"commentVideo", "4", "commentReward"},
            {"shareVideo", "5", "shareReward"}, {"submitWork", "6", "workSubmitReward"}};
    static final Map<String, Object> SETTING = map("clockinReward", 50, "commentAmount", 3, "commentReward", 5,
            "inviteAmount", 1, "inviteReward", 20, "publishAmount", 1, "publishReward", 10, "shareAmount", 3,
            "shareReward", 5, "workSubmitReward", 10);

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    static List<Map<String, Object>> of(String coll, Object userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : records(coll)) {
            if (same(rec.get("userId"), userId)) out.add(rec);
        }
        return out;
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static double num(Object o) {
        return o == null ? 0 : Double.parseDouble(String.valueOf(o));
    }

    // ===== points and check-in =====

    static void addPoints(Map<String, Object> user, int amount, String remark) {
        user.put("score", (int) num(user.get("score")) + amount);
        put("scoreLog", map("userId", user.get("id"), "bigtype", amount >= 0 ? 1 : 2, "addType", amount >= 0 ? 1 : 2,
                "amount", amount, "money", String.valueOf(amount), "price", "", "remark", remark, "updateTime", now()));
    }

    static boolean signed(Object userId, String date) {
        for (Map<String, Object> c : of("clockin", userId)) {
            if (date.equals(c.get("date"))) return true;
        }
        return false;
    }

    /** Days signed in a row, up to today (or yesterday while today is not signed yet). */
    static int streak(Object userId) {
        LocalDate d = LocalDate.now();
        if (!signed(userId, d.toString())) d = d.minusDays(1);
        int n = 0;
        while (signed(userId, d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    static Object signIn(Req r) {
        Map<String, Object> u = r.me();
        if (signed(u.get("id"), today())) throw new Refused("今日已打卡");
        int score = WEEK_SCORES[LocalDate.now().getDayOfWeek().getValue() - 1];
        put("clockin", map("userId", u.get("id"), "date", today(), "score", score));
        addPoints(u, score, "每日打卡");
        return null;
    }

    /** This week Monday (week 1) to Sunday (week 7), as DateUtil.getCurrentDayOfWeek() counts. */
    static Object weekRecord(Req r) {
        Object id = r.me().get("id");
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add(map("week", i + 1, "score", WEEK_SCORES[i], "hasSign", signed(id, monday.plusDays(i).toString()) ? 1 : 0));
        }
        return map("list", list, "totalDays", streak(id), "totalUsing", String.valueOf((int) num(r.me().get("score"))));
    }

    static int madeToday(String coll, Object userId) {
        int n = 0;
        for (Map<String, Object> rec : of(coll, userId)) {
            if (String.valueOf(rec.get("createTime")).startsWith(today())) n++;
        }
        return n;
    }

    /** The reward a task has to claim now (0 when not done or claimed). */
    static int usable(Object userId, String task) {
        int gained = 0;
        for (Map<String, Object> g : of("clockinGain", userId)) {
            if (task.equals(g.get("task")) && (task.equals("clockinContinue") || today().equals(g.get("date")))) gained++;
        }
        boolean done;
        switch (task) {
            case "invite":
                int invited = 0;
                for (Map<String, Object> u : records("user")) {
                    if (same(u.get("parentId"), userId) && String.valueOf(u.get("createTime")).startsWith(today())) invited++;
                }
                done = invited >= (Integer) SETTING.get("inviteAmount");
                break;
            case "clockinContinue":
                done = streak(userId) >= 7 * (gained + 1);
                gained = 0;
                break;
            case "publishVideo":
                done = madeToday("video", userId) >= (Integer) SETTING.get("publishAmount");
                break;
            case "commentVideo":
                done = madeToday("videoComment", userId) >= (Integer) SETTING.get("commentAmount");
                break;
            default:
                done = false;
        }
        if (!done || gained > 0) return 0;
        for (String[] t : TASKS) {
            if (t[0].equals(task)) return (Integer) SETTING.get(t[2]);
        }
        return 0;
    }

    static Object rewardInfo(Req r) {
        Object id = r.me().get("id");
        Map<String, Object> out = new LinkedHashMap<>();
        for (String[] t : TASKS) {
            int count = 0;
            for (Map<String, Object> g : of("clockinGain", id)) {
                if (t[0].equals(g.get("task"))) count++;
            }
            out.put(t[0], map("type", Integer.parseInt(t[1]), "gainCount", count, "usableAmount", usable(id, t[0])));
        }
        return out;
    }

    /** gainByDate, gainByTotal: claims a finished task's reward (type and amount as rewardInfo gave them). */
    static Object gain(Req r) {
        Map<String, Object> u = r.me();
        for (String[] t : TASKS) {
            if (!t[1].equals(r.p("type"))) continue;
            int amount = usable(u.get("id"), t[0]);
            if (amount == 0 || amount != r.i("amount", -1)) throw new Refused("暂无可领取的积分");
            put("clockinGain", map("userId", u.get("id"), "task", t[0], "date", today(), "amount", amount));
            addPoints(u, amount, "任务奖励");
            return null;
        }
        throw new Refused("暂无可领取的积分");
    }

    /** commonWalletDetail: the points ledger by month; bigtype 1 gains, 2 spending, empty all. */
    static Object pointsLedger(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> rec : of("scoreLog", r.me().get("id"))) {
            if (r.p("bigtype").isEmpty() || same(rec.get("bigtype"), r.p("bigtype"))) rows.add(rec);
        }
        return byMonth(rows, "updateTime", null);
    }

    /** Rows newest first, grouped as [{month, list, total}] by the month of their time field. */
    static List<Object> byMonth(List<Map<String, Object>> rows, String timeField, String sumField) {
        Map<String, Map<String, Object>> months = new LinkedHashMap<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> rec = rows.get(i);
            String t = String.valueOf(rec.get(timeField));
            String month = t.substring(0, 4) + "年" + t.substring(5, 7) + "月";
            Map<String, Object> m = months.computeIfAbsent(month, k -> map("month", k, "list", new ArrayList<>(), "total", "0.00", "amount", "0.00"));
            ((List<Object>) m.get("list")).add(rec);
            if (sumField != null) {
                String sum = money(num(m.get("total")) + num(rec.get(sumField)));
                m.put("total", sum);
                m.put("amount", sum);
            }
        }
        return new ArrayList<>(months.values());
    }

    // ===== wallets =====

    static Map<String, Object> wallet(Object userId, String kind) {
        for (Map<String, Object> w : of("wallet", userId)) {
            if (kind.equals(w.get("kind"))) return w;
        }
        return put("wallet", map("userId", userId, "kind", kind, "using", 0.0, "total", 0.0, "refund", 0.0));
    }

    static final int PARTNER_RATE = 10;   // per cent of a sale that goes to the buyer's inviter when he is a partner

    /**
     * A paid order's income: the buyer's inviter, when a partner, gets PARTNER_RATE per cent; the seller gets
     * the rest: the founder of the order's brand, else the product's author (an independent teacher). Returns the seller.
     */
    static Object settle(Map<String, Object> order) {
        Map<String, Object> buyer = find("user", order.get("userId"));
        Map<String, Object> inviter = buyer == null ? null : find("user", buyer.get("parentId"));
        int rate = 100;
        if (inviter != null && Boolean.TRUE.equals(inviter.get("partnerFlag"))) {
            credit(inviter.get("id"), "partner", order, PARTNER_RATE);
            rate -= PARTNER_RATE;
        }
        Map<String, Object> brand = find("brand", order.get("factoryId"));
        Map<String, Object> product = same(order.get("productType"), 3) ? null
                : find(same(order.get("productType"), 2) ? "classes" : "course", order.get("productId"));
        Object seller = brand != null ? brand.get("founderId") : product != null ? product.get("userId") : null;
        if (seller != null) credit(seller, brand != null ? "founder" : "personal", order, rate);
        return seller;
    }

    /** Settles rate per cent of a paid order into a user's wallet of that kind ("personal", "partner", ...) as income. */
    public static synchronized void credit(Object userId, String kind, Map<String, Object> order, int rate) {
        double amount = Math.round(num(order.get("actualPrice")) * rate) / 100.0;
        Map<String, Object> w = wallet(userId, kind);
        w.put("using", num(w.get("using")) + amount);
        w.put("total", num(w.get("total")) + amount);
        put("income", map("userId", userId, "currencyId", w.get("id"), "orderId", order.get("id"), "amount", money(amount),
                "rate", String.valueOf(rate), "date", today(), "updateTime", now()));
    }

    /** An income row as the wallet screens read it: the order's buyer, product and lessons left, at answer time. */
    static void incomeView(Map<String, Object> out, Req r) {
        Map<String, Object> o = view("order", find("order", out.get("orderId")), r);
        int total = (int) num(o.get("totalClasses")), used = (int) num(o.get("usedClasses"));
        double amount = num(out.get("amount")), left = total == 0 ? 1 : (total - used) / (double) total;
        Map<String, Object> buyer = find("user", o.get("userId"));
        Map<String, Object> inviter = buyer == null ? null : find("user", buyer.get("parentId"));
        out.putAll(map("buyUserNickName", o.get("buyNickName"), "nickName", o.get("buyNickName"), "buyUserPic", o.get("buyPicUrl"),
                "courseType", same(o.get("productType"), 1) ? 1 : 2, "courseName", o.get("productName"),
                "coursePic", ((Map<?, ?>) o.get("productInfo")).get("picFullUrl"), "payAmount", money(num(o.get("actualPrice"))),
                "rewardAmount", money(amount), "courseAmount", total, "usableAmount", total - used,
                "usableMoney", money(amount * left), "costAmount", used, "costClasses", String.valueOf(used),
                "costMoney", money(amount * (1 - left)), "inviteName", inviter == null ? "" : inviter.get("nickName")));
    }

    static Object walletInfo(Req r) {
        Map<String, Object> u = r.me();
        Map<String, Object> out = new LinkedHashMap<>();
        String month = today().substring(0, 7);
        for (String kind : KINDS) {
            Map<String, Object> w = wallet(u.get("id"), kind);
            double monthSum = 0;
            for (Map<String, Object> in : of("income", u.get("id"))) {
                if (same(in.get("currencyId"), w.get("id")) && String.valueOf(in.get("date")).startsWith(month)) {
                    monthSum += num(in.get("amount"));
                }
            }
            String total = money(num(w.get("total")));
            out.put(kind, map("currencyId", w.get("id"), "using", money(num(w.get("using"))), "yesterdayReward", "0.00",
                    "monthReward1", money(monthSum), "monthReward2", "0.00", "remainReward1", "0.00", "remainReward2", "0.00",
                    "totalReward1", total, "totalReward2", "0.00", "totalSale", total,
                    "totalRefund", money(num(w.get("refund"))), "walletInfo", ""));
        }
        int todayPoints = 0;
        for (Map<String, Object> s : of("scoreLog", u.get("id"))) {
            if (String.valueOf(s.get("updateTime")).startsWith(today()) && num(s.get("amount")) > 0) todayPoints += (int) num(s.get("amount"));
        }
        out.put("common", map("using", String.valueOf((int) num(u.get("score"))), "totayReward", String.valueOf(todayPoints)));
        return out;
    }

    static Map<String, Object> myWallet(Req r) {
        Map<String, Object> w = find("wallet", r.p("currencyId"));
        if (w == null || !same(w.get("userId"), r.me().get("id"))) throw new Refused("钱包不存在");
        return w;
    }

    static Object incomeList(Req r) {
        myWallet(r);
        return page(r, select(r, "income", "currencyId", "@userId"));
    }

    static Object calcList(Req r) {
        myWallet(r);
        return byMonth(records("income").stream().filter(i -> same(i.get("currencyId"), r.p("currencyId")))
                .map(i -> view("income", i, r)).toList(), "updateTime", "amount");
    }

    static Object incomeDetail(Req r) {
        Map<String, Object> in = find("income", r.p("id"));
        if (in == null || !same(in.get("userId"), r.me().get("id"))) throw new Refused("记录不存在");
        return view("income", in, r);
    }

    static final double RATE = 0.006;

    /** The user's payout settings (kept apart from the user record, which the app is shown). */
    static Map<String, Object> account(Req r) {
        List<Map<String, Object>> mine = of("payAccount", r.me().get("id"));
        return mine.isEmpty() ? put("payAccount", map("userId", r.me().get("id"), "aliBound", 0)) : mine.get(0);
    }

    static Object withdrawApply(Req r) {
        Map<String, Object> u = account(r);
        Map<String, Object> w = myWallet(r);
        if (!"1".equals(String.valueOf(u.get("aliBound")))) throw new Refused("请先绑定提现账号");
        if (u.get("tradePwd") == null) throw new Refused("请先设置支付密码");
        if (!r.p("pwd").equals(u.get("tradePwd"))) throw new Refused("支付密码错误");
        double amount = num(r.p("amount").isEmpty() ? "0" : r.p("amount"));
        if (amount <= 0) throw new Refused("请输入正确的提现金额");
        if (amount > num(w.get("using")) + 1e-9) throw new Refused("可提现余额不足");
        w.put("using", num(w.get("using")) - amount);
        put("withdraw", map("userId", r.me().get("id"), "currencyId", w.get("id"), "amount", money(amount),
                "fee", money(amount * RATE), "name", u.get("aliName"), "statusStr", "审核中", "typeStr", "支付宝",
                "updateTime", now()));
        ChatRoutes.notice(r.me().get("id"), 4, 1, "提现申请", "您申请提现¥" + money(amount) + "，正在审核", (Integer) w.get("id"), "");
        return null;
    }

    static Object withdrawList(Req r) {
        myWallet(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : records("withdraw")) {
            if (same(w.get("currencyId"), r.p("currencyId"))) rows.add(w);
        }
        return byMonth(rows, "updateTime", "amount");
    }

    static Object setTradePwd(Req r) {
        if (!r.p("tradePassword").matches("\\d{6}")) throw new Refused("请输入6位数字密码");
        account(r).put("tradePwd", r.p("tradePassword"));
        return null;
    }

    static Object checkPwd(Req r) {
        if (!r.p("password").equals(r.me().get("pwd"))) throw new Refused("登录密码错误");
        return null;
    }

    static Object payInit(Req r) {
        Map<String, Object> u = account(r);
        boolean bound = "1".equals(String.valueOf(u.get("aliBound")));
        return map("status", bound ? 1 : 0, "name", bound ? u.get("aliName") : "");
    }

    /** paySetAli: the auth code Alipay's authorisation gave; binds the account it stands for. */
    static Object paySetAli(Req r) {
        if (r.p("authCode").isEmpty()) throw new Refused("授权失败");
        Map<String, Object> u = account(r);
        u.put("aliBound", 1);
        u.put("aliName", "支付宝(" + r.p("authCode") + ")");
        return null;
    }

    static Object unBindAli(Req r) {
        checkPwd(r);
        account(r).put("aliBound", 0);
        account(r).remove("aliName");
        return null;
    }

    // ===== partner / adviser =====

    static final Map<String, String> LEVELS = Map.of("SUPER", "超级合伙人", "STAR", "星级合伙人", "AREA", "区域合伙人");

    static Object partnerInfo(Req r) {
        Map<String, Object> u = r.me();
        String level = String.valueOf(u.getOrDefault("partnerLevel", ""));
        return map("partner", Boolean.TRUE.equals(u.get("partnerFlag")) ? 1 : 2, "partnerLevel", level,
                "partnerLevelStr", LEVELS.getOrDefault(level, ""), "subCount", subs(u.get("id")).size(),
                "teamCount", team(u.get("id")).size());
    }

    /** partner/apply: the stand-in has no reviewer, so a chosen level is granted at once. */
    static Object partnerApply(Req r) {
        if (!LEVELS.containsKey(r.p("level"))) throw new Refused("请选择等级");
        r.me().put("partnerFlag", true);
        r.me().put("partnerLevel", r.p("level"));
        ChatRoutes.notice(r.me().get("id"), 1, 7, "合伙人", "恭喜您成为" + LEVELS.get(r.p("level")), 0, "");
        return null;
    }

    static List<Map<String, Object>> subs(Object userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : records("user")) {
            if (same(u.get("parentId"), userId)) out.add(u);
        }
        return out;
    }

    /** Everyone below the user, all levels down. */
    static List<Map<String, Object>> team(Object userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : subs(userId)) {
            out.add(s);
            out.addAll(team(s.get("id")));
        }
        return out;
    }

    static Object partnerList(Req r, boolean whole) {
        Object id = r.p("userId").isEmpty() ? r.me().get("id") : r.p("userId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> u : whole ? team(id) : subs(id)) {
            if (!r.p("searchName").isEmpty() && !String.valueOf(u.get("nickName")).contains(r.p("searchName"))) continue;
            rows.add(map("id", u.get("id"), "nickname", u.get("nickName"), "picUrl", url(u.get("picUrl")),
                    "createTime", u.get("createTime"), "reward", "0.00"));
        }
        return page(r, rows);
    }

    static Object partnerDetail(Req r) {
        Map<String, Object> u = find("user", r.p("userId"));
        if (u == null) throw new Refused("用户不存在");
        Map<String, Object> parent = find("user", u.get("parentId"));
        return map("nickname", u.get("nickName"), "picUrl", url(u.get("picUrl")), "createTime", u.get("createTime"),
                "parentName", parent == null ? "" : parent.get("nickName"),
                "roleStr", Boolean.TRUE.equals(u.get("partnerFlag")) ? "合伙人" : "普通用户");
    }

    static Object shareAddress(Req r) {
        return map("address", base + "share/register?inviteCode=" + r.me().get("inviteCode"));
    }
}
