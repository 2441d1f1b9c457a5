/*
 * Covers the teacher application from the me tab. With real-name auth stored through
 * front/setting/auth, TeachActivity shows the certification as done, and once the agreement box is
 * ticked, confirming raises the account's role to 2 and changes the me tab's role label. Without
 * auth, the confirm view is not clickable and the apply endpoint answers with its unmet-conditions
 * message.
 */
package com.obrito.playdance.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;
import android.widget.TextView;

import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.TeachActivity;

import org.junit.Test;

/** A student applies to become a dance teacher from the me tab. */
public class ApplyTest extends StudioTest {

    @Test
    public void studentBecomesTeacher() {
        String token = login();
        call(token, "front/setting/auth", "realName", "王舞", "idCard", "110101199001011234", "frontPic", "f", "backPic", "b");
        MainActivity main = meTab();
        click(main, R.id.tv_personal_teach);
        TeachActivity teach = follow(TeachActivity.class);
        assertEquals("已完成", ((TextView) teach.findViewById(R.id.tv_teachapply_certify)).getText().toString());

        click(teach, R.id.tv_teachapply_confirm);
        // Confirming before the box is ticked only shows the agreement toast.
        assertEquals("请同意舞蹈导师协议", toast());
        ((CheckBox) teach.findViewById(R.id.cb_teachapply)).setChecked(true);
        click(teach, R.id.tv_teachapply_confirm);
        waitUntil(() -> call(token, "front/user/baseInfo").getAsJsonObject("obj").get("role").getAsInt() == 2);
        waitUntil(() -> "舞蹈导师".equals(((TextView) main.findViewById(R.id.tv_personal_role)).getText().toString()));
    }

    @Test
    public void withoutRealNameTheApplicationIsClosed() {
        String token = login();
        MainActivity main = meTab();
        click(main, R.id.tv_personal_teach);
        TeachActivity teach = follow(TeachActivity.class);
        assertEquals("去认证", ((TextView) teach.findViewById(R.id.tv_teachapply_certify)).getText().toString());
        assertFalse(teach.findViewById(R.id.tv_teachapply_confirm).isClickable());
        // The server refuses the apply call on its own as well, apart from the disabled button.
        assertEquals("未满足申请条件", request(token, "front/personal/teacher/apply").get("msg").getAsString());
    }
}
