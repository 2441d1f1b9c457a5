/*
 * Routes of the backend stand-in for the account area: avatar and background, the
 * login credentials (password, bound phone and e-mail), the privacy and notification switches, the
 * blacklist and the real-name verification. Called from BackendServer's "profile" and "settings" sections.
 */
package com.obrito.playdance.server;

import static com.obrito.playdance.server.BackendServer.map;

import com.obrito.playdance.server.BackendServer.Refused;
import com.obrito.playdance.server.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountRoutes {

    /** front/user/modifyPic (pic) and front/user/modifyBgPic (bgPic): an uploaded key becomes the picture. */
    static Object picture(Req r, String param, String field) {
        if (r.p(param).isEmpty()) throw new Refused("请上传图片");
        r.me().put(field, r.p(param));
        return null;
    }

    /** The last verification code sent to a phone or e-mail: the text message its owner reads. */
    public static String lastCode(String phoneEmail) {
        synchronized (BackendServer.class) {
            return BackendServer.codes.get(phoneEmail);
        }
    }

    /** A Dance ID the user sets: 6 to 12 letters and digits, not taken, and set only once. */
    static void danceNumber(Map<String, Object> u, String value) {
        if (Boolean.TRUE.equals(u.get("danceNumberSet"))) throw new Refused("Dance ID只能设置一次");
        if (!value.matches("[A-Za-z0-9]{6,12}")) throw new Refused("Dance ID为6到12位字母或数字");
        for (Map<String, Object> other : BackendServer.records("user")) {
            if (other != u && value.equals(other.get("danceNumber"))) throw new Refused("该Dance ID已被使用");
        }
        u.put("danceNumberSet", true);
    }

    /** front/setting/changePwd: old password, then the new one twice. */
    static Object changePwd(Req r) {
        Map<String, Object> u = r.me();
        if (!r.p("pwd").equals(u.get("pwd"))) throw new Refused("原密码错误");
        if (r.p("newPwd").isEmpty()) throw new Refused("请输入新密码");
        if (!r.p("newPwd").equals(r.p("reNewPwd"))) throw new Refused("两次输入密码不一致");
        u.put("pwd", r.p("newPwd"));
        return null;
    }

    /** front/setting/findLoginPwd: a new password with the code sent to the bound phone (else e-mail). */
    static Object findLoginPwd(Req r) {
        Map<String, Object> u = r.me();
        String to = String.valueOf(u.getOrDefault("phone", u.getOrDefault("email", "")));
        BackendServer.checkCode(to, r.p("code"));
        if (r.p("newPwd").isEmpty()) throw new Refused("请输入密码");
        u.put("pwd", r.p("newPwd"));
        BackendServer.codes.remove(to);
        return null;
    }

    /** changePhone/phoneAuth and changeEmail/emailAuth: binds the account named by param after its code. */
    static BackendServer.Op bind(String param, String field) {
        return r -> {
            String value = r.p(param);
            if (value.isEmpty()) throw new Refused(field.equals("phone") ? "请输入手机号" : "请输入邮箱");
            Map<String, Object> other = BackendServer.account(value);
            if (other != null) throw new Refused(other == r.me() ? "与当前绑定相同" : "该账号已被绑定");
            BackendServer.checkCode(value, r.p("code"));
            r.me().put(field, value);
            BackendServer.codes.remove(value);
            return null;
        };
    }

    /** The privacy and notification switches of a user (1 on, 2 off), made on first use. */
    public static Map<String, Object> settings(Req r) {
        Object id = r.me().get("id");
        for (Map<String, Object> s : BackendServer.records("setting")) {
            if (id.equals(s.get("userId"))) return s;
        }
        return BackendServer.put("setting", map("userId", id));
    }

    /** front/setting/userSecretModify, userNotifyModify: the switches sent. */
    static Object modifySettings(Req r) {
        BackendServer.merge("setting", settings(r), r.params);
        return null;
    }

    /** front/blackList/add: blocks a user once. */
    static Object blackAdd(Req r) {
        Object me = r.me().get("id");
        if (BackendServer.find("user", r.p("blackId")) == null) throw new Refused("用户不存在");
        if (String.valueOf(me).equals(r.p("blackId"))) throw new Refused("不能拉黑自己");
        if (black(me, r.p("blackId")) == null) {
            BackendServer.put("blackList", map("userId", me, "blackId", r.i("blackId", 0)));
        }
        return null;
    }

    static Map<String, Object> black(Object me, String blackId) {
        for (Map<String, Object> b : BackendServer.records("blackList")) {
            if (me.equals(b.get("userId")) && blackId.equals(String.valueOf(b.get("blackId")))) return b;
        }
        return null;
    }

    /** front/blackList/list: my blocked users, newest first, with their names and avatars. */
    static Object blackList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : BackendServer.select(r, "blackList", "@userId")) {
            Map<String, Object> u = BackendServer.view("user", BackendServer.find("user", b.get("blackId")), r);
            out.add(map("id", b.get("id"), "blackId", b.get("blackId"), "blackNickName", u.get("nickName"),
                    "blackPic", u.get("picUrl")));
        }
        return BackendServer.page(r, out);
    }

    static Object blackRemove(Req r) {
        Map<String, Object> b = black(r.me().get("id"), r.p("blackId"));
        if (b == null) throw new Refused("该用户不在黑名单中");
        BackendServer.records("blackList").remove(b);
        return null;
    }

    /** front/setting/auth: real name, an 18-character ID number and both ID photos; verified at once (2). */
    static Object auth(Req r) {
        Map<String, Object> a = authOf(r);
        if ((Integer) a.get("authStatus") == 2) throw new Refused("已完成实名认证");
        if (r.p("realName").isEmpty()) throw new Refused("请输入真实姓名");
        if (!r.p("idCard").matches("\\d{17}[\\dXx]")) throw new Refused("身份证号格式不正确");
        if (r.p("frontPic").isEmpty() || r.p("backPic").isEmpty()) throw new Refused("请上传身份证正反面照片");
        BackendServer.merge("auth", a, r.params);
        a.put("authStatus", 2);
        return null;
    }

    /** front/setting/authInfo: {auth: {authStatus 0 none, 1 checking, 2 verified, 3 refused, ...}}. */
    static Object authInfo(Req r) {
        return map("auth", BackendServer.view("auth", authOf(r), r));
    }

    static Map<String, Object> authOf(Req r) {
        Object id = r.me().get("id");
        for (Map<String, Object> a : BackendServer.records("auth")) {
            if (id.equals(a.get("userId"))) return a;
        }
        return BackendServer.put("auth", map("userId", id, "authStatus", 0));
    }
}
