/*
 * Runs the points, wallet, withdrawal and partner flows through the app's screens against
 * BackendServer, seeding data and reading results back through backend calls. Small helpers read a
 * TextView's text, open the personal tab, register invited users, find a fragment's view inside a
 * pager and lay out lists so their rows exist as children. Lists are laid out again after their
 * item count is reached, because rows are only created by layout. Within each test the order of
 * steps matters, since later screens show state that earlier steps created.
 */
package com.obrito.playdance.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.ClockInActivity;
import com.obrito.playdance.activity.MyWalletActivity;
import com.obrito.playdance.activity.PartnerActivity;
import com.obrito.playdance.activity.PartnerApplyActivity;
import com.obrito.playdance.activity.PartnerDetailActivity;
import com.obrito.playdance.activity.WithdrawActivity;
import com.obrito.playdance.activity.WithdrawBindActivity;
import com.obrito.playdance.activity.WithdrawDetailActivity;
import com.obrito.playdance.activity.WithdrawRecordActivity;
import com.obrito.playdance.activity.WalletIncomeActivity;
import com.obrito.playdance.courses.CoursesTest;
import com.obrito.playdance.server.BackendServer;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.view.CodeView;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.obrito.playdance.fragment.MyWalletFragment;
import com.obrito.playdance.fragment.PartnerFragment;
import com.obrito.playdance.fragment.WalletIncomeFragment;
import com.obrito.playdance.util.DateUtil;

import org.junit.Test;

/** Check-in and points, wallet, withdraw, partner programme. */
public class WalletTest extends AppTest {

