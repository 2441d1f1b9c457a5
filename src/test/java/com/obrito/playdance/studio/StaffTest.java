/*
 * Tests the shop manager's staff screens end to end. Each test first builds its people, brand,
 * classes and orders through backend routes or by putting records into BackendServer directly. It
 * then opens the me tab as the manager and drives the screens with the helpers StudioTest
 * inherits. shopManagerAddsTeachers makes one teacher by route and a second through the
 * CreateTeacherActivity form. It then checks the list, the new login's role and that a reused
 * login is refused. The second test checks figures on the teacher, adviser and head-teacher detail
 * screens, then adds a head teacher, hands a class over and sets the first head teacher off work.
 */
package com.obrito.playdance.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.AdviserIncomeActivity;
import com.obrito.playdance.activity.BrandTeacherActivity;
import com.obrito.playdance.activity.BrandTeacherDetailActivity;
import com.obrito.playdance.activity.CreateTeacherActivity;
import com.obrito.playdance.activity.ShopManagerActivity;
import com.obrito.playdance.server.BackendServer;
import com.obrito.playdance.server.WalletRoutes;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The shop manager adds teachers, head teachers and advisers to his brand, sees a teacher's, a head teacher's and
 * an adviser's figures (lessons taught, ratings, renewals, orders) and income, hands a head teacher's classes to another
 * and sets him off work.
 */
public class StaffTest extends StudioTest {

    @Test
    public void shopManagerAddsTeachers() {
        // shopManager() ends in loginAs, which stores this token and user id in SPUtil, so every
        // screen started below acts as this manager.
        String token = shopManager();
        // The teacher made by route here is why the manager screen's teacher count reads 1 before
        // the form adds a second one.
        call(token, "front/factory/teacher/create", "name", newPhone(), "pwd", "abc123", "danceType", "2",
                "danceStyle", 0, "level", "2", "realname", "张老师", "age", "25", "sex", 0, "contactPhone", "13800000000");
        MainActivity main = meTab();
        // The me tab fills in asynchronously, so the role row is clicked only once it shows the
        // shop manager's label.
        waitUntil(() -> "入驻厂牌店长".equals(text(main, R.id.tv_personal_role)));
        click(main, R.id.ll_personal_role);
        ShopManagerActivity shop = follow(ShopManagerActivity.class);
        waitUntil(() -> "1".equals(text(shop, R.id.tv_shopmanager_teacher)));
        click(shop, R.id.ll_shopmanager_teacher);
        BrandTeacherActivity teachers = follow(BrandTeacherActivity.class);
        click(teachers, R.id.iv_title_right);
        CreateTeacherActivity create = follow(CreateTeacherActivity.class);

        // Saving the empty form checks that the first rule the form enforces is the login name,
        // answered by the toast 请输入登录名.
        click(create, R.id.tv_createteacher_save);
        assertEquals("请输入登录名", toast());
        String login = newPhone();
        type(create, R.id.et_createteacher_username, login);
        type(create, R.id.et_createteacher_pwd, "abc123");
        click(create, R.id.tv_createteacher_kind);
        pick(R.id.rv_popcreate_kind, 0, R.id.tv_item_popdancetype);
        click(create, R.id.tv_createteacher_grade);
        // The grade popup's rows reuse the item view id of the sex popup, so tv_item_popsex is the
        // id to click in row 1.
        pick(R.id.rv_popcreate_greade, 1, R.id.tv_item_popsex);
        type(create, R.id.et_createteacher_name, "王老师");
        type(create, R.id.et_createteacher_age, "28");
        click(create, R.id.tv_createteacher_sex);
        pick(R.id.rv_popcreate_sex, 0, R.id.tv_item_popsex);
        type(create, R.id.et_createteacher_phone, "13900000000");
        click(create, R.id.tv_createteacher_save);
        // The form finishing is the sign that the save passed every check and the backend accepted
        // it.
        waitUntil(create::isFinishing);

        // A fresh BrandTeacherActivity started with the first one's intent loads the list again
        // from the backend, now with two teachers.
        BrandTeacherActivity again = start(BrandTeacherActivity.class, teachers.getIntent());
        RecyclerView list = again.findViewById(R.id.rv_brandeacher);
        waitUntil(() -> list.getChildCount() == 2);
        // Rows come in creation order: the route-made 张老师 first, the form-made 王老师 second.
        assertEquals(java.util.List.of("张老师", "王老师"), rows(list, R.id.tv_itembrandteacher_name));
        // loginAs also moves SPUtil to the new teacher, and role 24 is what baseInfo must report
        // for a login made by this form.
        String teacher = loginAs(login);
        assertEquals(24, call(teacher, "front/user/baseInfo").getAsJsonObject("obj").get("role").getAsInt());
        // request is used rather than call because the reply is read for its msg, which must
        // refuse the login name just taken.
        assertTrue(request(token, "front/factory/teacher/create", "name", login, "pwd", "x").get("msg")
                .getAsString().equals("该账号已注册"));
    }

