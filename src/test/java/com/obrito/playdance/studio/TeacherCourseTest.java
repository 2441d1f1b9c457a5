/*
 * Tests an independent teacher's courses through the teacher's screens. payRoomFee marks paid
 * every order whose productId matches a course id, comparing both as strings. The first test
 * checks that the me tab counts classes for this role. The second seeds a paid earlier course,
 * room prices for the next four days and one studio-held slot, then fills the CreateCourseActivity
 * form across its sub-screens. It checks the room fee on the pay screen, the course waiting in the
 * review tab with its slots held, and, once paid, the course in search and in the published tab.
 */
package com.obrito.playdance.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CourseDescActivity;
import com.obrito.playdance.activity.CourseTeacherPayActivity;
import com.obrito.playdance.activity.CourseTimeRoomActivity;
import com.obrito.playdance.activity.CreateCourseActivity;
import com.obrito.playdance.activity.PersonalTeacherActivity;
import com.obrito.playdance.server.BackendServer;
import com.obrito.playdance.server.CoursesRoutes;
import com.obrito.playdance.util.SPUtil;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * An independent teacher publishes a paid course; it waits under 审核中, holding its room slots, until its room
 * fee (the room's prices of those slots) is paid; a slot the studio holds reads 已被预定.
 */
public class TeacherCourseTest extends StudioTest {

    /** The room fee order of a course, paid as only test code can pay it. */
    static void payRoomFee(Object courseId) {
        // Each order record is scanned. Both ids go through String.valueOf, so a matching id
        // stored as a number or a string is treated alike.
        for (Map<String, Object> o : BackendServer.records("order")) {
            // The order id must be stored as an Integer for the cast; each matching order is
            // passed to CoursesRoutes.paid.
            if (String.valueOf(courseId).equals(String.valueOf(o.get("productId")))) CoursesRoutes.paid((Integer) o.get("id"));
        }
    }

    @Test
    public void teacherPageCountsHisClassesUnderCourses() {
        String token = login();
        // Identity check and teacher apply together give the 舞蹈导师 role the me tab waits for.
        call(token, "front/setting/auth", "realName", "孙老师", "idCard", "110101199001011234", "frontPic", "f", "backPic", "b");
        call(token, "front/personal/teacher/apply");
        Object me = call(token, "front/user/baseInfo").getAsJsonObject("obj").get("userId");
        // Two class records owned by this user make the count under the 课程 title read 2.
        for (int i = 0; i < 2; i++) {
            BackendServer.put("classes", BackendServer.map("userId", me, "name", "课时" + i, "danceType", "爵士"));
        }
        MainActivity main = meTab();
        waitUntil(() -> "舞蹈导师".equals(text(main, R.id.tv_personal_role)));
        assertEquals("课程", text(main, R.id.tv_personal_students_title));
        assertEquals("2", text(main, R.id.tv_personal_students));
        assertEquals("0", text(main, R.id.tv_personal_class));                      // 学员: none yet
    }

    @Test
    public void teacherPublishesAPaidCourse() throws Exception {
        String token = login();
        call(token, "front/setting/auth", "realName", "孙老师", "idCard", "110101199001011234", "frontPic", "f", "backPic", "b");
        call(token, "front/personal/teacher/apply");
        // The earlier course is made and its fee paid, so it is already published. It shows second
        // in the final list.
        int old = call(token, "front/course/personalApply", "name", "街舞小课", "danceType", "2", "totalClasses", "4",
                "price", "200").getAsJsonObject("obj").get("id").getAsInt();
        call(token, "front/order/roomOrder", "courseId", old, "amount", "200");
        payRoomFee(old);
        List<String> rooms = rooms(0);
        // the room's 09:00-10:00 price by weekday; the studio holds 10:00-11:00 on the first lesson's weekday
        Object roomId = BackendServer.records("danceroom").stream().filter(m -> rooms.get(0).equals(m.get("name")))
                .findFirst().get().get("id");
        int fee = 0;
        // Lessons fall on the next four days, four different weekdays. For example, if tomorrow is
        // Monday (week 1), the prices are 110, 120, 130 and 140, so fee is 500.
        for (int i = 1; i <= 4; i++) {
            int week = LocalDate.now().plusDays(i).getDayOfWeek().getValue();
            BackendServer.put("roomPrice", BackendServer.map("danceroomId", roomId, "week", week, "timeScope", "1",
                    "price", 100 + 10 * week, "type", 1));
            fee += 100 + 10 * week;
        }
        // This lock on tomorrow's weekday at 10:00-11:00 is the slot the time-and-room screen must
        // report as 已被预定.
        BackendServer.put("roomLock", BackendServer.map("danceroomId", roomId, "week",
                LocalDate.now().plusDays(1).getDayOfWeek().getValue(), "classTime", "10:00-11:00", "userId", 0));
        MainActivity main = meTab();
        click(main, R.id.ll_personal_role);
        PersonalTeacherActivity teacher = follow(PersonalTeacherActivity.class);
        click(teacher, R.id.iv_title_right);
        click(dialog().findViewById(R.id.ll_pop_teacher_course));
        CreateCourseActivity create = follow(CreateCourseActivity.class);
        // The teacher picker row is hidden on this form for an independent teacher.
        assertEquals(View.GONE, create.findViewById(R.id.ll_creatcourse_teacher).getVisibility());
        // With nothing filled in, saving first asks for the course introduction.
        click(create, R.id.tv_creatcourse_save);
        assertEquals("请输入课程简介", toast());

        click(create, R.id.ll_creatcourse_desc);
        CourseDescActivity desc = follow(CourseDescActivity.class);
        click(desc, R.id.ll_coursedesc_kind);
        // Row 1 of the kind popup is the dance type later read back as 街舞.
        pick(R.id.rv_popcreate_kind, 1, R.id.tv_item_popdancetype);
        type(desc, R.id.et_coursedesc_name, "街舞进阶");
        type(desc, R.id.et_coursedesc_desc, "四节课练一套舞");
        click(desc, R.id.tv_coursedesc_onesave);
        // back parcels the result intent and hands it to the form, which is how each sub-screen's
        // values reach it.
        back(create, desc);
        click(create, R.id.ll_creatcourse_time);
        CourseTimeRoomActivity room = follow(CourseTimeRoomActivity.class);
        assertEquals("已被预定", CourseTest.timeAndRoom(room));
        back(create, room);
        click(create, R.id.ll_creatcourse_price);
        desc = follow(CourseDescActivity.class);
        type(desc, R.id.et_coursedesc_price, "399");
        click(desc, R.id.tv_coursedesc_twosave);
        back(create, desc);
        courseMedia(create);
        click(create, R.id.tv_creatcourse_save);
        // Saving finishes the form and opens CourseTeacherPayActivity, which follow picks up next.
        waitUntil(create::isFinishing);

        // the room fee: the room's prices of the 4 lessons' slots; the pay stand-in answers unpaid
        CourseTeacherPayActivity pay = follow(CourseTeacherPayActivity.class);
        assertEquals("街舞进阶", text(pay, R.id.tv_teacher_course_title));
        assertEquals(rooms.get(0), text(pay, R.id.tv_teacher_course_room));
        // The shown room fee must equal the sum of the four seeded weekday prices.
        assertEquals("" + fee, text(pay, R.id.tv_teacher_course_roomprice));
        click(pay, R.id.tv_teacher_course_submit);
        settle();
        // Submitting the payment must not end in 支付成功, so the course stays unpaid for the checks
        // below.
        assertNotEquals("支付成功", toast());
        JsonObject made = list(token, "front/course/myList", "status", 2).get(0).getAsJsonObject();
        assertEquals(List.of("街舞进阶", "街舞", 399, 4), List.of(made.get("name").getAsString(),
                made.get("danceType").getAsString(), made.get("price").getAsInt(), made.get("totalClasses").getAsInt()));
        // it waits under 审核中, and the room's slots of its lessons (09:00-10:00) are held for it
        PersonalTeacherActivity waiting = start(PersonalTeacherActivity.class, teacher.getIntent());
        // The outer pager's page 0 holds an inner pager. Its page 1 is the review list, and its
        // page 0 below is the published one.
        RecyclerView review = page(page(waiting.findViewById(R.id.vp_personal_teacher), 0)
                .findViewById(R.id.vp_shop_teacher), 1).findViewById(R.id.rv_shopteacher);
        waitUntil(() -> rows(review, R.id.tv_itemcourseprice_title).equals(List.of("街舞进阶")));
        String day = made.getAsJsonArray("timeList").get(0).getAsJsonObject().getAsJsonArray("timeList").get(0)
                .getAsJsonObject().get("classDate").getAsString();
        // The room's first slot on the first lesson's date must be marked choose, held for this
        // unpaid course.
        assertTrue(call(token, "front/time/initByDate", "danceroomId", made.get("danceroomId"), "classDate", day)
                .getAsJsonArray("obj").get(0).getAsJsonObject().get("choose").getAsBoolean());
        payRoomFee(made.get("id").getAsInt());
        // After the fee is paid, another user's search must list the new course first.
        assertEquals("街舞进阶", call(login(), "search/street/searchCourseList", "pageNum", 1, "pageSize", 50)
                .getAsJsonObject("obj").getAsJsonArray("list").get(0).getAsJsonObject().get("name").getAsString());
        // The teacher's token goes back into SPUtil so the screens started below load his courses.
        SPUtil.setInfo("token", token);

        PersonalTeacherActivity again = start(PersonalTeacherActivity.class, teacher.getIntent());
        RecyclerView list = page(page(again.findViewById(R.id.vp_personal_teacher), 0).findViewById(R.id.vp_shop_teacher), 0)
                .findViewById(R.id.rv_shopteacher);
        // Both courses are now published, the new one ahead of the earlier 街舞小课.
        waitUntil(() -> rows(list, R.id.tv_itemcourseprice_title).equals(List.of("街舞进阶", "街舞小课")));
    }
}
