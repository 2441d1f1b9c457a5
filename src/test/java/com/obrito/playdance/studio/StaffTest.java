package com.obrito.playdance.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.BrandTeacherActivity;
import com.obrito.playdance.activity.CreateTeacherActivity;
import com.obrito.playdance.activity.ShopManagerActivity;

import org.junit.Test;

/** J40: the shop manager adds a teacher to his brand; the teacher can log in with the brand role. */
public class StaffTest extends StudioTest {

    @Test
    public void shopManagerAddsTeachers() {
        String token = shopManager();
        call(token, "front/factory/teacher/create", "name", newPhone(), "pwd", "abc123", "danceType", "2",
                "danceStyle", 0, "level", "2", "realname", "张老师", "age", "25", "sex", 0, "contactPhone", "13800000000");
        MainActivity main = meTab();
        waitUntil(() -> "入驻厂牌店长".equals(text(main, R.id.tv_personal_role)));
        click(main, R.id.ll_personal_role);
        ShopManagerActivity shop = follow(ShopManagerActivity.class);
        waitUntil(() -> "1".equals(text(shop, R.id.tv_shopmanager_teacher)));
        click(shop, R.id.ll_shopmanager_teacher);
        BrandTeacherActivity teachers = follow(BrandTeacherActivity.class);
        click(teachers, R.id.iv_title_right);
        CreateTeacherActivity create = follow(CreateTeacherActivity.class);

        click(create, R.id.tv_createteacher_save);
        assertEquals("请输入登录名", toast());
        String login = newPhone();
        type(create, R.id.et_createteacher_username, login);
        type(create, R.id.et_createteacher_pwd, "abc123");
        click(create, R.id.tv_createteacher_kind);
        pick(R.id.rv_popcreate_kind, 0, R.id.tv_item_popdancetype);
        click(create, R.id.tv_createteacher_grade);
        pick(R.id.rv_popcreate_greade, 1, R.id.tv_item_popsex);
        type(create, R.id.et_createteacher_name, "王老师");
        type(create, R.id.et_createteacher_age, "28");
        click(create, R.id.tv_createteacher_sex);
        pick(R.id.rv_popcreate_sex, 0, R.id.tv_item_popsex);
        type(create, R.id.et_createteacher_phone, "13900000000");
        click(create, R.id.tv_createteacher_save);
        waitUntil(create::isFinishing);

        BrandTeacherActivity again = start(BrandTeacherActivity.class, teachers.getIntent());
        RecyclerView list = again.findViewById(R.id.rv_brandeacher);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(java.util.List.of("张老师", "王老师"), rows(list, R.id.tv_itembrandteacher_name));
        String teacher = loginAs(login);
        assertEquals(24, call(teacher, "front/user/baseInfo").getAsJsonObject("obj").get("role").getAsInt());
        assertTrue(request(token, "front/factory/teacher/create", "name", login, "pwd", "x").get("msg")
                .getAsString().equals("该账号已注册"));
    }
}
