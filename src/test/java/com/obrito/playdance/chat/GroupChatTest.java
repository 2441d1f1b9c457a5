/*
 * Tests group chat administration end to end: screens reached from a conversation or opened
 * directly perform owner and member actions, and backend queries then confirm the effects. Groups
 * and join requests are seeded server-side through ChatRoutes, and paid course orders through
 * CoursesRoutes. Users are created with register, and the signed-in user from login() is the actor
 * in the UI. Small helpers read ids, names, group data and member ids from the backend, and
 * confirm or click rows in dialogs and lists. Permission rules are checked both as hidden UI and
 * as backend refusals with the message shown in each case.
 */
package com.obrito.playdance.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.ClassDetailActivity;
import com.obrito.playdance.activity.EditGroupActivity;
import com.obrito.playdance.activity.GroupChatInfoActivity;
import com.obrito.playdance.activity.GroupMemberAddActivity;
import com.obrito.playdance.activity.GroupMemberInfoActivity;
import com.obrito.playdance.activity.GroupMemberListActivity;
import com.obrito.playdance.activity.GroupNoticeActivity;
import com.obrito.playdance.activity.JoinGroupNoticeActivity;
import com.obrito.playdance.activity.PublishGroupNoticeActivity;
import com.obrito.playdance.im.ConversationActivity;
import com.obrito.playdance.server.ChatRoutes;
import com.obrito.playdance.server.CoursesRoutes;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Group chat administration, and the rules of who may do what in a group. */
public class GroupChatTest extends AppTest {

    /**
     * Reads the numeric userId from the token owner's baseInfo.
     */
    static int id(String token) {
        return call(token, "front/user/baseInfo").getAsJsonObject("obj").get("userId").getAsInt();
    }

    static String name(int userId) {
        // Public lookup without a token, used to find a member's row by the name the lists show.
        return call(null, "search/getBaseUserInfo", "userId", userId).getAsJsonObject("obj").get("name").getAsString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void confirm() {
        // Walks every TextView in the open dialog and clicks each one that reads the confirm
        // label.
        for (TextView t : MessageTest.all(dialog().getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (t.getText().toString().equals("确定")) click(t);
        }
    }

    /** Clicks the row of a list whose text view rowText shows text. */
    static void clickRow(RecyclerView rv, int rowText, String text) {
        // Lays the list out first so its rows exist, then clicks every row whose text view
        // matches, not just the first.
        MessageTest.lay(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(rowText)).getText().toString().equals(text)) click(row);
        }
    }

    static JsonObject group(String token, int gid) {
        // Returns the group object nested in the groupInfo answer.
        return call(token, "front/chat/groupInfo", "groupId", gid).getAsJsonObject("obj").getAsJsonObject("group");
    }

    static ArrayList<Integer> members(String token, int gid) {
        ArrayList<Integer> out = new ArrayList<>();
        // Keeps the server's order of members, which the course test asserts exactly.
        for (JsonElement m : call(token, "front/chat/getGroupMembers", "groupId", gid).getAsJsonArray("obj")) {
            out.add(m.getAsJsonObject().get("id").getAsInt());
        }
        return out;
    }

