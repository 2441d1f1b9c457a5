/*
 * Drives the learner's timetable through the app against the in-process BackendServer. Lessons are
 * seeded straight into its tables, then the test opens MyCourseActivity from the personal tab,
 * checks the upcoming list, rebuilds a second copy of the screen, asks for leave and opens a chat
 * from a lesson's detail dialog, and rates an ended lesson. Each UI action is confirmed by reading
 * the result back through backend calls. Later steps reuse the first activity's row and pager, so
 * the steps must run in this order.
 */
package com.obrito.playdance.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CommentCourseActivity;
import com.obrito.playdance.activity.MyCourseActivity;
import com.obrito.playdance.server.BackendServer;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyTimetableTest extends AppTest {

    /** A lesson of a studio class published for the learner (as the studio's timetable screens do). */
    static int lesson(int userId, int teacherId, int gradesId, String date, int status) {
        // substring(8) keeps the day digits, so a date ending in -06 gives the title 第06课 基础律动,
        // and the fixed start and end times give the row text 19:00-20:30.
        Map<String, Object> info = BackendServer.put("classesInfo", BackendServer.map("gradesId", gradesId,
                "teacherId", teacherId, "classDate", date, "startTime", date + " 19:00:00", "endTime", date + " 20:30:00",
                "title", "第" + date.substring(8) + "课 基础律动", "content", "热身、律动组合", "status", status));
        // studentId is 500 + userId; the leave and comment lookups below rebuild the same number
        // to find this learner's record.
        BackendServer.put("lessonStudent", BackendServer.map("classesInfoId", info.get("id"), "studentId", 500 + userId,
                "userId", userId, "studentStatus", 1));
        return (Integer) info.get("id");
    }

    /**
     * Waits for exactly count items, then lays the list out so view holders exist; without layout,
     * findViewHolderForAdapterPosition would return null even though the data is loaded.
     */
    static RecyclerView shown(RecyclerView rv, int count) {
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    @Test
    public void lessonDetailsLeaveChatAndRate() {
        String teacherToken = register(newPhone(), "abc123");
        int teacher = call(teacherToken, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
        String me = login();
        int userId = call(me, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
        int grades = (Integer) BackendServer.put("grades", BackendServer.map("name", "少儿爵士A班", "danceType", "爵士",
                "minutes", 90)).get("id");
        // The two status 1 lessons on future dates make up the upcoming page; the status 4 lesson
        // on a past date is the one row of the ended page.
        int first = lesson(userId, teacher, grades, "2031-05-06", 1);
        lesson(userId, teacher, grades, "2031-05-13", 1);
        int ended = lesson(userId, teacher, grades, "2021-04-29", 4);

        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_personal);
        click(main, R.id.tv_personal_course);
        MyCourseActivity course = follow(MyCourseActivity.class);
        ViewPager pages = course.findViewById(R.id.vp_course_timetable);
        RecyclerView coming = shown(pages.getChildAt(0).findViewById(R.id.rv_ctimetable), 2);
        View row = coming.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("第06课 基础律动", ((TextView) row.findViewById(R.id.tv_itemctimetable_title)).getText().toString());
        assertEquals("19:00-20:30", ((TextView) row.findViewById(R.id.tv_itemctimetable_time)).getText().toString());

        // the system rebuilds the screen (e.g. turned) on the course tab; back on the timetable the lessons load again
        ActivityController<MyCourseActivity> turned = Robolectric.buildActivity(MyCourseActivity.class).setup();
        // Leaving the timetable tab before recreate makes the rebuilt screen load the lessons
        // again when the tab is chosen.
        click(turned.get(), R.id.tv_mycourse_course);
        turned.recreate();
        click(turned.get(), R.id.tv_mycourse_timetable);
        shown(((ViewPager) turned.get().findViewById(R.id.vp_course_timetable)).getChildAt(0)
                .findViewById(R.id.rv_ctimetable), 2);
        turned.pause().stop().destroy();

        // lesson details, then ask for leave
        click(row);
        // The detail dialog fills in asynchronously, so the test waits for its leave button before
        // reading or clicking anything in it.
        waitUntil(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tv_popwork_leave) != null);
        assertEquals("少儿爵士A班", ((TextView) dialog().findViewById(R.id.tv_pop_work_class)).getText().toString());
        click(dialog().findViewById(R.id.tv_popwork_leave));
        click(dialog().findViewById(R.id.tv_pop_leave_confirm));
        waitUntil(() -> "请假成功".equals(toast()));
        // The first lesson's studentStatus reading 5 shows that the leave request reached the
        // backend.
        assertEquals(5, call(me, "front/time/timetableBaseInfo", "studentId", 500 + userId, "classesInfoId", first)
                .getAsJsonObject("obj").get("studentStatus").getAsInt());

        // chat with the teacher from the details
        click(row);
        waitUntil(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tv_pop_work_message) != null);
        click(dialog().findViewById(R.id.tv_pop_work_message));
        Intent chat = nextStarted();
        // The teacher's user id travels as the targetId query parameter of the started intent's
        // data URI.
        assertEquals(String.valueOf(teacher), chat.getData().getQueryParameter("targetId"));

        // an ended lesson: rate it
        click(course, R.id.tv_mycourse_timetable);
        ((ViewPager) course.findViewById(R.id.vp_course_timetable)).setCurrentItem(1);
        // The pager is the one captured from the first activity; its page 1 must hold exactly the
        // ended lesson.
        RecyclerView done = shown(pages.getChildAt(1).findViewById(R.id.rv_ctimetable), 1);
        click(done.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_itemctimetable_comment));
        CommentCourseActivity rate = follow(CommentCourseActivity.class);
        click(rate, R.id.tv_commentcourse_confirm);
        // Empty fields are refused at once with a toast asking for the teacher review.
        assertEquals("请输入导师评价内容", toast());
        ((EditText) rate.findViewById(R.id.et_commentcourse_teacher)).setText("老师很耐心");
        ((EditText) rate.findViewById(R.id.et_commentcourse_room)).setText("场地宽敞");
        click(rate, R.id.tv_commentcourse_confirm);
        waitUntil(() -> "评价成功".equals(toast()));
        // The saved teacher review is read back by lesson id and studentId; this endpoint spells
        // the parameter classesinfoId.
        assertEquals("老师很耐心", call(me, "front/comment/classCommentDetail", "classesinfoId", ended,
                "studentId", 500 + userId).getAsJsonObject("obj").getAsJsonObject("teacher").get("content").getAsString());
        assertTrue(call(me, "front/time/getMyTimetableList", "status", 2).getAsJsonObject("obj").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("commentFlag").getAsBoolean());
    }
}
