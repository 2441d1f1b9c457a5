/*
 * Robolectric UI tests that drive the app's timetable, lesson, homework, student and leave screens
 * against the in-process BackendServer, mixing screen clicks with direct API calls and record
 * edits to set up state and check results. Studio builds each test's fixture with API calls made
 * as the owner and staff, plus records put straight into the backend store. The static helpers log
 * an account into the app's preferences, open the Me tab, wait for a RecyclerView to hold an exact
 * number of rows and search view trees. loginAs must run before the screens it covers are started,
 * because it rewrites the stored token and user id.
 */
package com.obrito.playdance.lessons;

import static com.obrito.playdance.server.BackendServer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ldf.calendar.view.DayView;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.ArrangeWorkActivity;
import com.obrito.playdance.activity.BrandTimetableActivity;
import com.obrito.playdance.activity.BrandWorkActivity;
import com.obrito.playdance.activity.ClassDetailActivity;
import com.obrito.playdance.activity.ClassStudentDescActivity;
import com.obrito.playdance.activity.ClassStudentListActivity;
import com.obrito.playdance.activity.CommentWorkActivity;
import com.obrito.playdance.activity.LeaveOrderActivity;
import com.obrito.playdance.activity.SetClassActivity;
import com.obrito.playdance.activity.ShopManagerActivity;
import com.obrito.playdance.activity.ShopTeacherActivity;
import com.obrito.playdance.activity.StudentDetailActivity;
import com.obrito.playdance.activity.StudentSigninActivity;
import com.obrito.playdance.activity.StudentsActivity;
import com.obrito.playdance.activity.TeacherCourseActivity;
import com.obrito.playdance.activity.TeacherStartClassActivity;
import com.obrito.playdance.activity.VideoEditActivity;
import com.obrito.playdance.activity.VideoPublishActivity;
import com.obrito.playdance.activity.VideoRecordActivity;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.server.BackendServer;
import com.obrito.playdance.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** Timetables and publishing, running a lesson, homework review, students and leave, lesson push. */
public class LessonsTest extends AppTest {

    /** A settled brand with a shop manager, a teacher, a head teacher and a class of two learners. */
    static class Studio {
        /**
         * Login tokens returned by register or token; each is passed as the first argument of call
         * to act as that account.
         */
        String manager, teacher, charge, learnerA, learnerB;
        /**
         * Each phone is also the login name, because setManager and the two create calls pass it
         * as "name" and token() logs in with it.
         */
        String managerPhone = newPhone(), teacherPhone = newPhone(), chargePhone = newPhone();
        /**
         * studentA and studentB are learner-profile ids returned by studentSelect/add, not account
         * ids; gradesId is the class record that publish and the timetable queries use.
         */
        int factoryId, teacherId, chargeId, gradesId, studentA, studentB;
        /**
         * Filled from factoryStudentList by inserting at index 0, so it holds the listed ids in
         * reverse order.
         */
        List<Integer> members = new ArrayList<>();
        /**
         * The tail of a fresh phone number, from index 7, makes each Studio's class name distinct,
         * which lets tests match the name they created.
         */
        String className = "爵士A班" + newPhone().substring(7);

