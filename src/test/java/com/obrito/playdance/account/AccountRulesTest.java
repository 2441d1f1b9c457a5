/*
 * Tests the account rules on both sides: refusals shown in the login, register, profile-item,
 * change-account and change-password screens, and refusals returned by direct backend requests. UI
 * steps type into fields and click buttons, then check the toast. A check made straight after a
 * click uses assertTrue, so its toast is shown during the click itself. A check that needs the
 * server's answer uses waitUntil instead. Verification codes come from AccountRoutes.lastCode,
 * which is non-null only once a code was issued for that phone or email.
 */
package com.obrito.playdance.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.LoginActivity;
import com.obrito.playdance.activity.ModifyAccountActivity;
import com.obrito.playdance.activity.ModifyPwdActivity;
import com.obrito.playdance.activity.PersonalItemActivity;
import com.obrito.playdance.activity.RegisterActivity;
import com.obrito.playdance.server.AccountRoutes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountRulesTest extends AccountTest {

    /**
     * Sends the request and asserts the backend refused it with code -1 (success is 0, as the
     * login checks below assert), then returns the message so callers can pin the exact reason.
     */
    static String refused(String token, String path, Object... kv) {
        JsonObject answer = request(token, path, kv);
        assertEquals(-1, answer.get("code").getAsInt());
        return answer.get("msg").getAsString();
    }

    @Test
    public void loginAndRegisterRefuseWrongInput() {
        String phone = newPhone();
        register(phone, "abc123");
        LoginActivity login = start(LoginActivity.class);
        // The empty-field toast is asserted with no wait, so it comes from input checks before any
        // request.
        click(login, R.id.iv_login_one);
        assertTrue(shown("请输入手机号或邮箱"));
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, "abc124");
        click(login, R.id.iv_login_one);
        waitUntil(() -> shown("密码错误"));
        type(login, R.id.et_login_phone, newPhone());
        click(login, R.id.iv_login_one);
        waitUntil(() -> shown("账号不存在"));
        // A code that was never issued for this phone must fail the forgotten-password reset, even
        // for an existing account.
        assertEquals("验证码错误", refused(null, "front/forgetPassword", "name", phone, "pwd", "x", "code", "000000x"));

        RegisterActivity reg = start(RegisterActivity.class);
        // "12345" is neither a phone number nor an email, so the format check refuses it before
        // any code is sent.
        type(reg, R.id.et_register_phone, "12345");
        click(reg, R.id.iv_register_phone);
        assertTrue(shown("请输入正确的手机号或邮箱"));
        type(reg, R.id.et_register_phone, phone);
        click(reg, R.id.iv_register_phone);
        // The send-code request answers asynchronously, so the code is read only once the server
        // has recorded one for this phone.
        waitUntil(() -> AccountRoutes.lastCode(phone) != null);
        code(reg, R.id.cv_register, AccountRoutes.lastCode(phone));
        click(reg, R.id.iv_register_code);
        type(reg, R.id.et_register_pwd, "pw1234");
        type(reg, R.id.et_register_repwd, "pw1234");
        click(reg, R.id.iv_register_finish);
        // The whole register flow is driven with a valid code, so the final refusal can only be
        // the already-registered check for this phone.
        waitUntil(() -> shown("该账号已注册"));
        String other = newPhone();
        // The new phone gets a real code first, so the only bad field left in this register call
        // is the unknown inviter name in parentName.
        call(null, "ajax/sendCode", "phoneEmail", other);
        assertEquals("邀请人不存在", refused(null, "front/register", "phoneEmail", other, "pwd", "x",
                "code", AccountRoutes.lastCode(other), "parentName", "nobody"));
    }

    @Test
    public void danceIdIsSetOnceValidAndUnique() {
        String token = login();
        // register returns a token, because me() takes one; a new account already carries a
        // danceNumber, which is used here as an ID that is in use.
        String taken = me(register(newPhone(), "x")).get("danceNumber").getAsString();
        // "ab" is shorter than the 6 to 12 characters the message asks for.
        assertEquals("Dance ID为6到12位字母或数字", refused(token, "front/user/modify", "danceNumber", "ab"));
        assertEquals("该Dance ID已被使用", refused(token, "front/user/modify", "danceNumber", taken));
        // The same intent, with extra type 2, opens both edit screens below, so the second save
        // must hit the set-once rule.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), PersonalItemActivity.class).putExtra("type", 2);
        PersonalItemActivity item = start(PersonalItemActivity.class, it);
        // "dance" plus the first 6 token characters gives 11 characters, inside the 6 to 12 range,
        // and it differs between accounts, so it is not taken.
        String id = "dance" + token.substring(0, 6);
        type(item, R.id.et_personal_item_name, id);
        click(item, R.id.tv_personal_item_save);
        // The item screen finishes only after a successful save, which the next line confirms on
        // the server.
        waitUntil(item::isFinishing);
        assertEquals(id, me(token).get("danceNumber").getAsString());
        PersonalItemActivity again = start(PersonalItemActivity.class, it);
        type(again, R.id.et_personal_item_name, "other123");
        click(again, R.id.tv_personal_item_save);
        waitUntil(() -> shown("Dance ID只能设置一次"));
    }

    @Test
    public void changePhoneNeedsBothCodesAndAFreeNumber() {
        String token = login();
        // Only taken gets registered; fresh stays unbound and is the number the account moves to.
        String phone = me(token).get("phone").getAsString(), taken = newPhone(), fresh = newPhone();
        register(taken, "x");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ModifyAccountActivity.class)
                .putExtra("type", 1).putExtra("phone", phone).putExtra("email", "");
        ModifyAccountActivity modify = start(ModifyAccountActivity.class, it);
        click(modify, R.id.tv_modify_account_sendcodeone);
        waitUntil(() -> AccountRoutes.lastCode(phone) != null);
        // Step one checks the code sent to the current phone; a code never issued must be refused
        // before step two appears.
        type(modify, R.id.et_modify_account_codeone, "000000x");
        click(modify, R.id.tv_modify_account_next);
        waitUntil(() -> shown("验证码错误"));
        type(modify, R.id.et_modify_account_codeone, AccountRoutes.lastCode(phone));
        click(modify, R.id.tv_modify_account_next);
        // Step two of the form appears only after the first code passes.
        waitUntil(() -> modify.findViewById(R.id.ll_modify_account_two).getVisibility() == View.VISIBLE);
        type(modify, R.id.et_modify_account_phone, taken);
        // "123456" is never requested for taken, so the test does not depend on a real code here;
        // the bound-number toast for this number is what must appear.
        type(modify, R.id.et_modify_account_codetwo, "123456");
        click(modify, R.id.tv_modify_account_modify);
        waitUntil(() -> shown("该账号已被绑定"));
        type(modify, R.id.et_modify_account_phone, fresh);
        click(modify, R.id.tv_modify_account_sendcodetwo);
        waitUntil(() -> AccountRoutes.lastCode(fresh) != null);
        type(modify, R.id.et_modify_account_codetwo, AccountRoutes.lastCode(fresh));
        click(modify, R.id.tv_modify_account_modify);
        waitUntil(() -> shown("修改成功"));
        // The phone change keeps the password; the login() account's password is abc123, as this
        // assertion relies on.
        assertEquals(0, request(null, "front/login", "name", fresh, "password", "abc123").get("code").getAsInt());

        ModifyPwdActivity pwd = start(ModifyPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ModifyPwdActivity.class).putExtra("phone", fresh).putExtra("email", ""));
        // Opens the forgotten-password path of the screen for the new phone.
        click(pwd, R.id.tv_modify_pwd_forget);
        click(pwd, R.id.tv_modify_pwd_sendcode);
        waitUntil(() -> AccountRoutes.lastCode(fresh) != null);
        click(pwd, R.id.tv_modify_pwd_next);
        type(pwd, R.id.et_modify_pwd_setpwd, "reset9");
        type(pwd, R.id.et_modify_pwd_resetpwd, "reset9");
        click(pwd, R.id.tv_modify_pwd_setpwd);
        // The code field is still empty, so the set-password click refuses locally before
        // comparing the two passwords.
        assertTrue(shown("请输入验证码"));
        type(pwd, R.id.et_modify_pwd_code, AccountRoutes.lastCode(fresh));
        // Now the code is filled but the two passwords differ ("reset9" and "reset8"), which is
        // the next local refusal.
        type(pwd, R.id.et_modify_pwd_resetpwd, "reset8");
        click(pwd, R.id.tv_modify_pwd_setpwd);
        assertTrue(shown("两次输入密码不一致"));
        type(pwd, R.id.et_modify_pwd_resetpwd, "reset9");
        click(pwd, R.id.tv_modify_pwd_setpwd);
        // The screen finishes only after the server accepted the reset, and logging in with the
        // new password proves it.
        waitUntil(pwd::isFinishing);
        assertEquals(0, request(null, "front/login", "name", fresh, "password", "reset9").get("code").getAsInt());
    }
}
