/*
 * Finds the group chat info screen's views inside a given root view, assigns them to the
 * activity's fields, and sends clicks on nine of them to the activity's handler methods. The
 * constructor does all of this in one pass. unbind undoes it: it nulls the activity fields and
 * detaches each listener so the views no longer reference the activity. Each instance holds the
 * activity in target plus one View field per clickable view, and unbind may run only once per
 * binding.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupChatInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value is how a second unbind call is
     * detected.
     */
    private GroupChatInfoActivity target;
    /**
     * These nine View fields keep each clickable view only so unbind can remove its listener
     * later; views that get no listener are not kept here.
     */
    private View view7f090a47;
    private View view7f09022a;
    private View view7f0907e9;
    private View view7f09073c;
    private View view7f090941;
    private View view7f090b35;
    private View view7f090910;
    private View view7f0901b8;
    private View view7f0902f5;

    public GroupChatInfoActivity_ViewBinding(GroupChatInfoActivity groupChatInfoActivity) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be in the window; otherwise the required lookups throw.
        this(groupChatInfoActivity, groupChatInfoActivity.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written. If a required view is missing or has the wrong class,
     * Utils throws, and the later fields stay unassigned while the earlier views already have
     * listeners.
     */
    public GroupChatInfoActivity_ViewBinding(final GroupChatInfoActivity groupChatInfoActivity, View view) {
        this.target = groupChatInfoActivity;
        // The activity's fields are written directly, so they must not be private and this class
        // must share the activity's package.
        groupChatInfoActivity.rvUser = Utils.findRequiredViewAsType(view, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
        groupChatInfoActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        groupChatInfoActivity.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast for the field, so the same instance receives the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_peopleCount, "field 'tvPeopleCount' and method 'onClickPeopleCount'");
        groupChatInfoActivity.tvPeopleCount = Utils.castView(findRequiredView, R.id.tv_peopleCount, "field 'tvPeopleCount'", TextView.class);
        this.view7f090a47 = findRequiredView;
        // The anonymous listener captures the activity. DebouncingOnClickListener ignores further
        // clicks until the main thread has handled the current one, so a fast double tap calls
        // onClickPeopleCount once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupChatInfoActivity.onClickPeopleCount();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_editGroup, "field 'ivEditGroup' and method 'onClickEditGroup'");
        groupChatInfoActivity.ivEditGroup = Utils.castView(findRequiredView2, R.id.iv_editGroup, "field 'ivEditGroup'", ImageView.class);
        this.view7f09022a = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupChatInfoActivity.onClickEditGroup();
            }
        });
        groupChatInfoActivity.tvIntro = Utils.findRequiredViewAsType(view, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_chatNoticeSetting, "field 'tvChatNoticeSetting' and method 'onClickNoticeSetting'");
        groupChatInfoActivity.tvChatNoticeSetting = Utils.castView(findRequiredView3, R.id.tv_chatNoticeSetting, "field 'tvChatNoticeSetting'", TextView.class);
        this.view7f0907e9 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupChatInfoActivity.onClickNoticeSetting();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.switch_top, "field 'switchTop' and method 'onClickSwitchTop'");
        groupChatInfoActivity.switchTop = Utils.castView(findRequiredView4, R.id.switch_top, "field 'switchTop'", SwitchCompat.class);
        this.view7f09073c = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupChatInfoActivity.onClickSwitchTop();
            }
        });
        groupChatInfoActivity.view_header = Utils.findRequiredViewAsType(view, R.id.view_header, "field 'view_header'", ImageView.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_groupNotice, "field 'tvGroupNotice' and method 'onClickGroupNotice'");
        groupChatInfoActivity.tvGroupNotice = Utils.castView(findRequiredView5, R.id.tv_groupNotice, "field 'tvGroupNotice'", TextView.class);
        this.view7f090941 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupChatInfoActivity.onClickGroupNotice();
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_signOut, "field 'tvSignOut' and method 'onClickSignOut'");
        groupChatInfoActivity.tvSignOut = Utils.castView(findRequiredView6, R.id.tv_signOut, "field 'tvSignOut'", TextView.class);
        this.view7f090b35 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupChatInfoActivity.onClickSignOut();
            }
        });
        // The last three views only trigger handlers and have no activity field, so this binding's
        // references are the only ones kept for clearing them later.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_deleteMessage, "method 'deleteMessage'");
        this.view7f090910 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupChatInfoActivity.deleteMessage();
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.iv_back, "method 'onClickBack'");
        this.view7f0901b8 = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupChatInfoActivity.onClickBack();
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.joinGroupNotice, "method 'onClickJoinGroupNotice'");
        this.view7f0902f5 = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupChatInfoActivity.onClickJoinGroupNotice();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before target is cleared so the fields below can still be reached.
        GroupChatInfoActivity groupChatInfoActivity = this.target;
        // A second call finds target null and throws instead of silently repeating the teardown.
        if (groupChatInfoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the activity's view fields lets those views be released even if the activity
        // object lives on.
        groupChatInfoActivity.rvUser = null;
        groupChatInfoActivity.tvName = null;
        groupChatInfoActivity.ivAvatar = null;
        groupChatInfoActivity.tvPeopleCount = null;
        groupChatInfoActivity.ivEditGroup = null;
        groupChatInfoActivity.tvIntro = null;
        groupChatInfoActivity.tvChatNoticeSetting = null;
        groupChatInfoActivity.switchTop = null;
        groupChatInfoActivity.view_header = null;
        groupChatInfoActivity.tvGroupNotice = null;
        groupChatInfoActivity.tvSignOut = null;
        // Listeners are removed because each one holds the activity. A view left with its listener
        // would keep the activity reachable and could still call into it after unbinding.
        this.view7f090a47.setOnClickListener(null);
        this.view7f090a47 = null;
        this.view7f09022a.setOnClickListener(null);
        this.view7f09022a = null;
        this.view7f0907e9.setOnClickListener(null);
        this.view7f0907e9 = null;
        this.view7f09073c.setOnClickListener(null);
        this.view7f09073c = null;
        this.view7f090941.setOnClickListener(null);
        this.view7f090941 = null;
        this.view7f090b35.setOnClickListener(null);
        this.view7f090b35 = null;
        this.view7f090910.setOnClickListener(null);
        this.view7f090910 = null;
        this.view7f0901b8.setOnClickListener(null);
        this.view7f0901b8 = null;
        this.view7f0902f5.setOnClickListener(null);
        this.view7f0902f5 = null;
    }
}
