/*
 * Part of the backend stand-in: a learner's timetable. The lessons are the ones a studio publishes:
 * "classesInfo" records {gradesId, teacherId, classDate yyyy-MM-dd, startTime and endTime yyyy-MM-dd HH:mm:ss,
 * title, content, status: 1 to start, 2 in class, 4 ended}; each learner's place in a lesson is a
 * "lessonStudent" record {classesInfoId, studentId, userId (the learner), studentStatus: 1 to attend, 5 on
 * leave, taskFlag, commentFlag}. Class name, picture, dance type and length come from the lesson's "grades"
 * record, the teacher's name, picture and phone from the teacher's user.
 *
 * A learner's classes are the "grades" of his lessons (learning while a lesson is still to come, graduated
 * after). Course hours: paid class-hour orders ("order", productType 2, status 2, of a
 * "classes" product) add totalClasses (bought) and giveAmount (given); each ended lesson attended (not on
 * leave) spends the class's costClasses (1 when unset). "My courses" are the paid course orders
 * (productType 1) of a "course" product. Homework: the lesson's teacher sets a "task" (with its
 * video), which makes a "work" {taskId, classesInfoId, gradesId, studentId, userId, status 1 set, 3 handed
 * in, 4 graded} for each learner of the lesson; handing in and the video go in one step, the grade after.
 */
package com.obrito.playdance.server;

import static com.obrito.playdance.server.BackendServer.find;
import static com.obrito.playdance.server.BackendServer.map;
import static com.obrito.playdance.server.BackendServer.records;
import static com.obrito.playdance.server.BackendServer.url;

import com.obrito.playdance.server.BackendServer.Refused;
import com.obrito.playdance.server.BackendServer.Req;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
class TimetableRoutes {

    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /** The learner's place in a lesson; refused unless it is the session user's. */
    static Map<String, Object> place(Req r, String lessonParam) {
        for (Map<String, Object> s : records("lessonStudent")) {
            if (String.valueOf(s.get("classesInfoId")).equals(r.p(lessonParam))
                    && String.valueOf(s.get("studentId")).equals(r.p("studentId"))
                    && String.valueOf(s.get("userId")).equals(String.valueOf(r.me().get("id")))) return s;
        }
        throw new Refused("课程不存在");
    }

    /** A lesson as the learner reads it (TeacherCourseBean and TimetableDetailBean items). */
    static Map<String, Object> lesson(Map<String, Object> place, Req r) {
        Map<String, Object> info = find("classesInfo", place.get("classesInfoId"));
        Map<String, Object> grades = find("grades", info.get("gradesId"));
        Map<String, Object> teacher = find("user", info.get("teacherId"));
        Map<String, Object> out = new LinkedHashMap<>(map("title", "", "content", "", "classDate", "",
                "startTime", "", "endTime", "", "status", 1));
        out.putAll(info);
        String date = String.valueOf(out.get("classDate"));
        String start = String.valueOf(out.get("startTime")), end = String.valueOf(out.get("endTime"));
        out.put("weekStr", date.isEmpty() ? "" : WEEK[LocalDate.parse(date).getDayOfWeek().getValue() - 1]);
        out.put("classTime", start.length() < 16 ? "" : start.substring(11, 16) + "-" + end.substring(11, 16));
        out.put("classContent", out.get("content"));
        out.put("studentId", place.get("studentId"));
        out.put("studentStatus", place.getOrDefault("studentStatus", 1));
        out.put("taskFlag", place.getOrDefault("taskFlag", false));
        out.put("commentFlag", place.getOrDefault("commentFlag", false));
        out.put("gradesName", grades == null ? "" : grades.getOrDefault("name", ""));
        out.put("name", out.get("gradesName"));
        out.put("picUrl", grades == null ? "" : grades.getOrDefault("picUrl", ""));
        out.put("picFullUrl", url(out.get("picUrl")));
        out.put("danceType", grades == null ? "" : String.valueOf(grades.getOrDefault("danceType", "")));
        out.put("costTime", grades == null ? "" : String.valueOf(grades.getOrDefault("minutes", "")));
        Map<String, Object> room = grades == null ? null : find("danceroom", grades.get("danceroomId"));
        out.put("address", room == null ? "" : room.getOrDefault("detailAddress", ""));
        out.put("distance", 0.0);
        Map<String, Object> t = teacher == null ? map() : BackendServer.view("user", teacher, r);
        out.put("teacherId", info.get("teacherId"));
        out.put("teacherName", t.getOrDefault("nickName", ""));
        out.put("teacherNickName", t.getOrDefault("nickName", ""));
        out.put("teacherPic", t.getOrDefault("picUrl", ""));
        out.put("contactPhone", t.getOrDefault("phone", ""));
        out.put("studentName", r.me().get("nickName"));
        out.put("studentNickname", r.me().get("nickName"));
        return out;
    }

