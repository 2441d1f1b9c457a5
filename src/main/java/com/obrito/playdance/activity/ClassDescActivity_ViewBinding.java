/*
 * Wires a ClassDescActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. Clickable views get a debounced listener that forwards to
 * target.onViewClicked, and they are also kept in this object's own fields so unbind can detach
 * those listeners. Construction fails if any required id is missing from source. unbind nulls
 * everything the constructor set and may run only once; a second call throws
 * IllegalStateException.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obrito.playdance.R;

/**
 * Binds ClassDescActivity's views, as ButterKnife's processor would from its @BindView and @OnClick annotations.
 */
public class ClassDescActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which marks this binding as cleared.
     */
    private ClassDescActivity target;
    /**
     * Each View field here holds one clickable view, kept only so unbind can remove its listener.
     */
    private View ivCreateclassImgbackView;
    private View ivTitleBackView;
    private View tvClassTimeroomView;
    private View tvClassdescConfirmView;
    private View llClassdescKindView;
    private View llClassCoursenumView;
    private View llClassRoomView;
    private View llClassCoursetimeView;
    private View tvClassCourseView;
    private View rrlCreateclassImgshowView;
    private View tvCreateclassImgsaveView;
    private View llClassWeektimeView;


    /**
     * Searches the window's decor view, so the activity's layout must already be set.
     */
    public ClassDescActivity_ViewBinding(ClassDescActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. Each lookup passes a description naming the field
     * or method, so an error for a missing view says which binding needs it.
     */
    public ClassDescActivity_ViewBinding(final ClassDescActivity target, View source) {
        this.target = target;

        View view;
        // Views bound only as activity fields get no listener and are not kept here. unbind just
        // nulls the activity's field for them.
        target.tv_class_title = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tv_class_title'", TextView.class);
        target.lay_class_title = Utils.findRequiredViewAsType(source, R.id.lay_class_title, "field 'lay_class_title'", View.class);
        target.tv_class_titledesc = Utils.findRequiredViewAsType(source, R.id.tv_class_titledesc, "field 'tv_class_titledesc'", TextView.class);
        target.tvClassdescKind = Utils.findRequiredViewAsType(source, R.id.tv_classdesc_kind, "field 'tvClassdescKind'", TextView.class);
        target.etClassdescName = Utils.findRequiredViewAsType(source, R.id.et_classdesc_name, "field 'etClassdescName'", EditText.class);
        target.etClassdescIndo = Utils.findRequiredViewAsType(source, R.id.et_classdesc_indo, "field 'etClassdescIndo'", EditText.class);
        target.tvClassCoursetime = Utils.findRequiredViewAsType(source, R.id.tv_class_coursetime, "field 'tvClassCoursetime'", TextView.class);
        target.tvClassRoom = Utils.findRequiredViewAsType(source, R.id.tv_class_room, "field 'tvClassRoom'", TextView.class);
        target.tvClassWeektime = Utils.findRequiredViewAsType(source, R.id.tv_class_weektime, "field 'tvClassWeektime'", TextView.class);
        target.etClassCoursenum = Utils.findRequiredViewAsType(source, R.id.et_class_coursenum, "field 'etClassCoursenum'", EditText.class);
        target.tvClassCoursenum = Utils.findRequiredViewAsType(source, R.id.tv_class_coursenum, "field 'tvClassCoursenum'", TextView.class);
        target.ivCreateclassImgshow = Utils.findRequiredViewAsType(source, R.id.iv_createclass_imgshow, "field 'ivCreateclassImgshow'", ImageView.class);
        target.ivCreateclassImgshowadd = Utils.findRequiredViewAsType(source, R.id.iv_createclass_imgshowadd, "field 'ivCreateclassImgshowadd'", ImageView.class);
        // The four section containers, in this index order: desc, timeroom, course, img.
        target.layouts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.ll_class_desc, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_class_timeroom, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_class_course, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_class_img, "field 'layouts'", LinearLayout.class));
        // Clickable-only views are looked up without a type cast, because they are stored only
        // here, for unbind, and never on the activity.
        view = Utils.findRequiredView(source, R.id.iv_createclass_imgback, "method 'onViewClicked'");
        ivCreateclassImgbackView = view;
        // The debouncing listener ignores a click that follows another before the first has been
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls this same method, which tells them apart by the view
                // passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        ivTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_class_timeroom, "method 'onViewClicked'");
        tvClassTimeroomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button is wired like the rest, and any checks it needs happen inside
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_classdesc_confirm, "method 'onViewClicked'");
        tvClassdescConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_classdesc_kind, "method 'onViewClicked'");
        llClassdescKindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_class_coursenum, "method 'onViewClicked'");
        llClassCoursenumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_class_room, "method 'onViewClicked'");
        llClassRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_class_coursetime, "method 'onViewClicked'");
        llClassCoursetimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_class_course, "method 'onViewClicked'");
        tvClassCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rrl_createclass_imgshow, "method 'onViewClicked'");
        rrlCreateclassImgshowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createclass_imgsave, "method 'onViewClicked'");
        tvCreateclassImgsaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the twelve clickable views, all wired the same way.
        view = Utils.findRequiredView(source, R.id.ll_class_weektime, "method 'onViewClicked'");
        llClassWeektimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local so the field can be cleared first, and the activity's
        // fields are then nulled through the local.
        ClassDescActivity target = this.target;
        // A second unbind throws here, before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view the activity held, so it keeps no references into the old layout.
        target.tv_class_title = null;
        target.lay_class_title = null;
        target.tv_class_titledesc = null;
        target.tvClassdescKind = null;
        target.etClassdescName = null;
        target.etClassdescIndo = null;
        target.tvClassCoursetime = null;
        target.tvClassRoom = null;
        target.tvClassWeektime = null;
        target.etClassCoursenum = null;
        target.tvClassCoursenum = null;
        target.ivCreateclassImgshow = null;
        target.ivCreateclassImgshowadd = null;
        // The list itself is dropped; the containers it held are not changed.
        target.layouts = null;
        // Each listener is removed before its view reference is dropped, so a view that outlives
        // the binding no longer calls back into the activity.
        ivCreateclassImgbackView.setOnClickListener(null);
        ivCreateclassImgbackView = null;
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        tvClassTimeroomView.setOnClickListener(null);
        tvClassTimeroomView = null;
        tvClassdescConfirmView.setOnClickListener(null);
        tvClassdescConfirmView = null;
        llClassdescKindView.setOnClickListener(null);
        llClassdescKindView = null;
        llClassCoursenumView.setOnClickListener(null);
        llClassCoursenumView = null;
        llClassRoomView.setOnClickListener(null);
        llClassRoomView = null;
        llClassCoursetimeView.setOnClickListener(null);
        llClassCoursetimeView = null;
        tvClassCourseView.setOnClickListener(null);
        tvClassCourseView = null;
        rrlCreateclassImgshowView.setOnClickListener(null);
        rrlCreateclassImgshowView = null;
        tvCreateclassImgsaveView.setOnClickListener(null);
        tvCreateclassImgsaveView = null;
        // Same order as the others: detach the listener, then clear the field.
        llClassWeektimeView.setOnClickListener(null);
        llClassWeektimeView = null;
    }
}
