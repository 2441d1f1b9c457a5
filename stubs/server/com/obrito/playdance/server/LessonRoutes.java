/*
 * Part of the backend stand-in: a studio's timetables, running lessons, homework follow-up and students.
 * Lessons are the "classesInfo" records TimetableRoutes describes; here a class group's weekly
 * times ("grades" timeInfo: week 1 Monday .. 7 Sunday, classTime "19:00-20:00") make one unpublished
 * lesson (status 0, no learners) per date and time when a timetable shows that date. Publishing one sets
 * its teacher, title, content and start, and gives each student of the class a "lessonStudent" place
 * (memberId = the student's "brandStudent" record), so the learner's timetable shows it. Running it: 1 to
 * start, 2 in class (shown as 3 once its end time has passed), 4 ended; roll call marks places "signed".
 * "brandStudent" {factoryId, studentId (the learner), userId (the buyer), productName, totalClasses} is a
 * learner who bought class hours at the brand: made from each paid class-hour order ("order" productType 2,
 * status 2) of the brand's packages; a class's studentInfo[{userId}] holds these records' ids.
 */
package com.obrito.playdance.server;

import static com.obrito.playdance.server.BackendServer.find;
import static com.obrito.playdance.server.BackendServer.map;
import static com.obrito.playdance.server.BackendServer.records;
import static com.obrito.playdance.server.BackendServer.url;

