/*
 * Connects SetClassActivity to its layout. The constructor finds each required view under a root
 * view, casts it into the activity's field, and routes the four clickable views to onViewClicked
 * through debouncing listeners that drop rapid repeat taps. The clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners and release every reference.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class SetClassActivity_ViewBinding implements Unbinder {
  private SetClassActivity target;

  private View view2131299101;

  private View view2131299102;

  private View view2131299103;

  private View view2131296988;

  public SetClassActivity_ViewBinding(SetClassActivity target) {
    // Uses the activity window's decor view as the root, so the activity's content view has to be
    // in place before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SetClassActivity_ViewBinding(final SetClassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the error names the field
    // and method given in the description string.
    view = Utils.findRequiredView(source, R.id.tv_setclass_teacher, "field 'tvSetclassTeacher' and method 'onViewClicked'");
    target.tvSetclassTeacher = Utils.castView(view, R.id.tv_setclass_teacher, "field 'tvSetclassTeacher'", TextView.class);
    view2131299103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSetclassTitle = Utils.findRequiredViewAsType(source, R.id.et_setclass_title, "field 'etSetclassTitle'", EditText.class);
    target.etSetclassContent = Utils.findRequiredViewAsType(source, R.id.et_setclass_content, "field 'etSetclassContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_setclass_confirm, "field 'tvSetclassConfirm' and method 'onViewClicked'");
    target.tvSetclassConfirm = Utils.castView(view, R.id.tv_setclass_confirm, "field 'tvSetclassConfirm'", TextView.class);
    view2131299101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSetclassTime = Utils.findRequiredViewAsType(source, R.id.tv_setclass_time, "field 'tvSetclassTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setclass_starttime, "field 'tvSetclassStarttime' and method 'onViewClicked'");
    target.tvSetclassStarttime = Utils.castView(view, R.id.tv_setclass_starttime, "field 'tvSetclassStarttime'", TextView.class);
    view2131299102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSetclassNum = Utils.findRequiredViewAsType(source, R.id.et_setclass_num, "field 'etSetclassNum'", EditText.class);
    // The back icon is bound only for clicks, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetClassActivity target = this.target;
    // A second unbind call fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetclassTeacher = null;
    target.etSetclassTitle = null;
    target.etSetclassContent = null;
    target.tvSetclassConfirm = null;
    target.tvSetclassTime = null;
    target.tvSetclassStarttime = null;
    target.etSetclassNum = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    view2131299103.setOnClickListener(null);
    view2131299103 = null;
    view2131299101.setOnClickListener(null);
    view2131299101 = null;
    view2131299102.setOnClickListener(null);
    view2131299102 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
  }
}
