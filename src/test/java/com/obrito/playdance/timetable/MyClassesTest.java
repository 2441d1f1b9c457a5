/*
 * Tests a learner's course screens end to end with seeded backend data. A teacher and a learner
 * are registered, and a brand with two classes, lessons in the past, today and the future, a
 * class-hour order and two course orders are put into the store. MyCourseActivity is then driven
 * from the me tab. The learner records homework for the ended lesson through the camera screens,
 * and the teacher grades it by route. The test then checks classes by brand, the class-hour
 * record, the class group chat, the courses list and the calendar. id, text, row and find are
 * small lookups shared by those steps.
 */
package com.obrito.playdance.timetable;

import static com.obrito.playdance.server.BackendServer.map;
import static com.obrito.playdance.server.BackendServer.put;
import static com.obrito.playdance.timetable.MyTimetableTest.lesson;
import static com.obrito.playdance.timetable.MyTimetableTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ldf.calendar.view.DayView;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.ArrangeWorkActivity;
import com.obrito.playdance.activity.BrandTimetableActivity;
import com.obrito.playdance.activity.ClassDetailActivity;
import com.obrito.playdance.activity.CommentWorkActivity;
import com.obrito.playdance.activity.MyCourseActivity;
import com.obrito.playdance.activity.MyWorkActivity;
import com.obrito.playdance.activity.ScoreRecordActivity;
import com.obrito.playdance.activity.VideoEditActivity;
import com.obrito.playdance.activity.VideoPublishActivity;
import com.obrito.playdance.activity.VideoRecordActivity;
import com.obrito.playdance.okhttp.Const;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** Homework handed in as a video and graded, my classes, course hours, my courses, the calendar. */
public class MyClassesTest extends AppTest {

