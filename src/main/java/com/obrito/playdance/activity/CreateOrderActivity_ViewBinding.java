/*
 * Wires every view of CreateOrderActivity's layout into the activity's fields and sends clicks on
 * thirteen of those views to the activity's single onViewClicked(View) handler, which has only the
 * clicked view to tell them apart. The constructor looks up each id in a source view and casts it
 * to the field's type. For each clickable view it also installs a debouncing listener and keeps
 * the view in a private field. unbind() reverses all of this: it nulls the activity's fields,
 * detaches each stored listener and drops the target, and it may run only once per binding.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obrito.playdance.R;

/**
 * Binds CreateOrderActivity's views, as ButterKnife's processor would from its @BindView and @OnClick annotations.
 */
public class CreateOrderActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, non-null from construction until unbind(). The null check on this field
     * in unbind() is what rejects a second call.
     */
    private CreateOrderActivity target;
    /**
     * Each of these View fields keeps one view that received a click listener, so that unbind()
     * can detach it later. The listeners capture the activity, so leaving them attached would keep
     * the activity reachable from its views.
     */
    private View tvCreateorderUsersexView;
    private View tvCreateorderUserbirthView;
    private View tvCreateorderTwoView;
    private View llCreateorderCardView;
    private View llCreateorderUserView;
    private View llCreateorderUseraddView;
    /**
     * These last seven views are bound for clicks only. The activity has no field for them, so
     * these fields are the only handles unbind() has to reach their listeners.
     */
    private View tvCreateorderOnebackView;
    private View tvCreateorderThreebackView;
    private View tvCreateorderFourbackView;
    private View tvCreateorderTopayView;
    private View tvCreateorderPayView;
    private View ivCreateorderTwobackView;
    private View tvCreateorderUsersaveView;


    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's window
     * are found. Call it only after the content view is set, or the required lookups will not find
     * their ids and will throw.
     */
    public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root that ids are searched under. Each required lookup throws when its id is
     * missing, naming the quoted field or method, and each cast throws when the view has a
     * different type. So a layout edit that drops or retypes one of these views fails here at
     * binding time rather than later.
     */
    public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
        this.target = target;

        // view is reused for each clickable view: it is found once, cast into the activity's field
        // if the activity has one, stored for unbind(), and then given its listener.
        View view;
        target.ivCreateorderCourse = Utils.findRequiredViewAsType(source, R.id.iv_createorder_course, "field 'ivCreateorderCourse'", ImageView.class);
        target.tvCreateorderCoursetitle = Utils.findRequiredViewAsType(source, R.id.tv_createorder_coursetitle, "field 'tvCreateorderCoursetitle'", TextView.class);
        target.tvCreateorderCoursetype = Utils.findRequiredViewAsType(source, R.id.tv_createorder_coursetype, "field 'tvCreateorderCoursetype'", TextView.class);
        target.tvCreateorderCoursenum = Utils.findRequiredViewAsType(source, R.id.tv_createorder_coursenum, "field 'tvCreateorderCoursenum'", TextView.class);
        target.tvCreateorderCourseprice = Utils.findRequiredViewAsType(source, R.id.tv_createorder_courseprice, "field 'tvCreateorderCourseprice'", TextView.class);
        target.tvCreateorderPricetotal = Utils.findRequiredViewAsType(source, R.id.tv_createorder_pricetotal, "field 'tvCreateorderPricetotal'", TextView.class);
        target.etCreateorderUsername = Utils.findRequiredViewAsType(source, R.id.et_createorder_username, "field 'etCreateorderUsername'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_createorder_usersex, "field 'tvCreateorderUsersex' and method 'onViewClicked'");
        target.tvCreateorderUsersex = Utils.castView(view, R.id.tv_createorder_usersex, "field 'tvCreateorderUsersex'", TextView.class);
        tvCreateorderUsersexView = view;
        // The debouncing listener filters rapid repeat clicks, so a quick double tap normally
        // reaches onViewClicked once. The same pattern repeats for every clickable view below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view itself, and all thirteen share one
                // handler, so that view is the only thing the handler gets to distinguish them.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createorder_userbirth, "field 'tvCreateorderUserbirth' and method 'onViewClicked'");
        target.tvCreateorderUserbirth = Utils.castView(view, R.id.tv_createorder_userbirth, "field 'tvCreateorderUserbirth'", TextView.class);
        tvCreateorderUserbirthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCreateorderCard = Utils.findRequiredViewAsType(source, R.id.tv_createorder_card, "field 'tvCreateorderCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_createorder_two, "field 'tvCreateorderTwo' and method 'onViewClicked'");
        target.tvCreateorderTwo = Utils.castView(view, R.id.tv_createorder_two, "field 'tvCreateorderTwo'", TextView.class);
        tvCreateorderTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCreateorderUsername = Utils.findRequiredViewAsType(source, R.id.tv_createorder_username, "field 'tvCreateorderUsername'", TextView.class);
        target.tvCreateorderUserage = Utils.findRequiredViewAsType(source, R.id.tv_createorder_userage, "field 'tvCreateorderUserage'", TextView.class);
        target.rvCreateorderUser = Utils.findRequiredViewAsType(source, R.id.rv_createorder_user, "field 'rvCreateorderUser'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_createorder_card, "field 'llCreateorderCard' and method 'onViewClicked'");
        target.llCreateorderCard = Utils.castView(view, R.id.ll_createorder_card, "field 'llCreateorderCard'", LinearLayout.class);
        llCreateorderCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_createorder_user, "field 'llCreateorderUser' and method 'onViewClicked'");
        target.llCreateorderUser = Utils.castView(view, R.id.ll_createorder_user, "field 'llCreateorderUser'", LinearLayout.class);
        llCreateorderUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_createorder_useradd, "field 'llCreateorderUseradd' and method 'onViewClicked'");
        target.llCreateorderUseradd = Utils.castView(view, R.id.ll_createorder_useradd, "field 'llCreateorderUseradd'", LinearLayout.class);
        llCreateorderUseraddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCreateorderPayprice = Utils.findRequiredViewAsType(source, R.id.tv_createorder_payprice, "field 'tvCreateorderPayprice'", TextView.class);
        target.rgCreateorderPay = Utils.findRequiredViewAsType(source, R.id.rg_createorder_pay, "field 'rgCreateorderPay'", RadioGroup.class);
        target.tvCreateorderPaycourse = Utils.findRequiredViewAsType(source, R.id.tv_createorder_paycourse, "field 'tvCreateorderPaycourse'", TextView.class);
        target.tvCreateorderPaypriceall = Utils.findRequiredViewAsType(source, R.id.tv_createorder_paypriceall, "field 'tvCreateorderPaypriceall'", TextView.class);
        target.tvCreateorderPaytime = Utils.findRequiredViewAsType(source, R.id.tv_createorder_paytime, "field 'tvCreateorderPaytime'", TextView.class);
        // Collects the four containers in the order one, two, three, four. Each lookup is required
        // and throws rather than returning null, so the null filtering never drops an entry and
        // the list always has exactly four.
        target.layouts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.ll_createorder_one, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_createorder_two, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_createorder_three, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_createorder_four, "field 'layouts'", LinearLayout.class));
        // From here on, views are looked up only to receive clicks, which is why the message names
        // just the method.
        view = Utils.findRequiredView(source, R.id.tv_createorder_oneback, "method 'onViewClicked'");
        tvCreateorderOnebackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createorder_threeback, "method 'onViewClicked'");
        tvCreateorderThreebackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createorder_fourback, "method 'onViewClicked'");
        tvCreateorderFourbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createorder_topay, "method 'onViewClicked'");
        tvCreateorderTopayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createorder_pay, "method 'onViewClicked'");
        tvCreateorderPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_createorder_twoback, "method 'onViewClicked'");
        ivCreateorderTwobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createorder_usersave, "method 'onViewClicked'");
        tvCreateorderUsersaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local first so the activity's fields can still be cleared after
        // this.target is nulled. A second call finds null and throws.
        CreateOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be collected even if the activity object
        // lives on. Any later use of these fields inside the activity sees null.
        target.ivCreateorderCourse = null;
        target.tvCreateorderCoursetitle = null;
        target.tvCreateorderCoursetype = null;
        target.tvCreateorderCoursenum = null;
        target.tvCreateorderCourseprice = null;
        target.tvCreateorderPricetotal = null;
        target.etCreateorderUsername = null;
        target.tvCreateorderUsersex = null;
        target.tvCreateorderUserbirth = null;
        target.tvCreateorderCard = null;
        target.tvCreateorderTwo = null;
        target.tvCreateorderUsername = null;
        target.tvCreateorderUserage = null;
        target.rvCreateorderUser = null;
        target.llCreateorderCard = null;
        target.llCreateorderUser = null;
        target.llCreateorderUseradd = null;
        target.tvCreateorderPayprice = null;
        target.rgCreateorderPay = null;
        target.tvCreateorderPaycourse = null;
        target.tvCreateorderPaypriceall = null;
        target.tvCreateorderPaytime = null;
        target.layouts = null;
        // Detaching each listener breaks the link from the view to the activity held by the
        // anonymous listener. Each View field is nulled right after, so the binding does not keep
        // the view either.
        tvCreateorderUsersexView.setOnClickListener(null);
        tvCreateorderUsersexView = null;
        tvCreateorderUserbirthView.setOnClickListener(null);
        tvCreateorderUserbirthView = null;
        tvCreateorderTwoView.setOnClickListener(null);
        tvCreateorderTwoView = null;
        llCreateorderCardView.setOnClickListener(null);
        llCreateorderCardView = null;
        llCreateorderUserView.setOnClickListener(null);
        llCreateorderUserView = null;
        llCreateorderUseraddView.setOnClickListener(null);
        llCreateorderUseraddView = null;
        tvCreateorderOnebackView.setOnClickListener(null);
        tvCreateorderOnebackView = null;
        tvCreateorderThreebackView.setOnClickListener(null);
        tvCreateorderThreebackView = null;
        tvCreateorderFourbackView.setOnClickListener(null);
        tvCreateorderFourbackView = null;
        tvCreateorderTopayView.setOnClickListener(null);
        tvCreateorderTopayView = null;
        tvCreateorderPayView.setOnClickListener(null);
        tvCreateorderPayView = null;
        ivCreateorderTwobackView.setOnClickListener(null);
        ivCreateorderTwobackView = null;
        tvCreateorderUsersaveView.setOnClickListener(null);
        tvCreateorderUsersaveView = null;
    }
}