        /**
         * The order matters: the owner must apply for the brand before baseInfo yields a
         * factoryId, and staff and packs can only be tied to that factory afterwards.
         */
        Studio() {
            String owner = register(newPhone(), "abc123");
            // Real-name details are submitted first, before the brand application that follows.
            call(owner, "front/setting/auth", "realName", "店主", "idCard", "110101199001011234", "frontPic", "f", "backPic", "b");
            call(owner, "front/factory/brand/joinApply", "name", "舞社" + className, "danceTypes", "1", "area", "1",
                    "roomAmount", "1", "teacherAmount", "1", "detailAddress", "中山路1号", "agree", 1, "picUrl", "k1");
            // The brand application's reply is ignored; the new factory's id is read back from the
            // owner's baseInfo instead.
            factoryId = obj(owner, "front/user/baseInfo").get("factoryId").getAsInt();
            // The manager gets the shared password abc123, so token(managerPhone) can log in next.
            call(owner, "front/factory/brand/setManager", "factoryId", factoryId, "name", managerPhone, "pwd", "abc123",
                    "level", "1", "realname", "李店长", "phone", managerPhone);
            call(owner, "front/factory/teacher/create", "name", teacherPhone, "pwd", "abc123", "realname", "王导师", "level", "1");
            call(owner, "front/factory/charge/create", "name", chargePhone, "pwd", "abc123", "realname", "张班主任", "level", "1");
            manager = token(managerPhone);
            teacher = token(teacherPhone);
            charge = token(chargePhone);
            teacherId = obj(teacher, "front/user/baseInfo").get("userId").getAsInt();
            chargeId = obj(charge, "front/user/baseInfo").get("userId").getAsInt();
            // The pack is a "classes" record put directly into the store; put returns the stored
            // map, whose "id" is an Integer.
            int pack = (Integer) BackendServer.put("classes", map("name", "十节卡", "factoryId", factoryId)).get("id");
            learnerA = register(newPhone(), "abc123");
            learnerB = register(newPhone(), "abc123");
            // Both learners buy the same ten-lesson pack, which makes them students of this
            // factory before the member list is read.
            studentA = buy(learnerA, "小明", pack);
            studentB = buy(learnerB, "小红", pack);
            // Only the ids from this list go into the class's studentInfo below.
            for (com.google.gson.JsonElement e : obj(manager, "front/student/factoryStudentList", "factoryId", factoryId)
                    .getAsJsonArray("list")) {
                members.add(0, e.getAsJsonObject().get("id").getAsInt());
            }
            // Seven entries, week 1 to 7, each with the same two time scopes, so any date has
            // exactly two slots: 09:00-10:00 then 19:00-20:30.
            List<Object> week = new ArrayList<>();
            for (int w = 1; w <= 7; w++) {
                week.add(map("week", w, "timeList", List.of(map("timeScope", List.of(map("classTime", "09:00-10:00"),
                        map("classTime", "19:00-20:30"))))));
            }
            // The class record is stored directly with both members, the teacher and head teacher,
            // status 1 and ten total classes; its generated id becomes gradesId.
            gradesId = (Integer) BackendServer.put("grades", map("name", className, "factoryId", factoryId, "chargeId",
                    chargeId, "teacherId", teacherId, "status", 1, "minutes", "60", "danceType", "1", "totalClasses", "10",
                    "studentInfo", List.of(map("userId", members.get(0)), map("userId", members.get(1))),
                    "timeInfo", week)).get("id");
        }

        /**
         * Adds a learner profile under the account, then stores an order with productType 2,
         * status 2 and ten classes linking that learner to the pack; returns the profile id from
         * the response's "obj".
         */
        static int buy(String token, String name, int pack) {
            int learner = call(token, "front/studentSelect/add", "name", name, "sex", 1, "birthday", "2012-05-01")
                    .get("obj").getAsInt();
            // The order's userId is the account id from baseInfo, while studentId is the new
            // profile id.
            BackendServer.put("order", map("userId", obj(token, "front/user/baseInfo").get("userId").getAsInt(),
                    "productType", 2, "productId", pack, "status", 2, "totalClasses", 10, "giveAmount", 0, "studentId", learner));
            return learner;
        }

        /** Publishes the 09:00 lesson of a date as the shop manager; returns its id. */
        int publish(LocalDate day, String title) {
            // toPublishList returns the day's unpublished slots for the class; the code takes
            // entry 0 as the 09:00 slot, relying on the list following the order of the time
            // scopes.
            JsonArray slots = call(manager, "front/time/toPublishList", "gradesId", gradesId, "classDate", day)
                    .getAsJsonArray("obj");
            // The slot id is both what gets published and what later calls pass as classesInfoId.
            int id = slots.get(0).getAsJsonObject().get("id").getAsInt();
            // beginTime joins LocalDate's ISO text with a fixed time, giving "yyyy-MM-dd
            // 09:00:00"; studentTotal 2 matches the class's two members.
            call(manager, "front/time/publishGradesTimetable", "id", id, "teacherId", teacherId, "classDate", day,
                    "title", title, "content", "律动组合", "studentTotal", 2, "beginTime", day + " 09:00:00");
            return id;
        }
    }