    /**
     * Records from BackendServer.put are maps whose id must be an Integer for this cast.
     */
    static int id(Object rec) {
        return (Integer) ((java.util.Map<?, ?>) rec).get("id");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the row's item view. The row must already be laid out, since
     * findViewHolderForAdapterPosition yields null otherwise and the next call would throw.
     */
    static View row(RecyclerView rv, int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Searches depth first, the view itself before its children in order, and returns the first
     * view of the class that passes the test, or null when none does.
     */
    static View find(View v, Class<?> cls, java.util.function.Predicate<View> test) {
        if (cls.isInstance(v) && test.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), cls, test);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void homeworkClassesCoursesAndCalendar() {
        String teacherToken = register(newPhone(), "abc123");
        int teacher = call(teacherToken, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
        String me = login();
        int userId = call(me, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
        int brand = id(put("brand", map("name", "星光舞蹈")));
        int group = id(put("chatGroup", map("groupName", "少儿爵士A班")));
        // groupId holds the chat group's id as a string; opening this class's chat later must
        // carry it as targetId.
        int jazz = id(put("grades", map("name", "少儿爵士A班", "totalClasses", 10, "costClasses", 1, "factoryId", brand,
                "groupId", String.valueOf(group))));
        int hiphop = id(put("grades", map("name", "街舞B班", "totalClasses", 8, "factoryId", brand)));
        // The ended lesson's id is kept because the homework is set on it, handed in for it and
        // graded for it.
        int ended = lesson(userId, teacher, jazz, "2021-04-29", 4);
        String today = LocalDate.now().toString();
        lesson(userId, teacher, jazz, today, 1);
        lesson(userId, teacher, hiphop, "2031-05-13", 1);
        int pack = id(put("classes", map("name", "十节卡", "factoryId", brand)));
        // This class-hour order, with totalClasses 10 and giveAmount 2, gives the +10 row and the
        // 赠送课时 row in the hour record.
        put("order", map("userId", userId, "productType", 2, "productId", pack, "status", 2, "totalClasses", 10,
                "giveAmount", 2, "actualPrice", 500, "studentId", 500 + userId));
        for (String name : new String[]{"芭蕾入门", "拉丁提高"}) {
            // The two course orders are put in this order; the courses list must show the later
            // one, 拉丁提高, first.
            put("order", map("userId", userId, "productType", 1, "productId", id(put("course", map("name", name,
                    "totalClasses", 12))), "status", 2, "totalClasses", 12, "studentId", 500 + userId));
        }
        // The teacher sets the task on the ended lesson; its content is what the homework screen
        // must show.
        call(teacherToken, "front/classinfo/task", "classesInfoId", ended, "videoUrl", "task.mp4", "picUrl", "task.jpg",
                "content", "练习律动组合");

        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_personal);
        click(main, R.id.tv_personal_course);
        MyCourseActivity course = follow(MyCourseActivity.class);

        // homework of an ended lesson: record a video and hand it in
        ViewPager lessons = course.findViewById(R.id.vp_course_timetable);
        // Page 1 of the lesson pager holds ended lessons, so its first row is the 2021-04-29
        // lesson.
        lessons.setCurrentItem(1);
        RecyclerView done = shown(lessons.getChildAt(1).findViewById(R.id.rv_ctimetable), 1);
        click(row(done, 0).findViewById(R.id.ll_itemctimetable_work));
        ArrangeWorkActivity work = follow(ArrangeWorkActivity.class);
        waitUntil(() -> "练习律动组合".equals(text(work.getWindow().getDecorView(), R.id.tv_arrangework_desc)));
        // Camera, audio and storage permissions are granted up front so the record screen does not
        // stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two camera infos, ids 0 and 1 with facing set to the same numbers, give the record
        // screen cameras to open.
        for (int i = 0; i < 2; i++) {
            android.hardware.Camera.CameraInfo camera = new android.hardware.Camera.CameraInfo();
            camera.facing = i;
            ShadowCamera.addCameraInfo(i, camera);
        }
        click(work, R.id.tv_arrangework_student);
        VideoRecordActivity record = follow(VideoRecordActivity.class);
        // A 72 x 128 frame is registered for the record file path, so reading a frame from the
        // recording returns a bitmap.
        ShadowMediaMetadataRetriever.addFrame(Const.RECORD_FILE_PATH, 0, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        // The record button is clicked twice before the 完成 button is looked up.
        click(record, R.id.ll_shoot_record);
        click(record, R.id.ll_shoot_record);
        // 完成 has no id used here, so it is found by its text in the record screen's views.
        click(find(record.getWindow().getDecorView(), TextView.class, v -> "完成".equals(((TextView) v).getText().toString())));
        VideoEditActivity edit = follow(VideoEditActivity.class);
        click(edit, R.id.tv_video_edit_next);
        VideoPublishActivity publish = follow(VideoPublishActivity.class);
        click(publish, R.id.tv_video_publish);
        // Publishing with empty content is refused with 请输入内容 before any upload.
        assertEquals("请输入内容", toast());
        ((EditText) publish.findViewById(R.id.et_video_publish_content)).setText("学会了律动组合");
        click(publish, R.id.tv_video_publish);
        waitUntil(() -> ShadowToast.showedToast("作品提交成功"));
        // After the submit the flow returns to MainActivity, and follow moves on past it.
        follow(MainActivity.class);

        // the teacher grades it; the grade shows in the homework screen
        JsonObject handedIn = call(teacherToken, "front/classinfo/workList", "classesInfoId", ended)
                .getAsJsonObject("obj").getAsJsonArray("list").get(0).getAsJsonObject();
        // The handed-in work must carry status 3 in the teacher's list before it is graded.
        assertEquals(3, handedIn.get("status").getAsInt());
        call(teacherToken, "front/classinfo/commentWork", "workId", handedIn.get("id"), "facialExpression", 4,
                "bodyExpression", 5, "stepping", 3, "bodyFix", 4, "actionMastery", 5, "comments", "节奏很好");
        // The same homework row is opened again, and now the teacher's comment and the learner's
        // own text show.
        click(row(done, 0).findViewById(R.id.ll_itemctimetable_work));
        ArrangeWorkActivity graded = follow(ArrangeWorkActivity.class);
        waitUntil(() -> "节奏很好".equals(text(graded.getWindow().getDecorView(), R.id.tv_arrangework_comment)));
        assertEquals("学会了律动组合", text(graded.getWindow().getDecorView(), R.id.tv_arrangework_studentdesc));

        // my classes by brand, the course-hour record, a class's group chat and my homework in it
        click(course, R.id.tv_mycourse_class);
        ViewPager classPages = course.findViewById(R.id.vp_course_class);
        // The class tab groups classes by brand; the only brand row is 星光舞蹈 with both its classes
        // nested inside.
        View brandRow = row(shown(classPages.getChildAt(0).findViewById(R.id.rv_cclass), 1), 0);
        assertEquals("11", text(brandRow, R.id.tv_itemclass_time));
        assertEquals("星光舞蹈", text(brandRow, R.id.tv_itemclass_room));
        RecyclerView classes = shown(brandRow.findViewById(R.id.rv_itemclass_class), 2);
        // Row 1 of the nested classes is 街舞B班, so row 0, opened below, is 少儿爵士A班.
        assertEquals("街舞B班", text(row(classes, 1), R.id.tv_itemclass_name));
        click(brandRow.findViewById(R.id.ll_itemclass_time));
        ScoreRecordActivity hours = follow(ScoreRecordActivity.class);
        ViewPager hourPages = hours.findViewById(R.id.vp_score_record);
        View month = row(shown(hourPages.getChildAt(0).findViewById(R.id.rv_score_record), 1), 0);
        // The month's rows list the bought 10 hours first and the given hours second.
        RecyclerView gained = shown(month.findViewById(R.id.rv_withdraw_month), 2);
        assertEquals("+10", text(row(gained, 0), R.id.tv_score_record_score));
        assertEquals("赠送课时", text(row(gained, 1), R.id.tv_score_record_type));

        click(row(classes, 0).findViewById(R.id.ll_itemclass_class));
        ClassDetailActivity detail = follow(ClassDetailActivity.class);
        waitUntil(() -> "少儿爵士A班".equals(text(detail.getWindow().getDecorView(), R.id.tv_classdetail_title)));
        click(detail, R.id.tv_classdetail_message);
        // The chat intent's data must carry the class's group id as its targetId query parameter.
        assertEquals(String.valueOf(group), nextStarted().getData().getQueryParameter("targetId"));
        click(detail, R.id.tv_classdetail_work);
        MyWorkActivity works = follow(MyWorkActivity.class);
        RecyclerView mine = shown(works.findViewById(R.id.rv_mywork), 1);
        click(row(mine, 0).findViewById(R.id.iv_homework_video));
        CommentWorkActivity play = follow(CommentWorkActivity.class);
        waitUntil(() -> "学会了律动组合".equals(text(play.getWindow().getDecorView(), R.id.tv_videoplay_content)));

        // my courses, newest first, and one's details
        click(course, R.id.tv_mycourse_course);
        ViewPager coursePages = course.findViewById(R.id.vp_course_mine);
        RecyclerView bought = shown(coursePages.getChildAt(0).findViewById(R.id.rv_cmine), 2);
        assertEquals("拉丁提高", text(row(bought, 0), R.id.tv_itemcourseprice_title));
        click(row(bought, 0).findViewById(R.id.ll_itemcourseprice));
        ClassDetailActivity courseDetail = follow(ClassDetailActivity.class);
        waitUntil(() -> "拉丁提高".equals(text(courseDetail.getWindow().getDecorView(), R.id.tv_classdetail_title)));

        // the calendar marks today's lesson; picking the day lists it
        click(course, R.id.iv_mycourse_timetable);
        BrandTimetableActivity calendar = follow(BrandTimetableActivity.class);
        // Days of the previous and next months share the grid, so only the current-month cell with
        // today's date and a mark is taken.
        View day = find(calendar.getWindow().getDecorView(), DayView.class, v -> {
            DayView d = (DayView) v;
            return d.getDate() != null && today.equals(LocalDate.of(d.getDate().getYear(), d.getDate().getMonth(),
                    d.getDate().getDay()).toString()) && d.getMark() != null && d.getState() != DayView.State.PAST_MONTH
                    && d.getState() != DayView.State.NEXT_MONTH;
        });
        click(day);
        RecyclerView dayList = shown(calendar.findViewById(R.id.rv_timetable), 1);
        // today.substring(8) is the day-of-month part of the ISO date; a date ending in -07 gives
        // the title 第07课 基础律动.
        assertEquals("第" + today.substring(8) + "课 基础律动", text(row(dayList, 0), R.id.tv_item_timetable_title));
    }
}
