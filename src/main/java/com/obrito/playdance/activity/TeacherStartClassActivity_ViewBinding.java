/*
 * Binds TeacherStartClassActivity's views from a root view into the activity's fields and routes
 * clicks from seven views to the activity's single onViewClicked(View). Lookups go through
 * ButterKnife's Utils and throw on a missing id or wrong type. Three groups of related views
 * (counts, titles, indicator images) are stored as lists in matching order. unbind() nulls every
 * field and detaches every listener, and a second call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds TeacherStartClassActivity's views, as ButterKnife's processor would from its @BindView and @OnClick annotations.
 */
public class TeacherStartClassActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null value marks the binding as already released.
     */
    private TeacherStartClassActivity target;
    /**
     * Views that received a click listener, kept only so unbind() can detach them; three of them
     * are also in the activity's titles list.
     */
    private View tvStartclassArrangeView;
    private View tvStartclassBeginView;
    private View tvStartclassSignView;
    private View ivTitleBackView;
    private View tvStartclassStudenttitleView;
    private View tvStartclassLeavetitleView;
    private View tvStartclassWorktitleView;


    /**
     * Searches the window's decor view, so the content view must be set before this constructor
     * runs.
     */
    public TeacherStartClassActivity_ViewBinding(TeacherStartClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding runs in a fixed sequence, and the first missing or mistyped id throws, leaving the
     * fields bound before it set and those after it null.
     */
    public TeacherStartClassActivity_ViewBinding(final TeacherStartClassActivity target, View source) {
        this.target = target;

        View view;
        // Display-only views are found and cast in one call, with no listener and no extra
        // reference held here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // For clickable views, the found view is cast into the activity field and also saved here
        // for unbind().
        view = Utils.findRequiredView(source, R.id.tv_startclass_arrange, "field 'tvStartclassArrange' and method 'onViewClicked'");
        target.tvStartclassArrange = Utils.castView(view, R.id.tv_startclass_arrange, "field 'tvStartclassArrange'", TextView.class);
        tvStartclassArrangeView = view;
        // Debounced so that a rapid second tap is ignored while clicks are suppressed; every
        // listener calls the same handler, which must tell views apart by the View argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_startclass_begin, "field 'tvStartclassBegin' and method 'onViewClicked'");
        target.tvStartclassBegin = Utils.castView(view, R.id.tv_startclass_begin, "field 'tvStartclassBegin'", TextView.class);
        tvStartclassBeginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStartclassTitle = Utils.findRequiredViewAsType(source, R.id.tv_startclass_title, "field 'tvStartclassTitle'", TextView.class);
        target.tvStartclassTime = Utils.findRequiredViewAsType(source, R.id.tv_startclass_time, "field 'tvStartclassTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_startclass_sign, "field 'tvStartclassSign' and method 'onViewClicked'");
        target.tvStartclassSign = Utils.castView(view, R.id.tv_startclass_sign, "field 'tvStartclassSign'", TextView.class);
        tvStartclassSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStartclassTimetitle = Utils.findRequiredViewAsType(source, R.id.tv_startclass_timetitle, "field 'tvStartclassTimetitle'", TextView.class);
        // The pager and refresh layout must be exactly these library classes in the layout, or the
        // type check throws.
        target.vpStartclass = Utils.findRequiredViewAsType(source, R.id.vp_startclass, "field 'vpStartclass'", ViewPager.class);
        target.srlStartclass = Utils.findRequiredViewAsType(source, R.id.srl_startclass, "field 'srlStartclass'", SmartRefreshLayout.class);
        target.ivStartclassImg = Utils.findRequiredViewAsType(source, R.id.iv_startclass_img, "field 'ivStartclassImg'", ImageView.class);
        target.llStartclassBegin = Utils.findRequiredViewAsType(source, R.id.ll_startclass_begin, "field 'llStartclassBegin'", LinearLayout.class);
        // The counts are ordered student, work, leave, the same order as the titles list, so an
        // index picks a matching count and title, for example index 1 gives tv_startclass_worknum
        // and tv_startclass_worktitle.
        target.nums = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_startclass_studentnum, "field 'nums'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_startclass_worknum, "field 'nums'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_startclass_leavenum, "field 'nums'", TextView.class));
        // These three title views are looked up again further down to attach click listeners; both
        // lookups return the same view objects.
        target.titles = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_startclass_studenttitle, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_startclass_worktitle, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_startclass_leavetitle, "field 'titles'", TextView.class));
        // Indicator images 1, 2 and 3 share list positions 0, 1 and 2 with the other two lists.
        // Required lookups throw rather than returning null, so each list always has three
        // entries.
        target.indicators = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.iv_startclass_indicator1, "field 'indicators'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_startclass_indicator2, "field 'indicators'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_startclass_indicator3, "field 'indicators'", ImageView.class));
        // The back icon gets a listener but no activity field, so the description names only the
        // method.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        ivTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This second lookup of a title view exists only to attach the listener and keep a
        // reference for unbind(); the order of the click bindings (student, leave, work) does not
        // affect the lists above.
        view = Utils.findRequiredView(source, R.id.tv_startclass_studenttitle, "method 'onViewClicked'");
        tvStartclassStudenttitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_startclass_leavetitle, "method 'onViewClicked'");
        tvStartclassLeavetitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_startclass_worktitle, "method 'onViewClicked'");
        tvStartclassWorktitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called at most once per binding.
     */
    @Override
    public void unbind() {
        TeacherStartClassActivity target = this.target;
        // A repeated call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvStartclassArrange = null;
        target.tvStartclassBegin = null;
        target.tvStartclassTitle = null;
        target.tvStartclassTime = null;
        target.tvStartclassSign = null;
        target.tvStartclassTimetitle = null;
        target.vpStartclass = null;
        target.srlStartclass = null;
        target.ivStartclassImg = null;
        target.llStartclassBegin = null;
        // Only the list references are dropped; the views inside them stay as they are.
        target.nums = null;
        target.titles = null;
        target.indicators = null;
        // The listeners capture the activity, so detaching them stops these views from keeping it
        // reachable after unbind.
        tvStartclassArrangeView.setOnClickListener(null);
        tvStartclassArrangeView = null;
        tvStartclassBeginView.setOnClickListener(null);
        tvStartclassBeginView = null;
        tvStartclassSignView.setOnClickListener(null);
        tvStartclassSignView = null;
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        tvStartclassStudenttitleView.setOnClickListener(null);
        tvStartclassStudenttitleView = null;
        tvStartclassLeavetitleView.setOnClickListener(null);
        tvStartclassLeavetitleView = null;
        tvStartclassWorktitleView.setOnClickListener(null);
        tvStartclassWorktitleView = null;
    }
}