    static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Fails with ClassCastException if the view is not a TextView, and with
        // NullPointerException if the id is absent under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static MainActivity meTab() {
        // Opens the personal tab and lets pending work settle before a caller clicks an entry on
        // it.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_personal);
        settle();
        return main;
    }

    @Test
    public void checkInAddsPointsAndShowsInWeek() {
        String token = login();
        int video = call(token, "front/video/publish", "videoUrl", "v.mp4", "picUrl", "c.jpg", "videoType", 1,
                "content", "练习", "danceType", "2", "permission", 1).get("obj").getAsInt();
        // Three comments on the user's own video come before the check-in screen opens; after
        // that, the comment reward offers 5 points.
        for (String c : new String[]{"一", "二", "三"}) call(token, "front/video/comment", "videoId", video, "content", c);
        click(meTab(), R.id.tv_personal_clockin);
        ClockInActivity clock = follow(ClockInActivity.class);
        // Points start at 0, and claiming the comment reward raises them to 5 before the daily
        // sign-in.
        assertEquals("0", text(clock, R.id.tv_clockin_score));
        waitUntil(() -> text(clock, R.id.tv_clockin_commentscore).equals("领取5积分"));
        click(clock, R.id.tv_clockin_commentscore);
        waitUntil(() -> text(clock, R.id.tv_clockin_commentscore).equals("已领取"));
        waitUntil(() -> text(clock, R.id.tv_clockin_score).equals("5"));
        click(clock, R.id.tv_clockin_confirm);
        waitUntil(() -> text(clock, R.id.tv_clockin_confirm).equals("已打卡"));
        // getCurrentDayOfWeek runs from 1 for Monday to 7 for Sunday, so today - 1 indexes the
        // week list; for example, Wednesday 3 reads entry 2.
        int today = DateUtil.getCurrentDayOfWeek();
        JsonObject week = call(token, "front/clockin/weekRecord").getAsJsonObject("obj");
        int score = week.getAsJsonArray("list").get(today - 1).getAsJsonObject().get("score").getAsInt();
        // The shown total is today's sign-in score from the week record plus the 5 comment points.
        assertEquals(String.valueOf(score + 5), text(clock, R.id.tv_clockin_score));
        assertEquals(1, week.getAsJsonArray("list").get(today - 1).getAsJsonObject().get("hasSign").getAsInt());
        RecyclerView rv = clock.findViewById(R.id.rv_clockin);
        assertEquals(7, rv.getAdapter().getItemCount());
        // A second sign-in on the same day is refused at once with 今日已打卡.
        click(clock, R.id.tv_clockin_confirm);
        assertEquals("今日已打卡", toast());
    }

    /** Registers a user invited by the code given. */
    static String invitee(String inviteCode, String name) {
        // The sendCode response returns the code in obj, so registration needs no inbox.
        // parentName carries the inviter's code, then the new user logs in and sets the nickname
        // that the partner screens show, and the invitee's token is returned.
        String phone = newPhone();
        String code = call(null, "ajax/sendCode", "phoneEmail", phone).get("obj").getAsString();
        call(null, "front/register", "phoneEmail", phone, "pwd", "abc123", "code", code, "parentName", inviteCode);
        String t = call(null, "front/login", "name", phone, "password", "abc123").getAsJsonObject("obj").get("token").getAsString();
        call(t, "front/user/modify", "nickname", name);
        return t;
    }

    /** The view of the first fragment of that class shown in the activity (the current pager page). */
    static View page(FragmentActivity a, Class<? extends Fragment> cls) {
        // Returns the view of the first fragment of cls that has one; fragments without a created
        // view are skipped, and finding none fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static RecyclerView list(View root, int id) {
        return lay(root.findViewById(id));
    }

    /** Measures and lays out a list so that its rows exist as child views. */
    static RecyclerView lay(RecyclerView rv) {
        // Exact 1080 by 1920 specs give the list a real size, so it creates child rows for the
        // visible items.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void partnerInvitesShowInDownlineAndApplyGrantsLevel() {
        String token = login();
        String code = call(token, "front/user/baseInfo").getAsJsonObject("obj").get("inviteCode").getAsString();
        String sub = "下线" + code;
        // Two invitees registered with this user's code: the partner screen must count 2 and list
        // 2 rows.
        invitee(code, sub + "A");
        invitee(code, sub + "B");
        click(meTab(), R.id.tv_personal_partner);
        PartnerActivity partner = follow(PartnerActivity.class);
        waitUntil(() -> text(partner, R.id.tv_partner_num1).equals("2"));
        RecyclerView rv = list(page(partner, PartnerFragment.class), R.id.rv_partner);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // The list is laid out again once both items exist, since the first layout in list() may
        // have run while it was still empty.
        lay(rv);
        click(rv.getChildAt(0).findViewById(R.id.ll_item_student));
        PartnerDetailActivity detail = follow(PartnerDetailActivity.class);
        // Row 0 is the invitee registered first, whose nickname ends in A.
        waitUntil(() -> text(detail, R.id.tv_partner_detail_name).equals(sub + "A"));

        click(partner, R.id.tv_partner_grade);
        PartnerApplyActivity apply = follow(PartnerApplyActivity.class);
        // Confirming without a chosen grade is refused with 请选择等级.
        click(apply, R.id.tv_partner_apply_confirm);
        assertEquals("请选择等级", toast());
        click(apply, R.id.rl_partnerapplya_grade2);
        click(apply, R.id.tv_partner_apply_confirm);
        waitUntil(() -> "提交成功，请等待系统审核".equals(toast()));
        // Choosing grade2 submits level STAR, and baseInfo then reports partnerFlag true.
        JsonObject info = call(token, "front/personal/partner/baseInfo").getAsJsonObject("obj");
        assertEquals("STAR", info.get("partnerLevel").getAsString());
        assertTrue(call(token, "front/user/baseInfo").getAsJsonObject("obj").get("partnerFlag").getAsBoolean());
    }

    @Test
    public void teacherAndPartnerWalletIncomeAndWithdraw() {
        String token = login();
        // Makes the user an AREA partner with a verified name and a teacher application; the
        // wallet figures below show both a teacher income and a partner share of the same sales.
        call(token, "front/personal/partner/apply", "level", "AREA");
        call(token, "front/setting/auth", "realName", "张三", "idCard", "110101199001011234", "frontPic", "f", "backPic", "b");
        call(token, "front/personal/teacher/apply");
        String code = call(token, "front/user/baseInfo").getAsJsonObject("obj").get("inviteCode").getAsString();
        // two learners I invited buy my courses; the orders are paid as only test code can pay them
        for (String[] b : new String[][]{{"学员甲", "1000"}, {"学员乙", "500"}}) {
            // Each invitee orders a new ten-class course priced 1000 or 500, owned by the user id
            // stored in SPUtil when the map is built; invitee runs first because Java evaluates
            // arguments left to right.
            CoursesTest.order(invitee(code, b[0]), BackendServer.put("course", BackendServer.map("userId",
                    Integer.parseInt(SPUtil.getInfo("UserId")), "name", "爵士" + b[1], "price", b[1], "totalClasses", 10)), true);
        }
        call(token, "front/user/paySetAli", "authCode", "A1");

        click(meTab(), R.id.tv_personal_wallet);
        MyWalletActivity wallet = follow(MyWalletActivity.class);
        View page = page(wallet, MyWalletFragment.class);   // 导师钱包: the sales less the partner's 10%
        // Sales total 1000 + 500 = 1500; 10% of that is 150, which leaves 1350.00 as both the
        // balance and the income.
        waitUntil(() -> text(page, R.id.tv_wallet_money).equals("1350.00"));
        assertEquals("1350.00", text(page, R.id.tv_wallet_income));
        click(page.findViewById(R.id.ll_wallet_course));
        WalletIncomeActivity income = follow(WalletIncomeActivity.class);
        RecyclerView rows = list(page(income, WalletIncomeFragment.class), R.id.rv_wallet_income);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        lay(rows);
        assertEquals("学员乙", text(rows.getChildAt(0), R.id.tv_item_student_name));
        // Row 0 is the 500 buyer: 500 less 10% leaves 450.00 unconsumed, with all 10 classes left.
        assertEquals("未消课金额¥450.00  剩余10节课", text(rows.getChildAt(0), R.id.tv_item_student_remark));
        // The partner part of walletInfo holds the 150.00 taken from the two sales.
        assertEquals("150.00", call(token, "front/userWallet/walletInfo").getAsJsonObject("obj")
                .getAsJsonObject("partner").get("using").getAsString());
        // settled tab: a buyer's detail shows the lessons consumed so far, not the lessons bought
        ((androidx.viewpager.widget.ViewPager) income.findViewById(R.id.vp_wallet_income)).setCurrentItem(1);
        settle();
        // The last WalletIncomeFragment in the manager is taken as the settled page just selected;
        // it has one month row, whose inner list of buyers is laid out separately.
        RecyclerView settledMonths = list(income.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WalletIncomeFragment).reduce((a, b) -> b).get().getView(), R.id.rv_wallet_income);
        waitUntil(() -> settledMonths.getAdapter().getItemCount() == 1);
        lay(settledMonths);
        RecyclerView buyers = lay(settledMonths.getChildAt(0).findViewById(R.id.rv_wallet_income_cal));
        click(buyers.getChildAt(0).findViewById(R.id.ll_item_student));
        WithdrawDetailActivity settled = follow(WithdrawDetailActivity.class);
        // The settled detail shows the 10 classes bought and 0 classes consumed.
        waitUntil(() -> text(settled, R.id.tv_wallet_income_course).equals("10节课"));
        assertEquals("0节课", text(settled, R.id.tv_wallet_income_costcourse));
        click(income, R.id.ll_back);
        // Back finishes the income screen; the wallet page captured earlier is used again from
        // here on.
        assertTrue(income.isFinishing());

        // no payment password yet: the dialog leads to setting one
        click(page.findViewById(R.id.tv_wallet_withdraw));
        // With no payment password yet, withdraw opens a dialog whose setting entry leads to
        // WithdrawBindActivity.
        click(dialog().findViewById(R.id.tv_withdraw_setting));
        WithdrawBindActivity bind = follow(WithdrawBindActivity.class);
        CodeView cv = bind.findViewById(R.id.cv_withdraw_bind);
        // The six-digit code is entered and then confirmed, each time followed by next.
        cv.setText("135790");
        click(bind, R.id.tv_withdraw_next);
        cv.setText("135790");
        click(bind, R.id.tv_withdraw_next);
        waitUntil(() -> "设置成功".equals(toast()));
        // Polls the backend until it reports a trade password, so the next withdraw click opens
        // WithdrawActivity instead of the dialog.
        waitUntil(() -> call(token, "front/userWallet/hasTradePwd").get("obj").getAsBoolean());
        settle();

        click(page.findViewById(R.id.tv_wallet_withdraw));
        WithdrawActivity withdraw = follow(WithdrawActivity.class);
        ((TextView) withdraw.findViewById(R.id.et_withdraw_money)).setText(".");
        // An amount of a lone dot is refused before any password is asked for.
        click(withdraw, R.id.tv_withdraw);
        assertEquals("请输入提现金额", toast());
        ((TextView) withdraw.findViewById(R.id.et_withdraw_money)).setText("5000");
        click(withdraw, R.id.tv_withdraw);
        ((CodeView) dialog().findViewById(R.id.cv_pop_withdraw_pwd)).setText("135790");
        // 5000 exceeds the 1350.00 balance, so the request is refused after the password is
        // entered.
        waitUntil(() -> "可提现余额不足".equals(toast()));
        ((TextView) withdraw.findViewById(R.id.et_withdraw_money)).setText("30");
        click(withdraw, R.id.tv_withdraw);
        ((CodeView) dialog().findViewById(R.id.cv_pop_withdraw_pwd)).setText("135790");
        // 30 is accepted, and the personal balance falls to 1350 - 30 = 1320.00, which is checked
        // below.
        waitUntil(() -> "申请成功".equals(toast()));

        click(page.findViewById(R.id.tv_wallet_withdraw_record));
        WithdrawRecordActivity record = follow(WithdrawRecordActivity.class);
        RecyclerView months = list(record.getWindow().getDecorView(), R.id.rv_withdraw_record);
        // The single withdrawal yields one row in the record list.
        waitUntil(() -> months.getAdapter().getItemCount() == 1);
        JsonObject info = call(token, "front/userWallet/walletInfo").getAsJsonObject("obj");
        assertEquals("1320.00", info.getAsJsonObject("personal").get("using").getAsString());
    }
}
