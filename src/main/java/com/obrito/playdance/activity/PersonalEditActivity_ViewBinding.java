/*
 * Wires PersonalEditActivity's layout into the activity's fields and sends clicks from the two
 * title-bar icons and nine editable rows to the activity's single onViewClicked(View) handler. The
 * two-argument constructor does every lookup up front and stops at the first required view whose
 * id is missing or whose type is wrong. The class-typed lookups fill the activity's fields, and
 * the clickable views are kept here as well. unbind undoes both steps. Construct the binder only
 * once the layout is in place, and call unbind at most once; afterwards the bound fields are null
 * and the views no longer report to the activity.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalEditActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind, so a null value here means the bindings are
     * already cleared.
     */
    private PersonalEditActivity target;
    /**
     * These eleven views are kept only so unbind can detach their listeners; ivTitleBackView and
     * the nine row views get no activity field here, so this binder is the only place that holds
     * them.
     */
    private View ivTitleRightView;
    private View ivTitleBackView;
    private View llEditinfoHeadView;
    private View llEditinfoNameView;
    private View llEditinfoIdView;
    private View llEditinfoSexView;
    private View llEditinfoBirthView;
    private View llEditinfoRemarkView;
    private View llEditinfoKindView;
    private View llEditinfoAreaView;
    private View llEditinfoQrcodeView;

    /**
     * Searches the whole window starting from its decor view, so it must run after the activity
     * has set its content view; before that the required lookups find nothing and throw.
     */
    public PersonalEditActivity_ViewBinding(PersonalEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalEditActivity_ViewBinding(final PersonalEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException quoting the field name when the id
        // is absent or the view has another type, so a layout change fails here rather than as a
        // later NullPointerException.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The right title icon is both a field and a click target: the raw view is fetched once,
        // then cast for the field, stored in ivTitleRightView and given a listener, so all three
        // refer to one object.
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
        target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        ivTitleRightView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, which is how the one shared handler tells the
                // eleven sources apart.
                target.onViewClicked(v);
            }
        });
        target.civEditinfoHead = Utils.findRequiredViewAsType(source, R.id.civ_editinfo_head, "field 'civEditinfoHead'", CircleImageView.class);
        target.tvEditinfoName = Utils.findRequiredViewAsType(source, R.id.tv_editinfo_name, "field 'tvEditinfoName'", TextView.class);
        target.tvEditinfoId = Utils.findRequiredViewAsType(source, R.id.tv_editinfo_id, "field 'tvEditinfoId'", TextView.class);
        target.tvEditinfoSex = Utils.findRequiredViewAsType(source, R.id.tv_editinfo_sex, "field 'tvEditinfoSex'", TextView.class);
        target.tvEditinfoBirth = Utils.findRequiredViewAsType(source, R.id.tv_editinfo_birth, "field 'tvEditinfoBirth'", TextView.class);
        target.tvEditinfoRemark = Utils.findRequiredViewAsType(source, R.id.tv_editinfo_remark, "field 'tvEditinfoRemark'", TextView.class);
        target.tvEditinfoKind = Utils.findRequiredViewAsType(source, R.id.tv_editinfo_kind, "field 'tvEditinfoKind'", TextView.class);
        target.tvEditinfoArea = Utils.findRequiredViewAsType(source, R.id.tv_editinfo_area, "field 'tvEditinfoArea'", TextView.class);
        target.tvEditinfoQrcode = Utils.findRequiredViewAsType(source, R.id.tv_editinfo_qrcode, "field 'tvEditinfoQrcode'", TextView.class);
        // The back icon and the rows after it need no field, only a click listener, so they are
        // looked up untyped and never cast.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        ivTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each row forwards its own view as v; for example a tap on the ll_editinfo_birth row
        // passes that row, not the tvEditinfoBirth label inside it, so the handler must match on
        // row ids.
        view = Utils.findRequiredView(source, R.id.ll_editinfo_head, "method 'onViewClicked'");
        llEditinfoHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_editinfo_name, "method 'onViewClicked'");
        llEditinfoNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_editinfo_id, "method 'onViewClicked'");
        llEditinfoIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_editinfo_sex, "method 'onViewClicked'");
        llEditinfoSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_editinfo_birth, "method 'onViewClicked'");
        llEditinfoBirthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_editinfo_remark, "method 'onViewClicked'");
        llEditinfoRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_editinfo_kind, "method 'onViewClicked'");
        llEditinfoKindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_editinfo_area, "method 'onViewClicked'");
        llEditinfoAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_editinfo_qrcode, "method 'onViewClicked'");
        llEditinfoQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local and nulls the field before any clearing, so a second unbind
        // throws immediately even if the clearing below stops partway.
        PersonalEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the activity outlive its views without holding
        // on to the old hierarchy.
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.civEditinfoHead = null;
        target.tvEditinfoName = null;
        target.tvEditinfoId = null;
        target.tvEditinfoSex = null;
        target.tvEditinfoBirth = null;
        target.tvEditinfoRemark = null;
        target.tvEditinfoKind = null;
        target.tvEditinfoArea = null;
        target.tvEditinfoQrcode = null;

        // Each anonymous listener captured target, so removing it stops the view from keeping the
        // activity reachable; the stored view reference is then dropped as well.
        ivTitleRightView.setOnClickListener(null);
        ivTitleRightView = null;
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        llEditinfoHeadView.setOnClickListener(null);
        llEditinfoHeadView = null;
        llEditinfoNameView.setOnClickListener(null);
        llEditinfoNameView = null;
        llEditinfoIdView.setOnClickListener(null);
        llEditinfoIdView = null;
        llEditinfoSexView.setOnClickListener(null);
        llEditinfoSexView = null;
        llEditinfoBirthView.setOnClickListener(null);
        llEditinfoBirthView = null;
        llEditinfoRemarkView.setOnClickListener(null);
        llEditinfoRemarkView = null;
        llEditinfoKindView.setOnClickListener(null);
        llEditinfoKindView = null;
        llEditinfoAreaView.setOnClickListener(null);
        llEditinfoAreaView = null;
        llEditinfoQrcodeView.setOnClickListener(null);
        llEditinfoQrcodeView = null;
    }
}
