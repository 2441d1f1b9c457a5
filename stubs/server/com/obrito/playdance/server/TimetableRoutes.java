/*
 * Part of the backend stand-in: a learner's timetable (J19). The lessons are the ones a studio publishes:
 * "classesInfo" records {gradesId, teacherId, classDate yyyy-MM-dd, startTime and endTime yyyy-MM-dd HH:mm:ss,
 * title, content, status: 1 to start, 2 in class, 4 ended}; each learner's place in a lesson is a
 * "lessonStudent" record {classesInfoId, studentId, userId (the learner), studentStatus: 1 to attend, 5 on
 * leave, taskFlag, commentFlag}. Class name, picture, dance type and length come from the lesson's "grades"
 * record, the teacher's name, picture and phone from the teacher's user.
 */
package com.obrito.playdance.server;

import static com.obrito.playdance.server.BackendServer.find;
import static com.obrito.playdance.server.BackendServer.map;
import static com.obrito.playdance.server.BackendServer.records;
import static com.obrito.playdance.server.BackendServer.url;

import com.obrito.playdance.server.BackendServer.Refused;
import com.obrito.playdance.server.BackendServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
}
