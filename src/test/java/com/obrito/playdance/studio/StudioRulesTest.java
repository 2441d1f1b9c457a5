package com.obrito.playdance.studio;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obrito.playdance.server.StudioRoutes;

import org.junit.Test;

/** The rules the studio screens rest on, as the backend stand-in keeps them (J35-J39). */
public class StudioRulesTest extends StudioTest {

    static JsonArray list(String token, String path, Object... kv) {
        return call(token, path, kv).getAsJsonObject("obj").getAsJsonArray("list");
    }

    @Test
    public void productsShowBackInTheirTabsByStatus() {
        String token = shopManager();
        int grades = call(token, "front/factory/grades/create", "name", "周末班", "danceType", "1", "totalClasses", "10")
                .get("obj").getAsInt();
        assertEquals("周末班", list(token, "front/factory/grades/list", "status", 1).get(0).getAsJsonObject().get("name").getAsString());
        call(token, "front/factory/grades/offwork", "id", grades, "beginTime", "2024-02-01", "endTime", "2024-02-10");
        assertEquals(0, list(token, "front/factory/grades/list", "status", 1).size());
        assertEquals("2024-02-10", call(token, "front/factory/grades/offworkDetail", "id", grades).getAsJsonObject("obj").get("endTime").getAsString());
        call(token, "front/factory/grades/end", "id", grades);
        assertEquals(1, list(token, "front/factory/grades/list", "status", 2).size());

        call(token, "front/classes/publishClasses", "name", "十节卡", "danceType", "2");
        call(token, "front/course/factoryApply", "name", "爵士入门", "danceType", "1", "totalClasses", "8", "price", "300");
        call(token, "front/experCourse/create", "name", "试听课", "classDate", "2024-03-01", "classTime", "10:00-11:00");
        assertEquals("十节卡", list(token, "front/classes/myList", "status", 2).get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("爵士", list(token, "front/course/myList", "status", 1).get(0).getAsJsonObject().get("danceType").getAsString());
        assertEquals(1, list(token, "front/experCourse/experienceList").size());
        assertEquals("请输入名称", request(token, "front/course/factoryApply", "name", "").get("msg").getAsString());
        // another brand sees none of them
        assertEquals(0, list(shopManager(), "front/course/myList", "status", 1).size());
    }

    @Test
    public void aTeachersCourseGoesOnSaleOnceItsRoomFeeIsPaid() {
        String token = login();
        JsonObject course = call(token, "front/course/personalApply", "name", "街舞小课", "danceType", "2",
                "totalClasses", "4", "price", "200").getAsJsonObject("obj");
        assertEquals("200", course.get("personalPayTotal").getAsString());
        assertEquals(1, list(token, "front/course/myList", "status", 3).size());
        int order = call(token, "front/order/roomOrder", "courseId", course.get("id").getAsInt(), "amount", "200")
                .getAsJsonObject("obj").get("id").getAsInt();
        StudioRoutes.roomPaid(order);
        assertEquals("街舞小课", list(token, "front/course/myList", "status", 1).get(0).getAsJsonObject().get("name").getAsString());
    }
}
