/*
 * Looks up every view LoginActivity needs from a root view, stores each one in the activity's
 * fields, and attaches click listeners that all call the activity's single onViewClicked(View)
 * handler. Each lookup goes through ButterKnife's Utils, which throws if a view is missing or has
 * the wrong type, so a layout mismatch fails at bind time rather than at the first use. Clickable
 * views are also kept in this object's own fields so that unbind() can detach their listeners
 * later. The usual call order is one constructor during setup and then at most one unbind(); a
 * second unbind() throws.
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
import com.obrito.playdance.view.CodeView;

/**
 * Binds LoginActivity's views, as ButterKnife's processor would from its @BindView and @OnClick annotations.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind() sets it to null, which is how a repeated unbind() is
     * detected.
     */
    private LoginActivity target;
    /**
     * Each of these fields holds a view that got a click listener, kept only so unbind() can call
     * setOnClickListener(null) on it, including views the activity has no field for, such as the
     * forget text.
     */
    private View ivTitleBackView;
    private View tvTitleRightView;
    private View ivLoginOneclearView;
    private View ivLoginOneclearpwdView;
    private View ivLoginOneeyeView;
    private View ivLoginOneView;
    private View ivLoginTwoclearView;
    private View ivLoginTwoView;
    private View tvLoginThreeregetView;
    private View ivLoginThreeView;
    private View ivLoginFourpwdclearView;
    private View ivLoginFourpwdeyeView;
    private View ivLoginFourrepwdclearView;
    private View ivLoginFourrepwdeyeView;
    private View ivLoginFourView;
    private View tvLoginForgetView;


    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs or the required lookups fail.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The search root can be any view that contains every listed id. Views are bound in a fixed
     * sequence, and the first missing id stops binding with an exception, which leaves earlier
     * fields set and later ones null.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // A single local is reused for each clickable view: it is found, cast into the activity
        // field, saved for unbind(), and then given its listener.
        View view;
        // The description string only feeds the exception message, naming the field and method
        // that needed this id.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the same description if
        // the type differs, so the field is never assigned a view of the wrong class.
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        // This reference is held separately from target.ivTitleBack because unbind() clears the
        // activity field before it detaches the listener.
        ivTitleBackView = view;
        // DebouncingOnClickListener passes a click on to doClick only when clicks are not
        // currently being suppressed, so a fast double tap on one of these views produces one call
        // rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class calls the same handler with the clicked view, so
                // onViewClicked has to tell the buttons apart by the view it receives, for example
                // by its id.
                target.onViewClicked(p0);
            }
        });
        // The title's right-hand text follows the same four steps as the back icon.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A view that takes no clicks is found and cast in one call, and nothing is stored for
        // unbind() beyond clearing the field.
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
        // The clear icon for the phone field is bound after the EditText it sits next to by name;
        // the sequence here only decides which missing id is reported first.
        view = Utils.findRequiredView(source, R.id.iv_login_oneclear, "field 'ivLoginOneclear' and method 'onViewClicked'");
        target.ivLoginOneclear = Utils.castView(view, R.id.iv_login_oneclear, "field 'ivLoginOneclear'", ImageView.class);
        ivLoginOneclearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_login_oneclearpwd, "field 'ivLoginOneclearpwd' and method 'onViewClicked'");
        target.ivLoginOneclearpwd = Utils.castView(view, R.id.iv_login_oneclearpwd, "field 'ivLoginOneclearpwd'", ImageView.class);
        ivLoginOneclearpwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The eye icon goes to the same onViewClicked handler as the clear icons, so any toggling
        // of password visibility depends on how that handler treats this view.
        view = Utils.findRequiredView(source, R.id.iv_login_oneeye, "field 'ivLoginOneeye' and method 'onViewClicked'");
        target.ivLoginOneeye = Utils.castView(view, R.id.iv_login_oneeye, "field 'ivLoginOneeye'", ImageView.class);
        ivLoginOneeyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_one, "field 'ivLoginOne' and method 'onViewClicked'");
        target.ivLoginOne = Utils.castView(view, R.id.iv_login_one, "field 'ivLoginOne'", ImageView.class);
        ivLoginOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views named "Two" start here and are bound in the same way as the "One" group.
        target.etLoginTwophone = Utils.findRequiredViewAsType(source, R.id.et_login_twophone, "field 'etLoginTwophone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_login_twoclear, "field 'ivLoginTwoclear' and method 'onViewClicked'");
        target.ivLoginTwoclear = Utils.castView(view, R.id.iv_login_twoclear, "field 'ivLoginTwoclear'", ImageView.class);
        ivLoginTwoclearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // CodeView is a project view class; findRequiredViewAsType throws if the view at cv_login
        // is not an instance of it.
        target.cvLogin = Utils.findRequiredViewAsType(source, R.id.cv_login, "field 'cvLogin'", CodeView.class);
        view = Utils.findRequiredView(source, R.id.iv_login_two, "field 'ivLoginTwo' and method 'onViewClicked'");
        target.ivLoginTwo = Utils.castView(view, R.id.iv_login_two, "field 'ivLoginTwo'", ImageView.class);
        ivLoginTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This text view is bound for display only, while the reget text bound next is also
        // clickable.
        target.tvLoginThreephone = Utils.findRequiredViewAsType(source, R.id.tv_login_threephone, "field 'tvLoginThreephone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login_threereget, "field 'tvLoginThreereget' and method 'onViewClicked'");
        target.tvLoginThreereget = Utils.castView(view, R.id.tv_login_threereget, "field 'tvLoginThreereget'", TextView.class);
        tvLoginThreeregetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_three, "field 'ivLoginThree' and method 'onViewClicked'");
        target.ivLoginThree = Utils.castView(view, R.id.iv_login_three, "field 'ivLoginThree'", ImageView.class);
        ivLoginThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The "Four" group binds two password fields, each followed by its own clear and eye
        // icons, five listeners in all, including the iv_login_four button.
        target.etLoginFourpwd = Utils.findRequiredViewAsType(source, R.id.et_login_fourpwd, "field 'etLoginFourpwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_login_fourpwdclear, "field 'ivLoginFourpwdclear' and method 'onViewClicked'");
        target.ivLoginFourpwdclear = Utils.castView(view, R.id.iv_login_fourpwdclear, "field 'ivLoginFourpwdclear'", ImageView.class);
        ivLoginFourpwdclearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_fourpwdeye, "field 'ivLoginFourpwdeye' and method 'onViewClicked'");
        target.ivLoginFourpwdeye = Utils.castView(view, R.id.iv_login_fourpwdeye, "field 'ivLoginFourpwdeye'", ImageView.class);
        ivLoginFourpwdeyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etLoginFourrepwd = Utils.findRequiredViewAsType(source, R.id.et_login_fourrepwd, "field 'etLoginFourrepwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_login_fourrepwdclear, "field 'ivLoginFourrepwdclear' and method 'onViewClicked'");
        target.ivLoginFourrepwdclear = Utils.castView(view, R.id.iv_login_fourrepwdclear, "field 'ivLoginFourrepwdclear'", ImageView.class);
        ivLoginFourrepwdclearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_fourrepwdeye, "field 'ivLoginFourrepwdeye' and method 'onViewClicked'");
        target.ivLoginFourrepwdeye = Utils.castView(view, R.id.iv_login_fourrepwdeye, "field 'ivLoginFourrepwdeye'", ImageView.class);
        ivLoginFourrepwdeyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_four, "field 'ivLoginFour' and method 'onViewClicked'");
        target.ivLoginFour = Utils.castView(view, R.id.iv_login_four, "field 'ivLoginFour'", ImageView.class);
        ivLoginFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four containers are collected in index order: 0 is ll_login_one, 1 ll_login_two, 2
        // ll_login_three and 3 ll_login_four. Each lookup is a required one that throws rather
        // than returning null, so the null filter never removes an entry here and the list always
        // has four items.
        target.layouts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.ll_login_one, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_login_two, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_login_three, "field 'layouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.ll_login_four, "field 'layouts'", LinearLayout.class));
        // This view is bound only for its click, so the activity gets no field for it and the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'onViewClicked'");
        tvLoginForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the activity's view references and listeners, for example once the activity is
     * being destroyed; it must be called no more than once per binding.
     */
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call finds target already null and throws, so a double unbind shows up instead
        // of passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so if anything below throws, a retry
        // hits the guard rather than repeating the work.
        this.target = null;

        // Nulling the activity's fields means the activity no longer holds these views; any use of
        // the fields after this point gets null.
        target.ivTitleBack = null;
        target.tvTitleRight = null;
        target.etLoginPhone = null;
        target.ivLoginOneclear = null;
        target.etLoginPwd = null;
        target.ivLoginOneclearpwd = null;
        target.ivLoginOneeye = null;
        target.ivLoginOne = null;
        target.etLoginTwophone = null;
        target.ivLoginTwoclear = null;
        target.cvLogin = null;
        target.ivLoginTwo = null;
        target.tvLoginThreephone = null;
        target.tvLoginThreereget = null;
        target.ivLoginThree = null;
        target.etLoginFourpwd = null;
        target.ivLoginFourpwdclear = null;
        target.ivLoginFourpwdeye = null;
        target.etLoginFourrepwd = null;
        target.ivLoginFourrepwdclear = null;
        target.ivLoginFourrepwdeye = null;
        target.ivLoginFour = null;
        // Only the list reference is cleared; the LinearLayouts it held are not changed.
        target.layouts = null;
        // Each listener is an anonymous class that captures the activity, so removing it stops
        // these views from keeping the activity reachable.
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        ivLoginOneclearView.setOnClickListener(null);
        ivLoginOneclearView = null;
        ivLoginOneclearpwdView.setOnClickListener(null);
        ivLoginOneclearpwdView = null;
        ivLoginOneeyeView.setOnClickListener(null);
        ivLoginOneeyeView = null;
        ivLoginOneView.setOnClickListener(null);
        ivLoginOneView = null;
        ivLoginTwoclearView.setOnClickListener(null);
        ivLoginTwoclearView = null;
        ivLoginTwoView.setOnClickListener(null);
        ivLoginTwoView = null;
        tvLoginThreeregetView.setOnClickListener(null);
        tvLoginThreeregetView = null;
        ivLoginThreeView.setOnClickListener(null);
        ivLoginThreeView = null;
        ivLoginFourpwdclearView.setOnClickListener(null);
        ivLoginFourpwdclearView = null;
        ivLoginFourpwdeyeView.setOnClickListener(null);
        ivLoginFourpwdeyeView = null;
        ivLoginFourrepwdclearView.setOnClickListener(null);
        ivLoginFourrepwdclearView = null;
        ivLoginFourrepwdeyeView.setOnClickListener(null);
        ivLoginFourrepwdeyeView = null;
        ivLoginFourView.setOnClickListener(null);
        ivLoginFourView = null;
        // The forget text has no field on the activity, so this saved reference is the only way to
        // reach it for detaching.
        tvLoginForgetView.setOnClickListener(null);
        tvLoginForgetView = null;
    }
}