    /** front/time/getMyTimetableList: status 1 the lessons to come, 2 those ended; earliest first. */
    static Object myList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : records("lessonStudent")) {
            if (!String.valueOf(s.get("userId")).equals(String.valueOf(r.me().get("id")))) continue;
            Map<String, Object> l = lesson(s, r);
            if ((Integer.valueOf(4).equals(l.get("status")) ? "2" : "1").equals(r.p("status"))) out.add(l);
        }
        out.sort((a, b) -> String.valueOf(a.get("startTime")).compareTo(String.valueOf(b.get("startTime"))));
        return BackendServer.page(r, out);
    }

    static Object detail(Req r) {
        return lesson(place(r, "classesInfoId"), r);
    }

    static Object askLeave(Req r) {
        Map<String, Object> s = place(r, "classesInfoId");
        if (!Integer.valueOf(1).equals(s.getOrDefault("studentStatus", 1))
                || !Integer.valueOf(1).equals(find("classesInfo", s.get("classesInfoId")).get("status"))) {
            throw new Refused("当前课程不可请假");
        }
        s.put("studentStatus", 5);
        Map<String, Object> info = find("classesInfo", s.get("classesInfoId")), g = find("grades", info.get("gradesId"));
        ChatRoutes.lessonNotice(info, 3, "请假", LessonRoutes.learnerName(s) + "请假：" + info.getOrDefault("title", ""),
                info.get("teacherId"), g == null ? null : g.get("chargeId"));
        return null;
    }

    /** front/comment/publishComment: once per learner, on an ended lesson; scores 1 to 5. */
    static Object comment(Req r) {
        Map<String, Object> s = place(r, "classesinfoId");
        if (!Integer.valueOf(4).equals(find("classesInfo", s.get("classesInfoId")).get("status"))) {
            throw new Refused("课程结束后才可评价");
        }
        if (Boolean.TRUE.equals(s.get("commentFlag"))) throw new Refused("已评价过该课程");
        if (r.p("teacherComment").isEmpty() || r.p("danceroomComment").isEmpty()) throw new Refused("请输入评价内容");
        s.put("commentFlag", true);
        s.put("comment", map("teacher", map("score", r.i("teacherScore", 5), "content", r.p("teacherComment")),
                "danceroom", map("score", r.i("danceroomScore", 5), "content", r.p("danceroomComment"))));
        return null;
    }

    static Object commentDetail(Req r) {
        Object c = place(r, "classesinfoId").get("comment");
        if (c == null) throw new Refused("暂无评价");
        return c;
    }

    static boolean mine(Map<String, Object> rec, Req r) {
        return String.valueOf(rec.get("userId")).equals(String.valueOf(r.me().get("id")));
    }

    static int num(Object v, int def) {
        try {
            return (int) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ===== classes, course hours, courses =====

    /** front/factory/grades/studentGradesList {status 1 all, 2 learning, 3 graduated}: classes grouped by brand. */
    static Object classes(Req r) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> s : records("lessonStudent")) {
            Map<String, Object> info = find("classesInfo", s.get("classesInfoId"));
            Map<String, Object> grades = info == null ? null : find("grades", info.get("gradesId"));
            if (!mine(s, r) || grades == null) continue;
            Map<String, Object> row = rows.computeIfAbsent(grades.get("id") + ":" + s.get("studentId"), k -> map(
                    "gradesId", grades.get("id"), "studentId", s.get("studentId"), "gradesName", grades.getOrDefault("name", ""),
                    "gradesPic", url(grades.get("picUrl")), "remainClass", 0, "factoryId", grades.getOrDefault("factoryId", 0),
                    "danceType", BackendServer.optionName("danceType", String.valueOf(grades.getOrDefault("danceType", "")))));
            if (num(info.get("status"), 1) != 4 && num(s.get("studentStatus"), 1) != 5) {
                row.put("remainClass", (Integer) row.get("remainClass") + 1);
            }
        }
        Map<String, Map<String, Object>> brands = new LinkedHashMap<>();
        for (Map<String, Object> row : rows.values()) {
            boolean learning = (Integer) row.get("remainClass") > 0;
            row.put("statusStr", learning ? "学习中" : "已毕业");
            if (r.p("status").equals("2") && !learning || r.p("status").equals("3") && learning) continue;
            Object factory = row.get("factoryId");
            Map<String, Object> brand = find("brand", factory);
            brands.computeIfAbsent(String.valueOf(factory), k -> map("factory", map("name", brand == null ? ""
                    : brand.getOrDefault("name", "")), "usableClasses", usable(r, factory), "gradesList", new ArrayList<>()));
            ((List<Object>) brands.get(String.valueOf(factory)).get("gradesList")).add(row);
        }
        return new ArrayList<>(brands.values());
    }

    static Map<String, Object> product(Object id, String... colls) {
        for (String c : colls) {
            Map<String, Object> p = find(c, id);
            if (p != null) return p;
        }
        return null;
    }

    /** The learner's course-hour ledger: {factoryId, costType 1 gained / 2 spent, addType, amount, price, updateTime}. */
    static List<Map<String, Object>> ledger(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : records("order")) {
            if (!mine(o, r) || num(o.get("status"), 0) != 2 || num(o.get("productType"), 0) != 2) continue;
            Map<String, Object> p = find("classes", o.get("productId"));
            Object factory = p == null ? 0 : p.getOrDefault("factoryId", 0);
            String time = String.valueOf(o.getOrDefault("updateTime", o.get("createTime")));
            out.add(map("factoryId", factory, "costType", 1, "addType", 1, "amount", num(o.get("totalClasses"), 0),
                    "price", String.valueOf(o.getOrDefault("actualPrice", 0)), "updateTime", time));
            if (num(o.get("giveAmount"), 0) > 0) {
                out.add(map("factoryId", factory, "costType", 1, "addType", 2, "amount", num(o.get("giveAmount"), 0),
                        "price", "0", "updateTime", time));
            }
        }
        for (Map<String, Object> s : records("lessonStudent")) {
            Map<String, Object> info = find("classesInfo", s.get("classesInfoId"));
            if (!mine(s, r) || info == null || num(info.get("status"), 1) != 4 || num(s.get("studentStatus"), 1) == 5) continue;
            Map<String, Object> grades = find("grades", info.get("gradesId"));
            out.add(map("factoryId", grades == null ? 0 : grades.getOrDefault("factoryId", 0), "costType", 2, "addType", 0,
                    "amount", -num(grades == null ? null : grades.get("costClasses"), 1), "price", "0",
                    "updateTime", String.valueOf(info.get("endTime"))));
        }
        out.sort((a, b) -> String.valueOf(b.get("updateTime")).compareTo(String.valueOf(a.get("updateTime"))));
        return out;
    }

    static int usable(Req r, Object factory) {
        int sum = 0;
        for (Map<String, Object> e : ledger(r)) {
            if (String.valueOf(e.get("factoryId")).equals(String.valueOf(factory))) sum += (Integer) e.get("amount");
        }
        return sum;
    }

    /** front/classes/courseLogList {costType}: the ledger's entries of that kind by month, newest first. */
    static Object courseLog(Req r) {
        Map<String, Map<String, Object>> months = new LinkedHashMap<>();
        for (Map<String, Object> e : ledger(r)) {
            if (!String.valueOf(e.get("costType")).equals(r.p("costType"))) continue;
            String t = String.valueOf(e.get("updateTime"));
            String month = t.length() < 7 ? "" : t.substring(0, 4) + "年" + t.substring(5, 7) + "月";
            months.computeIfAbsent(month, k -> map("month", k, "list", new ArrayList<>()));
            ((List<Object>) months.get(month).get("list")).add(map("addType", e.get("addType"), "amount", e.get("amount"),
                    "price", e.get("price"), "updateTime", t, "money", "0", "remark", ""));
        }
        return new ArrayList<>(months.values());
    }

    /** front/course/myOrderList {status "" all, 4 learning, 5 graduated, 6 cancelled}: the courses bought. */
    static Object myCourses(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : records("order")) {
            Map<String, Object> p = find("course", o.get("productId"));
            if (!mine(o, r) || num(o.get("productType"), 0) != 1 || p == null) continue;
            int status = num(o.get("status"), 1), left = num(o.get("totalClasses"), 0) - num(o.get("usedClasses"), 0);
            String kind = status == 2 ? (left > 0 ? "4" : "5") : status == 10 || status >= 3 && status <= 8 ? "6" : "";
            if (kind.isEmpty() || !r.p("status").isEmpty() && !r.p("status").equals(kind)) continue;
            Map<String, Object> item = BackendServer.view("course", p, r);
            int learners = 0;
            for (Map<String, Object> other : records("order")) {
                if (String.valueOf(other.get("productId")).equals(String.valueOf(o.get("productId"))) && num(other.get("status"), 0) == 2) learners++;
            }
            item.put("studentId", o.getOrDefault("studentId", 0));
            item.put("studentTotal", learners);
            item.put("totalClasses", left);
            out.add(0, item);
        }
        return BackendServer.page(r, out);
    }

    // ===== the learner's calendar =====

    /** front/time/totalTimetable {flag 1 my lessons / 0 my brand's, year, month}: the days that have lessons. */
    static Object monthMarks(Req r) {
        String prefix = String.format("%04d-%02d-", r.i("year", 0), r.i("month", 0));
        List<Map<String, Object>> days = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> info : records("classesInfo")) {
            String date = String.valueOf(info.get("classDate"));
            if (!date.startsWith(prefix) || seen.contains(date) || !lessonFor(r, info)) continue;
            seen.add(date);
            days.add(map("date", date, "hasClasses", 1, "hasPublsh", 1));
        }
        return map("timetableList", days);
    }

    static boolean lessonFor(Req r, Map<String, Object> info) {
        if (r.p("flag").equals("0")) {
            Map<String, Object> grades = find("grades", info.get("gradesId"));
            return grades != null && r.me().get("factoryId") != null
                    && String.valueOf(r.me().get("factoryId")).equals(String.valueOf(grades.get("factoryId")));
        }
        for (Map<String, Object> s : records("lessonStudent")) {
            if (mine(s, r) && String.valueOf(s.get("classesInfoId")).equals(String.valueOf(info.get("id")))) return true;
        }
        return false;
    }

    /** front/time/getTimetableListByStudent {classDate}: the learner's lessons that day, earliest first. */
    static Object dayLessons(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : records("lessonStudent")) {
            Map<String, Object> info = find("classesInfo", s.get("classesInfoId"));
            if (!mine(s, r) || info == null || !r.p("classDate").equals(info.get("classDate"))) continue;
            Map<String, Object> l = lesson(s, r);
            Map<String, Object> grades = find("grades", info.get("gradesId"));
            l.put("classesInfoId", info.get("id"));
            l.put("gradesPic", l.get("picFullUrl"));
            l.put("factoryId", grades == null ? 0 : grades.getOrDefault("factoryId", 0));
            out.add(l);
        }
        out.sort((a, b) -> String.valueOf(a.get("startTime")).compareTo(String.valueOf(b.get("startTime"))));
        return map("list", out);
    }

    // ===== homework =====

    static Map<String, Object> video(Req r, String type, String permission) {
        if (r.p("videoUrl").isEmpty()) throw new Refused("请上传视频");
        if (r.p("content").isEmpty()) throw new Refused("请输入内容");
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("userId", r.me().get("id"));
        BackendServer.merge("video", v, r.params);
        v.put("videoType", Integer.valueOf(type));
        v.put("permission", Integer.valueOf(permission));
        v.put("danceType", BackendServer.optionName("danceType", r.p("danceType")));
        return BackendServer.put("video", v);
    }

    static boolean teaches(Req r, Object lessonId) {
        Map<String, Object> info = find("classesInfo", lessonId);
        return info != null && String.valueOf(info.get("teacherId")).equals(String.valueOf(r.me().get("id")));
    }

    /** front/classinfo/task {classesInfoId, videoUrl, picUrl, content}: the lesson's teacher sets homework. */
    static Object task(Req r) {
        if (!teaches(r, r.p("classesInfoId"))) throw new Refused("无权操作");
        Map<String, Object> info = find("classesInfo", r.p("classesInfoId"));
        Map<String, Object> v = video(r, "3", "3");
        Map<String, Object> t = BackendServer.put("task", map("classesInfoId", info.get("id"), "userId", r.me().get("id"),
                "videoId", v.get("id"), "videoUrl", r.p("videoUrl"), "picUrl", r.p("picUrl"), "content", r.p("content")));
        for (Map<String, Object> s : records("lessonStudent")) {
            if (!String.valueOf(s.get("classesInfoId")).equals(String.valueOf(info.get("id")))) continue;
            s.put("taskFlag", true);
            ChatRoutes.lessonNotice(info, 9, "作业提醒", info.getOrDefault("title", "") + "布置了作业", s.get("userId"));
            BackendServer.put("work", map("taskId", t.get("id"), "classesInfoId", info.get("id"), "gradesId",
                    info.get("gradesId"), "courseId", info.getOrDefault("courseId", 0), "studentId", s.get("studentId"),
                    "userId", s.get("userId"), "status", 1, "content", "", "videoId", 0, "videoUrl", "", "picUrl", "",
                    "updateTime", t.get("createTime")));
        }
        return t.get("id");
    }

    /** front/classinfo/taskList {classesInfoId}: the lesson's homework, for its teacher and its learners. */
    static Object tasks(Req r) {
        Map<String, Object> info = find("classesInfo", r.p("classesInfoId"));
        if (info == null) throw new Refused("课程不存在");
        boolean learner = false;
        for (Map<String, Object> s : records("lessonStudent")) {
            if (mine(s, r) && String.valueOf(s.get("classesInfoId")).equals(String.valueOf(info.get("id")))) learner = true;
        }
        if (!learner && !teaches(r, info.get("id"))) throw new Refused("无权操作");
        Map<String, Object> teacher = find("user", info.get("teacherId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : records("task")) {
            if (!String.valueOf(t.get("classesInfoId")).equals(String.valueOf(info.get("id")))) continue;
            Map<String, Object> item = new LinkedHashMap<>(t);
            item.put("videoUrl", url(t.get("videoUrl")));
            item.put("picUrl", url(t.get("picUrl")));
            item.put("teacherName", teacher == null ? "" : teacher.get("nickName"));
            item.put("classContent", info.getOrDefault("content", ""));
            out.add(0, item);
        }
        return BackendServer.page(r, out);
    }

    /** front/classinfo/workList {classesInfoId | gradesId | courseId, studentId}: own work, or all to the teacher. */
    static Object works(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : records("work")) {
            boolean keep = mine(w, r) || teaches(r, w.get("classesInfoId"));
            for (String f : new String[]{"classesInfoId", "gradesId", "courseId", "studentId"}) {
                if (!r.p(f).isEmpty() && !r.p(f).equals("0") && !r.p(f).equals(String.valueOf(w.get(f)))) keep = false;
            }
            if (!keep) continue;
            Map<String, Object> item = new LinkedHashMap<>(w);
            Map<String, Object> u = find("user", w.get("userId"));
            item.put("studentNickname", u == null ? "" : u.get("nickName"));
            Map<String, Object> info = find("classesInfo", w.get("classesInfoId"));
            item.put("classContent", info == null ? "" : info.getOrDefault("content", ""));
            item.put("videoUrl", url(w.get("videoUrl")));
            item.put("picUrl", url(w.get("picUrl")));
            out.add(0, item);
        }
        return BackendServer.page(r, out);
    }

    static Map<String, Object> work(Req r, String param) {
        Map<String, Object> w = find("work", r.p(param));
        if (w == null || !mine(w, r) && !teaches(r, w.get("classesInfoId"))) throw new Refused("作业不存在");
        return w;
    }

    /** front/classinfo/submitWork {taskId = the work's id, videoUrl, picUrl, content}: the learner hands in. */
    static Object submitWork(Req r) {
        Map<String, Object> w = work(r, "taskId");
        if (!mine(w, r)) throw new Refused("作业不存在");
        if (num(w.get("status"), 1) > 2) throw new Refused("作业已提交");
        Map<String, Object> v = video(r, "4", "4");
        w.putAll(map("status", 3, "videoId", v.get("id"), "videoUrl", r.p("videoUrl"), "picUrl", r.p("picUrl"),
                "content", r.p("content"), "updateTime", now()));
        return null;
    }

    /** front/classinfo/commentWork {workId, five scores 0-5, comments}: the teacher grades a handed-in work. */
    static Object commentWork(Req r) {
        Map<String, Object> w = work(r, "workId");
        if (!teaches(r, w.get("classesInfoId"))) throw new Refused("无权操作");
        if (num(w.get("status"), 1) < 3) throw new Refused("作业未提交");
        if (r.p("comments").isEmpty()) throw new Refused("请输入评价");
        Map<String, Object> c = map("comments", r.p("comments"), "updateTime", now());
        for (String k : new String[]{"facialExpression", "bodyExpression", "stepping", "bodyFix", "actionMastery"}) {
            c.put(k, Math.max(0, Math.min(5, r.i(k, 5))));
        }
        w.put("comment", c);
        w.put("status", 4);
        ChatRoutes.lessonNotice(find("classesInfo", w.get("classesInfoId")), 12, "作业点评", "导师点评了你的作业", w.get("userId"));
        return null;
    }

    static Object workComment(Req r) {
        Object c = work(r, "workId").get("comment");
        if (c == null) throw new Refused("暂无点评");
        return c;
    }
}
