/*
 * Drives the trial-lesson screens against the test backend. The one test seeds a teacher and an
 * existing trial lesson, then builds a new one through the teacher, length, room, date, slot and
 * student pop-ups. It checks the stored record, finds the lesson in a reloaded list, adds a third
 * student from the edit screen and confirms that student on a reloaded detail screen. Its popup
 * helper reads the most recent PopupWindow, because the date and slot pickers are popup windows
 * rather than dialogs.
 */
package com.obrito.playdance.studio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CreateExperienceActivity;
import com.obrito.playdance.activity.ExperienceCourseActivity;
import com.obrito.playdance.activity.ShopManagerActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The shop manager creates a trial lesson (teacher, length, room, date and slot, students) and edits it. */
public class ExperienceTest extends StudioTest {

    /**
     * Robolectric's shadow of the application tracks the last PopupWindow shown, and its content
     * view holds the picker's controls.
     */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void shopManagerCreatesAndEditsATrialLesson() {
        String token = shopManager();
        List<String> rooms = rooms(brandId(token));
        call(token, "front/factory/teacher/create", "name", newPhone(), "pwd", "abc123", "realname", "周导师", "level", "1");
        // An existing trial lesson makes the list hold two rows after saving, with the new one
        // expected first.
        call(token, "front/experCourse/create", "name", "开放日体验课", "classDate", "2024-03-01", "classTime", "10:00-11:00");
        MainActivity main = meTab();
        click(main, R.id.ll_personal_role);
        ShopManagerActivity shop = follow(ShopManagerActivity.class);
        View courses = page(shop.findViewById(R.id.vp_shopmanager), 2);
        ViewPager tabs = courses.findViewById(R.id.vp_course_mine);
        // Switching the inner pager to page 1 picks the trial-lesson tab, and the shared add
        // button then opens the trial-lesson editor.
        page(tabs, 1);
        click(courses.findViewById(R.id.iv_shopmanager_add));
        CreateExperienceActivity create = follow(CreateExperienceActivity.class);
        click(create, R.id.tv_createexperience_confirm);
        // Saving with nothing chosen is refused, and the teacher is checked first.
        assertEquals("请选择导师", toast());

        click(create, R.id.tv_createexperience_teacher);
        pick(R.id.rv_pop_experience, 0, R.id.ll_item_studentsignin);
        click(create, R.id.tv_createexperience_costtime);
        pick(R.id.rv_pop_experience, 0, R.id.tv_item_popsex);
        // Row 0 of the length pop-up shows as 60 minutes.
        assertEquals("60分钟", text(create, R.id.tv_createexperience_costtime));
        click(create, R.id.tv_createexperience_room);
        // Row 0 of the room pop-up is expected to store the second of the brand's rooms, as
        // checked after saving.
        pick(R.id.rv_pop_experience, 0, R.id.ll_item_danceroom);
        click(create, R.id.tv_createexperience_time);
        click(popup().findViewById(R.id.tv_coursetime_confirm));      // today
        // Confirming the date opens a new popup, so the slot list is read from the latest one.
        View slots = popup();
        clickRow(slots.findViewById(R.id.mrv_coursetime), 1, R.id.ll_itemweektime);
        click(slots.findViewById(R.id.tv_coursetime_confirm));
        // Each student is added through its own dialog with a name and a phone number; two are
        // added, matching the stored studentAmount.
        for (String[] s : new String[][]{{"小明", "13700000001"}, {"小红", "13700000002"}}) {
            click(create, R.id.ll_createexperience_addStudent);
            ((EditText) dialog().findViewById(R.id.et_pop_experience_studentname)).setText(s[0]);
            ((EditText) dialog().findViewById(R.id.et_pop_experience_studentphone)).setText(s[1]);
            click(dialog().findViewById(R.id.tv_pop_experience_confirm));
        }
        click(create, R.id.tv_createexperience_confirm);
        waitUntil(create::isFinishing);

        // The first entry of the experienceList is taken as the new lesson.
        JsonObject made = list(token, "front/experCourse/experienceList").get(0).getAsJsonObject();
        assertEquals(rooms.get(1), made.get("danceroomName").getAsString());
        assertEquals("周导师", made.get("teacherName").getAsString());
        assertEquals(2, made.get("studentAmount").getAsInt());
        // The test never types a name for the lesson, so the stored one is read back to match it
        // in the list.
        String name = made.get("name").getAsString();
        click(shop.findViewById(R.id.iv_title_back));
        // A new manager screen with the old intent reloads the lists from the backend.
        ShopManagerActivity again = start(ShopManagerActivity.class, shop.getIntent());
        RecyclerView list2 = page(page(again.findViewById(R.id.vp_shopmanager), 2).findViewById(R.id.vp_course_mine), 1)
                .findViewById(R.id.rv_cmine);
        waitUntil(() -> rows(list2, R.id.tv_itemcourseprice_title).equals(List.of(name, "开放日体验课")));

        // edit: a third student
        clickRow(list2, 0, R.id.ll_itemcourseprice);
        ExperienceCourseActivity detail = follow(ExperienceCourseActivity.class);
        // The title bar's right button opens the editor on this lesson.
        click(detail, R.id.iv_title_right);
        CreateExperienceActivity edit = follow(CreateExperienceActivity.class);
        // The editor shows the stored room, which proves it loaded the saved lesson.
        assertEquals(rooms.get(1), text(edit, R.id.tv_createexperience_room));
        click(edit, R.id.ll_createexperience_addStudent);
        ((EditText) dialog().findViewById(R.id.et_pop_experience_studentname)).setText("小刚");
        ((EditText) dialog().findViewById(R.id.et_pop_experience_studentphone)).setText("13700000003");
        click(dialog().findViewById(R.id.tv_pop_experience_confirm));
        click(edit, R.id.tv_createexperience_confirm);
        waitUntil(edit::isFinishing);
        // A new detail screen with the same intent reloads the students after the edit.
        ExperienceCourseActivity shown = start(ExperienceCourseActivity.class, detail.getIntent());
        RecyclerView students = shown.findViewById(R.id.rv_experience_student);
        waitUntil(() -> students.getAdapter().getItemCount() == 3);
        // Scrolling to row 2 makes the third student bound, so its name shows in the last row
        // read.
        students.scrollToPosition(2);
        settle();
        List<String> names = rows(students, R.id.tv_experience_name);
        assertEquals("小刚", names.get(names.size() - 1));
    }
}
