/*
 * Drives the class-group screens from start to finish against the test backend. Each test seeds
 * data through backend calls, walks the screens by clicks and pop-up picks, and then checks both
 * the visible UI and the records the backend stored. The first test builds a class through every
 * section of the create screen. It checks the saved room, head teacher, two weekly times and
 * four-member chat group, then renames the class and confirms the times survive a weekly-time
 * editor that was left unopened. The other two tests cover the weekly grid's slot toggling and
 * course deletion, and the holiday action's check for dates.
 */
package com.obrito.playdance.studio;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.ClassDescActivity;
import com.obrito.playdance.activity.ClassDetailActivity;
import com.obrito.playdance.activity.ClassStudentActivity;
import com.obrito.playdance.activity.ClassStudentSearchActivity;
import com.obrito.playdance.activity.CreateClassActivity;
import com.obrito.playdance.activity.ShopManagerActivity;
import com.obrito.playdance.activity.WeekTimeActivity;
import com.obrito.playdance.server.BackendServer;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The shop manager creates a class group (介绍, weekly time and room, students, lessons, head teacher, cover),
 * opens its group chat and edits it.
 */
public class ClassTest extends StudioTest {

    /**
     * Seeding comes first and matters. One head teacher backs the picker's first row. An existing
     * class makes the list hold two rows after saving. Two learners with paid hours make up the
     * exact pair the student picker must show.
     */
    @Test
    public void shopManagerCreatesAndEditsAClass() throws Exception {
        String token = shopManager();
        List<String> rooms = rooms(brandId(token));
        // The head teacher made here is the name later expected on the saved record's charge.
        call(token, "front/factory/charge/create", "name", newPhone(), "pwd", "abc123", "realname", "陈班主任", "level", "1");
        // This existing class is the second row of the list after saving, so the new class must be
        // listed above it.
        call(token, "front/factory/grades/create", "name", "早班", "danceType", "1", "totalClasses", "6");
        // two learners buy the brand's class hours (paid as only tests can pay): the brand's students
        int pack = call(token, "front/classes/publishClasses", "name", "十节卡", "totalClasses", "10").get("obj").getAsInt();
        for (int i = 0; i < 128; i++) BackendServer.put("filler", BackendServer.map());   // the students' ids pass 127
        for (String name : List.of("小明", "小红")) {
            String buyer = register(newPhone(), "abc123");
            // The learner id comes back in the response's obj field and ties the order to this
            // student profile.
            int learner = call(buyer, "front/studentSelect/add", "name", name, "sex", 1, "birthday", "2015-05-01").get("obj").getAsInt();
            // Writes an order with status 2 for the package straight into the backend store,
            // carrying the buyer's user id from baseInfo and the learner id; this is what makes
            // each learner selectable as a student of the brand.
            BackendServer.put("order", BackendServer.map("userId", call(buyer, "front/user/baseInfo").getAsJsonObject("obj")
                    .get("userId").getAsInt(), "productType", 2, "productId", pack, "status", 2, "totalClasses", 10, "studentId", learner));
        }
        MainActivity main = meTab();
        click(main, R.id.ll_personal_role);
        ShopManagerActivity shop = follow(ShopManagerActivity.class);
        click(shop, R.id.iv_shopmanager_add);
        CreateClassActivity create = follow(CreateClassActivity.class);
        // Saving an empty form is refused, and the description is the first field it asks for.
        click(create, R.id.tv_creatclass_save);
        assertEquals("请输入班级介绍", toast());

        click(create, R.id.ll_creatclass_desc);
        ClassDescActivity desc = follow(ClassDescActivity.class);
        click(desc, R.id.ll_classdesc_kind);
        // Confirms the kind dialog without moving its choice, so its default kind is kept.
        click(dialog().findViewById(R.id.tv_popcreate_confirm));
        type(desc, R.id.et_classdesc_name, "晚班");
        type(desc, R.id.et_classdesc_indo, "零基础爵士");
        click(desc, R.id.tv_classdesc_confirm);
        back(create, desc);

        click(create, R.id.ll_creatclass_timeroom);
        desc = follow(ClassDescActivity.class);
        click(desc, R.id.ll_class_coursetime);
        pick(R.id.rv_popcreate_kind, 0, R.id.tv_item_popsex);
        click(desc, R.id.ll_class_room);
        // Row 1 of the room pop-up is expected to save as the first of the brand's rooms, as
        // checked against rooms.get(0) after saving.
        pick(R.id.rv_popcreate_danceroom, 1, R.id.ll_item_danceroom);
        click(desc, R.id.ll_class_weektime);
        WeekTimeActivity week = follow(WeekTimeActivity.class);
        // One slot on the first day page, plus one on page 2 below, gives the two entries the
        // saved timeList must hold.
        clickRow(week.findViewById(R.id.rv_weektime), 0, R.id.ll_itemweektime);
        ((ViewPager) week.findViewById(R.id.vp_weektime)).setCurrentItem(2);
        // Settling lets the pager lay out page 2 before its grid is looked up; the pager's third
        // child is taken as that page.
        settle();
        RecyclerView wed = ((ViewPager) week.findViewById(R.id.vp_weektime)).getChildAt(2).findViewById(R.id.rv_weektime);
        clickRow(wed, 1, R.id.ll_itemweektime);
        click(week, R.id.tv_weektimemain_confirm);
        back(desc, week);
        click(desc, R.id.tv_class_timeroom);
        back(create, desc);

        click(create, R.id.ll_creatclass_course);
        desc = follow(ClassDescActivity.class);
        // The lesson count is typed before the pop-up pick that follows it.
        type(desc, R.id.et_class_coursenum, "12");
        click(desc, R.id.ll_class_coursenum);
        pick(R.id.rv_popcreate_kind, 0, R.id.tv_item_popsex);
        click(desc, R.id.tv_class_course);
        back(create, desc);

        click(create, R.id.ll_creatclass_student);
        ClassStudentActivity picker = follow(ClassStudentActivity.class);
        RecyclerView students = picker.findViewById(R.id.rv_classstudent);
        // The picker fills from the backend asynchronously; waiting for exactly two rows makes
        // sure both seeded learners are there before row 0 is tapped.
        waitUntil(() -> students.getAdapter().getItemCount() == 2);
        clickRow(students, 0, R.id.ll_item_classstudent);   // 小红 here, 小明 through the search
        click(picker, R.id.tv_classstudent_search);
        ClassStudentSearchActivity search = follow(ClassStudentSearchActivity.class);
        EditText query = search.findViewById(R.id.et_classstudent_search);
        query.setText("小明");
        // Firing the search action on the field runs the query the same way the keyboard's search
        // key does.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_classstudent_search);
        clickRow(found, 0, R.id.ll_item_classstudent);
        click(search, R.id.tv_classstudent_search);
        back(picker, search);
        click(picker, R.id.tv_classstudent_confirm);
        back(create, picker);
        // The summary counts students from both paths, the list and the search, so it reads 2 only
        // if the search pick was added rather than replacing the first.
        assertEquals("已添加2名学员", text(create, R.id.tv_creatclass_student));

        click(create, R.id.ll_creatclass_mainteacher);
        ClassStudentActivity charge = follow(ClassStudentActivity.class);
        // Row 0 of the head-teacher list is the only head teacher seeded above.
        clickRow(charge.findViewById(R.id.rv_classstudent), 0, R.id.ll_item_classstudent);
        back(create, charge);

        click(create, R.id.ll_creatclass_photo);
        desc = follow(ClassDescActivity.class);
        click(desc, R.id.rrl_createclass_imgshow);
        pickPhoto();
        click(desc, R.id.tv_createclass_imgsave);
        back(create, desc);
        click(create, R.id.tv_creatclass_save);
        // A finishing create screen is the sign that the save call went through.
        waitUntil(create::isFinishing);

        RecyclerView list = shop.findViewById(R.id.rv_cmine);
        // The list reloads when the manager screen resumes; two children means the new class
        // joined the seeded one.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(List.of("晚班", "早班"), rows(list, R.id.tv_itemcourseprice_title));
        // The first entry of the status-1 grades list is taken as the class just made.
        com.google.gson.JsonObject made = list(token, "front/factory/grades/list", "status", 1)
                .get(0).getAsJsonObject();
        assertEquals(rooms.get(0), made.getAsJsonObject("danceroom").get("name").getAsString());
        assertEquals("陈班主任", made.getAsJsonObject("charge").get("nickName").getAsString());
        assertEquals(2, made.getAsJsonArray("timeList").size());
        String group = made.get("groupId").getAsString();   // the manager, the head teacher and the two students
        // Four members: the manager, the head teacher and the two students, so creating the class
        // also built its chat group from those people.
        assertEquals(4, call(token, "front/chat/getGroupMembers", "groupId", group).getAsJsonArray("obj").size());

        // edit: 设置 on the class's page, a new name
        clickRow(list, 0, R.id.ll_itemcourseprice);
        ClassDetailActivity detail = follow(ClassDetailActivity.class);
        // The detail screen loads asynchronously; the student count must show before its buttons
        // are used.
        waitUntil(() -> "2人".equals(text(detail, R.id.tv_classdetail_students)));
        click(detail, R.id.tv_classdetail_message);
        // The message button starts an activity whose data URI carries the class's group id as
        // targetId.
        assertEquals(group, nextStarted().getData().getQueryParameter("targetId"));
        click(detail, R.id.tv_classdetail_setting);
        CreateClassActivity edit = follow(CreateClassActivity.class);
        // The edit screen opens pre-filled, so the stored room name shows in the time-and-room
        // row.
        assertEquals(rooms.get(0), text(edit, R.id.tv_creatclass_timeroom));
        click(edit, R.id.ll_creatclass_desc);
        desc = follow(ClassDescActivity.class);
        type(desc, R.id.et_classdesc_name, "晚班进阶");
        click(desc, R.id.tv_classdesc_confirm);
        back(edit, desc);
        click(edit, R.id.ll_creatclass_timeroom);   // saved as shown, its weekly times unopened
        desc = follow(ClassDescActivity.class);
        // Confirming the section with nothing changed must not drop the weekly times.
        click(desc, R.id.tv_class_timeroom);
        back(edit, desc);
        click(edit, R.id.tv_creatclass_save);
        waitUntil(edit::isFinishing);
        assertEquals("更新成功", toast());
        // Still two times after the edit proves the unopened weekly times were sent back
        // unchanged.
        assertEquals(2, list(token, "front/factory/grades/list", "status", 1).get(0).getAsJsonObject()
                .getAsJsonArray("timeList").size());
        // A fresh manager screen with the same intent reloads the list, so the new name must come
        // from the backend and not from a cached row.
        ShopManagerActivity again = start(ShopManagerActivity.class, shop.getIntent());
        RecyclerView list2 = again.findViewById(R.id.rv_cmine);
        waitUntil(() -> rows(list2, R.id.tv_itemcourseprice_title).equals(List.of("晚班进阶", "早班")));
    }

