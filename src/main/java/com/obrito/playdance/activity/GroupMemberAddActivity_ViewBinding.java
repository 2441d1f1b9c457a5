/*
 * Binds the group member add screen's views into its activity and routes two clicks: the title's
 * right-hand text goes to onCLickAdd and the back icon to onClickBack. The constructor assigns
 * eight activity fields from the given root view and keeps the two clickable views. unbind nulls
 * those fields, detaches both listeners and marks the binding cleared, after which a second call
 * throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.SideBar;

public class GroupMemberAddActivity_ViewBinding implements Unbinder {
    private GroupMemberAddActivity target;
    private View view7f090b73;
    private View view7f0902dc;

    public GroupMemberAddActivity_ViewBinding(GroupMemberAddActivity groupMemberAddActivity) {
        // Searches the whole window, so the activity's layout must already be set; otherwise the
        // required lookups fail.
        this(groupMemberAddActivity, groupMemberAddActivity.getWindow().getDecorView());
    }

    public GroupMemberAddActivity_ViewBinding(final GroupMemberAddActivity groupMemberAddActivity, View view) {
        this.target = groupMemberAddActivity;
        groupMemberAddActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each id looked up here must exist in the layout with the stated class, including
        // filter_edit and the dialog text that the side bar uses.
        groupMemberAddActivity.filterEdit = Utils.findRequiredViewAsType(view, R.id.filter_edit, "field 'filterEdit'", AppCompatEditText.class);
        groupMemberAddActivity.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        groupMemberAddActivity.dialog = Utils.findRequiredViewAsType(view, R.id.dialog, "field 'dialog'", TextView.class);
        groupMemberAddActivity.sideBar = Utils.findRequiredViewAsType(view, R.id.sideBar, "field 'sideBar'", SideBar.class);
        // tvTitleRight is both a field and the add button, so one lookup serves both. onCLickAdd
        // is package-private, which requires this class to stay in the activity's package.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_title_right, "field 'tvTitleRight' and method 'onCLickAdd'");
        groupMemberAddActivity.tvTitleRight = Utils.castView(findRequiredView, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        this.view7f090b73 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupMemberAddActivity.onCLickAdd();
            }
        });
        groupMemberAddActivity.llList = Utils.findRequiredViewAsType(view, R.id.ll_list, "field 'llList'", RelativeLayout.class);
        groupMemberAddActivity.llEmpty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // The back icon has no activity field, so view7f0902dc is the only reference kept for
        // removing its listener in unbind.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_title_back, "method 'onClickBack'");
        this.view7f0902dc = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupMemberAddActivity.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        GroupMemberAddActivity groupMemberAddActivity = this.target;
        // A null target means unbind has already run.
        if (groupMemberAddActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        groupMemberAddActivity.tvTitle = null;
        groupMemberAddActivity.filterEdit = null;
        groupMemberAddActivity.rvList = null;
        groupMemberAddActivity.dialog = null;
        groupMemberAddActivity.sideBar = null;
        groupMemberAddActivity.tvTitleRight = null;
        groupMemberAddActivity.llList = null;
        groupMemberAddActivity.llEmpty = null;
        // Detaching the listeners drops their captured reference to the activity so the views
        // cannot call into it after unbinding.
        this.view7f090b73.setOnClickListener(null);
        this.view7f090b73 = null;
        this.view7f0902dc.setOnClickListener(null);
        this.view7f0902dc = null;
    }
}
