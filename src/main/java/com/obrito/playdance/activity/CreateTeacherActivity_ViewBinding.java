/*
 * Binds CreateTeacherActivity's layout by looking up required views in a source view and casting
 * them into the activity's fields. Nine of those views also get a debouncing click listener that
 * hands the clicked view to the activity's single onViewClicked(View), and four containers are
 * collected into layouts. Each clicked view is kept in a private field so unbind() can detach its
 * listener. unbind() then clears the activity's fields and the target, and it throws if called a
 * second time.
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
 * Binds CreateTeacherActivity's views, as ButterKnife's processor would from its @BindView and @OnClick annotations.
 */
public class CreateTeacherActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, non-null from construction until unbind(). Its null check in unbind() is
     * what turns a second call into an exception.
     */
    private CreateTeacherActivity target;
    /**
     * These nine fields exist only for unbind(): each view carries a listener that captures the
     * activity. Here every clicked view also has a matching activity field, which is not the case
     * in every binding.
     */
    private View tvTitleLeftView;
    private View tvCreateteacherSaveView;
    private View tvCreateteacherKindView;
    private View tvCreateteacherOffworkView;
    private View tvCreateteacherGradeView;
    private View tvCreateteacherSexView;
    private View tvCreateteacherChargegradeView;
    private View tvCreateteacherAdsgradeView;
    private View tvCreateteacherManagergradeView;


    /**
     * Searches the whole window from its decor view, so the layout must already be set, or the
     * required lookups throw.
     */
    public CreateTeacherActivity_ViewBinding(CreateTeacherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type throws during construction, and the quoted text in
     * each call names the field or method affected. A layout edit therefore fails at binding time
     * instead of surfacing as a null later.
     */
    public CreateTeacherActivity_ViewBinding(final CreateTeacherActivity target, View source) {
        this.target = target;

        View view;
        // view is reused for each clickable view: it is found, cast into the activity's field,
        // stored for unbind(), and then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onViewClicked'");
        target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        tvTitleLeftView = view;
        // The debouncing listener filters rapid repeat clicks, so a quick double tap normally
        // reaches onViewClicked once. Every clickable view below follows the same pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back arrow is bound as a field only. This binding attaches no listener to it, unlike
        // tv_title_left.
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_createteacher_save, "field 'tvCreateteacherSave' and method 'onViewClicked'");
        target.tvCreateteacherSave = Utils.castView(view, R.id.tv_createteacher_save, "field 'tvCreateteacherSave'", TextView.class);
        tvCreateteacherSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createteacher_kind, "field 'tvCreateteacherKind' and method 'onViewClicked'");
        target.tvCreateteacherKind = Utils.castView(view, R.id.tv_createteacher_kind, "field 'tvCreateteacherKind'", TextView.class);
        tvCreateteacherKindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCreateteacherUsername = Utils.findRequiredViewAsType(source, R.id.et_createteacher_username, "field 'etCreateteacherUsername'", EditText.class);
        target.etCreateteacherPwd = Utils.findRequiredViewAsType(source, R.id.et_createteacher_pwd, "field 'etCreateteacherPwd'", EditText.class);
        // The activity field keeps the underscored name tv_createteacher_offwork, and the error
        // text quotes it that way. The private View field here uses camel case, so the two names
        // differ for the same view.
        view = Utils.findRequiredView(source, R.id.tv_createteacher_offwork, "field 'tv_createteacher_offwork' and method 'onViewClicked'");
        target.tv_createteacher_offwork = Utils.castView(view, R.id.tv_createteacher_offwork, "field 'tv_createteacher_offwork'", TextView.class);
        tvCreateteacherOffworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createteacher_grade, "field 'tvCreateteacherGrade' and method 'onViewClicked'");
        target.tvCreateteacherGrade = Utils.castView(view, R.id.tv_createteacher_grade, "field 'tvCreateteacherGrade'", TextView.class);
        tvCreateteacherGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCreateteacherName = Utils.findRequiredViewAsType(source, R.id.et_createteacher_name, "field 'etCreateteacherName'", EditText.class);
        target.etCreateteacherAge = Utils.findRequiredViewAsType(source, R.id.et_createteacher_age, "field 'etCreateteacherAge'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_createteacher_sex, "field 'tvCreateteacherSex' and method 'onViewClicked'");
        target.tvCreateteacherSex = Utils.castView(view, R.id.tv_createteacher_sex, "field 'tvCreateteacherSex'", TextView.class);
        tvCreateteacherSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCreateteacherPhone = Utils.findRequiredViewAsType(source, R.id.et_createteacher_phone, "field 'etCreateteacherPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_createteacher_chargegrade, "field 'tvCreateteacherChargegrade' and method 'onViewClicked'");
        target.tvCreateteacherChargegrade = Utils.castView(view, R.id.tv_createteacher_chargegrade, "field 'tvCreateteacherChargegrade'", TextView.class);
        tvCreateteacherChargegradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createteacher_adsgrade, "field 'tvCreateteacherAdsgrade' and method 'onViewClicked'");
        target.tvCreateteacherAdsgrade = Utils.castView(view, R.id.tv_createteacher_adsgrade, "field 'tvCreateteacherAdsgrade'", TextView.class);
        tvCreateteacherAdsgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createteacher_managergrade, "field 'tvCreateteacherManagergrade' and method 'onViewClicked'");
        target.tvCreateteacherManagergrade = Utils.castView(view, R.id.tv_createteacher_managergrade, "field 'tvCreateteacherManagergrade'", TextView.class);
        tvCreateteacherManagergradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Collects the four containers in the order teacher, charge, ads, manager. Each lookup is
        // required and throws rather than returning null, so the list always holds exactly four,
        // by index in that order.
        target.layouts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.ll_createteacher_teacher, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_createteacher_charge, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_createteacher_ads, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_createteacher_manager, "field 'layouts'", LinearLayout.class));
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing it so the fields below can still be reached. A
        // second call sees null and throws.
        CreateTeacherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field set by the constructor, including layouts. Afterwards the
        // activity sees null in all of them.
        target.tvTitleLeft = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvCreateteacherSave = null;
        target.tvCreateteacherKind = null;
        target.etCreateteacherUsername = null;
        target.etCreateteacherPwd = null;
        target.tv_createteacher_offwork = null;
        target.tvCreateteacherGrade = null;
        target.etCreateteacherName = null;
        target.etCreateteacherAge = null;
        target.tvCreateteacherSex = null;
        target.etCreateteacherPhone = null;
        target.tvCreateteacherChargegrade = null;
        target.tvCreateteacherAdsgrade = null;
        target.tvCreateteacherManagergrade = null;
        target.layouts = null;
        // Removing each listener drops the anonymous listener's hold on the activity, and nulling
        // the View field drops the binding's hold on the view.
        tvTitleLeftView.setOnClickListener(null);
        tvTitleLeftView = null;
        tvCreateteacherSaveView.setOnClickListener(null);
        tvCreateteacherSaveView = null;
        tvCreateteacherKindView.setOnClickListener(null);
        tvCreateteacherKindView = null;
        tvCreateteacherOffworkView.setOnClickListener(null);
        tvCreateteacherOffworkView = null;
        tvCreateteacherGradeView.setOnClickListener(null);
        tvCreateteacherGradeView = null;
        tvCreateteacherSexView.setOnClickListener(null);
        tvCreateteacherSexView = null;
        tvCreateteacherChargegradeView.setOnClickListener(null);
        tvCreateteacherChargegradeView = null;
        tvCreateteacherAdsgradeView.setOnClickListener(null);
        tvCreateteacherAdsgradeView = null;
        tvCreateteacherManagergradeView.setOnClickListener(null);
        tvCreateteacherManagergradeView = null;
    }
}
