/*
 * Drives the course screens against the test backend. The day helper finds a calendar cell in a
 * view tree, and the timeAndRoom helper uses it to fill the time-and-room screen with four
 * lessons. One test checks how a two-slot lesson keeps its slots when one is released. The other
 * builds a course through every section of the create screen, checks the stored record and the
 * list, then edits the price and reads it back from the backend.
 */
package com.obrito.playdance.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.ClassDetailActivity;
import com.obrito.playdance.activity.ClassStudentActivity;
import com.obrito.playdance.activity.CourseDescActivity;
import com.obrito.playdance.activity.CourseTimeRoomActivity;
import com.obrito.playdance.activity.CreateCourseActivity;
import com.obrito.playdance.activity.ShopManagerActivity;

import java.util.List;

import org.junit.Test;

/** The shop manager creates a course (info, lessons in a room, price, teacher, head teacher, media) and edits it. */
public class CourseTest extends StudioTest {

    /** The calendar's cell of the day plus days from today, on the page of its own month. */
    static View day(View v, int plus) {
        // The wanted date is today moved by plus days; Calendar rolls across month and year ends,
        // so plus 1 on the 31st gives the next month's 1st.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, plus);
        // Calendar months count from 0, so 1 is added to give the 1-based month the calendar
        // library's date uses.
        CalendarDate want = new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
        // Each month page also shows spill-over days of the neighbouring months with the same
        // dates; cells in the PAST_MONTH or NEXT_MONTH state are skipped so only the cell inside
        // its own month matches.
        if (v instanceof DayView && want.equals(((DayView) v).getDate())
                && ((DayView) v).getState() != DayView.State.PAST_MONTH && ((DayView) v).getState() != DayView.State.NEXT_MONTH) {
            return v;
        }
        // Depth-first search over the children, returning the first match; it gives null when no
        // page of that month is in the tree.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = day(((ViewGroup) v).getChildAt(i), plus);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * On CourseTimeRoom: 4 lessons of 60 minutes for 5 learners in the second room, lesson i on day i from today
     * (its first slot); returns what the first lesson's second slot reads.
     */
    static String timeAndRoom(CourseTimeRoomActivity room) {
        // Stays null until the first lesson's slot list has been read.
        String second = null;
        // Choosing a room before the student count is set is refused with a prompt.
        click(room, R.id.tv_coursetimeroom_chooseroom);
        assertEquals("请选择学员人数", toast());
        click(room, R.id.tv_coursetimeroom_stusent);
        pick(R.id.rv_popcreate_kind, 0, R.id.tv_item_popsex);
        click(room, R.id.tv_coursetimeroom_num);
        pick(R.id.rv_popcreate_kind, 0, R.id.tv_item_popsex);
        click(room, R.id.tv_coursetimeroom_timecost);
        pick(R.id.rv_popcreate_kind, 0, R.id.tv_item_popsex);
        click(room, R.id.tv_coursetimeroom_chooseroom);
        // Room row 1 is chosen; the created course is later expected to store the first of the
        // brand's rooms.
        clickItem(room.findViewById(R.id.rv_coursetimeroom_room), 1, R.id.ll_item_danceroom);
        // Lesson i is put on day i plus 1, so the first lesson falls on tomorrow and the fourth on
        // four days from now.
        for (int i = 0; i < 4; i++) {
            clickItem(room.findViewById(R.id.rv_coursetimeroom_course), i, R.id.ll_item_coursetime);
            click(day(dialog().getWindow().getDecorView(), i + 1));
            RecyclerView slots = dialog().findViewById(R.id.mrv_coursetime);
            clickItem(slots, 0, R.id.ll_itemweektime);
            // Only the first lesson's dialog is read, after its first slot is chosen, so the text
            // shows how the next slot looks once its neighbour is taken.
            if (i == 0) second = ((TextView) slots.getChildAt(1).findViewById(R.id.tv_itemweektime_able)).getText().toString();
            click(dialog().findViewById(R.id.tv_coursetime_confirm));
        }
        // Confirming sends the four lessons back to the create screen; their count becomes the
        // course's total of 4.
        click(room, R.id.tv_coursetimeroom_confirm);
        return second;
    }

    /** A 120-minute lesson takes two slots: choosing slots 1 and 2, releasing 1 and choosing 3 keeps 2 and 3. */
    @Test
    public void releasingAChosenSlotKeepsTheOther() {
        rooms(brandId(shopManager()));
        CourseTimeRoomActivity room = start(CourseTimeRoomActivity.class);
        click(room, R.id.tv_coursetimeroom_stusent);
        pick(R.id.rv_popcreate_kind, 0, R.id.tv_item_popsex);
        click(room, R.id.tv_coursetimeroom_num);
        pick(R.id.rv_popcreate_kind, 0, R.id.tv_item_popsex);
        click(room, R.id.tv_coursetimeroom_timecost);
        // Row 2 of the length pop-up is taken as 120 minutes, so each pick covers two slots.
        pick(R.id.rv_popcreate_kind, 2, R.id.tv_item_popsex);
        click(room, R.id.tv_coursetimeroom_chooseroom);
        clickItem(room.findViewById(R.id.rv_coursetimeroom_room), 0, R.id.ll_item_danceroom);
        clickItem(room.findViewById(R.id.rv_coursetimeroom_course), 0, R.id.ll_item_coursetime);
        click(day(dialog().getWindow().getDecorView(), 1));
        RecyclerView slots = dialog().findViewById(R.id.mrv_coursetime);
        // Trace: slots 0 and 1 are chosen, slot 0 is released and slot 2 is chosen, so slots 1 and
        // 2 must be the ones kept.
        for (int i : new int[]{0, 1, 0, 2}) clickItem(slots, i, R.id.ll_itemweektime);
        String second = ((TextView) slots.getChildAt(1).findViewById(R.id.tv_itemweektime)).getText().toString();
        String third = ((TextView) slots.getChildAt(2).findViewById(R.id.tv_itemweektime)).getText().toString();
        click(dialog().findViewById(R.id.tv_coursetime_confirm));
        RecyclerView lessons = room.findViewById(R.id.rv_coursetimeroom_course);
        String time = ((TextView) lessons.getChildAt(0).findViewById(R.id.tv_item_coursetime_time)).getText().toString();
        // The lesson's time text must end with the two kept slot labels, joined by a comma after a
        // colon; time is passed as the message so a failure shows what was listed.
        assertTrue(time, time.endsWith(":" + second + "," + third));
    }

    @Test
    public void shopManagerCreatesAndEditsACourse() throws Exception {
        String token = shopManager();
        List<String> rooms = rooms(brandId(token));
        // A teacher, a head teacher and an existing course are seeded, so each picker's row 0 is
        // known and the list ends up with two rows.
        call(token, "front/factory/teacher/create", "name", newPhone(), "pwd", "abc123", "realname", "吴导师", "level", "1");
        call(token, "front/factory/charge/create", "name", newPhone(), "pwd", "abc123", "realname", "郑班主任", "level", "1");
        call(token, "front/course/factoryApply", "name", "芭蕾基础", "danceType", "1", "totalClasses", "8", "price", "600");
        MainActivity main = meTab();
        click(main, R.id.ll_personal_role);
        ShopManagerActivity shop = follow(ShopManagerActivity.class);
        // Page 2 of the manager's pager is the courses tab, and its own add button opens the
        // course editor.
        View courses = page(shop.findViewById(R.id.vp_shopmanager), 2);
        click(courses.findViewById(R.id.iv_shopmanager_add));
        CreateCourseActivity create = follow(CreateCourseActivity.class);
        click(create, R.id.tv_creatcourse_save);
        // An empty save is refused, and the course summary is the first field asked for.
        assertEquals("请输入课程简介", toast());

        click(create, R.id.ll_creatcourse_desc);
        CourseDescActivity desc = follow(CourseDescActivity.class);
        click(desc, R.id.ll_coursedesc_kind);
        pick(R.id.rv_popcreate_kind, 2, R.id.tv_item_popdancetype);
        type(desc, R.id.et_coursedesc_name, "爵士小班");
        type(desc, R.id.et_coursedesc_desc, "八周学会一支舞");
        click(desc, R.id.tv_coursedesc_onesave);
        back(create, desc);
        click(create, R.id.ll_creatcourse_time);
        CourseTimeRoomActivity room = follow(CourseTimeRoomActivity.class);
        // Fills in all four lessons; the slot text it returns is not needed here.
        timeAndRoom(room);
        back(create, room);
        click(create, R.id.ll_creatcourse_price);
        desc = follow(CourseDescActivity.class);
        type(desc, R.id.et_coursedesc_price, "880");
        click(desc, R.id.tv_coursedesc_twosave);
        back(create, desc);
        click(create, R.id.ll_creatcourse_teacher);
        ClassStudentActivity people = follow(ClassStudentActivity.class);
        clickRow(people.findViewById(R.id.rv_classstudent), 0, R.id.ll_item_classstudent);
        back(create, people);
        click(create, R.id.ll_creatcourse_mainteacher);
        people = follow(ClassStudentActivity.class);
        clickRow(people.findViewById(R.id.rv_classstudent), 0, R.id.ll_item_classstudent);
        back(create, people);
        // courseMedia is the shared helper that fills the media section.
        courseMedia(create);
        click(create, R.id.tv_creatcourse_save);
        waitUntil(create::isFinishing);

        // The first entry of the status-1 list is taken as the new course.
        JsonObject made = list(token, "front/course/myList", "status", 1).get(0).getAsJsonObject();
        // Five fields are checked in one list: the name, the first of the brand's rooms, the head
        // teacher, the first teacher and a total of 4 from the four lessons.
        assertEquals(List.of("爵士小班", rooms.get(0), "郑班主任", "吴导师", 4), List.of(made.get("name").getAsString(),
                made.get("danceroomName").getAsString(), made.get("chargeName").getAsString(),
                made.getAsJsonArray("teacherList").get(0).getAsJsonObject().get("nickName").getAsString(),
                made.get("totalClasses").getAsInt()));
        // Page 0 of the inner pager is the list that must show the new course above the seeded
        // one.
        RecyclerView list = page(courses.findViewById(R.id.vp_course_mine), 0).findViewById(R.id.rv_cmine);
        waitUntil(() -> rows(list, R.id.tv_itemcourseprice_title).equals(List.of("爵士小班", "芭蕾基础")));

        // edit: 设置 on the course's page, a new price
        clickRow(list, 0, R.id.ll_itemcourseprice);
        ClassDetailActivity detail = follow(ClassDetailActivity.class);
        click(detail, R.id.tv_classdetail_setting);
        CreateCourseActivity edit = follow(CreateCourseActivity.class);
        // The editor loads asynchronously, and the stored price is shown in decimal form, 880 as
        // 880.0.
        waitUntil(() -> "880.0".equals(text(edit, R.id.tv_creatcourse_price)));
        click(edit, R.id.ll_creatcourse_price);
        desc = follow(CourseDescActivity.class);
        type(desc, R.id.et_coursedesc_price, "980");
        click(desc, R.id.tv_coursedesc_twosave);
        back(edit, desc);
        click(edit, R.id.tv_creatcourse_save);
        waitUntil(edit::isFinishing);
        assertEquals("设置成功", toast());
        // The new price is read back from the backend's detail call, not from the screen.
        assertEquals(980, call(token, "front/course/detail", "courseId", made.get("id").getAsInt())
                .getAsJsonObject("obj").get("price").getAsInt());
    }
}