    /**
     * A 120-minute lesson takes two slots: a slot tapped off and on again is listed once in its course, and
     * deleting the course reloads the day's grid once over.
     */
    @Test
    public void weekTimeCourseKeepsEachSlotOnce() {
        // Only the token and the brand's rooms are needed; the test stops at the weekly-time
        // screen without saving.
        String token = shopManager();
        rooms(brandId(token));
        MainActivity main = meTab();
        click(main, R.id.ll_personal_role);
        click(follow(ShopManagerActivity.class), R.id.iv_shopmanager_add);
        click(follow(CreateClassActivity.class), R.id.ll_creatclass_timeroom);
        ClassDescActivity desc = follow(ClassDescActivity.class);
        click(desc, R.id.ll_class_coursetime);
        pick(R.id.rv_popcreate_kind, 2, R.id.tv_item_popsex);   // 120 minutes
        click(desc, R.id.ll_class_room);
        pick(R.id.rv_popcreate_danceroom, 1, R.id.ll_item_danceroom);
        click(desc, R.id.ll_class_weektime);
        WeekTimeActivity week = follow(WeekTimeActivity.class);
        // Page 0 of the day pager holds both the slot grid and that day's course list.
        View monday = page(week.findViewById(R.id.vp_weektime), 0);
        RecyclerView grid = monday.findViewById(R.id.rv_weektime);
        RecyclerView courses = monday.findViewById(R.id.rv_weektimemain_course);
        for (int slot : new int[]{0, 1, 1, 1}) {   // slot 1 picked, tapped off and picked again
            clickRow(grid, slot, R.id.ll_itemweektime);
            // Settling after every tap lets each adapter update land before the next tap reads the
            // rows.
            settle();
        }
        // Trace: slot 0 is chosen, then slot 1 goes on, off and on again. With a 120-minute lesson
        // both slots form one course, which must list each time once.
        assertEquals(List.of("09:00-10:00,10:00-11:00"), rows(courses, R.id.tv_weektime_course_time));
        assertEquals(1, courses.getAdapter().getItemCount());

        clickRow(courses, 0, R.id.iv_weektime_course_delete);
        settle();
        // After the delete the grid must hold exactly 13 rows; loading the day a second time on
        // top of the first would give more.
        assertEquals(13, grid.getAdapter().getItemCount());
    }

    /** 放假 with no dates chosen gives the app's message; the class stays open. */
    @Test
    public void holidayNeedsItsDates() {
        String token = shopManager();
        // A single open class is made through the backend, so the first entry of the status-1 list
        // is it.
        call(token, "front/factory/grades/create", "name", "早班", "danceType", "1", "totalClasses", "6");
        int id = list(token, "front/factory/grades/list", "status", 1).get(0).getAsJsonObject().get("id").getAsInt();
        // The editor is opened straight on that class through intent extras, skipping the list
        // screens.
        CreateClassActivity edit = start(CreateClassActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateClassActivity.class)
                .putExtra("id", id).putExtra("type", 2).putExtra("status", 1));
        click(edit, R.id.tv_creatclass_leave);
        // Confirms the leave section with no dates chosen.
        click(edit, R.id.tv_class_leave);
        click(dialog().findViewById(R.id.tv_pop_account_confirm));
        assertEquals("请设置放假时间", toast());
        // Still one class with status 1 shows the refused holiday changed nothing on the backend.
        assertEquals(1, list(token, "front/factory/grades/list", "status", 1).size());
    }
}
