package com.obrito.playdance.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendServerTest {

    private String base;

    @Before
    public void setUp() {
        base = BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private JsonObject post(String path, String token, String... kv) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(kv[i]).append('=')
                    .append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private String register(String phone, String pwd) throws IOException {
        String code = post("ajax/sendCode", null, "phoneEmail", phone).get("obj").getAsString();
        assertEquals(-1, post("front/register", null, "phoneEmail", phone, "pwd", pwd, "parentName", "", "code", "000000x")
                .get("code").getAsInt());
        JsonObject reg = post("front/register", null, "phoneEmail", phone, "pwd", pwd, "parentName", "", "code", code);
        assertEquals(0, reg.get("code").getAsInt());
        return reg.getAsJsonObject("obj").get("token").getAsString();
    }

    @Test
    public void registerLogInAndEditProfile() throws IOException {
        assertTrue(base.matches("http://127\\.0\\.0\\.1:\\d+/"));
        String token = register("13800000001", "secret1");

        JsonObject wrong = post("front/login", null, "name", "13800000001", "password", "nope");
        assertEquals(-1, wrong.get("code").getAsInt());
        assertEquals("密码错误", wrong.get("msg").getAsString());
        JsonObject login = post("front/login", null, "name", "13800000001", "password", "secret1", "type", "0");
        assertEquals(0, login.get("code").getAsInt());
        assertFalse(login.getAsJsonObject("obj").get("rytoken").getAsString().isEmpty());

        assertEquals("请先登录", post("front/user/baseInfo", null, "", "").get("msg").getAsString());
        post("front/user/modify", token, "nickname", "Lin", "danceId", "2", "sex", "0", "nationCode", "86",
                "provinceCode", "440000", "cityCode", "440100", "countyCode", "");
        JsonObject me = post("front/user/baseInfo", login.getAsJsonObject("obj").get("token").getAsString(), "", "")
                .getAsJsonObject("obj");
        assertEquals("Lin", me.get("nickName").getAsString());
        assertEquals("街舞", me.get("danceType").getAsString());
        assertEquals(0, me.get("sex").getAsInt());
        assertEquals("广州市", me.get("cityName").getAsString());
        assertEquals("Lin", post("search/getBaseUserInfo", null, "userId", me.get("userId").getAsString())
                .getAsJsonObject("obj").get("name").getAsString());
    }

    @Test
    public void pagesHonourPageNumAndPageSize() throws IOException {
        BackendServer.on("front/test/add", BackendServer.create("note"));
        BackendServer.on("front/test/list", BackendServer.page("note"));
        String token = register("a@b.c", "pw");
        for (int i = 1; i <= 5; i++) post("front/test/add", token, "content", "n" + i);
        JsonObject page = post("front/test/list", token, "pageNum", "2", "pageSize", "2").getAsJsonObject("obj");
        assertEquals(5, page.get("total").getAsInt());
        assertEquals(3, page.get("pages").getAsInt());
        assertEquals("n3", page.getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
        assertFalse(page.get("isLastPage").getAsBoolean());
        assertTrue(post("front/test/list", token, "pageNum", "3", "pageSize", "2").getAsJsonObject("obj")
                .get("isLastPage").getAsBoolean());
    }

    @Test
    public void optionListsComeFromTheDataFile() throws IOException {
        JsonObject sex = post("search/baseItem/sex", null);
        assertEquals(0, sex.get("code").getAsInt());
        assertEquals("男", sex.getAsJsonArray("obj").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("广东省", post("ajax/areaList", null, "pid", "").getAsJsonArray("obj").get(1).getAsJsonObject()
                .get("name").getAsString());
    }
}
