/*
 * Wires PersonalItemActivity's four text fields and two click targets to the views in its layout,
 * and removes them again on unbind. Both click targets route to onViewClicked, which tells them
 * apart by view id. The two View fields keep the clickable views so unbind can detach their
 * listeners.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class PersonalItemActivity_ViewBinding implements Unbinder {
    private PersonalItemActivity target;

    private View view7f090290;
    private View view7f090a51;

    public PersonalItemActivity_ViewBinding(PersonalItemActivity target) {
        // The one-argument form searches from the window's decor view, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalItemActivity_ViewBinding(final PersonalItemActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has another type,
        // and the quoted string names the field in that error.
        target.tvPersonalItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_personal_item_title, "field 'tvPersonalItemTitle'", TextView.class);
        target.tvPersonalItemDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_item_desc, "field 'tvPersonalItemDesc'", TextView.class);
        target.etPersonalItemName = Utils.findRequiredViewAsType(source, R.id.et_personal_item_name, "field 'etPersonalItemName'", EditText.class);
        target.etPersonalItemRemark = Utils.findRequiredViewAsType(source, R.id.et_personal_item_remark, "field 'etPersonalItemRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_personal_item_back, "method 'onViewClicked'");
        view7f090290 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, which limits duplicate save
        // requests from a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_item_save, "method 'onViewClicked'");
        view7f090a51 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalItemActivity target = this.target;
        // A second unbind throws. target is cleared before the fields so the activity's views can
        // be released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPersonalItemTitle = null;
        target.tvPersonalItemDesc = null;
        target.etPersonalItemName = null;
        target.etPersonalItemRemark = null;

        // Removing the listeners stops the retained views from holding the activity through their
        // click handlers.
        view7f090290.setOnClickListener(null);
        view7f090290 = null;
        view7f090a51.setOnClickListener(null);
        view7f090a51 = null;
    }
}