    /**
     * Unwraps the "obj" member of an API response.
     */
    static JsonObject obj(String token, String path, Object... kv) {
        return call(token, path, kv).getAsJsonObject("obj");
    }

    /**
     * Logs in with no token and the password abc123 that every account created here shares; the
     * token sits under obj.token.
     */
    static String token(String phone) {
        return call(null, "front/login", "name", phone, "password", "abc123").getAsJsonObject("obj").get("token").getAsString();
    }

    /**
     * Stores the token and the account's userId as the preference values used for the logged-in
     * user; screens started after this act as that account.
     */
    static void loginAs(String token) {
        SPUtil.setInfo("token", token);
        SPUtil.setInfo("UserId", obj(token, "front/user/baseInfo").get("userId").getAsString());
    }

    /**
     * Opens the personal tab and waits until the role panel is visible, so callers can click
     * ll_personal_role right away.
     */
    static MainActivity meTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_personal);
        waitUntil(() -> main.findViewById(R.id.ll_personal_role).getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * Waits until the adapter exists and holds exactly count items, then measures and lays the
     * list out at 1080 wide and up to 4000 high so view holders exist for row(); any other count
     * keeps the wait unsatisfied.
     */
    static RecyclerView shown(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Only rows that the last layout created have a holder; for any other position the lookup
     * returns null and itemView throws.
     */
    static View row(RecyclerView rv, int pos) {
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first, pre-order search that tests the view itself before its children and returns the
     * first match, or null when nothing matches.
     */
    static View find(View v, java.util.function.Predicate<View> test) {
        if (test.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Clicks the calendar cell whose date equals day, skipping PAST_MONTH and NEXT_MONTH cells so
     * that only a cell of the shown month can match.
     */
    static void pickDay(Activity calendar, LocalDate day) {
        click(find(calendar.getWindow().getDecorView(), v -> v instanceof DayView && ((DayView) v).getDate() != null
                && day.equals(LocalDate.of(((DayView) v).getDate().getYear(), ((DayView) v).getDate().getMonth(),
                ((DayView) v).getDate().getDay())) && ((DayView) v).getState() != DayView.State.PAST_MONTH
                && ((DayView) v).getState() != DayView.State.NEXT_MONTH));
    }

    /** Me -> role panel -> 舞蹈导师 -> class -> its lessons to come (5) or ended (4) -> the first lesson. */
    static TeacherStartClassActivity lessonOf(Studio s, int classButton) {
        // Runs as the teacher, whose role entry leads to the teacher's shop screen.
        loginAs(s.teacher);
        click(meTab(), R.id.ll_personal_role);
        ShopTeacherActivity shop = follow(ShopTeacherActivity.class);
        // getChildAt(0) takes the pager's first child view, assumed to be the classes page, and
        // inside it the first page of ongoing classes.
        View classes = ((ViewPager) shop.findViewById(R.id.vp_shopteacher)).getChildAt(0);
        View running = ((ViewPager) classes.findViewById(R.id.vp_shop_teacher)).getChildAt(0);
        // Exactly one class is expected, the Studio's own, which the next line checks by name.
        RecyclerView rv = shown(running, R.id.rv_shopteacher, 1);
        assertEquals(s.className, text(row(rv, 0), R.id.tv_itemcourseprice_title));
        click(row(rv, 0).findViewById(R.id.ll_itemcourseprice));
        ClassDetailActivity detail = follow(ClassDetailActivity.class);
        // classButton picks which lesson list opens, and that list must hold exactly one lesson,
        // which is then opened.
        click(detail, classButton);
        TeacherCourseActivity lessons = follow(TeacherCourseActivity.class);
        RecyclerView list = shown(lessons.getWindow().getDecorView(), R.id.rv_teacher_course, 1);
        click(row(list, 0).findViewById(R.id.ll_item_teachercourse));
        return follow(TeacherStartClassActivity.class);
    }

    /**
     * Reads the learner's status-1 timetable and returns the first title, or an empty string for
     * an empty list, so assertEquals reports a mismatch instead of an index error.
     */
    static String myLessonTitle(String learner) {
        JsonArray list = obj(learner, "front/time/getMyTimetableList", "status", 1).getAsJsonArray("list");
        return list.size() == 0 ? "" : list.get(0).getAsJsonObject().get("title").getAsString();
    }

    @Test
    public void publishSessionAndViewTimetable() {
        // Today has both weekly slots unpublished, so the manager's day list shows two rows.
        Studio s = new Studio();
        LocalDate today = LocalDate.now();
        loginAs(s.manager);
        MainActivity main = meTab();
        click(main, R.id.ll_personal_timetable);
        BrandTimetableActivity calendar = follow(BrandTimetableActivity.class);
        pickDay(calendar, today);
        RecyclerView slots = shown(calendar.getWindow().getDecorView(), R.id.rv_timetable, 2);
        assertEquals("09:00-10:00", text(row(slots, 0), R.id.tv_item_timetable_time));
        assertEquals("19:00-20:30", text(row(slots, 1), R.id.tv_item_timetable_time));

        // Opening the evening slot and confirming at once is rejected until a teacher is chosen.
        click(row(slots, 1).findViewById(R.id.ll_item_timetable));
        SetClassActivity set = follow(SetClassActivity.class);
        click(set, R.id.tv_setclass_confirm);
        assertEquals("请选择导师", toast());
        click(set, R.id.tv_setclass_teacher);
        RecyclerView teachers = dialog().findViewById(R.id.mhrv_setclass_teacher);
        // The picker's list sits in a dialog and is measured and laid out by hand so that
        // getChildAt(0) returns the first teacher row.
        teachers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        teachers.layout(0, 0, 1080, 1920);
        click(teachers.getChildAt(0).findViewById(R.id.ll_item_studentsignin));
        assertEquals("王导师", text(set.getWindow().getDecorView(), R.id.tv_setclass_teacher));
        ((EditText) set.findViewById(R.id.et_setclass_title)).setText("第一课 基础律动");
        ((EditText) set.findViewById(R.id.et_setclass_content)).setText("热身、律动组合");
        // The start-time picker is opened and confirmed with whatever it preselects.
        click(set, R.id.tv_setclass_starttime);
        click(dialog().findViewById(R.id.tv_setclass_confirm));
        click(set, R.id.tv_setclass_confirm);
        waitUntil(() -> ShadowToast.showedToast("提交成功"));

        // the learners see it in their timetables; the studio's day list shows its title
        assertEquals("第一课 基础律动", myLessonTitle(s.learnerA));
        assertEquals("第一课 基础律动", myLessonTitle(s.learnerB));
        // Picking the day again reloads the list; each poll lays it out again because row 1's
        // holder and title may not exist yet.
        pickDay(calendar, today);
        waitUntil(() -> {
            slots.layout(0, 0, 1080, 4000);
            return slots.findViewHolderForAdapterPosition(1) != null
                    && "第一课 基础律动".equals(text(row(slots, 1), R.id.tv_item_timetable_title));
        });
        // The class has slots on every weekday, so any month, which has at least 28 days, yields
        // at least 28 timetable entries.
        JsonObject month = obj(s.manager, "front/time/gradesTimetable", "gradesId", s.gradesId, "year", today.getYear(),
                "month", today.getMonthValue());
        assertTrue(month.getAsJsonArray("timetableList").size() >= 28);
    }

    @Test
    public void runLessonRollCallAndHomework() {
        Studio s = new Studio();
        // A lesson dated yesterday has already passed its start time, so the teacher can begin it.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        int lesson = s.publish(yesterday, "第二课 转身");
        // 小红 asks for leave before the teacher opens the lesson, so roll call later shows her
        // leave marker.
        call(s.learnerB, "front/classinfo/askLeave", "studentId", s.studentB, "classesInfoId", lesson);

        TeacherStartClassActivity run = lessonOf(s, R.id.tv_classdetail_classwait);
        // Signing in before the lesson has begun is refused with a toast, and the screen is then
        // closed.
        click(run, R.id.tv_startclass_sign);
        StudentSigninActivity early = follow(StudentSigninActivity.class);
        click(row(shown(early.getWindow().getDecorView(), R.id.rv_studentsignin, 2), 0).findViewById(R.id.ll_item_studentsignin));
        click(early, R.id.tv_studentsignin_confirm);
        waitUntil(() -> "开始上课后才能签到".equals(toast()));
        click(early, R.id.iv_studentsignin_back);

        // After beginning, a refresh brings the begin button's text to its end-lesson label.
        click(run, R.id.tv_startclass_begin);
        waitUntil(() -> "开始上课".equals(toast()));
        ((SmartRefreshLayout) run.findViewById(R.id.srl_startclass)).autoRefresh();
        waitUntil(() -> "结束当前节课".equals(text(run.getWindow().getDecorView(), R.id.tv_startclass_begin)));

        // roll call: 小明 is there, 小红 asked for leave
        click(run, R.id.tv_startclass_sign);
        StudentSigninActivity sign = follow(StudentSigninActivity.class);
        RecyclerView names = shown(sign.getWindow().getDecorView(), R.id.rv_studentsignin, 2);
        assertEquals("小明", text(row(names, 0), R.id.tv_item_studentsignin_name));
        assertEquals(View.VISIBLE, row(names, 1).findViewById(R.id.tv_item_studentsignin_leave).getVisibility());
        click(row(names, 0).findViewById(R.id.ll_item_studentsignin));
        click(sign, R.id.tv_studentsignin_confirm);
        waitUntil(() -> "签到成功".equals(toast()));
        // Row 0 of signInit, the signed learner, now has status 2.
        assertEquals(2, call(s.teacher, "front/classinfo/signInit", "classesInfoId", lesson).getAsJsonArray("obj")
                .get(0).getAsJsonObject().get("status").getAsInt());

        // ending asks for homework first
        click(run, R.id.tv_startclass_begin);
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.tv_pop_account_confirm) != null);
        assertEquals("需先布置作业才能结束", text(dialog().getWindow().getDecorView(), R.id.tv_pop_account_desc));
        click(dialog().findViewById(R.id.tv_pop_account_confirm));
        ArrangeWorkActivity arrange = follow(ArrangeWorkActivity.class);
        // Camera, audio and storage permissions are granted and two cameras, facing 0 and 1, are
        // registered before the recording screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < 2; i++) {
            android.hardware.Camera.CameraInfo camera = new android.hardware.Camera.CameraInfo();
            camera.facing = i;
            ShadowCamera.addCameraInfo(i, camera);
        }
        click(arrange, R.id.tv_arrangework);
        VideoRecordActivity record = follow(VideoRecordActivity.class);
        // Gives the shadow retriever a 72x128 frame at time 0 for the record file path, so reading
        // a frame from that file returns a bitmap.
        ShadowMediaMetadataRetriever.addFrame(Const.RECORD_FILE_PATH, 0, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        click(record, R.id.ll_shoot_record);
        click(record, R.id.ll_shoot_record);
        // The done control is found by its label 完成, since the code looks it up by text rather
        // than by id.
        click(find(record.getWindow().getDecorView(), v -> v instanceof TextView && "完成".equals(((TextView) v).getText().toString())));
        VideoEditActivity edit = follow(VideoEditActivity.class);
        click(edit, R.id.tv_video_edit_next);
        VideoPublishActivity publish = follow(VideoPublishActivity.class);
        ((EditText) publish.findViewById(R.id.et_video_publish_content)).setText("练习转身组合");
        click(publish, R.id.tv_video_publish);
        waitUntil(() -> ShadowToast.showedToast("作业布置成功"));

        ((SmartRefreshLayout) run.findViewById(R.id.srl_startclass)).autoRefresh();
        // Once the refresh shows 查看 on the homework control, homework exists and ending the lesson
        // succeeds.
        waitUntil(() -> "查看".equals(text(run.getWindow().getDecorView(), R.id.tv_startclass_arrange)));
        click(run, R.id.tv_startclass_begin);
        waitUntil(() -> "结束上课".equals(toast()));

        // The ended-lesson lists show 小明 with studentStatus 4 and a homework flag, and 小红, who was
        // on leave, with status 5.
        JsonObject a = obj(s.learnerA, "front/time/getMyTimetableList", "status", 2).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(4, a.get("studentStatus").getAsInt());
        assertTrue(a.get("taskFlag").getAsBoolean());
        JsonObject b = obj(s.learnerB, "front/time/getMyTimetableList", "status", 2).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(5, b.get("studentStatus").getAsInt());
        // The homework text typed on the publish screen is what learners see as the task content.
        assertEquals("练习转身组合", obj(s.learnerA, "front/classinfo/taskList", "classesInfoId", lesson)
                .getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
    }

    /** A teacher's lesson push (relationId as the push sends it, a string) opens that lesson. */
    @Test
    public void teacherLessonPushOpensItsLesson() {
        // Tomorrow's lesson is not yet due, and 小红's leave gives it one learner and one leave.
        Studio s = new Studio();
        int lesson = s.publish(LocalDate.now().plusDays(1), "第四课 律动");
        call(s.learnerB, "front/classinfo/askLeave", "studentId", s.studentB, "classesInfoId", lesson);
        loginAs(s.teacher);
        // The numeric role from baseInfo is stored as UserRole alongside the token and user id.
        SPUtil.setIntInfo("UserRole", obj(s.teacher, "front/user/baseInfo").get("role").getAsInt());
        // The extra is a JSON string whose relationId is quoted, for example lesson 42 gives
        // "relationId":"42", so the string form is what gets parsed.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage("com.obrito.playdance").putExtra("cn.jpush.android.EXTRA",
                        "{\"type\":\"2\",\"msgType\":\"6\",\"relationId\":\"" + lesson + "\"}"));
        // settle lets the broadcast be handled; the intent that handling starts is then used to
        // launch the lesson screen.
        settle();
        TeacherStartClassActivity run = start(TeacherStartClassActivity.class, nextStarted());
        // Two class members minus one on leave gives "1" for the student count and "1" for the
        // leave count.
        waitUntil(() -> "1".equals(text(run.getWindow().getDecorView(), R.id.tv_startclass_studentnum))
                && "1".equals(text(run.getWindow().getDecorView(), R.id.tv_startclass_leavenum)));
        assertEquals("第四课 律动", text(run.getWindow().getDecorView(), R.id.tv_title));
    }

    /** An ended lesson with homework handed in by both learners. */
    static int handedIn(Studio s) {
        // Dated two days back, then begun, given homework and ended through the API, with no
        // screens involved.
        int lesson = s.publish(LocalDate.now().minusDays(2), "第三课 步伐");
        call(s.teacher, "front/classinfo/classBegin", "classesInfoId", lesson);
        call(s.teacher, "front/classinfo/task", "classesInfoId", lesson, "videoUrl", "t.mp4", "picUrl", "t.jpg", "content", "练步伐");
        call(s.teacher, "front/classinfo/classEnd", "classesInfoId", lesson);
        // Each learner's workList gives one work entry whose id is sent as submitWork's taskId.
        for (String learner : new String[]{s.learnerA, s.learnerB}) {
            int work = obj(learner, "front/classinfo/workList", "classesInfoId", lesson).getAsJsonArray("list").get(0)
                    .getAsJsonObject().get("id").getAsInt();
            call(learner, "front/classinfo/submitWork", "taskId", work, "videoUrl", "w.mp4", "picUrl", "w.jpg", "content", "交作业");
        }
        return lesson;
    }

    @Test
    public void reviewHomeworkAndFollowItsStatus() {
        Studio s = new Studio();
        int lesson = handedIn(s);
        // The ended-lesson list holds this lesson only, so lessonOf opens it.
        TeacherStartClassActivity done = lessonOf(s, R.id.tv_classdetail_classend);
        // Switching to the homework tab shows page 1, whose list holds both learners' works.
        click(done, R.id.tv_startclass_worktitle);
        View workPage = ((ViewPager) done.findViewById(R.id.vp_startclass)).getChildAt(1);
        RecyclerView works = shown(workPage, R.id.rv_course_student, 2);
        assertEquals("点评", text(row(works, 0), R.id.tv_coursestudent_btn));
        click(row(works, 0).findViewById(R.id.ll_coursestudent_btn));
        CommentWorkActivity review = follow(CommentWorkActivity.class);
        click(review, R.id.ll_coursestudent_btn);
        // Confirming an empty review is rejected with a toast before the text is filled in.
        click(dialog().findViewById(R.id.tv_workcomment_confirm));
        assertEquals("请输入评价", toast());
        ((EditText) dialog().findViewById(R.id.et_workcomment)).setText("步伐很稳");
        click(dialog().findViewById(R.id.tv_workcomment_confirm));
        waitUntil(() -> "点评成功".equals(toast()));

        // the studio's homework screen: one work left to review, on a task set 10 hours ago
        for (Map<String, Object> t : BackendServer.records("task")) {
            if (String.valueOf(lesson).equals(String.valueOf(t.get("classesInfoId")))) {
                t.put("createTime", LocalDateTime.now().minusHours(10).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            }
        }
        // Continues as the head teacher, whose role entry also opens the shop teacher screen.
        loginAs(s.charge);
        click(meTab(), R.id.ll_personal_role);
        ShopTeacherActivity shop = follow(ShopTeacherActivity.class);
        click(shop, R.id.iv_shopteacher_work);
        BrandWorkActivity brandWork = follow(BrandWorkActivity.class);
        View submitted = ((ViewPager) brandWork.findViewById(R.id.vp_brand_work)).getChildAt(1);
        // The submitted tab is selected before waiting on page 1's list.
        brandWork.findViewById(R.id.tv_brand_work_title2).performClick();
        RecyclerView tasks = shown(submitted, R.id.rv_brand_work, 1);
        // Both learners handed in and one work was just reviewed, giving two works and one still
        // to review.
        assertEquals("2个作业  1个待点评", text(row(tasks, 0), R.id.tv_brandwork_desc));
        View assigned = ((ViewPager) brandWork.findViewById(R.id.vp_brand_work)).getChildAt(0);
        // The assigned page's remaining-time text is derived from the backdated createTime; with
        // both works in, none are waiting to be submitted.
        assertEquals("剩余5小时  0人待提交", text(row(shown(assigned, R.id.rv_brand_work, 1), 0), R.id.tv_brandwork_desc));
        // 小红's work, reviewed on screen above, now reports status 4.
        assertEquals(4, obj(s.learnerB, "front/classinfo/workList", "classesInfoId", lesson).getAsJsonArray("list")
                .get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void studentsAndLeaveRecords() {
        Studio s = new Studio();
        int lesson = s.publish(LocalDate.now().plusDays(1), "第四课 跳跃");
        call(s.learnerB, "front/classinfo/askLeave", "studentId", s.studentB, "classesInfoId", lesson);
        // A third account buys a different pack of the same factory but joins no class, so it is
        // listed as a student without a class.
        String late = register(newPhone(), "abc123");
        Studio.buy(late, "小刚", (Integer) BackendServer.put("classes", map("name", "五节卡", "factoryId", s.factoryId)).get("id"));

        loginAs(s.manager);
        click(meTab(), R.id.ll_personal_role);
        ShopManagerActivity shop = follow(ShopManagerActivity.class);
        // Waits until the screen's private id field is nonzero before the students entry is
        // clicked.
        waitUntil(() -> shopIdLoaded(shop));
        click(shop, R.id.ll_shopmanager_students);
        StudentsActivity students = follow(StudentsActivity.class);
        View current = ((ViewPager) students.findViewById(R.id.vp_students)).getChildAt(0);
        // Three students: the late 小刚 in row 0 and 小明 in row 2.
        RecyclerView rv = shown(current, R.id.rv_students, 3);
        assertEquals("小刚", text(row(rv, 0), R.id.tv_item_student_name));
        // Opening a student with no class only shows a toast and starts no screen.
        click(row(rv, 0).findViewById(R.id.ll_item_student));
        assertEquals("该学员暂未加入班级", toast());
        assertEquals("小明", text(row(rv, 2), R.id.tv_item_student_name));
        click(row(rv, 2).findViewById(R.id.ll_item_student));
        StudentDetailActivity detail = follow(StudentDetailActivity.class);
        waitUntil(() -> "小明".equals(text(detail.getWindow().getDecorView(), R.id.tv_class_student_name)));
        assertEquals(s.className, text(detail.getWindow().getDecorView(), R.id.tv_class_student_course));

        // Back on the shop screen, the leave list holds the single leave 小红 asked for.
        click(shop, R.id.iv_shopmanager_leave);
        LeaveOrderActivity leave = follow(LeaveOrderActivity.class);
        RecyclerView leaves = shown(leave.getWindow().getDecorView(), R.id.rv_leave_order, 1);
        assertEquals("小红", text(row(leaves, 0), R.id.tv_leave_order_name));
        assertEquals(s.className, text(row(leaves, 0), R.id.tv_leave_order_course));
    }

    @Test
    public void courseStudents() {
        Studio s = new Studio();
        // The phone-tail suffix keeps the course name distinct for each run.
        String name = "芭蕾" + newPhone().substring(7);
        call(s.manager, "front/course/factoryApply", "name", name, "danceType", "1", "totalClasses", "8", "price", "600");
        // The first entry of the manager's status-1 course list is taken as the new course.
        int course = obj(s.manager, "front/course/myList", "status", 1).getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        for (String token : new String[]{s.learnerA, s.learnerB}) {
            // Each account has exactly one learner profile, created by Studio.buy, so entry 0 is
            // it.
            int learner = call(token, "front/studentSelect/list").getAsJsonArray("obj").get(0).getAsJsonObject().get("id").getAsInt();
            // productType 1 ties this order to the course, with eight classes and no giveAmount.
            BackendServer.put("order", map("userId", obj(token, "front/user/baseInfo").get("userId").getAsInt(),
                    "productType", 1, "productId", course, "status", 2, "totalClasses", 8, "studentId", learner));
        }

        loginAs(s.manager);
        click(meTab(), R.id.ll_personal_role);
        ShopManagerActivity shop = follow(ShopManagerActivity.class);
        ViewPager pager = shop.findViewById(R.id.vp_shopmanager);
        // The third page is selected and settled before its fragment's view is read through the
        // adapter.
        pager.setCurrentItem(2);
        settle();
        View courses = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        RecyclerView mine = shown(((ViewPager) courses.findViewById(R.id.vp_course_mine)).getChildAt(0), R.id.rv_cmine, 1);
        click(row(mine, 0).findViewById(R.id.ll_itemcourseprice));
        ClassDetailActivity detail = follow(ClassDetailActivity.class);
        click(detail, R.id.tv_classdetail_students);
        ClassStudentListActivity list = follow(ClassStudentListActivity.class);
        // Both course buyers are listed, with 小红 first and 小明 second.
        RecyclerView rv = shown(list.getWindow().getDecorView(), R.id.rv_class_student, 2);
        assertEquals("小红", text(row(rv, 0), R.id.tv_item_student_name));
        // 小明's row shows "0/8" for the eight-class course.
        assertEquals("0/8", text(row(rv, 1), R.id.tv_item_student_course));
        click(row(rv, 1).findViewById(R.id.ll_item_student));
        ClassStudentDescActivity desc = follow(ClassStudentDescActivity.class);
        waitUntil(() -> "小明".equals(text(desc.getWindow().getDecorView(), R.id.tv_class_student_name)));
        // 小明 has all eight class hours of the course left.
        assertEquals("8课时", text(desc.getWindow().getDecorView(), R.id.tv_class_student_left));
    }

    @Test
    public void aLessonCannotBeginBeforeItsTime() {
        // Three days ahead is before the lesson's start time, so the screen shows the not-yet-time
        // message and the begin button cannot be clicked.
        Studio s = new Studio();
        s.publish(LocalDate.now().plusDays(3), "第五课");
        TeacherStartClassActivity run = lessonOf(s, R.id.tv_classdetail_classwait);
        waitUntil(() -> "未到上课时间".equals(text(run.getWindow().getDecorView(), R.id.tv_startclass_timetitle)));
        assertFalse(run.findViewById(R.id.tv_startclass_begin).isClickable());
    }

    /**
     * Reads the private int field "id" by reflection and reports whether it has left zero; a
     * missing or unreadable field fails the test with an AssertionError.
     */
    static boolean shopIdLoaded(ShopManagerActivity shop) {
        try {
            java.lang.reflect.Field f = ShopManagerActivity.class.getDeclaredField("id");
            f.setAccessible(true);
            return f.getInt(shop) != 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