import com.google.gson.JsonElement;
import com.obrito.playdance.server.BackendServer.Refused;
import com.obrito.playdance.server.BackendServer.Req;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
class LessonRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Map<Integer, String> STATUS = Map.of(0, "待发布", 1, "待上课", 2, "上课中", 3, "等待布置作业", 4, "已结课");

    static boolean is(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    static int num(Object v) {
        return TimetableRoutes.num(v, 0);
    }

    static String str(Map<String, Object> rec, String key) {
        return rec == null || rec.get(key) == null ? "" : String.valueOf(rec.get(key));
    }

    static Object me(Req r) {
        return r.me().get("id");
    }

    // ===== lessons made from a class's weekly times =====

    /** The class times of a class group on a day of the week. */
    static List<String> times(Map<String, Object> grades, int week) {
        List<String> out = new ArrayList<>();
        for (Object o : (List<Object>) grades.getOrDefault("timeInfo", List.of())) {
            Map<String, Object> w = (Map<String, Object>) o;
            if (num(w.get("week")) != week) continue;
            for (Object t : (List<Object>) w.getOrDefault("timeList", List.of())) {
                for (Object s : (List<Object>) ((Map<String, Object>) t).getOrDefault("timeScope", List.of())) {
                    out.add(String.valueOf(((Map<String, Object>) s).get("classTime")));
                }
            }
        }
        return out;
    }

    /** Makes the unpublished lessons of a running class on a date (once). */
    static void plan(Map<String, Object> grades, LocalDate day) {
        if (num(grades.getOrDefault("status", 1)) != 1) return;
        String date = day.toString();
        for (String t : times(grades, day.getDayOfWeek().getValue())) {
            boolean made = false;
            for (Map<String, Object> info : records("classesInfo")) {
                if (is(info.get("gradesId"), grades.get("id")) && date.equals(info.get("classDate"))
                        && t.equals(info.get("classTime"))) made = true;
            }
            String[] se = t.split("-");
            if (made || se.length != 2) continue;
            BackendServer.put("classesInfo", map("gradesId", grades.get("id"), "teacherId", 0, "classDate", date,
                    "classTime", t, "startTime", date + " " + se[0] + ":00", "endTime", date + " " + se[1] + ":00",
                    "title", "", "content", "", "status", 0));
        }
    }

    static List<Map<String, Object>> brandGrades(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object brand = r.me().get("factoryId");
        for (Map<String, Object> g : records("grades")) {
            if (brand != null && is(brand, g.get("factoryId")) || is(me(r), g.get("chargeId"))) out.add(g);
        }
        return out;
    }

    static void planMonth(List<Map<String, Object>> grades, Req r) {
        LocalDate first = LocalDate.of(r.i("year", 2000), Math.max(1, Math.min(12, r.i("month", 1))), 1);
        for (LocalDate d = first; d.getMonthValue() == first.getMonthValue(); d = d.plusDays(1)) {
            for (Map<String, Object> g : grades) plan(g, d);
        }
    }

    /** A lesson the session user may see and run: of his brand, his class, or taught by him. */
    static boolean visible(Req r, Map<String, Object> info) {
        Map<String, Object> g = find("grades", info.get("gradesId"));
        Object brand = r.me().get("factoryId");
        return is(info.get("teacherId"), me(r)) || g != null && (brand != null && is(brand, g.get("factoryId"))
                || is(me(r), g.get("chargeId")) || is(me(r), g.get("teacherId")));
    }

    static Map<String, Object> lesson(Req r, String param) {
        Map<String, Object> info = find("classesInfo", r.p(param));
        if (info == null || !visible(r, info)) throw new Refused("课程不存在");
        return info;
    }

    static int status(Map<String, Object> info) {
        int s = num(info.get("status"));
        if (s == 2 && LocalDateTime.now().isAfter(LocalDateTime.parse(str(info, "endTime"), TIME))) return 3;
        return s;
    }

    static boolean hasTask(Object lessonId) {
        for (Map<String, Object> t : records("task")) {
            if (is(t.get("classesInfoId"), lessonId)) return true;
        }
        return false;
    }

    /** A lesson as the studio screens read it (TimetableListBean, TeacherCourseBean, TimetableDetailBean). */
    static Map<String, Object> row(Map<String, Object> info, Req r) {
        Map<String, Object> g = find("grades", info.get("gradesId"));
        Map<String, Object> t = find("user", info.get("teacherId"));
        Map<String, Object> out = new LinkedHashMap<>(info);
        String date = str(info, "classDate"), start = str(info, "startTime"), end = str(info, "endTime");
        int status = status(info);
        out.put("status", status);
        out.put("statusStr", STATUS.get(status));
        out.put("classesInfoId", info.get("id"));
        out.put("classTime", start.substring(11, 16) + "-" + end.substring(11, 16));
        out.put("weekStr", TimetableRoutes.WEEK[LocalDate.parse(date).getDayOfWeek().getValue() - 1]);
        out.put("name", str(g, "name"));
        out.put("gradesName", str(g, "name"));
        out.put("factoryId", g == null ? 0 : num(g.get("factoryId")));
        out.put("picUrl", url(str(g, "picUrl")));
        out.put("picFullUrl", out.get("picUrl"));
        out.put("gradesPic", out.get("picUrl"));
        out.put("classContent", str(info, "content"));
        out.put("taskFlag", hasTask(info.get("id")));
        out.put("teacherName", str(t, "nickName"));
        out.put("teacherNickName", str(t, "nickName"));
        out.put("teacherPic", t == null ? "" : url(t.get("picUrl")));
        out.put("contactPhone", str(t, "phone"));
        out.put("danceType", BackendServer.optionName("danceType", str(g, "danceType")));
        out.put("costTime", str(g, "minutes"));
        Map<String, Object> room = g == null ? null : find("danceroom", g.get("danceroomId"));
        out.put("address", str(room, "name"));
        out.putAll(map("distance", 0.0, "commentFlag", false, "studentId", 0, "studentName", "", "studentNickname", "",
                "studentStatus", 0, "videoId", 0, "videoUrl", "", "updateTime", str(info, "createTime")));
        return out;
    }

    static List<Map<String, Object>> onDate(Req r, String date, Object gradesId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> info : records("classesInfo")) {
            if (date.equals(info.get("classDate")) && (gradesId == null ? visible(r, info) : is(gradesId, info.get("gradesId")))) {
                out.add(row(info, r));
            }
        }
        out.sort((a, b) -> str(a, "startTime").compareTo(str(b, "startTime")));
        return out;
    }

    // ===== timetables =====

    /** front/time/gradesTimetable {gradesId, year, month}: days with lessons, 1 when all are published. */
    static Object gradesMarks(Req r) {
        Map<String, Object> g = find("grades", r.p("gradesId"));
        if (g == null) throw new Refused("班级不存在");
        planMonth(List.of(g), r);
        Map<String, Map<String, Object>> days = new LinkedHashMap<>();
        String prefix = String.format("%04d-%02d-", r.i("year", 0), r.i("month", 0));
        for (Map<String, Object> info : records("classesInfo")) {
            String date = str(info, "classDate");
            if (!is(info.get("gradesId"), g.get("id")) || !date.startsWith(prefix)) continue;
            Map<String, Object> day = days.computeIfAbsent(date, k -> map("date", k, "hasClasses", 1, "hasPublsh", 1));
            if (num(info.get("status")) == 0) day.put("hasPublsh", 0);
        }
        return map("timetableList", new ArrayList<>(days.values()));
    }

    /** front/time/totalTimetable: the brand's days are marked once its classes' lessons of the month exist. */
    static Object totalMarks(Req r) {
        if (r.p("flag").equals("0")) planMonth(brandGrades(r), r);
        return TimetableRoutes.monthMarks(r);
    }

    static Object toPublishList(Req r) {
        Map<String, Object> g = find("grades", r.p("gradesId"));
        if (g == null) throw new Refused("班级不存在");
        plan(g, LocalDate.parse(r.p("classDate")));
        return onDate(r, r.p("classDate"), g.get("id"));
    }

    /** front/time/getTimetableByDate {classDate}: the lessons of the user's brand and classes that day. */
    static Object byDate(Req r) {
        for (Map<String, Object> g : brandGrades(r)) plan(g, LocalDate.parse(r.p("classDate")));
        return onDate(r, r.p("classDate"), null);
    }

    /** front/time/publishGradesTimetable {id, teacherId, classDate, title, content, studentTotal, beginTime}. */
    static Object publish(Req r) {
        Map<String, Object> info = lesson(r, "id");
        if (num(info.get("status")) != 0) throw new Refused("该课程已发布");
        if (r.i("teacherId", 0) == 0) throw new Refused("请选择导师");
        if (r.p("title").isEmpty()) throw new Refused("请输入标题");
        if (r.p("content").isEmpty()) throw new Refused("请输入内容");
        String[] se = str(info, "classTime").split("-");
        LocalDateTime start = r.p("beginTime").isEmpty() ? LocalDateTime.parse(str(info, "startTime"), TIME)
                : LocalDateTime.parse(r.p("beginTime"), TIME);
        Duration length = Duration.between(LocalTime.parse(se[0]), LocalTime.parse(se[1]));
        info.putAll(map("teacherId", r.i("teacherId", 0), "title", r.p("title"), "content", r.p("content"),
                "studentTotal", r.i("studentTotal", 0), "startTime", start.format(TIME),
                "endTime", start.plus(length).format(TIME), "status", 1));
        Map<String, Object> g = find("grades", info.get("gradesId"));
        for (Object o : (List<Object>) g.getOrDefault("studentInfo", List.of())) {
            Map<String, Object> member = find("brandStudent", ((Map<String, Object>) o).get("userId"));
            if (member == null) continue;
            BackendServer.put("lessonStudent", map("classesInfoId", info.get("id"), "studentId", member.get("studentId"),
                    "userId", member.get("userId"), "memberId", member.get("id"), "studentStatus", 1, "signed", false));
            ChatRoutes.lessonNotice(info, 1, "课程发布", r.p("title") + "将于" + start.format(TIME) + "上课", member.get("userId"));
        }
        ChatRoutes.lessonNotice(info, 1, "课程发布", "您有一节新课：" + r.p("title") + "，" + start.format(TIME) + "上课",
                info.get("teacherId"));
        return null;
    }

    // ===== running a lesson =====

    /** front/time/timetableList {gradesId | courseId, status 5 to come and running, 4 ended}. */
    static Object timetableList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> info : records("classesInfo")) {
            boolean of = !r.p("gradesId").isEmpty() ? is(r.p("gradesId"), info.get("gradesId")) : is(r.p("courseId"), info.get("courseId"));
            int s = num(info.get("status"));
            if (!of || s == 0 || (s == 4) != r.p("status").equals("4") || !visible(r, info)) continue;
            out.add(row(info, r));
        }
        out.sort((a, b) -> str(a, "startTime").compareTo(str(b, "startTime")));
        return BackendServer.page(r, out);
    }

    static Object detail(Req r) {
        return row(lesson(r, "classesInfoId"), r);
    }

    static Map<String, Object> taught(Req r) {
        Map<String, Object> info = lesson(r, "classesInfoId");
        if (!is(info.get("teacherId"), me(r))) throw new Refused("只有本节课的导师可以操作");
        return info;
    }

    static List<Map<String, Object>> places(Object lessonId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : records("lessonStudent")) {
            if (is(s.get("classesInfoId"), lessonId)) out.add(s);
        }
        return out;
    }

    static Object begin(Req r) {
        Map<String, Object> info = taught(r);
        if (num(info.get("status")) != 1) throw new Refused("课程已开始");
        if (LocalDateTime.parse(str(info, "startTime"), TIME).minusMinutes(5).isAfter(LocalDateTime.now())) {
            throw new Refused("未到上课时间");
        }
        info.put("status", 2);
        for (Map<String, Object> s : places(info.get("id"))) {
            if (num(s.get("studentStatus")) == 1) s.put("studentStatus", 2);
            ChatRoutes.lessonNotice(info, 10, "上课提醒", str(info, "title") + "开始上课了", s.get("userId"));
        }
        Map<String, Object> g = find("grades", info.get("gradesId"));
        ChatRoutes.lessonNotice(info, 10, "上课提醒", str(info, "title") + "开始上课了", g == null ? null : g.get("chargeId"));
        return null;
    }

    static Object end(Req r) {
        Map<String, Object> info = taught(r);
        if (num(info.get("status")) != 2) throw new Refused("课程未开始");
        if (!hasTask(info.get("id"))) throw new Refused("需先布置作业才能结束");
        info.put("status", 4);
        for (Map<String, Object> s : places(info.get("id"))) {
            if (num(s.get("studentStatus")) != 5) s.put("studentStatus", Boolean.TRUE.equals(s.get("signed")) ? 4 : 6);
        }
        return null;
    }

    static String learnerName(Map<String, Object> place) {
        Map<String, Object> l = find("learner", place.get("studentId"));
        return l != null ? str(l, "name") : str(find("user", place.get("userId")), "nickName");
    }

    /** front/classinfo/signInit: {id (the place), memberId, name, status 1 absent / 2 signed / 3 on leave}. */
    static Object signInit(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : places(lesson(r, "classesInfoId").get("id"))) {
            int st = num(s.get("studentStatus")) == 5 ? 3 : Boolean.TRUE.equals(s.get("signed")) ? 2 : 1;
            out.add(map("id", s.get("id"), "memberId", num(s.get("memberId")), "name", learnerName(s), "status", st,
                    "choose", false));
        }
        return out;
    }

    /** front/classinfo/signIn (JSON signInList[{id, memberId}]): those listed are present, the others not. */
    static Object signIn(Req r) {
        List<String> present = new ArrayList<>();
        JsonElement list = r.json == null ? null : r.json.get("signInList");
        for (JsonElement e : list == null ? new com.google.gson.JsonArray() : list.getAsJsonArray()) {
            present.add(e.getAsJsonObject().get("id").getAsString());
        }
        Map<String, Object> info = null;
        for (Map<String, Object> s : records("lessonStudent")) {
            if (present.contains(String.valueOf(s.get("id")))) info = find("classesInfo", s.get("classesInfoId"));
        }
        if (info == null) throw new Refused("请选择签到学员");
        if (!is(info.get("teacherId"), me(r))) throw new Refused("只有本节课的导师可以操作");
        if (num(info.get("status")) != 2) throw new Refused("开始上课后才能签到");
        for (Map<String, Object> s : places(info.get("id"))) {
            s.put("signed", num(s.get("studentStatus")) != 5 && present.contains(String.valueOf(s.get("id"))));
        }
        return null;
    }

    /** front/classinfo/studentList {classesInfoId, status 2 attending / 3 on leave}. */
    static Object studentList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : places(lesson(r, "classesInfoId").get("id"))) {
            if ((num(s.get("studentStatus")) == 5) != r.p("status").equals("3")) continue;
            out.add(map("id", s.get("id"), "studentId", s.get("studentId"), "name", learnerName(s), "studentNickname",
                    learnerName(s), "studentStatus", num(s.get("studentStatus")), "updateTime", ""));
        }
        return BackendServer.page(r, out);
    }

    /** front/experCourse/start and end {id}: the trial lesson's teacher runs it (status 1, 2, 3). */
    static BackendServer.Op trial(int from, int to) {
        return r -> {
            Map<String, Object> c = find("trialCourses", r.p("id"));
            if (c == null || !is(c.get("teacherId"), me(r))) throw new Refused("课程不存在");
            if (num(c.get("status")) != from) throw new Refused(from == 1 ? "课程已开始" : "课程未开始");
            c.put("status", to);
            return null;
        };
    }

    // ===== homework follow-up =====

    static boolean keep(Req r, Map<String, Object> info) {
        Map<String, Object> g = find("grades", info.get("gradesId"));
        boolean any = false;
        for (String[] f : new String[][]{{"factoryId", "factoryId"}, {"chargeId", "chargeId"}}) {
            if (r.p(f[0]).isEmpty()) continue;
            any = true;
            if (g == null || !is(r.p(f[0]), g.get(f[1]))) return false;
        }
        if (!r.p("teacherId").isEmpty()) {
            any = true;
            if (!is(r.p("teacherId"), info.get("teacherId"))) return false;
        }
        return any || visible(r, info);
    }

    /** front/classinfo/workTotalList (every task) and workSubmitList (tasks with works handed in). */
    static BackendServer.Op taskList(boolean handedIn) {
        return r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            int toSubmit = 0, toComment = 0;
            for (Map<String, Object> t : records("task")) {
                Map<String, Object> info = find("classesInfo", t.get("classesInfoId"));
                if (info == null || !keep(r, info)) continue;
                Map<String, Object> g = find("grades", info.get("gradesId"));
                List<Map<String, Object>> works = new ArrayList<>();
                int submit = 0, comment = 0;
                for (Map<String, Object> w : records("work")) {
                    if (!is(w.get("taskId"), t.get("id"))) continue;
                    int s = num(w.get("status"));
                    if (s < 3) submit++;
                    if (s == 3) comment++;
                    if (handedIn && s < 3) continue;
                    Map<String, Object> u = find("user", w.get("userId"));
                    works.add(map("id", w.get("id"), "status", s, "studentNickname", str(u, "nickName"),
                            "studentPicUrl", u == null ? "" : url(u.get("picUrl")), "videoId", num(w.get("videoId")),
                            "workPic", url(str(w, "picUrl"))));
                }
                toSubmit += submit;
                toComment += comment;
                if (handedIn && works.isEmpty()) continue;
                Map<String, Object> teacher = find("user", info.get("teacherId"));
                out.add(0, map("taskId", num(t.get("videoId")), "teacherNickName", str(teacher, "nickName"),
                        "teacherPic", teacher == null ? "" : url(teacher.get("picUrl")),
                        "chargeNickName", g == null ? "" : str(find("user", g.get("chargeId")), "nickName"),
                        "courseName", str(g, "name"), "type", 2, "createTime", str(t, "createTime"),
                        "toSubmit", submit, "toComment", comment, "workList", works));
            }
            return map("page", BackendServer.page(r, out), "total", out.size(), "toSubmitTotal", toSubmit,
                    "toCommentTotal", toComment);
        };
    }

    /** front/classinfo/workDetail {id}: a work with its task, for the studio. */
    static Object workDetail(Req r) {
        Map<String, Object> w = find("work", r.p("id"));
        Map<String, Object> info = w == null ? null : find("classesInfo", w.get("classesInfoId"));
        if (info == null || !visible(r, info)) throw new Refused("作业不存在");
        Map<String, Object> t = find("task", w.get("taskId"));
        Map<String, Object> g = find("grades", info.get("gradesId"));
        Map<String, Object> u = find("user", w.get("userId"));
        return map("chargeName", g == null ? "" : str(find("user", g.get("chargeId")), "nickName"),
                "classInfo", str(info, "title"), "gradesName", str(g, "name"), "studentName", str(u, "nickName"),
                "studentPhone", str(u, "phone"), "studentPic", u == null ? "" : url(u.get("picUrl")),
                "taskId", num(t.get("videoId")), "taskPic", url(str(t, "picUrl")), "taskTime", str(t, "createTime"),
                "teacherName", str(find("user", info.get("teacherId")), "nickName"), "userId", num(w.get("userId")),
                "workId", num(w.get("videoId")), "workPic", url(str(w, "picUrl")), "workTime", str(w, "updateTime"));
    }

    // ===== students and leave =====

    /** A paid class-hour order of one of the brand's packages. */
    static boolean paidAt(Map<String, Object> o, Object factoryId) {
        Map<String, Object> p = find("classes", o.get("productId"));
        return num(o.get("productType")) == 2 && num(o.get("status")) == 2 && p != null && is(p.get("factoryId"), factoryId);
    }

    /** A student's renewals (续课): his paid class-hour orders at the brand after his first purchase. */
    static List<Map<String, Object>> renewals(Map<String, Object> member) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : records("order")) {
            if (paidAt(o, member.get("factoryId")) && is(o.get("studentId"), member.get("studentId"))
                    && CoursesRoutes.first(o) == 0) out.add(o);
        }
        return out;
    }

    /** Makes the brand's students from its paid class-hour orders. */
    static List<Map<String, Object>> members(Object factoryId) {
        for (Map<String, Object> o : records("order")) {
            Map<String, Object> p = find("classes", o.get("productId"));
            if (!paidAt(o, factoryId)) continue;
            boolean known = false;
            for (Map<String, Object> m : records("brandStudent")) {
                if (is(m.get("factoryId"), factoryId) && is(m.get("studentId"), o.get("studentId"))) known = true;
            }
            if (!known) BackendServer.put("brandStudent", map("factoryId", factoryId, "studentId", o.get("studentId"),
                    "userId", o.get("userId"), "productName", str(p, "name"),
                    "totalClasses", num(o.get("totalClasses")) + num(o.get("giveAmount"))));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : records("brandStudent")) {
            if (is(m.get("factoryId"), factoryId)) out.add(m);
        }
        return out;
    }

    static List<Map<String, Object>> classesOf(Map<String, Object> member) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : records("grades")) {
            for (Object o : (List<Object>) g.getOrDefault("studentInfo", List.of())) {
                if (is(((Map<String, Object>) o).get("userId"), member.get("id"))) out.add(g);
            }
        }
        return out;
    }

    /** Counts of a student's lessons: [attended (ended, not on leave), on leave]. */
    static int[] lessons(Map<String, Object> member) {
        int[] n = new int[2];
        for (Map<String, Object> s : records("lessonStudent")) {
            Map<String, Object> info = find("classesInfo", s.get("classesInfoId"));
            if (!is(s.get("memberId"), member.get("id")) || info == null) continue;
            if (num(s.get("studentStatus")) == 5) n[1]++;
            else if (num(info.get("status")) == 4) n[0]++;
        }
        return n;
    }

    static int age(Map<String, Object> learner) {
        try {
            return Period.between(LocalDate.parse(str(learner, "birthday")), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A student as StudentListBean reads it; studentId is 0 until the student is in a class. */
    static Map<String, Object> memberRow(Map<String, Object> m) {
        Map<String, Object> u = find("user", m.get("userId"));
        Map<String, Object> l = find("learner", m.get("studentId"));
        int total = num(m.get("totalClasses")), used = lessons(m)[0];
        String name = l == null ? str(u, "nickName") : str(l, "name");
        return map("id", m.get("id"), "studentId", classesOf(m).isEmpty() ? 0 : m.get("id"), "name", name,
                "studentName", name, "picUrl", u == null ? "" : url(u.get("picUrl")), "studentPic",
                u == null ? "" : url(u.get("picUrl")), "productName", str(m, "productName"), "totalClasses", total,
                "reaminClasses", total - used, "usedClasses", used, "useableClasses", total - used,
                "gradesAmunt", classesOf(m).size(), "type", 2, "createTime", str(m, "createTime"), "choose", false);
    }

    /**
     * factoryStudentList {factoryId, status 1 learning / 2 graduated, minAge, maxAge}, searchStudentList {userId}
     * and a class's student picker, grades/studentSelect {factoryId, status 1 in a class / 2 in none, sex 0 女 /
     * 1 男, minAge, maxAge (-1 all), searchName}.
     */
    static Object studentList(Req r, boolean byUser, boolean pick) {
        Object brand = r.p("factoryId").isEmpty() || r.p("factoryId").equals("0") ? r.me().get("factoryId") : r.p("factoryId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : members(brand)) {
            Map<String, Object> row = memberRow(m);
            Map<String, Object> l = find("learner", m.get("studentId"));
            int a = age(l);
            boolean on = num(row.get(pick ? "gradesAmunt" : "reaminClasses")) > 0;
            if (byUser && !is(m.get("userId"), r.p("userId"))) continue;
            if (r.p("status").equals("1") && !on || r.p("status").equals("2") && on) continue;
            if (!r.p("minAge").isEmpty() && r.i("maxAge", 200) >= 0 && (a < r.i("minAge", 0) || a > r.i("maxAge", 200))) continue;
            if (!r.p("sex").isEmpty() && r.i("sex", 1) != (l == null ? 1 : num(l.get("sex")))) continue;
            if (!str(row, "name").contains(r.p("searchName"))) continue;
            out.add(0, row);
        }
        return BackendServer.page(r, out);
    }

    static Object gradesStudents(Req r) {
        Map<String, Object> g = find("grades", r.p("gradesId"));
        if (g == null) throw new Refused("班级不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<Object>) g.getOrDefault("studentInfo", List.of())) {
            Map<String, Object> m = find("brandStudent", ((Map<String, Object>) o).get("userId"));
            if (m != null) out.add(memberRow(m));
        }
        return BackendServer.page(r, out);
    }

    /** front/student/gradesStudentDetail {id}: a student's class hours and lessons (StudentDetailBean). */
    static Object studentDetail(Req r) {
        Map<String, Object> m = find("brandStudent", r.p("id"));
        if (m == null) throw new Refused("学员不存在");
        Map<String, Object> row = memberRow(m);
        Map<String, Object> l = find("learner", m.get("studentId"));
        Map<String, Object> u = find("user", m.get("userId"));
        List<String> names = new ArrayList<>();
        for (Map<String, Object> g : classesOf(m)) names.add(str(g, "name"));
        int[] n = lessons(m);
        boolean learning = num(row.get("reaminClasses")) > 0;
        return map("age", age(l), "attendClass", n[0], "buyId", num(m.get("userId")), "buyTotal", row.get("totalClasses"),
                "costCourse", n[0], "costTotal", n[0], "createTime", str(m, "createTime"), "gradesOrCourseName",
                String.join("、", names), "loseClasss", n[1], "phone", str(u, "phone"), "remainClass", row.get("reaminClasses"),
                "sex", l == null ? 1 : num(l.get("sex")), "statusStr", learning ? "学习中" : "已毕业",
                "studentName", row.get("name"), "studentPic", row.get("picUrl"));
    }

    /** front/classinfo/leaveList: the leave asked for the lessons the user may see, newest first. */
    static Object leaveList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : records("lessonStudent")) {
            Map<String, Object> info = find("classesInfo", s.get("classesInfoId"));
            if (num(s.get("studentStatus")) != 5 || info == null || !visible(r, info)) continue;
            Map<String, Object> u = find("user", s.get("userId"));
            out.add(0, map("name", learnerName(s), "gradesName", str(find("grades", info.get("gradesId")), "name"),
                    "picUrl", u == null ? "" : url(u.get("picUrl")), "time", str(info, "startTime")));
        }
        return BackendServer.page(r, out);
    }

    // ===== a course's students: its paid course orders ("order" productType 1, productId = the course) =====

    /** [attended, on leave] of a course order's learner in the course's lessons. */
    static int[] courseLessons(Map<String, Object> o) {
        int[] n = new int[2];
        for (Map<String, Object> s : records("lessonStudent")) {
            Map<String, Object> info = find("classesInfo", s.get("classesInfoId"));
            if (!is(s.get("studentId"), o.get("studentId")) || info == null || !is(info.get("courseId"), o.get("productId"))) continue;
            if (num(s.get("studentStatus")) == 5) n[1]++;
            else if (num(info.get("status")) == 4) n[0]++;
        }
        return n;
    }

    /** A course order as StudentListBean reads it (id = the order). */
    static Map<String, Object> courseRow(Map<String, Object> o) {
        Map<String, Object> u = find("user", o.get("userId"));
        Map<String, Object> l = find("learner", o.get("studentId"));
        int total = num(o.get("totalClasses")), used = courseLessons(o)[0];
        String name = l == null ? str(u, "nickName") : str(l, "name"), pic = u == null ? "" : url(u.get("picUrl"));
        return map("id", o.get("id"), "studentId", num(o.get("studentId")), "name", name, "studentName", name,
                "picUrl", pic, "studentPic", pic, "productName", str(find("course", o.get("productId")), "name"),
                "totalClasses", total, "reaminClasses", total - used, "usedClasses", used, "useableClasses", total - used,
                "gradesAmunt", 0, "type", 1, "createTime", str(o, "createTime"), "choose", false);
    }

    /** front/student/courseStudentList {courseId}: the learners of the course's paid orders, newest first. */
    static Object courseStudents(Req r) {
        if (find("course", r.p("courseId")) == null) throw new Refused("课程不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : records("order")) {
            if (num(o.get("productType")) == 1 && num(o.get("status")) == 2 && is(o.get("productId"), r.p("courseId"))) {
                out.add(0, courseRow(o));
            }
        }
        return BackendServer.page(r, out);
    }

    /** front/student/courseStudentDetail {id (the order)}: the learner's hours in the course (StudentDetailBean). */
    static Object courseStudentDetail(Req r) {
        Map<String, Object> o = find("order", r.p("id"));
        if (o == null || num(o.get("productType")) != 1) throw new Refused("学员不存在");
        Map<String, Object> row = courseRow(o);
        Map<String, Object> l = find("learner", o.get("studentId"));
        int[] n = courseLessons(o);
        return map("age", age(l), "attendClass", n[0], "buyId", num(o.get("userId")), "buyTotal", row.get("totalClasses"),
                "costCourse", n[0], "costTotal", n[0], "createTime", str(o, "createTime"), "gradesOrCourseName",
                row.get("productName"), "loseClasss", n[1], "phone", str(find("user", o.get("userId")), "phone"),
                "remainClass", row.get("reaminClasses"), "sex", l == null ? 1 : num(l.get("sex")), "statusStr",
                num(row.get("reaminClasses")) > 0 ? "学习中" : "已毕业", "studentName", row.get("name"), "studentPic",
                row.get("picUrl"));
    }
}
