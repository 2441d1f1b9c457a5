/*
 * Connects EditStudentActivity to its layout. Each bound field is looked up by id in the source
 * view and assigned, and six views get click listeners that forward to onViewClicked. The views
 * that carry listeners are kept in fields so that unbind can detach them later. unbind may run
 * only once; it clears the activity's view fields and every listener.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class EditStudentActivity_ViewBinding implements Unbinder {
  private EditStudentActivity target;

  private View viewUsersex;

  private View viewUserbirth;

  private View viewOneBack;

  private View viewOne;

  private View viewTwoBack;

  private View viewUsersave;

  /**
   * With no source given, lookups search the whole window through the activity's decor view, so
   * this constructor needs the content view to be set already.
   */
  public EditStudentActivity_ViewBinding(EditStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditStudentActivity_ViewBinding(final EditStudentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the view is missing or of another
    // type, instead of leaving the field null.
    target.rvEditstudentUser = Utils.findRequiredViewAsType(source, R.id.rv_editstudent_user, "field 'rvEditstudentUser'", RecyclerView.class);
    target.llEditstudentOne = Utils.findRequiredViewAsType(source, R.id.ll_editstudent_one, "field 'llEditstudentOne'", LinearLayout.class);
    target.etEditstudentUsername = Utils.findRequiredViewAsType(source, R.id.et_editstudent_username, "field 'etEditstudentUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editstudent_usersex, "field 'tvEditstudentUsersex' and method 'onViewClicked'");
    target.tvEditstudentUsersex = Utils.castView(view, R.id.tv_editstudent_usersex, "field 'tvEditstudentUsersex'", TextView.class);
    viewUsersex = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been fully
    // handled, which guards the actions against rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editstudent_userbirth, "field 'tvEditstudentUserbirth' and method 'onViewClicked'");
    target.tvEditstudentUserbirth = Utils.castView(view, R.id.tv_editstudent_userbirth, "field 'tvEditstudentUserbirth'", TextView.class);
    viewUserbirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llEditstudentTwo = Utils.findRequiredViewAsType(source, R.id.ll_editstudent_two, "field 'llEditstudentTwo'", LinearLayout.class);
    // From here on the views are only wired for clicks, and the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_editstudent_oneback, "method 'onViewClicked'");
    viewOneBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editstudent_one, "method 'onViewClicked'");
    viewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editstudent_twoback, "method 'onViewClicked'");
    viewTwoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editstudent_usersave, "method 'onViewClicked'");
    viewUsersave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditStudentActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEditstudentUser = null;
    target.llEditstudentOne = null;
    target.etEditstudentUsername = null;
    target.tvEditstudentUsersex = null;
    target.tvEditstudentUserbirth = null;
    target.llEditstudentTwo = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    viewUsersex.setOnClickListener(null);
    viewUsersex = null;
    viewUserbirth.setOnClickListener(null);
    viewUserbirth = null;
    viewOneBack.setOnClickListener(null);
    viewOneBack = null;
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwoBack.setOnClickListener(null);
    viewTwoBack = null;
    viewUsersave.setOnClickListener(null);
    viewUsersave = null;
  }
}
