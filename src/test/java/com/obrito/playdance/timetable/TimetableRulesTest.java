package com.obrito.playdance.timetable;

import static org.junit.Assert.assertEquals;

import com.obrito.playdance.AppTest;
import com.google.gson.JsonArray;
import com.obrito.playdance.server.BackendServer;

import org.junit.Test;

public class TimetableRulesTest extends AppTest {

    static String msg(String token, String path, Object... kv) {
        return request(token, path, kv).get("msg").getAsString();
    }

    @Test
    public void leaveAndRatingRules() {
        String me = login();
        int userId = call(me, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
        int grades = (Integer) BackendServer.put("grades", BackendServer.map("name", "街舞B班")).get("id");
        int coming = MyTimetableTest.lesson(userId, userId, grades, "2031-01-07", 1);
        int ended = MyTimetableTest.lesson(userId, userId, grades, "2020-01-07", 4);
        int student = 500 + userId;

        call(me, "front/classinfo/askLeave", "studentId", student, "classesInfoId", coming);
        assertEquals("当前课程不可请假", msg(me, "front/classinfo/askLeave", "studentId", student, "classesInfoId", coming));
        assertEquals("当前课程不可请假", msg(me, "front/classinfo/askLeave", "studentId", student, "classesInfoId", ended));
        assertEquals("课程不存在", msg(login(), "front/classinfo/askLeave", "studentId", student, "classesInfoId", coming));

        Object[] rating = {"studentId", student, "teacherScore", 4, "teacherComment", "好", "danceroomScore", 3,
                "danceroomComment", "好"};
        assertEquals("课程结束后才可评价", msg(me, "front/comment/publishComment", concat("classesinfoId", coming, rating)));
        assertEquals("暂无评价", msg(me, "front/comment/classCommentDetail", "classesinfoId", ended, "studentId", student));
        call(me, "front/comment/publishComment", concat("classesinfoId", ended, rating));
        assertEquals("已评价过该课程", msg(me, "front/comment/publishComment", concat("classesinfoId", ended, rating)));
        assertEquals(3, call(me, "front/comment/classCommentDetail", "classesinfoId", ended, "studentId", student)
                .getAsJsonObject("obj").getAsJsonObject("danceroom").get("score").getAsInt());
    }

    @Test
    public void homeworkRules() {
        String teacher = login();
        int teacherId = call(teacher, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
        String me = login();
        int userId = call(me, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
        int grades = (Integer) BackendServer.put("grades", BackendServer.map("name", "爵士C班")).get("id");
        int lesson = MyTimetableTest.lesson(userId, teacherId, grades, "2020-02-03", 4);
        Object[] video = {"classesInfoId", lesson, "videoUrl", "v.mp4", "picUrl", "v.jpg", "content", "练习"};

        assertEquals("无权操作", msg(me, "front/classinfo/task", video));
        call(teacher, "front/classinfo/task", video);
        int work = call(me, "front/classinfo/workList", "classesInfoId", lesson, "studentId", 500 + userId)
                .getAsJsonObject("obj").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        assertEquals("作业未提交", msg(teacher, "front/classinfo/commentWork", "workId", work, "comments", "好"));
        assertEquals("作业不存在", msg(login(), "front/classinfo/submitWork", "taskId", work, "videoUrl", "w.mp4", "content", "交"));
        assertEquals("请上传视频", msg(me, "front/classinfo/submitWork", "taskId", work, "content", "交"));
        call(me, "front/classinfo/submitWork", "taskId", work, "videoUrl", "w.mp4", "picUrl", "w.jpg", "content", "交");
        assertEquals("作业已提交", msg(me, "front/classinfo/submitWork", "taskId", work, "videoUrl", "w.mp4", "content", "交"));
        assertEquals("暂无点评", msg(me, "front/classinfo/workCommentDetail", "workId", work));
        assertEquals("无权操作", msg(me, "front/classinfo/commentWork", "workId", work, "comments", "好"));
        assertEquals("请输入评价", msg(teacher, "front/classinfo/commentWork", "workId", work, "comments", ""));
        // scores are stars: 0 to 5 (the homework screen lights that many of five)
        call(teacher, "front/classinfo/commentWork", "workId", work, "comments", "好", "stepping", 9, "bodyFix", -2);
        com.google.gson.JsonObject grade = call(me, "front/classinfo/workCommentDetail", "workId", work).getAsJsonObject("obj");
        assertEquals(5, grade.get("stepping").getAsInt());
        assertEquals(0, grade.get("bodyFix").getAsInt());
    }

    @Test
    public void classesHoursAndCoursesByState() {
        String me = login();
        int userId = call(me, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
        int a = (Integer) BackendServer.put("brands", BackendServer.map("name", "A舞蹈")).get("id");
        int b = (Integer) BackendServer.put("brands", BackendServer.map("name", "B舞蹈")).get("id");
        int learning = (Integer) BackendServer.put("grades", BackendServer.map("name", "在学班", "factoryId", a,
                "costClasses", 2)).get("id");
        int graduated = (Integer) BackendServer.put("grades", BackendServer.map("name", "毕业班", "factoryId", b)).get("id");
        MyTimetableTest.lesson(userId, userId, learning, "2020-03-01", 4);
        int onLeave = MyTimetableTest.lesson(userId, userId, learning, "2031-03-08", 1);
        MyTimetableTest.lesson(userId, userId, graduated, "2020-03-02", 4);
        call(me, "front/classinfo/askLeave", "studentId", 500 + userId, "classesInfoId", onLeave);
        MyTimetableTest.lesson(userId, userId, learning, "2031-03-15", 1);

        // learning while a lesson is to come; an ended lesson spends the class's hours, a leave none
        assertEquals("在学班", classes(me, 2).get(0).getAsJsonObject().getAsJsonArray("gradesList").get(0)
                .getAsJsonObject().get("gradesName").getAsString());
        assertEquals(1, classes(me, 2).get(0).getAsJsonObject().getAsJsonArray("gradesList").get(0)
                .getAsJsonObject().get("remainClass").getAsInt());
        assertEquals(-2, classes(me, 2).get(0).getAsJsonObject().get("usableClasses").getAsInt());
        assertEquals("B舞蹈", classes(me, 3).get(0).getAsJsonObject().getAsJsonObject("factory").get("name").getAsString());
        assertEquals(2, classes(me, 1).size());
        JsonArray spent = call(me, "front/classes/courseLogList", "costType", 2).getAsJsonArray("obj").get(0)
                .getAsJsonObject().getAsJsonArray("list");
        assertEquals(2, spent.size());
        assertEquals(-1, spent.get(0).getAsJsonObject().get("amount").getAsInt());

        // bought courses: 4 learning (hours left), 5 graduated (none left), 6 cancelled; unpaid ones not shown
        int[][] orders = {{2, 0}, {2, 12}, {10, 0}, {1, 0}};
        for (int[] o : orders) {
            BackendServer.put("order", BackendServer.map("userId", userId, "productType", 1, "status", o[0],
                    "totalClasses", 12, "usedClasses", o[1], "productId", BackendServer.put("course",
                            BackendServer.map("name", "课" + o[0] + "-" + o[1])).get("id")));
        }
        assertEquals(3, courses(me, "").size());
        assertEquals("课2-0", courses(me, "4").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("课2-12", courses(me, "5").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("课10-0", courses(me, "6").get(0).getAsJsonObject().get("name").getAsString());
    }

    static JsonArray classes(String token, int status) {
        return call(token, "front/factory/grades/studentGradesList", "status", status).getAsJsonArray("obj");
    }

    static JsonArray courses(String token, String status) {
        return call(token, "front/course/myOrderList", "status", status).getAsJsonObject("obj").getAsJsonArray("list");
    }

    static Object[] concat(String k, Object v, Object[] rest) {
        Object[] out = new Object[rest.length + 2];
        out[0] = k;
        out[1] = v;
        System.arraycopy(rest, 0, out, 2, rest.length);
        return out;
    }
}