    @Test
    public void shopManagerManagesHeadTeachersAndAdvisers() {
        String token = shopManager();
        // This level-1 head teacher is the one whose list row later reads 初级班主任 and who becomes
        // the class's chargeId.
        call(token, "front/factory/charge/create", "name", newPhone(), "pwd", "abc123", "level", "1", "realname", "赵班主任",
                "age", "30", "sex", 1, "contactPhone", "13800000001");
        // Only 钱顾问's phone is kept, because the learner below registers with it as parentName.
        // This ties the learner's orders to that adviser and not to 孙顾问.
        String qian = newPhone();
        for (String n : List.of("钱顾问", "孙顾问")) {
            call(token, "front/factory/adviser/create", "name", n.equals("钱顾问") ? qian : newPhone(), "pwd", "abc123",
                    "level", "2", "realname", n, "age", "26", "sex", 0, "contactPhone", "13800000002");
        }
        // a learner 钱顾问 invited buys the brand's class hours, then renews (paid as only tests can pay)
        String phone = newPhone(), code = call(null, "ajax/sendCode", "phoneEmail", phone).get("obj").getAsString();
        call(null, "front/register", "phoneEmail", phone, "pwd", "abc123", "code", code, "parentName", qian);
        String buyer = call(null, "front/login", "name", phone, "password", "abc123").getAsJsonObject("obj").get("token").getAsString();
        int learner = call(buyer, "front/studentSelect/add", "name", "小明", "sex", 1, "birthday", "2015-05-01").get("obj").getAsInt();
        int pack = call(token, "front/classes/publishClasses", "name", "十节卡", "totalClasses", "10").get("obj").getAsInt();
        // The two paid orders are written straight into the store. Their 800 + 600 is the 1400 the
        // adviser screens show. The second order, 600, is the figure later expected as ¥ 600 on
        // the head teacher's detail.
        for (String price : List.of("800", "600")) {
            BackendServer.put("order", BackendServer.map("userId", call(buyer, "front/user/baseInfo").getAsJsonObject("obj")
                    .get("userId").getAsInt(), "productType", 2, "productId", pack, "status", 2, "totalClasses", 10,
                    "studentId", learner, "actualPrice", price));
        }
        // The first row of the brand's student list is the one learner; its id becomes the class's
        // only member in studentInfo.
        int member = call(token, "front/student/factoryStudentList").getAsJsonObject("obj").getAsJsonArray("list").get(0)
                .getAsJsonObject().get("id").getAsInt();
        // zhao is the user record of the first active (status 1) head teacher. Its id is used both
        // as the class's chargeId and as the wallet credit's owner.
        Map<String, Object> zhao = BackendServer.find("user", call(token, "front/factory/charge/list", "status", 1)
                .getAsJsonObject("obj").getAsJsonArray("list").get(0).getAsJsonObject().get("userId").getAsInt());
        String teacherPhone = newPhone();
        call(token, "front/factory/teacher/create", "name", teacherPhone, "pwd", "abc123", "realname", "张老师", "level", "1");
        String teacher = call(null, "front/login", "name", teacherPhone, "password", "abc123").getAsJsonObject("obj")
                .get("token").getAsString();
        int teacherId = call(teacher, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
        // The timetable has a single slot, 09:00-10:00 on today's weekday, so toPublishList for
        // today returns a lesson to publish.
        List<Object> times = List.of(Map.of("week", LocalDate.now().getDayOfWeek().getValue(), "timeList",
                List.of(Map.of("timeScope", List.of(Map.of("classTime", "09:00-10:00"))))));
        Map<String, Object> grades = BackendServer.put("grades", BackendServer.map("name", "少儿街舞班", "factoryId",
                brandId(token), "chargeId", zhao.get("id"), "teacherId", teacherId, "status", 1, "timeInfo", times,
                "studentInfo", List.of(Map.of("userId", member))));
        // 张老师 teaches the class a lesson that began an hour ago, ends it, and the learner rates him 5
        int lesson = call(token, "front/time/toPublishList", "gradesId", grades.get("id"), "classDate", LocalDate.now())
                .getAsJsonArray("obj").get(0).getAsJsonObject().get("id").getAsInt();
        // beginTime must use the yyyy-MM-dd HH:mm:ss pattern; an hour in the past lets classBegin
        // and classEnd run at once.
        call(token, "front/time/publishGradesTimetable", "id", lesson, "teacherId", teacherId, "title", "律动", "content", "律动组合",
                "beginTime", LocalDateTime.now().minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // classBegin, task and classEnd run in this order for the lesson to count as taught,
        // giving the later 1节课 figure.
        call(teacher, "front/classinfo/classBegin", "classesInfoId", lesson);
        call(teacher, "front/classinfo/task", "classesInfoId", lesson, "videoUrl", "t.mp4", "picUrl", "t.jpg", "content", "练步伐");
        call(teacher, "front/classinfo/classEnd", "classesInfoId", lesson);
        // The teacherScore of 5 from the only rating is what the teacher's third figure shows as
        // 5.0分  100%好评.
        call(buyer, "front/comment/publishComment", "classesinfoId", lesson, "studentId", learner, "teacherScore", 5,
                "teacherComment", "好", "danceroomScore", 4, "danceroomComment", "好");
        // The head teacher's income tab is later expected to read 88.00, this order's actualPrice.
        WalletRoutes.credit(zhao.get("id"), "charge", BackendServer.put("order", BackendServer.map("actualPrice", "88")), 100);

        MainActivity main = meTab();
        waitUntil(() -> "入驻厂牌店长".equals(text(main, R.id.tv_personal_role)));
        click(main, R.id.ll_personal_role);
        ShopManagerActivity shop = follow(ShopManagerActivity.class);
        ViewPager pager = shop.findViewById(R.id.vp_shopmanager);
        // Waiting for the adapter ensures the pager's fragments exist before page() asks for pages
        // 3 and 4.
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals("1", text(shop, R.id.tv_shopmanager_students));
        click(shop, R.id.ll_shopmanager_teacher);
        BrandTeacherActivity teachers = follow(BrandTeacherActivity.class);
        // 张老师 is the brand's only teacher in this test, so row 0 is his.
        clickRow(teachers.findViewById(R.id.rv_brandeacher), 0, R.id.ll_itembrandteacher);
        BrandTeacherDetailActivity zhang = follow(BrandTeacherDetailActivity.class);
        waitUntil(() -> "1节课".equals(text(zhang, R.id.tv_teacherinfo_onevalue)));
        assertEquals("1名学员  100%续课", text(zhang, R.id.tv_teacherinfo_twovalue));
        assertEquals("5.0分  100%好评", text(zhang, R.id.tv_teacherinfo_threevalue));
        // Page 4 of the manager's pager is the adviser list and page 3 the head-teacher list; both
        // reuse the rv_brandeacher list id.
        View advisers = page(pager, 4);
        RecyclerView adviserList = advisers.findViewById(R.id.rv_brandeacher);
        waitUntil(() -> adviserList.getChildCount() == 2);
        assertEquals(List.of("钱顾问", "孙顾问"), rows(adviserList, R.id.tv_itembrandteacher_name));
        clickRow(adviserList, 0, R.id.ll_itembrandteacher);
        BrandTeacherDetailActivity adviser = follow(BrandTeacherDetailActivity.class);
        // Both of the adviser's money figures must read 1400元, which is 800 + 600 from the invited
        // learner's two orders.
        waitUntil(() -> "1400元".equals(text(adviser, R.id.tv_teacherinfo_onevalue)));
        assertEquals("1400元", text(adviser, R.id.tv_teacherinfo_twovalue));
        click(adviser, R.id.tv_teacherinfo_onevalue);
        AdviserIncomeActivity sales = follow(AdviserIncomeActivity.class);
        waitUntil(() -> "1400".equals(text(sales, R.id.tv_adviser_money)));

        View charges = page(pager, 3);
        click(charges.findViewById(R.id.iv_brand_charge));
        CreateTeacherActivity create = follow(CreateTeacherActivity.class);
        type(create, R.id.et_createteacher_username, newPhone());
        type(create, R.id.et_createteacher_pwd, "abc123");
        // This head-teacher form, opened from iv_brand_charge, first demands a head-teacher grade,
        // picked through tv_createteacher_chargegrade instead of the teacher grade.
        click(create, R.id.tv_createteacher_save);
        assertEquals("请选择班主任等级", toast());
        click(create, R.id.tv_createteacher_chargegrade);
        pick(R.id.rv_popcreate_greade, 1, R.id.tv_item_popsex);
        type(create, R.id.et_createteacher_name, "周班主任");
        type(create, R.id.et_createteacher_age, "29");
        click(create, R.id.tv_createteacher_sex);
        pick(R.id.rv_popcreate_sex, 1, R.id.tv_item_popsex);
        type(create, R.id.et_createteacher_phone, "13900000001");
        click(create, R.id.tv_createteacher_save);
        waitUntil(create::isFinishing);
        RecyclerView chargeList = charges.findViewById(R.id.rv_brandeacher);
        waitUntil(() -> chargeList.getChildCount() == 2);
        assertEquals(List.of("赵班主任", "周班主任"), rows(chargeList, R.id.tv_itembrandteacher_name));
        // The first row is the level-1 head teacher with the one class built above.
        assertEquals("初级班主任  管理1个班级", text(chargeList.getChildAt(0), R.id.tv_itembrandteacher_info));

        clickRow(chargeList, 0, R.id.ll_itembrandteacher);
        BrandTeacherDetailActivity detail = follow(BrandTeacherDetailActivity.class);
        waitUntil(() -> "赵班主任".equals(text(detail, R.id.tv_teacherinfo_name)));
        assertEquals("1个班级", text(detail, R.id.tv_teacherinfo_onevalue));
        assertEquals("¥ 600", text(detail, R.id.tv_teacherinfo_twovalue));
        assertEquals("1名学员  100%续课", text(detail, R.id.tv_teacherinfo_threevalue));
        ViewPager tabs = detail.findViewById(R.id.vp_brandteacher_detail);
        // The income tab (page 1) is read, then page 0 is turned back before the hand-over button
        // is used.
        View income = page(tabs, 1);
        waitUntil(() -> "88.00".equals(text(income, R.id.tv_teacher_income_all)));
        page(tabs, 0);
        click(detail, R.id.tv_teacherinfo_exchange);
        // Row 0 of the hand-over popup is taken as the receiving head teacher. The check below
        // expects that to be 周班主任.
        pick(R.id.rv_pop_experience, 0, R.id.ll_item_studentsignin);
        click(dialog().findViewById(R.id.tv_pop_experience_confirm));
        waitUntil(() -> "移交成功".equals(toast()));
        // After the hand-over the class record's chargeId must point at a user whose nickName is
        // 周班主任.
        assertEquals(BackendServer.find("user", grades.get("chargeId")).get("nickName"), "周班主任");

        // A new detail screen from the same intent supplies a fresh edit entry after the
        // hand-over.
        BrandTeacherDetailActivity again = start(BrandTeacherDetailActivity.class, detail.getIntent());
        click(again, R.id.iv_title_edit);
        CreateTeacherActivity edit = follow(CreateTeacherActivity.class);
        click(edit, R.id.tv_createteacher_offwork);
        click(dialog().findViewById(R.id.tv_pop_account_confirm));
        waitUntil(() -> "设置成功".equals(toast()));
        // Page 1 of the head-teacher pager lists those set off work, where only 赵班主任 must now
        // appear.
        View left = page(charges.findViewById(R.id.vp_brand_charge), 1);
        RecyclerView leftList = left.findViewById(R.id.rv_brandeacher);
        waitUntil(() -> leftList.getChildCount() == 1);
        assertEquals(List.of("赵班主任"), rows(leftList, R.id.tv_itembrandteacher_name));
    }

    /**
     * Overloads StudioTest's Activity version so row views from a list can be read the same way.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