    @Test
    public void ownerRunsGroupFromConversation() {
        // a and b start as members, c and e become mutual friends to invite, and d1 and d2 become
        // applicants.
        int a = id(register(newPhone(), "abc123")), b = id(register(newPhone(), "abc123"));
        String c = register(newPhone(), "abc123"), e = register(newPhone(), "abc123");
        int d1 = id(register(newPhone(), "abc123")), d2 = id(register(newPhone(), "abc123"));
        String owner = login();
        int me = id(owner);
        // Follows go both ways, because the invite screen lists only mutual follows; the invite
        // list below expects exactly these two.
        for (String friend : new String[]{c, e}) {
            call(owner, "front/user/follow", "userId", id(friend));
            call(friend, "front/user/follow", "userId", me);
        }
        int gid = (Integer) ChatRoutes.group(me, "街舞A班", a, b).get("id");
        // d1 applies before d2, which fixes the order of the join requests.
        ChatRoutes.apply(gid, d1);
        ChatRoutes.apply(gid, d2);

        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.GROUP, gid + "", "街舞A班", null);
        // RongIM starts its own intent, so the test resolves which activity handles it and starts
        // that activity explicitly.
        Intent chat = nextStarted();
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0);
        ConversationActivity conv = start(ConversationActivity.class, chat.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name));
        click(conv, R.id.iv_title_right);
        GroupChatInfoActivity info = follow(GroupChatInfoActivity.class);
        waitUntil(() -> text(info, R.id.tv_name).equals("街舞A班"));
        // The owner plus a and b give 3 people; the avatar list holds one item more than that.
        assertEquals("3人", text(info, R.id.tv_peopleCount));
        assertEquals(4, ((RecyclerView) info.findViewById(R.id.rv_user)).getAdapter().getItemCount());

        // notice
        click(info, R.id.tv_groupNotice);
        GroupNoticeActivity notice = follow(GroupNoticeActivity.class);
        // The publish button is shown only once the screen knows the viewer's role, so the test
        // waits for it.
        waitUntil(() -> notice.findViewById(R.id.btn_publish).getVisibility() == View.VISIBLE);
        click(notice, R.id.btn_publish);
        PublishGroupNoticeActivity publish = follow(PublishGroupNoticeActivity.class);
        ((EditText) publish.findViewById(R.id.et_content)).setText("周六加课");
        click(publish, R.id.tv_title_right);
        waitUntil(publish::isFinishing);
        assertEquals("发布成功", toast());
        // The published notice is stored as the group's groupSign.
        assertEquals("周六加课", group(owner, gid).get("groupSign").getAsString());

        // name and intro
        click(info, R.id.iv_editGroup);
        EditGroupActivity edit = follow(EditGroupActivity.class);
        ((EditText) edit.findViewById(R.id.et_groupName)).setText("街舞B班");
        ((EditText) edit.findViewById(R.id.et_info)).setText("每周六下午");
        click(edit, R.id.tv_title_right);
        waitUntil(() -> "保存成功".equals(toast()));
        // name and intro go in two requests: wait for both
        waitUntil(() -> "每周六下午".equals(group(owner, gid).get("groupIntro").getAsString()));
        assertEquals("街舞B班", group(owner, gid).get("groupName").getAsString());

        // members: make a admin, mute, follow, kick
        click(info, R.id.tv_peopleCount);
        GroupMemberListActivity list = follow(GroupMemberListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // Three rows: the owner, a and b.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        clickRow(rv, R.id.tv_user_name, name(a));
        GroupMemberInfoActivity member = follow(GroupMemberInfoActivity.class);
        waitUntil(() -> text(member, R.id.tv_userName).equals(name(a)));
        click(member, R.id.tv_settingManage);
        // Making a an admin asks for confirmation before the request is sent.
        confirm();
        waitUntil(() -> text(member, R.id.tv_memberLevel).equals("管理员"));
        click(member, R.id.switch_shutUp);
        click(member, R.id.tv_follow);
        waitUntil(() -> text(member, R.id.tv_follow).equals("已关注"));
        // The server must show a with role 1 and isBanned 1, proving both the admin step and the
        // mute switch reached it.
        JsonObject info1 = call(owner, "front/chat/checkMemberInfo", "groupId", gid, "userId", a).getAsJsonObject("obj");
        assertEquals(1, info1.get("role").getAsInt());
        assertEquals(1, info1.get("isBanned").getAsInt());
        click(member, R.id.tv_removeGroup);
        confirm();
        waitUntil(() -> "移除成功".equals(toast()));
        assertFalse(members(owner, gid).contains(a));

        // invite mutual follows
        click(list, R.id.tv_title_right);
        GroupMemberAddActivity add = follow(GroupMemberAddActivity.class);
        RecyclerView friends = add.findViewById(R.id.rv_list);
        // Exactly the two mutual follows, c and e, are offered for invitation.
        waitUntil(() -> friends.getAdapter().getItemCount() == 2);
        clickRow(friends, R.id.tv_user_name, name(id(c)));
        clickRow(friends, R.id.tv_user_name, name(id(e)));
        // The title counts the selected friends, so two selections read as 2.
        assertEquals("添加(2)", text(add, R.id.tv_title_right));
        click(add, R.id.tv_title_right);
        waitUntil(add::isFinishing);
        assertTrue(members(owner, gid).containsAll(java.util.List.of(id(c), id(e))));

        // join requests: accept one, refuse one
        click(info, R.id.joinGroupNotice);
        JoinGroupNoticeActivity join = follow(JoinGroupNoticeActivity.class);
        RecyclerView applies = join.findViewById(R.id.rv_list);
        // Two pending requests, from d1 and d2.
        waitUntil(() -> applies.getAdapter().getItemCount() == 2);
        MessageTest.lay(applies);
        // Row 0 is accepted and row 1 refused; by the newest-first order noted below, row 0 is d2.
        click(applies.getChildAt(0).findViewById(R.id.iv_accept));
        click(applies.getChildAt(1).findViewById(R.id.iv_refuse));
        // The list is laid out again so the accepted row's new status is read.
        assertEquals("已通过", ((TextView) MessageTest.lay(applies).getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        // Lets the accept and refuse requests finish before the member list is queried.
        settle();
        assertTrue(members(owner, gid).contains(d2));   // newest request first
        assertFalse(members(owner, gid).contains(d1));

        // transfer to b; the former owner can then no longer kick b
        GroupMemberInfoActivity other = start(GroupMemberInfoActivity.class, GroupMemberInfoActivity.getLaunchIntent(info, b + "", gid + "", me + ""));
        waitUntil(() -> text(other, R.id.tv_userName).equals(name(b)));
        click(other, R.id.tv_giveGroup);
        confirm();
        waitUntil(() -> text(other, R.id.tv_memberLevel).equals("群主"));
        // The group's userId field holds the owner, which is now b.
        assertEquals(b, group(owner, gid).get("userId").getAsInt());
        click(other, R.id.tv_removeGroup);
        confirm();
        // After the transfer the former owner may no longer remove the new owner, and b stays in
        // the group.
        waitUntil(() -> "无权操作".equals(toast()));
        assertTrue(members(owner, gid).contains(b));
    }

    /** A course's 学员群: made with the course (its head teacher and teacher in it); its paid buyers join and are counted. */
    @Test
    public void courseGroupOpensFromItsPage() {
        int charge = id(register(newPhone(), "abc123")), teacher = id(register(newPhone(), "abc123"));
        String[] buyers = {register(newPhone(), "abc123"), register(newPhone(), "abc123")};
        String owner = login();
        // The course is created with charge as head teacher and teacher as teacher; obj is the new
        // course id.
        int course = call(owner, "front/course/factoryApply", "name", "爵士小班", "danceType", "1", "totalClasses", "8",
                "price", "600", "chargeId", charge, "teacherId", teacher).get("obj").getAsInt();
        for (String b : buyers) {
            // Each buyer adds a student, orders the course for that student, and the order is
            // marked paid on the server by its id.
            int learner = call(b, "front/studentSelect/add", "name", "小明", "sex", 1, "birthday", "2015-05-01").get("obj").getAsInt();
            CoursesRoutes.paid(call(b, "front/order/courseOrder", "courseId", course, "studentId", learner)
                    .getAsJsonObject("obj").get("id").getAsInt());
        }
        ClassDetailActivity detail = start(ClassDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ClassDetailActivity.class).putExtra("id", course).putExtra("type", 2));
        // Both paid buyers are counted on the course page.
        waitUntil(() -> text(detail, R.id.tv_classdetail_students).equals("2人"));
        click(detail, R.id.tv_classdetail_message);
        // The message button starts an intent whose data URI carries the group id as targetId.
        int gid = Integer.parseInt(nextStarted().getData().getQueryParameter("targetId"));
        // Member order is the creator, the head teacher, the teacher, then the buyers in the order
        // they paid.
        assertEquals(java.util.List.of(id(owner), charge, teacher, id(buyers[0]), id(buyers[1])), members(owner, gid));
    }

    @Test
    public void onlyManagersActAndOwnerQuitDissolves() {
        String a = register(newPhone(), "abc123"), b = register(newPhone(), "abc123"), out = register(newPhone(), "abc123");
        String owner = login();
        int me = id(owner);
        int gid = (Integer) ChatRoutes.group(me, "爵士群", id(a), id(b)).get("id");

        // a plain member sees no owner actions and the backend refuses them
        GroupMemberInfoActivity seen = start(GroupMemberInfoActivity.class,
                GroupMemberInfoActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), id(b) + "", gid + "", "0"));
        waitUntil(() -> text(seen, R.id.tv_userName).equals(name(id(b))));
        assertEquals(View.GONE, seen.findViewById(R.id.ll_groupMaster).getVisibility());
        // a is a plain member, so kicking b and setting the notice are both refused.
        assertEquals("无权操作", request(a, "front/chat/kickUserFromGroup", "groupId", gid, "kickUserId", id(b)).get("msg").getAsString());
        assertEquals("无权操作", request(a, "front/chat/setGroupSign", "groupId", gid, "groupSign", "x").get("msg").getAsString());
        // out is not in the group, so it cannot add anyone, itself included; ids is sent as a JSON
        // array string.
        assertEquals("你不在该群中", request(out, "front/chat/joinGroupBatch", "groupId", gid, "ids", "[" + id(out) + "]").get("msg").getAsString());

        // an admin may kick members but not the owner, and may not name admins
        call(owner, "front/chat/setManager", "groupId", gid, "setUserId", id(a), "type", 2);
        // An admin may not kick the owner or name other admins, but may kick a plain member.
        assertEquals("无权操作", request(a, "front/chat/kickUserFromGroup", "groupId", gid, "kickUserId", me).get("msg").getAsString());
        assertEquals("无权操作", request(a, "front/chat/setManager", "groupId", gid, "setUserId", id(b), "type", 2).get("msg").getAsString());
        call(a, "front/chat/kickUserFromGroup", "groupId", gid, "kickUserId", id(b));
        assertFalse(members(owner, gid).contains(id(b)));

        // the owner quits from the info screen: the group is dissolved
        GroupChatInfoActivity info = start(GroupChatInfoActivity.class, GroupChatInfoActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), gid + ""));
        // For the owner, the quit button reads as quit and dissolve, which is the path tested.
        waitUntil(() -> text(info, R.id.tv_signOut).equals("退出并解散群"));
        click(info, R.id.tv_signOut);
        confirm();
        waitUntil(info::isFinishing);
        assertEquals("退出成功", toast());
        // After dissolving, even a former member gets the group-not-found answer.
        assertEquals("群组不存在", request(a, "front/chat/groupInfo", "groupId", gid).get("msg").getAsString());
    }

    @Test
    public void aMemberQuitsFromTheInfoScreen() {
        // Here another user owns the group and the signed-in user is the member who quits.
        String owner = register(newPhone(), "abc123");
        int me = id(login());
        int gid = (Integer) ChatRoutes.group(id(owner), "街舞群", me).get("id");
        GroupChatInfoActivity info = start(GroupChatInfoActivity.class, GroupChatInfoActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), gid + ""));
        // A plain member sees the plain quit label, not the dissolve label.
        waitUntil(() -> text(info, R.id.tv_signOut).equals("退出群聊"));
        click(info, R.id.tv_signOut);
        confirm();
        waitUntil(info::isFinishing);
        assertEquals("退出成功", toast());
        // Only the owner remains after the member quits.
        assertEquals(java.util.List.of(id(owner)), members(owner, gid));
    }
}
