package com.obrito.playdance.timetable;

import static org.junit.Assert.assertEquals;

import com.obrito.playdance.AppTest;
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

    static Object[] concat(String k, Object v, Object[] rest) {
        Object[] out = new Object[rest.length + 2];
        out[0] = k;
        out[1] = v;
        System.arraycopy(rest, 0, out, 2, rest.length);
        return out;
    }
}
